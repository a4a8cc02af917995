/*
 * Wraps a fixed contact list in a small holder; each call to buildTestEnvironment returns a new
 * holder with one contact.
 */
package com.lanvaria.ionicapp410897.ui.phones.incomingCall

import com.lanvaria.ionicapp410897.entities.GeneralContactEntity

/**
 * Sample data for the incoming-call previews.
 */
internal object AppDataFactory {
    class TestEnvironment(val contacts: List<GeneralContactEntity>)

    /**
     * One contact with uid "1" and one phone number.
     */
    fun buildTestEnvironment() = TestEnvironment(
        contacts = listOf(GeneralContactEntity(uid = "1", name = "Morgan Thompson", phoneNumbers = listOf("+18888888888")))
    )
}

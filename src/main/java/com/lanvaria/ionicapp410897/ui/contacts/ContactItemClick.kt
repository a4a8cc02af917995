/*
 * Fixes one contact into any contact-click function, giving a no-argument callback that forwards
 * that contact when invoked.
 */
package com.lanvaria.ionicapp410897.ui.contacts

import com.lanvaria.ionicapp410897.entities.GeneralContactEntity

internal class ContactItemClick(
    private val onContactClick: (GeneralContactEntity) -> Unit,
    private val item: GeneralContactEntity
) : () -> Unit {
    override fun invoke() {
        onContactClick(item)
    }
}

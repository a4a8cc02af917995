/*
 * A callback that takes a contact and its text, ignores both, and does nothing.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.contact

import com.lanvaria.ionicapp410897.entities.ContactEntity

private object SelectContactPreviewContactAction6 : (ContactEntity, String) -> Unit {
    override fun invoke(contact: ContactEntity, text: String) {

    }
}

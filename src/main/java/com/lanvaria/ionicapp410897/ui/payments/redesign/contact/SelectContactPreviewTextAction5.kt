/*
 * A callback that takes one String, ignores it, and does nothing.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.contact

private object SelectContactPreviewTextAction5 : (String) -> Unit {
    override fun invoke(text: String) {

    }
}

package com.lanvaria.ionicapp410897.ui.contacts.profile

/**
 * Empty single-String callback: it ignores the argument and does nothing.
 */
object PreviewContactProfileTextAction2 : (String) -> Unit {
    override fun invoke(value: String) {
    }
}

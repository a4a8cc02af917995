package com.lanvaria.ionicapp410897.ui.contacts.profile

/**
 * Empty no-argument callback: invoking it does nothing and returns Unit.
 */
object PreviewContactProfileAction4 : () -> Unit {
    override fun invoke() {
    }
}

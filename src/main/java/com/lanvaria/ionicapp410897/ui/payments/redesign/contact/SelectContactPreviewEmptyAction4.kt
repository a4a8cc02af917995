/*
 * A no-argument callback whose invocation has no effect at all.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.contact

private object SelectContactPreviewEmptyAction4 : () -> Unit {
    override fun invoke() {

    }
}

/*
 * Singleton no-argument callback doing nothing; MultipleCallsPreviewContent passes it to the call
 * content.
 */
package com.lanvaria.ionicapp410897.ui.phones.activeCall

internal object MultipleCallsNoOp6 : () -> Unit {
    override fun invoke() {}
}

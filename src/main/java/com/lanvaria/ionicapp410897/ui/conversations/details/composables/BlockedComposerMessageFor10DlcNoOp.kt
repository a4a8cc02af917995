/*
 * Singleton no-argument callback whose invocation does nothing and returns Unit.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details.composables

internal object BlockedComposerMessageFor10DlcNoOp : () -> Unit {
    override fun invoke() = Unit
}

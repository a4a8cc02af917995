package com.lanvaria.ionicapp410897.ui.conversations.details.composables

/**
 * No-op callback used by keyboardIsOpenAsState.
 */
internal object KeyboardIsOpenNoOp : () -> Unit {
    /**
     * Ignores every call, so it may be invoked any number of times.
     */
    override fun invoke() = Unit
}

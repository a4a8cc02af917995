/*
 * Wraps a dismiss callback as a plain () -> Unit that only calls it.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details

private class AiAssistantDismissAction(
    private val onDismiss: () -> Unit
) : () -> Unit {
    override fun invoke() = onDismiss()
}

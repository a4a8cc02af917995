/*
 * Wraps a cancel callback as a plain () -> Unit that only calls it.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details

private class AttestationCancelAction(
    private val onCancel: () -> Unit
) : () -> Unit {
    override fun invoke() = onCancel()
}

/*
 * Wraps an agree callback as a plain () -> Unit that only calls it.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details

private class AttestationAgreeAction(
    private val onAgree: () -> Unit
) : () -> Unit {
    override fun invoke() = onAgree()
}

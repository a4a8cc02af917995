/*
 * Wraps a String callback as a no-argument action that passes textState's value at call time.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.contact

import androidx.compose.runtime.MutableState

private class NewContactsClick(
    private val onClickNewContacts: (String) -> Unit,
    private val textState: MutableState<String>,
) : () -> Unit {
    override fun invoke() = onClickNewContacts(textState.value)
}

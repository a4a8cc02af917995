/*
 * Adapts a Compose MutableState into a (String) -> Unit callback that overwrites the stored search
 * term with each new value.
 */
package com.lanvaria.ionicapp410897.ui.common

import androidx.compose.runtime.MutableState

internal class SearchTermUpdater(
    private val searchTerm: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(newValue: String) {
        searchTerm.value = newValue
    }
}

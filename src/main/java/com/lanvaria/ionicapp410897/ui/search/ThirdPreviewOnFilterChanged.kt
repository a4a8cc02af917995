/*
 * A no-op callback that accepts a SearchMessagesFilter, ignores it and returns Unit without
 * changing any state.
 */
package com.lanvaria.ionicapp410897.ui.search

import com.lanvaria.ionicapp410897.domain.conversations.SearchMessagesFilter

internal object ThirdPreviewOnFilterChanged : (SearchMessagesFilter) -> Unit {
    override fun invoke(it: SearchMessagesFilter) = Unit
}

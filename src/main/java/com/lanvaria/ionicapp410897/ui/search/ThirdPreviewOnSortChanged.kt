/*
 * A no-op callback that accepts a SearchContactsSort, ignores it and returns Unit.
 */
package com.lanvaria.ionicapp410897.ui.search

internal object ThirdPreviewOnSortChanged : (SearchContactsSort) -> Unit {
    override fun invoke(it: SearchContactsSort) = Unit
}

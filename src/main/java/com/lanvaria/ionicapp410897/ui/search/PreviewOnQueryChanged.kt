/*
 * A no-op callback that accepts a query string, ignores it and returns Unit.
 */
package com.lanvaria.ionicapp410897.ui.search

internal object PreviewOnQueryChanged : (String) -> Unit {
    override fun invoke(it: String) = Unit
}

/*
 * A no-op callback that accepts an Int index, ignores it and returns Unit.
 */
package com.lanvaria.ionicapp410897.ui.search

internal object PreviewOnIndexChanged : (Int) -> Unit {
    override fun invoke(i: Int) = Unit
}

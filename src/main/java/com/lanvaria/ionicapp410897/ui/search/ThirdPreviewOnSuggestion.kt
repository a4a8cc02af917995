/*
 * A no-op callback taking a nullable string, a string and an Int; all three are ignored.
 */
package com.lanvaria.ionicapp410897.ui.search

internal object ThirdPreviewOnSuggestion : (String?, String, Int) -> Unit {
    override fun invoke(p1: String?, p2: String, p3: Int) = Unit
}

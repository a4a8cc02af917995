/*
 * A no-op callback taking two nullable strings; both arguments are ignored.
 */
package com.lanvaria.ionicapp410897.ui.search

internal object PreviewOnPair : (String?, String?) -> Unit {
    override fun invoke(s: String?, u: String?) = Unit
}

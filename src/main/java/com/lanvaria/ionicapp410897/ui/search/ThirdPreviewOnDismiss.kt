/*
 * A no-op () -> Unit callback object whose invoke ignores the call and returns Unit.
 */
package com.lanvaria.ionicapp410897.ui.search

internal object ThirdPreviewOnDismiss : () -> Unit {
    override fun invoke() = Unit
}

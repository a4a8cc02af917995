/*
 * Turns a character offset from a click on the annotated string into a page open, but only when
 * the offset falls within the first match of the link text.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.cardReader.setup

import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.text.AnnotatedString

/**
 * Opens the supported devices page when the click lands on [linkText] inside [descriptionText]
 */
internal class LinkClickHandler(
    private val descriptionText: AnnotatedString,
    private val linkText: String,
    private val uriHandler: UriHandler
) : Function1<Int, Unit> {
    override fun invoke(offset: Int) {
        val startIndex = descriptionText.text.indexOf(linkText)
        val endIndex = startIndex + linkText.length
        // The range is inclusive: link text found at index 10 with length 5 gives 10..15, so
        // offsets 10 through 15 all open the page.
        if (offset in startIndex..endIndex) {
            uriHandler.openUri("https://stripe.com/docs/terminal/payments/setup-reader/tap-to-pay?platform=android#supported-devices")
        }
    }
}

/*
 * Displays typed input as currency text in a Compose field. The whole value is reformatted on
 * every edit, while the stored text stays unchanged.
 */
package com.lanvaria.ionicapp410897.utils

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

class CurrencyInputVisualTransformation : VisualTransformation {
    override fun filter(text: AnnotatedString): TransformedText {
        // Commas are removed first so the formatter gets bare input; for example, "1,234" becomes
        // "1234".
        val formatted = Utils.formatCurrencyCustom(text.text.replace(",", ""))
        return TransformedText(
            AnnotatedString(formatted),
            object : OffsetMapping {
                // Every offset maps to the end in both directions, which keeps the cursor after
                // the last character.
                override fun originalToTransformed(offset: Int): Int {
                    return formatted.length
                }

                override fun transformedToOriginal(offset: Int): Int {
                    return text.length
                }
            }
        )
    }
}

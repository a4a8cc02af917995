/*
 * Appends a fixed suffix to a Compose text field's displayed text, leaving the edited value itself
 * unchanged.
 */
package com.lanvaria.ionicapp410897.utils

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

class SuffixTransformer(private val suffix: String) : VisualTransformation {
    override fun filter(text: AnnotatedString): TransformedText {
        val transformedText = text + AnnotatedString(suffix)
        // Offsets in the original text keep their positions because the suffix only follows it.
        return TransformedText(
            text = transformedText,
            offsetMapping = OffsetMapping.Identity
        )
    }
}

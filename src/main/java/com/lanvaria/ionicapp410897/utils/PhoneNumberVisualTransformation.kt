/*
 * Shows a Compose text field's raw phone characters in formatted form while leaving the stored
 * text unchanged. filter calls reformat, which replays each dialable character into
 * libphonenumber's as-you-type formatter and keeps the latest result. reformat then builds two
 * index tables, and an anonymous OffsetMapping reads them so the cursor can move between raw and
 * formatted text. The formatter is a single instance cleared at the start of every reformat, so
 * calls on one instance must not overlap.
 */
package com.lanvaria.ionicapp410897.utils

import android.telephony.PhoneNumberUtils
import android.text.Selection
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import com.google.i18n.phonenumbers.AsYouTypeFormatter
import com.google.i18n.phonenumbers.PhoneNumberUtil
import java.util.Locale

internal class PhoneNumberVisualTransformation(
    countryCode: String = Locale.getDefault().country,
) : VisualTransformation {

    /**
     * Created once for the given region, and reused by every filter call.
     */
    private val phoneNumberFormatter: AsYouTypeFormatter = PhoneNumberUtil
        .getInstance()
        .getAsYouTypeFormatter(countryCode)

    override fun filter(text: AnnotatedString): TransformedText {
        // The selection end decides which input digit the formatter is asked to remember.
        val transformation = reformat(text, Selection.getSelectionEnd(text))

        val formattedPhoneNumber = AnnotatedString(transformation.formatted ?: "")

        return TransformedText(
            formattedPhoneNumber,
            object : OffsetMapping {
                override fun originalToTransformed(offset: Int): Int {
                    // Offsets past the table's end go to the end of the formatted text. For
                    // example, with table [1,2,3,6] and offset 4 (the cursor after the last
                    // digit), the result is the formatted length.
                    return if (offset >= 0 && offset <= transformation.originalToTransformed.lastIndex) {
                        transformation.originalToTransformed[offset]
                    } else {
                        transformation.formatted?.length ?: 0
                    }
                }

                override fun transformedToOriginal(offset: Int): Int {
                    return if (offset >= 0 && offset <= transformation.transformedToOriginal.lastIndex) {
                        transformation.transformedToOriginal[offset]
                    } else {
                        // The fallback and the clamp keep the result within 0..text.length,
                        // however the table was built.
                        text.length
                    }.coerceIn(minimumValue = 0, maximumValue = text.length)
                }
            })
    }

    private fun reformat(s: CharSequence, cursor: Int): Transformation {
        // Without this, digits from the previous call would stay in the formatter and be prefixed
        // to this one.
        phoneNumberFormatter.clear()

        // NUL marks that no dialable character is pending yet.
        var lastNonSeparator = 0.toChar()
        var hasCursor = false
        // The formatter returns the whole number formatted so far, so only the latest result is kept
        var formattedNumber: String? = null

        // Each dialable character is fed one step late, when the next one appears or after the
        // loop. That way hasCursor, set once the cursor index is passed, applies to the last digit
        // at or before the cursor. For "65-0" with cursor 3, the '-' sets hasCursor and '5' is
        // remembered.
        s.forEachIndexed { index, char ->
            if (PhoneNumberUtils.isNonSeparator(char)) {
                if (lastNonSeparator != 0.toChar()) {
                    formattedNumber = getFormattedNumber(
                        lastNonSeparator,
                        hasCursor
                    )
                    // Only one digit per pass is marked for remembering.
                    hasCursor = false
                }

                lastNonSeparator = char
            }

            if (index == cursor - 1) {
                hasCursor = true
            }
        }
        if (lastNonSeparator != 0.toChar()) {
            // Flushes the final pending character, which the loop never sends.
            formattedNumber = getFormattedNumber(lastNonSeparator, hasCursor)
        }

        var indexOfSeparators = 0

        val originalToTransformed = mutableListOf<Int>()
        val transformedToOriginal = mutableListOf<Int>()

        // For a formatted result "(650) 2", this gives originalToTransformed [1,2,3,6] and
        // transformedToOriginal [0,1,2,3].
        formattedNumber?.forEachIndexed { index, char ->
            if (!PhoneNumberUtils.isNonSeparator(char)) {
                indexOfSeparators += 1
            } else {
                originalToTransformed.add(index)
                transformedToOriginal.add(index - indexOfSeparators)
            }
        }

        // Empty input leaves the tables empty. A single 0 keeps offset 0 mapped to 0.
        if (originalToTransformed.isEmpty()) {
            originalToTransformed.add(0)
        }

        if (transformedToOriginal.isEmpty()) {
            transformedToOriginal.add(0)
        }

        return Transformation(
            formatted = formattedNumber ?: "",
            originalToTransformed = originalToTransformed,
            transformedToOriginal = transformedToOriginal,
        )
    }

    private fun getFormattedNumber(
        lastNonSeparator: Char,
        hasCursor: Boolean,
    ): String {
        // Both calls return the whole number formatted so far, not only the new digit.
        return if (hasCursor) {
            phoneNumberFormatter.inputDigitAndRememberPosition(lastNonSeparator)
        } else {
            phoneNumberFormatter.inputDigit(lastNonSeparator)
        }
    }

    /**
     * formatted is nullable, but reformat always supplies a non-null string.
     */
    private data class Transformation(
        val formatted: String?,
        val originalToTransformed: List<Int>,
        val transformedToOriginal: List<Int>,
    )
}

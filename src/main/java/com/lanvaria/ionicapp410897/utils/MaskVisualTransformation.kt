/*
 * Formats raw typed text for a Compose text field by inserting the mask's fixed characters, where
 * each '#' is a slot for one typed character. filter builds the shown string, and the offset
 * mapping walks the mask to convert cursor positions in both directions.
 */
package com.lanvaria.ionicapp410897.utils

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import kotlin.math.absoluteValue

class MaskVisualTransformation(
  private val mask: String = "##/##/####"
) : VisualTransformation {

  private val specialSymbolsIndices = mask.indices.filter { mask[it] != '#' }

  override fun filter(text: AnnotatedString): TransformedText {
    var out = ""
    var maskIndex = 0
    text.forEach { char ->
      while (specialSymbolsIndices.contains(maskIndex)) {
        out += mask[maskIndex]
        maskIndex++
      }
      out += char
      maskIndex++
    }
    return TransformedText(AnnotatedString(out), offsetTranslator())
  }

  private fun offsetTranslator() = object : OffsetMapping {
    override fun originalToTransformed(offset: Int): Int {
      val absoluteOffset = offset.absoluteValue
      if (absoluteOffset == 0) return 0
      var numberCount = 0;
      // Counts slots until the offset-th is reached. Offset 3 stops at mask index 3, and length 3
      // plus 1 gives 4, just after "12/3".
      return mask.takeWhile { char ->
        if (char == '#') numberCount++
        numberCount < absoluteOffset
      }.length + 1
    }

    override fun transformedToOriginal(offset: Int): Int {
      // Counts slots among the first offset shown characters. Offset 3 in 12/34 covers "12/" and
      // gives 2.
      return mask.take(offset.absoluteValue).count { it == '#' }
    }
  }
}

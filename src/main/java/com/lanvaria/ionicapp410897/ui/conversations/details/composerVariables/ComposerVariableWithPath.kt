/*
 * Pairs a drawable Path with its index range and an error flag.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details.composerVariables

import androidx.compose.ui.graphics.Path

data class ComposerVariableWithPath(
    val path: Path,
    val startIndex: Int,
    val endIndex: Int,
    val hasError: Boolean
)

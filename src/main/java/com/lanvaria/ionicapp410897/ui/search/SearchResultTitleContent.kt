/*
 * Holds a title string and renders it as a body2-styled Compose Text when invoked as a composable.
 */
package com.lanvaria.ionicapp410897.ui.search

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

internal class SearchResultTitleContent(private val title: String) {
    @Composable
    operator fun invoke() {
        Text(text = title, style = MaterialTheme.typography.body2)
    }
}

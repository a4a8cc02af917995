package com.lanvaria.ionicapp410897.ui.inbox.composables

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/**
 * What the location list shows instead of rows: a spinner while a search runs, the error text when
 * there is one, or "no results" for an empty search.
 */
@Composable
fun EmptyListState(
    modifier: Modifier = Modifier,
    currentURLError: String?,
    isLoading: Boolean = false,
    isSearchResultEmpty: Boolean = false,
) {
    Box(modifier = modifier.padding(vertical = 24.dp), contentAlignment = Alignment.TopCenter) {
        when {
            isLoading -> CircularProgressIndicator()
            currentURLError != null -> Text(
                text = currentURLError,
                color = MaterialTheme.colors.onBackground,
                textAlign = TextAlign.Center,
            )
            isSearchResultEmpty -> EmptyLocationSearchResultItem()
        }
    }
}

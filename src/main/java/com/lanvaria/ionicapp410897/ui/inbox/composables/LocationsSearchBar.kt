/*
 * Renders a search field for locations whose text is owned by the caller: each edit is passed up
 * through onSearchTextChange, and the caller passes the new value back in as searchText. A
 * location search is debounced. Every keystroke cancels the pending search job and starts a new
 * one, so onSearchLocations runs only after typing pauses. The decoration around the field adds a
 * leading search icon and a placeholder shown while the text is empty. It also adds a clear button
 * that empties the text and starts a search at once.
 */
package com.lanvaria.ionicapp410897.ui.inbox.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.unit.dp

import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.ui.theme.ExtendedPodiumTheme

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The field shows exactly searchText, so typing only appears if the caller stores the value from
 * onSearchTextChange and recomposes with it.
 */
@Composable
fun LocationsSearchBar(
    onSearchTextChange: (text: String) -> Unit,
    searchText: String,
    onSearchLocations: () -> Unit
) {
    // The scope is tied to this composable's place in the composition, so a pending debounced
    // search is cancelled if the search bar leaves the screen.
    val coroutineScope = rememberCoroutineScope()

    val searchContentDescription = stringResource(id = R.string.location_search_bar_description)
    // Holds the one pending search, kept across recompositions so the next keystroke can cancel
    // it; it starts as null, so the first keystroke has nothing to cancel.
    var searchJob: Job? by remember { mutableStateOf(null) }

    BasicTextField(
        value = searchText,
        onValueChange = { text ->
            onSearchTextChange(text)

            // Debounce: restart the pending search on every keystroke
            searchJob?.cancel()
            searchJob = coroutineScope.launch {
                // For example, keys typed at 0, 200 and 400 ms each cancel the previous job, so
                // only the job started at 400 ms survives and the search runs once at about 900
                // ms.
                delay(500L)
                onSearchLocations()
            }
        },
        modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .fillMaxWidth()
            .heightIn(40.dp)
            .semantics {
                // The string is resolved earlier because stringResource is composable and cannot
                // be called inside this semantics block.
                this.contentDescription = searchContentDescription
            }
            .clip(RoundedCornerShape(8.dp))
            .background(ExtendedPodiumTheme.colors.searchBarBackground),
        textStyle = MaterialTheme.typography.body1.copy(
            color = MaterialTheme.colors.onBackground
        ),
        cursorBrush = SolidColor(MaterialTheme.colors.onBackground),
        keyboardOptions = KeyboardOptions(
            capitalization = KeyboardCapitalization.Words,
        ),
        decorationBox = { innerTextField ->
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // The icon has no content description of its own, since the whole field already
                // carries the search description for accessibility.
                Spacer(modifier = Modifier.width(12.dp))
                Icon(
                    modifier = Modifier
                        .size(size = 20.dp)
                        .align(alignment = Alignment.CenterVertically),
                    painter = painterResource(id = R.drawable.ic_search),
                    contentDescription = null,
                    tint = ExtendedPodiumTheme.colors.podiumBodyGray
                )
                Spacer(modifier = Modifier.width(8.dp))
                // weight(1f) gives this box all the width left over, so the trailing clear button
                // keeps its space as the text grows.
                Box(
                    modifier = Modifier
                        .align(alignment = Alignment.CenterVertically)
                        .fillMaxWidth()
                        .weight(1f),
                    contentAlignment = Alignment.TopStart
                ) {
                    // The hint is placed before the inner field in the Box, so it is drawn
                    // underneath the cursor. It disappears as soon as any character is entered.
                    if (searchText.isEmpty()) {
                        Text(
                            modifier = Modifier
                                .align(alignment = Alignment.CenterStart),
                            text = stringResource(id = R.string.search),
                            maxLines = 1,
                            style = ExtendedPodiumTheme.typography.composerHintText
                        )
                    }

                    // Compose expects the decoration box to call innerTextField exactly once,
                    // otherwise the editable text is not shown.
                    innerTextField()
                }

                Spacer(modifier = Modifier.width(8.dp))

                // The clear button only exists while there is text to clear.
                if (searchText.isNotEmpty()) {
                    IconButton(
                        modifier = Modifier
                            .padding(end = 8.dp)
                            .size(size = 20.dp)
                            .align(alignment = Alignment.CenterVertically),
                        onClick = {
                            onSearchTextChange("")
                            coroutineScope.launch {
                                // Unlike typing, clearing skips the 500 ms delay and searches
                                // straight away.
                                onSearchLocations()
                            }
                        },
                        content = {
                            Icon(
                                painter = painterResource(id = R.drawable.ic_clear),
                                contentDescription = null
                            )
                        }
                    )
                }
            }
        }
    )
}

/*
 * A Compose search field that passes each edit up to the caller and runs the caller's search once
 * typing pauses. The text is hoisted: the field shows whatever searchText the caller passes in and
 * asks for changes only through onSearchTextChange, so the caller must feed the new value back or
 * typing will not appear. A remembered Job holds the pending delayed search, and each edit cancels
 * and replaces it. The decoration box draws a leading search icon, a hint while the text is empty
 * and a clear button while it is not.
 */
package com.lanvaria.ionicapp410897.ui.phones.transfer.composables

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
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.ui.theme.AppTheme
import com.lanvaria.ionicapp410897.ui.theme.ExtendedPodiumTheme
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The caller's modifier comes first in the chain, ahead of the padding, clip and background added
 * below. Because clip precedes background, the background is drawn with the rounded corners.
 */
@Composable
fun TransferSearchBar(
    modifier: Modifier = Modifier,
    searchText: String,
    onSearchTextChange: (String) -> Unit, onSearch: () -> Unit
) {
    val coroutineScope = rememberCoroutineScope()
    val description = stringResource(
        R.string.transfer_search_bar_description
    )
    // Remembered across recompositions so that the next edit can still reach and cancel the
    // previous job. Without it, the handle would be lost on each recomposition and earlier delayed
    // searches would still fire.
    val searchJob = remember { mutableStateOf<Job?>(null) }
    BasicTextField(
        value = searchText,
        onValueChange = { newValue ->
            onSearchTextChange(newValue)
            // Debounce: restart the delayed search on every change
            searchJob.value?.cancel()
            searchJob.value = coroutineScope.launch {
                // Example: typing "a" then "b" within 500 ms starts job A, then cancels it and
                // starts job B, so onSearch runs once, 500 ms after "b". Jobs belong to
                // rememberCoroutineScope, so they are cancelled when the bar leaves composition.
                delay(500L)
                onSearch()
            }
        },
        modifier = modifier
            .padding(
                start = 16.dp,
                top = 12.dp,
                end = 16.dp,
                bottom = 8.dp
            )
            .fillMaxWidth()
            .heightIn(min = 40.dp)
            .semantics {
                // Gives the whole field one accessibility description, read from resources at
                // composition time.
                contentDescription = description
            }
            .clip(shape = RoundedCornerShape(8.dp))
            .background(color = ExtendedPodiumTheme.colors.searchBarBackground),
        textStyle = MaterialTheme.typography.body1.copy(color = MaterialTheme.colors.onBackground),
        cursorBrush = SolidColor(MaterialTheme.colors.onBackground),
        keyboardOptions = KeyboardOptions.Default.copy(
            capitalization = KeyboardCapitalization.Words
        ),
        decorationBox = { innerTextField ->
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                Spacer(Modifier.width(12.dp))
                Icon(
                    painter = painterResource(id = R.drawable.ic_search),
                    contentDescription = null,
                    modifier = Modifier
                        .size(20.dp)
                        .align(Alignment.CenterVertically),
                    tint = ExtendedPodiumTheme.colors.podiumBodyGray
                )
                Spacer(Modifier.width(8.dp))
                // weight(1f) lets this box take the width left between the search icon and the
                // optional clear button.
                Box(
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .fillMaxWidth()
                        .weight(1f)
                ) {
                    // The hint is shown only while searchText is empty. It is placed first in the
                    // Box, so the editable text draws on top of it.
                    if (searchText.isEmpty()) {
                        Text(
                            text = stringResource(id = R.string.search_name_phone_or_extension),
                            modifier = Modifier.align(Alignment.CenterStart),
                            maxLines = 1,
                            style = ExtendedPodiumTheme.typography.composerHintText
                        )
                    }
                    // Compose requires innerTextField to be called exactly once in the decoration
                    // box. It is where the editable text and cursor are drawn.
                    innerTextField()
                }
                Spacer(Modifier.width(8.dp))
                // The clear button exists only while there is text, so an empty field shows the
                // hint and no button.
                if (searchText.isNotEmpty()) {
                    IconButton(
                        onClick = {
                            onSearchTextChange("")
                            coroutineScope.launch {
                                // Clearing empties the text and runs onSearch right away in a new
                                // coroutine, without the 500 ms wait used for typing.
                                onSearch()
                            }
                        },
                        modifier = Modifier
                            .padding(end = 8.dp)
                            .size(20.dp)
                            .align(Alignment.CenterVertically)
                    ) {
                        Icon(
                            imageVector = Icons.Default.Close,
                            contentDescription = stringResource(
                                id = R.string.close
                            ),
                            Modifier
                                .size(20.dp),
                            tint = ExtendedPodiumTheme.colors.podiumBodyGray
                        )
                    }
                }
            }
        }
    )
}

/**
 * The preview uses empty text, so it shows the hint and no clear button. Its callbacks do nothing,
 * so typing in the preview changes nothing.
 */
@Preview
@Composable
private fun TransferSearchBarPreview() {
    AppTheme {
        TransferSearchBar(
            searchText = "",
            onSearchTextChange = {},
            onSearch = {}
        )
    }
}

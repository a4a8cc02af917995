/*
 * Draws the header of the tag selection sheet. It is one full-width row with a close button and a
 * single-line title grouped on the left, and a save button pushed to the right. The constructor
 * keeps the coroutine scope, the search query state, the clear and keyboard callbacks and the
 * bottom sheet state. It passes those same five values to both the close and the save click
 * actions, and the header itself reads none of them.
 */
package com.lanvaria.ionicapp410897.ui.contacts.updateContact

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.lanvaria.ionicapp410897.R
import kotlinx.coroutines.CoroutineScope

internal class TagsSheetHeaderContent(
    private val scope: CoroutineScope,
    private val onClearSearch: () -> Unit,
    private val searchQueryState: MutableState<String>,
    private val onCloseKeyboard: () -> Unit,
    private val bottomSheetScaffoldState: BottomSheetScaffoldState,
) {
    @Composable
    operator fun invoke() {
            // The 18dp end padding keeps the save button off the sheet edge, and SpaceBetween
            // sends the two inner rows to opposite ends.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(end = 18.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top,
            ) {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    // The label is read here in composable scope because the semantics block below
                    // is not composable and cannot call stringResource.
                    val closeDescription = stringResource(R.string.close)
                    // A new click action is built on each recomposition from the current
                    // constructor values.
                    IconButton(
                        onClick = CloseAction(
                            scope,
                            onClearSearch,
                            searchQueryState,
                            onCloseKeyboard,
                            bottomSheetScaffoldState
                        ),
                        modifier = Modifier
                            .size(24.dp)
                            .semantics {
                                contentDescription = closeDescription
                            },
                        content = CloseIconContent
                    )
                    // This is a fixed 22dp gap between the 24dp close icon and the title.
                    Spacer(modifier = Modifier.width(22.dp))
                    // With softWrap off and one line at most, a long title is cut with an ellipsis
                    // instead of wrapping.
                    Text(
                        text = stringResource(R.string.select_tags),
                        textAlign = TextAlign.Start,
                        overflow = TextOverflow.Ellipsis,
                        softWrap = false,
                        maxLines = 1,
                        style = MaterialTheme.typography.subtitle1
                    )
                }
                // This right-hand group holds only the save button, which SpaceBetween places at
                // the row's end.
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    // This label is read here for the same reason as the close label.
                    val saveDescription = stringResource(R.string.save)
                    // It gets the same five values as the close action, so any difference in
                    // behaviour lies in SaveAction.
                    IconButton(
                        onClick = SaveAction(
                            scope,
                            onClearSearch,
                            searchQueryState,
                            onCloseKeyboard,
                            bottomSheetScaffoldState
                        ),
                        modifier = Modifier
                            .size(24.dp)
                            .semantics {
                                contentDescription = saveDescription
                            },
                        content = SaveIconContent
                    )
                }
            }
        }
}

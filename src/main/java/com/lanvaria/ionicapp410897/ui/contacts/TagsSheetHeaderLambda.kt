package com.lanvaria.ionicapp410897.ui.contacts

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
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.lanvaria.ionicapp410897.R
import kotlinx.coroutines.CoroutineScope

/**This class creates Composable for the header of tags list bottom sheet: a close button and the title on the left, a save button on the right.
 * parameters:
 * coroutineScope: CoroutineScope - coroutine scope handed to the close and save actions
 * onCloseKeyboard: () -> Unit - function handed to the close and save actions
 * onClearSearch: () -> Unit - function handed to the close and save actions
 * searchQueryState: MutableState<String> - state used to keep the chars inserted in tags search text field
 * bottomSheetScaffoldState: BottomSheetScaffoldState - bottom sheet scaffold state
 */
internal class TagsSheetHeaderLambda(
    private val coroutineScope: CoroutineScope,
    private val onCloseKeyboard: () -> Unit,
    private val onClearSearch: () -> Unit,
    private val searchQueryState: MutableState<String>,
    private val bottomSheetScaffoldState: BottomSheetScaffoldState
) : Function2<Composer, Int, Unit> {

    /**
     * Draws the sheet header. The close button and title sit in one group and the save button sits
     * in another.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // SpaceBetween pushes the first group to the start and the save group to the end. The 18dp
        // padding insets only the end side.
        Row(
            modifier = Modifier.fillMaxWidth().padding(end = 18.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // stringResource is composable, so the text is read here and not inside the
                // non-composable semantics block.
                val closeSemanticsDescription = stringResource(R.string.close)
                // The close and save actions get the same five arguments, so both act on the same
                // search and sheet state.
                IconButton(
                    onClick = closeAction(coroutineScope, onCloseKeyboard, onClearSearch, searchQueryState, bottomSheetScaffoldState),
                    modifier = Modifier
                        .size(24.dp)
                        .semantics {
                            closeSemantics(closeSemanticsDescription)
                        },
                    content = ComposableSingletonsNewContactScreenContentKt.lambda3
                )
                // Puts a 22dp gap between the 24dp close icon and the title.
                Spacer(modifier = Modifier.width(22.dp))
                // The title stays one line and is cut with an ellipsis, so the header height stays
                // fixed.
                Text(
                    text = stringResource(R.string.select_tags),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    textAlign = TextAlign.Start,
                    style = MaterialTheme.typography.subtitle1
                )
            }
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Read outside the semantics block for the same reason as the close description.
                val saveSemanticsDescription = stringResource(R.string.save)
                IconButton(
                    onClick = saveAction(coroutineScope, onCloseKeyboard, onClearSearch, searchQueryState, bottomSheetScaffoldState),
                    modifier = Modifier
                        .size(24.dp)
                        .semantics {
                            saveSemantics(saveSemanticsDescription)
                        },
                    content = ComposableSingletonsNewContactScreenContentKt.lambda4
                )
            }
        }
    }
}

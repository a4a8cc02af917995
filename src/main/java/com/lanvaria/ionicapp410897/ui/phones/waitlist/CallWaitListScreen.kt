/*
 * Renders a voice-call wait-list screen in which one modal bottom-sheet state is shared by the
 * main content and a "learn more" sheet. CallWaitListScreen creates that hidden sheet state and
 * passes it to WaitListComponent, whose learn-more button shows the sheet, and to LearnMoreModal,
 * whose close and join buttons hide it. Both join buttons show the same toast and then call the
 * caller's onJoinWaitList. The screen stores no wait-list state of its own; it only reads
 * isOnWaitList and firstTimeOnWaitList from the model it receives, and it opens the sheet on its
 * own when firstTimeOnWaitList is true.
 */
package com.lanvaria.ionicapp410897.ui.phones.waitlist

import android.widget.Toast
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.BorderStroke
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.ui.phones.callHistory.CallWaitListModel
import com.lanvaria.ionicapp410897.ui.theme.ExtendedPodiumTheme
import com.lanvaria.ionicapp410897.ui.theme.PodiumColors
import kotlinx.coroutines.launch

/**
 * The sheet state is created here, not in either child, so the learn-more button and the modal
 * read and drive the same sheet.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun CallWaitListScreen(
    state: CallWaitListModel,
    onJoinWaitList: () -> Unit
) {

    // With skipHalfExpanded set to true, show() moves the sheet straight to fully expanded and
    // never stops at a half-height state.
    val modalSheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden, skipHalfExpanded = true)

    Scaffold { paddingValues ->
        Box(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            // The divider is aligned to the top of the box, so it runs along the top edge while
            // the wait-list content stays centred.
            Divider(modifier = Modifier.align(Alignment.TopCenter))

            WaitListComponent(
                modalSheetState,
                state.isOnWaitList,
                onJoinWaitList
            )
        }
    }

    // The modal is composed outside the Scaffold with the same sheet state, so it stays hidden
    // until something calls show() on that state.
    LearnMoreModal(modalSheetState, onJoinWaitList)

    // This branch can open the sheet even when isOnWaitList is already true, because it depends
    // only on firstTimeOnWaitList.
    if (state.firstTimeOnWaitList) {
        // The key true never changes, so the effect runs once each time this branch enters
        // composition, not on every recomposition. After the user closes the sheet, it is not
        // reopened while firstTimeOnWaitList stays true.
        LaunchedEffect(true) {
            modalSheetState.show()
        }
    }

}

@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun WaitListComponent(
    modalSheetState: ModalBottomSheetState,
    isOnWaitList: Boolean,
    onJoinWaitList: () -> Unit
) {

    // The context is needed only to build the toast in the join button's click handler.
    val context = LocalContext.current
    // show() is a suspend function and onClick is not a coroutine, so it is launched in this
    // scope. The scope is tied to this composable and is cancelled when it leaves composition.
    val coroutineScope = rememberCoroutineScope()

    // The 100 dp bottom padding lifts the column above the exact centre of the parent box, which
    // centres its content.
    Column(
        modifier = Modifier.padding(bottom = 100.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {


        Image(
            painter = painterResource(id = R.drawable.ic_voice_waitlist),
            contentDescription = null,
            modifier = Modifier.size(96.dp)
        )

        // Only the title text switches on isOnWaitList. The description and both buttons below are
        // composed only while the user has not joined.
        Text(
            text = stringResource(id = if(isOnWaitList) R.string.wait_list_joined_title else R.string.wait_list_title),
            modifier = Modifier
                .padding(top = 18.dp)
                .padding(horizontal = 24.dp),
            style = MaterialTheme.typography.subtitle1.copy(textAlign = TextAlign.Center),
        )

        // Once isOnWaitList becomes true, only the image and the joined title remain in this
        // column.
        if (!isOnWaitList) {

            Text(
                text = stringResource(id = R.string.wait_list_description),
                modifier = Modifier
                    .padding(top = 12.dp)
                    .padding(horizontal = 24.dp),
                style = MaterialTheme.typography.caption.copy(textAlign = TextAlign.Center, fontSize = 14.sp),
            )

            // The toast is shown before the callback runs, so it appears whatever onJoinWaitList
            // then does.
            OutlinedButton(
                onClick = {
                    Toast.makeText(context, R.string.wait_list_join_message, Toast.LENGTH_SHORT).show()

                    onJoinWaitList()
                },
                modifier = Modifier.padding(top = 20.dp),
                shape = RoundedCornerShape(8.dp),
                border = BorderStroke(1.dp, ExtendedPodiumTheme.colors.divider),
                colors = ButtonDefaults.buttonColors(backgroundColor = Color.Transparent)
            ) {
                Text(text = stringResource(id = R.string.wait_list_join_button))
            }

            // Opens the same sheet that the first-time LaunchedEffect opens.
            TextButton(
                onClick = {
                    coroutineScope.launch { modalSheetState.show() }
                }
            ) {
                Text(text = stringResource(id = R.string.wait_list_learn_more_button))
            }
        }

    }

}

@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun LearnMoreModal(
    modalSheetState: ModalBottomSheetState,
    onJoinWaitList: () -> Unit
) {

    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()

    // The content lambda at the end is empty, so this layout adds only the sheet and its scrim,
    // drawn over whatever is behind it.
    ModalBottomSheetLayout(
        sheetContent = {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 24.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                // Hides the shared sheet. The hide runs in a coroutine because hide() suspends
                // while it animates.
                IconButton(
                    onClick = {
                        coroutineScope.launch { modalSheetState.hide() }
                    },
                    modifier = Modifier
                        .padding(top = 24.dp)
                        .size(24.dp)
                ) {}

                Text(
                    text = stringResource(id = R.string.wait_list_info_description_title),
                    modifier = Modifier.padding(top = 18.dp),
                    style = MaterialTheme.typography.subtitle1.copy(color = Color.White, fontSize = 30.sp, lineHeight = 38.sp)
                )

                Text(
                    text = stringResource(id = R.string.wait_list_info_description_one),
                    modifier = Modifier.padding(top = 14.dp),
                    style = MaterialTheme.typography.caption.copy(color = Color.White, fontSize = 16.sp, lineHeight = 20.sp)
                )

                Text(
                    text = stringResource(id = R.string.wait_list_info_description_two),
                    modifier = Modifier.padding(top = 14.dp, bottom = 16.dp),
                    style = MaterialTheme.typography.caption.copy(color = Color.White, fontSize = 16.sp, lineHeight = 20.sp)
                )

                // weight(1f) gives this box whatever height the full-size column has left after
                // the texts and the button. For example, on a shorter screen the phone image
                // shrinks instead of pushing the join button off the sheet.
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(16.dp))
                        .background(PodiumColors.blackLighter),
                    contentAlignment = Alignment.TopStart
                ) {
                    // The 80 dp top padding inside the box pushes the image down from the top of
                    // the rounded panel.
                    Image(
                        painter = painterResource(id = R.drawable.ic_samsung_phone),
                        contentDescription = null,
                        modifier = Modifier
                            .fillMaxSize()
                            .align(Alignment.BottomCenter)
                            .padding(top = 80.dp)
                            .padding(horizontal = 8.dp)
                    )
                }

                // hide() is only launched here, so the toast and onJoinWaitList run at once,
                // without waiting for the sheet's closing animation to finish.
                OutlinedButton(
                    onClick = {
                        coroutineScope.launch { modalSheetState.hide() }

                        Toast.makeText(context, R.string.wait_list_join_message, Toast.LENGTH_SHORT).show()

                        onJoinWaitList()
                    },
                    modifier = Modifier
                        .padding(vertical = 12.dp)
                        .fillMaxWidth(),
                    shape = RoundedCornerShape(8.dp),
                    border = BorderStroke(1.dp, ExtendedPodiumTheme.colors.divider),
                    colors = ButtonDefaults.buttonColors(backgroundColor = Color.White)
                ) {
                    Text(text = stringResource(id = R.string.wait_list_join_button))
                }

            }
        },
        sheetState = modalSheetState,
        sheetShape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
        sheetBackgroundColor = PodiumColors.blackLight,
        scrimColor = ExtendedPodiumTheme.colors.scrim
    ) {}
}

/*
 * Lays out the phone dialer screen. A Scaffold holds the top bar, and its body is one
 * ConstraintLayout that stacks the number display, a spacer box, the keypad and the call button.
 * The screen reads only the given DialerViewState and forwards user actions through the callbacks
 * passed in. On a landscape screen under 600 dp tall, the body scrolls vertically and sizes to its
 * content instead of filling the height.
 */
package com.lanvaria.ionicapp410897.ui.phones.dialer

import android.content.res.Configuration
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ChainStyle
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.ExperimentalConstraintLayoutApi
import com.lanvaria.ionicapp410897.R

/**
 * Each callback is handed straight to the child that raises it; addChar goes both to Display and
 * to the keypad as their onTap, so a digit can come from either.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalConstraintLayoutApi::class)
@Composable
fun DialerScreen(
    state: DialerViewState,
    onBackPressed: () -> Unit,
    onLocationClicked: () -> Unit,
    onSearchClicked: () -> Unit,
    addContact: () -> Unit,
    addChar: (String) -> Unit,
    deleteChar: () -> Unit,
    clearNumber: () -> Unit,
    onCall: () -> Unit,
    pasteNumber: (String) -> Unit
) {
    // The Scaffold's paddingValues keep the body clear of the top bar, and both modifier branches
    // below apply them before fillMaxSize.
    Scaffold(
        topBar = {
            TopAppBar(
                state = state,
                onLocationClicked = onLocationClicked,
                onSearchClicked = onSearchClicked
            )
        }
    ) { paddingValues ->
        // Short landscape screens get a vertically scrollable container
        val landScapeModifier = if (LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE && LocalConfiguration.current.screenHeightDp < 600) {
            // A child of verticalScroll is measured with unbounded height, so fillMaxHeight could
            // not fill it; this is why the ConstraintLayout uses wrapContentHeight in the same
            // case.
            Modifier
                .padding(paddingValues)
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
        } else {
            Modifier
                .padding(paddingValues)
                .fillMaxSize()
        }
        Box(modifier = landScapeModifier) {
            // The short-landscape test appears here, above and at the spacer box, and all three
            // copies must match or scrolling and sizing disagree. A phone about 400 dp tall in
            // landscape passes the test, while an 800 dp tall tablet does not.
            ConstraintLayout(
                modifier = Modifier
                    .fillMaxWidth()
                    .then(
                        if (LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE
                            && LocalConfiguration.current.screenHeightDp < 600
                        ) {
                            Modifier.wrapContentHeight()
                        } else {
                            Modifier.fillMaxHeight()
                        }
                    )
            ) {
                // This test checks orientation alone, without the height limit, so the add-contact
                // icon shows on every landscape screen, tall or short.
                val landscape = LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE
                val layoutDirection = LocalLayoutDirection.current
                // Eight refs are destructured from the returned references. displayTweetComp is
                // constrained through Display's modifierTweet, and rectCutComp is constrained by
                // the spacer box.
                val createRefs = createRefs()
                val (
                    displayCodeComp,
                    displayCodeRow,

                    displayTweetComp,
                    displayView,

                    addContactComp,

                    dialerKeypadComp,
                    rectCutComp,
                    callBtnComp,
                ) = createRefs

                // A SpreadInside chain pins its first and last element to the chain's ends and
                // shares the spare space between them. Here that puts the code text at the start
                // and the add-contact button at the end, and the second chain does the same for
                // the display and the code row.
                createHorizontalChain(displayCodeComp, addContactComp, chainStyle = ChainStyle.SpreadInside)
                createHorizontalChain(displayView, displayCodeRow, chainStyle = ChainStyle.SpreadInside)

                // The display's bottom links to the keypad's top and the keypad's top links to the
                // display's bottom, so their vertical positions are solved together.
                Display(
                    modifier = Modifier.constrainAs(displayView) {
                        width = Dimension.fillToConstraints
                        top.linkTo(parent.top)
                        bottom.linkTo(dialerKeypadComp.top)
                        centerHorizontallyTo(parent)
                    },
                    modifierRow = Modifier.constrainAs(displayCodeRow) {
                        width = Dimension.fillToConstraints
                    },
                    modifierTweet = Modifier.constrainAs(displayTweetComp) {
                        width = Dimension.fillToConstraints
                        // Only the tweet ref gets a vertical link, which places it under the code
                        // row. The row and code refs take their width from fillToConstraints and
                        // their position from the chains.
                        top.linkTo(displayCodeRow.bottom)
                    },
                    modifierCode = Modifier.constrainAs(displayCodeComp) {
                        width = Dimension.fillToConstraints
                    },
                    dialerNumberState = state.numberDialer,
                    layoutDirection = layoutDirection,
                    onPasteNumber = pasteNumber,
                    onTap = addChar,
                    clearNumber = clearNumber,
                    deleteChar = deleteChar,
                    addContactComp = {
                        AddContactComp(
                            modifier = Modifier.constrainAs(addContactComp) {
                                centerVerticallyTo(displayCodeRow)
                                end.linkTo(parent.end)
                                start.linkTo(displayCodeComp.end)
                                height = Dimension.fillToConstraints
                            },
                            isLandscape = landscape,
                            addContact = addContact
                        )
                    }
                )
                // In short landscape this box only adds 12 dp of top padding; otherwise it is a
                // fixed 48 dp tall. In both cases it is linked between the keypad top and the call
                // button top.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .then(
                            if (LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE
                                && LocalConfiguration.current.screenHeightDp < 600
                            ) {
                                Modifier.padding(top = 12.dp)
                            } else {
                                Modifier.height(48.dp)
                            }
                        ).constrainAs(rectCutComp) {
                            top.linkTo(anchor = dialerKeypadComp.top)
                            bottom.linkTo(callBtnComp.top)
                        }
                )
                // The keypad is centred horizontally and hangs from the display's bottom, with no
                // bottom link of its own.
                DialerKeypad(
                    modifier = Modifier
                        .constrainAs(dialerKeypadComp) {
                            top.linkTo(displayView.bottom)
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                        },
                    onTap = addChar
                )
                // The call button is the only ref anchored to the parent bottom. With
                // fillMaxHeight it sits at the screen bottom, and under wrapContentHeight it sets
                // the content's lower edge.
                CallButton(
                    modifier = Modifier
                        .constrainAs(callBtnComp) {
                            bottom.linkTo(parent.bottom)
                            centerHorizontallyTo(parent)
                        },
                    onCall = onCall
                )
            }
        }
    }
}

/**
 * The icon fades in when isLandscape becomes true. When it turns false, the icon fades toward 0.3
 * alpha, and AnimatedVisibility then removes it from the layout.
 */
@Composable
fun AddContactComp(
    modifier: Modifier,
    isLandscape: Boolean,
    addContact: () -> Unit,
) {
    AnimatedVisibility(
        modifier = modifier,
        visible = isLandscape,
        enter = fadeIn(),
        exit = fadeOut(targetAlpha = 0.3f)
    ) {
        IconButton(onClick = addContact) {
            Icon(
                modifier = Modifier.size(24.dp),
                painter = painterResource(id = R.drawable.ic_add_contact),
                contentDescription = null,
                tint = MaterialTheme.colorScheme.primary
            )
        }
    }
}

/**
 * The four KeypadRows entries are stacked top to bottom, and each row gets the same onTap
 * callback.
 */
@Composable
fun DialerKeypad(
    modifier: Modifier,
    onTap: (String) -> Unit,
) {
    Column(
        modifier = modifier
    ) {
        KeypadRow(
            keypadRow = KeypadRows.FIRST,
            onTap = onTap
        )
        KeypadRow(
            keypadRow = KeypadRows.SECOND,
            onTap = onTap
        )
        KeypadRow(
            keypadRow = KeypadRows.THIRD,
            onTap = onTap
        )
        KeypadRow(
            keypadRow = KeypadRows.FOURTH,
            onTap = onTap
        )
    }
}

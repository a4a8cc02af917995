package com.lanvaria.ionicapp410897.ui.conversations.conversationsList

import androidx.annotation.DrawableRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.spring
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.rememberSwipeableState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.ui.IconWithIndicator
import com.lanvaria.ionicapp410897.ui.common.States
import kotlin.math.roundToInt

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ConversationListHeaderTopAppBar(
    title: String,
    subtitle: String? = null,
    onNavIconPressed: () -> Unit,
    onConversationHeaderSwiped: () -> Unit,
    @DrawableRes navIconResId: Int,
    showUnreadIcon: Boolean = false,
    actions: @Composable RowScope.() -> Unit = {}
) {
    var headerVisible by remember { mutableStateOf(true) }

    // Starts EXPANDED to match headerVisible starting true.
    val swipeableState = rememberSwipeableState(initialValue = States.EXPANDED)

    val bkgColor = MaterialTheme.colors.background

    TopAppBar(
        title = {

            Row(
                Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                val navigateDescription = stringResource(id = R.string.navigate)
                // Both branches share the same click handler and description. Only the unread
                // indicator differs.
                if (showUnreadIcon) {
                    IconWithIndicator(
                        iconResId = navIconResId,
                        onNavIconPressed,
                        Modifier.semantics { contentDescription = navigateDescription }
                    )
                } else {

                    IconButton(
                        onClick = onNavIconPressed,
                        Modifier.semantics { contentDescription = navigateDescription }
                            .then(Modifier.size(24.dp))
                    ) {

                        Icon(
                            painter = painterResource(id = navIconResId), stringResource(
                                id = R.string.navigate
                            )
                        )

                    }

                }

                Spacer(Modifier.width(16.dp))


                // Once the header has been swiped, hide it and notify the caller.
                if (swipeableState.isAnimationRunning) {
                    // Keyed on Unit but inside the isAnimationRunning check, so the effect starts
                    // when an animation begins and is cancelled when it ends. It reads targetValue
                    // once per animation run.
                    LaunchedEffect(Unit) {
                        // This is the only place headerVisible changes. Once it is false, the
                        // title stays hidden until a later animation targets EXPANDED.
                        headerVisible = swipeableState.targetValue == States.EXPANDED
                        if (!headerVisible) {
                            // Fires at most once per animation run, and only after the title has
                            // been told to hide.
                            onConversationHeaderSwiped()
                        }
                    }
                }

                AnimatedVisibility(
                    visible = headerVisible,
                    enter = slideInVertically(initialOffsetY = { fullHeight -> -fullHeight }),
                    exit = slideOutVertically(
                        animationSpec = spring(dampingRatio = 1f, stiffness = 10000f),
                        targetOffsetY = { fullHeight -> -fullHeight }
                    )
                ) {
                    Column(
                        Modifier.offset { IntOffset(0, swipeableState.offset.value.roundToInt()) }
                    ) {
                        Text(text = title, style = MaterialTheme.typography.h6)
                        if (subtitle != null) {
                            Text(text = subtitle, style = MaterialTheme.typography.caption)
                        }
                    }
                }

            }

        },
        actions = actions,
        backgroundColor = bkgColor,
        elevation = 0.dp
    )
}

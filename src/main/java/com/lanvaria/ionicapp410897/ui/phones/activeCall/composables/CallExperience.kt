/*
 * Shows the after-call rating prompt: a centred question above two equal-width rounded tiles, one
 * for a good call and one for a bad call. Tapping the good tile only calls onClickGood. Tapping
 * the bad tile calls onClickBad first and then launches a coroutine that expands the bottom sheet
 * of the scaffold state passed in by the caller. The caller owns the callbacks and the scaffold
 * state, and the only state kept here is a remembered coroutine scope.
 */
package com.lanvaria.ionicapp410897.ui.phones.activeCall.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.ui.theme.PodiumColors
import kotlinx.coroutines.launch

/**
 * bottomSheetState has to belong to the BottomSheetScaffold that holds the follow-up sheet,
 * because this composable expands that sheet itself after a bad rating and onClickBad does not.
 */
@Composable
fun CallExperience(
    modifier: Modifier = Modifier,
    onClickGood: () -> Unit,
    onClickBad: () -> Unit,
    bottomSheetState: BottomSheetScaffoldState
) {
    // expand() is a suspend function, so the click lambda cannot call it directly. The scope
    // follows this composable's composition, so an expand still running is cancelled if the prompt
    // leaves the screen.
    val coroutineScope = rememberCoroutineScope()

    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(bottom = 40.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.how_was_your_call_experience),
            modifier = Modifier.fillMaxWidth(),
            color = PodiumColors.greyLightest,
            fontSize = 15.sp,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.subtitle2,
        )
        Spacer(Modifier.height(24.dp))
        // The 34dp start and end padding is taken from the row width before the weighted tiles
        // split what is left.
        Row(
            modifier = Modifier
                .padding(start = 34.dp, end = 34.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Both tiles use weight(1f) around a 24dp spacer, so each one gets half of the width
            // that remains. On a 360dp row: 360 - 68 padding - 24 spacer = 268, which gives 134dp
            // per tile. The clip comes before the background, so the press ripple drawn by the
            // child column's clickable stays inside the rounded corners.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .clip(RoundedCornerShape(16.dp))
                    .background(PodiumColors.blackLightest, RoundedCornerShape(16.dp)),
                contentAlignment = Alignment.TopStart
            ) {
                    // The clickable column fills the tile's width, and its height comes from its
                    // content (20 + 24 + 8 + label + 10 dp). The whole tile is the touch target.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable(
                                onClick = {
                                    onClickGood()
                                }
                            ),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Spacer(Modifier.height(20.dp))
                        // The null contentDescription leaves screen readers with the text label
                        // below as the tile's only description.
                        Icon(
                            painter = painterResource(id = R.drawable.ic_thumbs_up),
                            contentDescription = null,
                            modifier = Modifier
                                .size(24.dp),
                            tint = Color.White
                        )
                        Spacer(Modifier.height(8.dp))
                        Text(
                            text = stringResource(R.string.good),
                            color = Color.White
                        )
                        Spacer(Modifier.height(10.dp))
                    }
            }
            Spacer(Modifier.width(24.dp))

            Box(
                modifier = Modifier
                    .weight(1f)
                    .clip(RoundedCornerShape(16.dp))
                    .background(PodiumColors.blackLightest, RoundedCornerShape(16.dp)),
                contentAlignment = Alignment.TopStart
            ) {
                    // This column also paints the tile's background, unlike the good tile.
                    // onClickBad runs synchronously before the expand is scheduled, so the
                    // callback still sees the sheet in its earlier state.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable(
                                onClick = {
                                    onClickBad()
                                    coroutineScope.launch {
                                        // launch returns at once and the sheet's expand animation
                                        // runs in the background, so the click handler never waits
                                        // for it.
                                        bottomSheetState.bottomSheetState.expand()
                                    }
                                }
                            )
                            .background(
                                PodiumColors.blackLightest,
                                RoundedCornerShape(16.dp)
                            ),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Spacer(Modifier.height(20.dp))
                        Icon(
                            painter = painterResource(id = R.drawable.ic_thumbs_down),
                            contentDescription = null,
                            modifier = Modifier
                                .size(24.dp),
                            tint = Color.White
                        )
                        Spacer(Modifier.height(8.dp))
                        Text(
                            text = stringResource(R.string.bad),
                            color = Color.White
                        )
                        Spacer(Modifier.height(10.dp))
                    }
            }
        }
    }
}

/*
 * Draws a screen listing the calls it is given, under a top bar with a back button, title, divider
 * and gap. Each call becomes one row in a lazy list. Tapping a row passes that call's callId to
 * onCallClicked, and the caller decides what that does. Rows show the on-hold tag only when
 * isOnHold is true. A private preview feeds the screen two sample calls.
 */
package com.lanvaria.ionicapp410897.ui.phones.holdList

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.domain.LocationModel
import com.lanvaria.ionicapp410897.entities.GeneralContactEntity
import com.lanvaria.ionicapp410897.ui.PodiumAppBar
import com.lanvaria.ionicapp410897.ui.phones.PodiumCall
import com.lanvaria.ionicapp410897.ui.phones.activeCall.composables.CallOnHoldRow
import com.lanvaria.ionicapp410897.ui.theme.AppTheme
import com.lanvaria.ionicapp410897.ui.theme.ExtendedPodiumTheme

/**
 * Lists the calls currently on hold.
 */
@Composable
fun HoldListScreen(
    callsOnHold: List<PodiumCall> = listOf(),
    onCallClicked: (Int) -> Unit,
    onBackPressed: () -> Unit
) {
    // The Scaffold's content padding is passed to the list below so rows are not drawn under the
    // top bar.
    Scaffold(
        backgroundColor = ExtendedPodiumTheme.colors.voiceBackground,
        topBar = {
            Column(
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.Top
            ) {
                // The bar uses the Scaffold's background color and zero elevation, so the divider
                // under it is the only visible separator.
                PodiumAppBar(
                    title = stringResource(R.string.hold_list),
                    titleStyle = MaterialTheme.typography.subtitle1.copy(color = ExtendedPodiumTheme.colors.silverLight),
                    onBackPressed = onBackPressed,
                    backgroundColor = ExtendedPodiumTheme.colors.voiceBackground,
                    elevation = 0.dp
                )
                Divider(
                    color = ExtendedPodiumTheme.colors.darkModeLightBackground
                )
                // This 8 dp gap sits inside the top bar, so the padding handed to the list already
                // includes it.
                Spacer(modifier = Modifier.height(8.dp))
            }
        }
    ) { paddingValues ->
        LazyColumn(
            modifier = Modifier.padding(
                paddingValues
            )
        ) {
            // Rows are built by position. An empty list shows only the top bar; with two calls,
            // indices 0 and 1 each read their call from callsOnHold.
            items(callsOnHold.size) { index ->
                val phoneCall = callsOnHold[index]
                // Every row here shows the location name and radio button, and the whole padded
                // row area is clickable.
                CallOnHoldRow(
                    modifier = Modifier
                        .padding(horizontal = 16.dp, vertical = 10.dp)
                        .clickable { onCallClicked(phoneCall.callId) },
                    call = phoneCall,
                    showLocationName = true,
                    showOnHoldTag = phoneCall.isOnHold,
                    showRadioButton = true,
                    onCallClicked = onCallClicked
                )
            }
        }
    }
}

@Composable
@Preview
private fun PreviewHoldListScreen() {
    val sampleClient = GeneralContactEntity(
        name = "Jordan Sample"
    )
    val location = LocationModel("", "Downtown Studio", "", "")
    val sampleLocation = LocationModel("", "Downtown Studio", "", "")
    // The second call is on hold and has no contact, so the preview covers both
    // kinds of row.
    val callList = listOf(
        PodiumCall(
            phoneNumber = "1234567890",
            isOnHold = false,
            contact = sampleClient,
            location = location
        ),
        PodiumCall(
            phoneNumber = "5550100144",
            isOnHold = true,
            contact = null,
            location = sampleLocation
        )
    )
    AppTheme {
        // The preview renders inside AppTheme with empty callbacks, so clicks and back presses do
        // nothing.
        return@AppTheme HoldListScreen(
            callsOnHold = callList,
            onCallClicked = {},
            onBackPressed = {}
        )
    }
}

/*
 * Renders the card-reader picker: a top bar with back navigation, then a scrolling column of up to
 * three sections driven entirely by one CardReaderListViewState. The caller owns all state and
 * behaviour; every user action is forwarded through the callback lambdas, so this code only reads
 * state and reports clicks. The "my readers" and "available readers" sections fade in and out
 * according to the state's show flags. The "my readers" section also shows a Stripe error card
 * under the reader rows. The two previews build sample StripeReader lists to exercise these paths.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.cardReader.list

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.ui.PodiumAppBar
import com.lanvaria.ionicapp410897.ui.payments.redesign.cardReader.list.composables.AvailableReadersSection
import com.lanvaria.ionicapp410897.ui.payments.redesign.cardReader.list.composables.MyReaderRow
import com.lanvaria.ionicapp410897.ui.payments.redesign.cardReader.list.composables.PermissionsSection
import com.lanvaria.ionicapp410897.ui.payments.redesign.cardReader.list.composables.SectionTitle
import com.lanvaria.ionicapp410897.ui.theme.AppTheme
import com.lanvaria.ionicapp410897.ui.theme.ExtendedPodiumTheme
import com.stripe.stripeterminal.external.models.DeviceType

/**
 * Stateless entry point. Available readers are reported by a String passed to onReaderClicked,
 * while saved readers are reported as the full StripeReader through onConnectedReaderClicked.
 */
@Composable
fun CardReaderListScreen(
    state: CardReaderListViewState,
    onBackPressed: () -> Unit,
    onReaderClicked: (String) -> Unit,
    onConnectedReaderClicked: (StripeReader) -> Unit,
    onBluetoothPermissionClicked: () -> Unit,
    onLocationPermissionClicked: () -> Unit
) {
    // The top bar slot holds the app bar plus a divider, so the bar and its separator stay fixed
    // while the content scrolls beneath them.
    Scaffold(
        topBar = {
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                PodiumAppBar(
                    title = stringResource(id = R.string.card_reader_select_a_reader),
                    onBackPressed = onBackPressed,
                    elevation = 0.dp
                )

                Divider(color = ExtendedPodiumTheme.colors.divider)
            }
        },
        content = {
            Column(
                modifier = Modifier
                    .padding(it)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {

                // AnimatedVisibility keeps the section composed while it animates out, so it goes
                // on rendering the previous readers until the exit finishes.
                AnimatedVisibility(visible = state.showMyReaders) {
                    MyReadersSection(
                        readers = state.myReaders,
                        onConnectedReaderClicked = onConnectedReaderClicked,
                        stripeError = state.stripeError
                    )
                }

                AnimatedVisibility(visible = state.showAvailableReaders) {
                    AvailableReadersSection(
                        state = state,
                        onConnectClicked = { onReaderClicked(it.orEmpty()) }
                    )
                }

                // No visibility flag wraps this section here, so whether it shows anything is
                // decided inside PermissionsSection from the same state.
                PermissionsSection(
                    state = state,
                    onBluetoothPermissionClicked = onBluetoothPermissionClicked,
                    onLocationPermissionClicked = onLocationPermissionClicked
                )
            }
        }
    )
}

/**
 * Lists the saved readers as clickable rows, each ending in a chevron. It then shows an optional
 * error card and a closing divider. With an empty list, only the title, any error card and the
 * divider appear.
 */
@Composable
private fun MyReadersSection(
    readers: List<StripeReader>,
    onConnectedReaderClicked: (StripeReader) -> Unit,
    stripeError: String?
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        SectionTitle(title = stringResource(id = R.string.card_reader_my_readers))

        readers.forEach { reader ->

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    // A reader that is still connecting can't be opened
                    .clickable(enabled = reader.status != StripeReaderStatus.CONNECTING) {
                        // The whole StripeReader is passed back, so the caller gets its status and
                        // details without looking it up again.
                        onConnectedReaderClicked(reader)
                    },
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {

                MyReaderRow(
                    modifier = Modifier.weight(1f, false),
                    name = reader.name,
                    status = reader.status
                )

                Icon(
                    painter = painterResource(id = R.drawable.ic_chevron_right),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(end = 16.dp)
                        .size(20.dp),
                    tint = ExtendedPodiumTheme.colors.podiumBodyGray
                )
            }
        }

        // The card appears when an error message exists and animates away when the state clears
        // it.
        AnimatedVisibility(visible = stripeError != null) {

            Card(
                modifier = Modifier.padding(
                    horizontal = 16.dp,
                    vertical = 8.dp
                ),
                shape = RoundedCornerShape(8.dp),
                backgroundColor = ExtendedPodiumTheme.colors.surface,
                elevation = 3.dp
            ) {

                Column(
                    modifier = Modifier.padding(10.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {

                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start
                    ) {

                        Icon(
                            painter = painterResource(id = R.drawable.ic_info),
                            contentDescription = "Card reader error icon",
                            tint = ExtendedPodiumTheme.colors.error
                        )

                        Text(
                            text = stripeError.orEmpty(),
                            modifier = Modifier
                                .padding(start = 10.dp)
                                .fillMaxWidth(),
                            fontWeight = FontWeight.Normal,
                            color = ExtendedPodiumTheme.colors.error,
                            fontSize = 16.sp,
                            maxLines = 10
                        )
                    }
                }
            }
        }

        // The divider closes the section with a 16dp gap, separating it from the available-readers
        // section below.
        Divider(
            modifier = Modifier.padding(top = 16.dp),
            color = ExtendedPodiumTheme.colors.divider
        )
    }
}

/**
 * Shows two available readers with their section visible. showMyReaders is false, so the single
 * connected reader passed in is not rendered even though the list is filled.
 */
@Preview(showBackground = true)
@Composable
private fun CardReaderListScreenPreview() {
    val availableReaders = listOf(
        StripeReader(
            serialNumber = "STRM2912827",
            name = "",
            device = DeviceType.STRIPE_M2,
            batteryLevel = 0.0f,
            version = "",
            hasUpdate = false
        ),
        StripeReader(
            serialNumber = "STRM2912723",
            name = "",
            device = DeviceType.STRIPE_M2,
            batteryLevel = 0.0f,
            version = "",
            hasUpdate = false
        )
    )
    // Status is set only on this reader. As a result, the saved-readers row shows a connected
    // state in any preview that makes this section visible.
    val myReaders = listOf(
        StripeReader(
            serialNumber = "STRM2912838",
            name = "",
            device = DeviceType.STRIPE_M2,
            batteryLevel = 0.0f,
            version = "",
            hasUpdate = false,
            status = StripeReaderStatus.CONNECTED
        )
    )
    val state = CardReaderListViewState(
        showAvailableReaders = true,
        showMyReaders = false,
        myReaders = myReaders,
        availableReaders = availableReaders,
        enableReadersButtons = true
    )

    AppTheme {
        CardReaderListScreen(
            state = state,
            onBackPressed = {},
            onReaderClicked = {},
            onConnectedReaderClicked = {},
            onBluetoothPermissionClicked = {},
            onLocationPermissionClicked = {}
        )
    }
}

/**
 * Uses the same sample readers as the preview above but leaves the show flags at their defaults.
 * It adds an error message to exercise the error card path.
 */
@Preview(showBackground = true)
@Composable
private fun CardReaderListScreenPreview_Dark() {
    val availableReaders = listOf(
        StripeReader(
            serialNumber = "STRM2912827",
            name = "",
            device = DeviceType.STRIPE_M2,
            batteryLevel = 0.0f,
            version = "",
            hasUpdate = false
        ),
        StripeReader(
            serialNumber = "STRM2912723",
            name = "",
            device = DeviceType.STRIPE_M2,
            batteryLevel = 0.0f,
            version = "",
            hasUpdate = false
        )
    )
    val myReaders = listOf(
        StripeReader(
            serialNumber = "STRM2912838",
            name = "",
            device = DeviceType.STRIPE_M2,
            batteryLevel = 0.0f,
            version = "",
            hasUpdate = false,
            status = StripeReaderStatus.CONNECTED
        )
    )
    // This preview sets stripeError so the error card has text to render.
    val state = CardReaderListViewState(
        myReaders = myReaders,
        availableReaders = availableReaders,
        enableReadersButtons = true,
        stripeError = "Failed to connect reader: Terminal service SUCKS."
    )

    // AppTheme is applied with no arguments here, the same call the other preview makes.
    AppTheme {
        CardReaderListScreen(
            state = state,
            onBackPressed = {},
            onReaderClicked = {},
            onConnectedReaderClicked = {},
            onBluetoothPermissionClicked = {},
            onLocationPermissionClicked = {}
        )
    }
}

/*
 * Shows the taxes-and-fees settings screen from the view model's observable state: either an
 * internet-error screen or a scaffold with an app bar, a location picker row and a checkbox list
 * of service charges. The screen keeps no state of its own. Taps on the location row and checkbox
 * changes go straight to the caller's callbacks, and the screen only changes once the view model
 * emits a new state. The top bar and the body share the same 800dp, centered width, so their edges
 * line up.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.taxes

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Checkbox
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.Divider
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.ui.PodiumAppBar
import com.lanvaria.ionicapp410897.ui.common.ClickableRow
import com.lanvaria.ionicapp410897.ui.common.InternetConnectionErrorScreen
import com.lanvaria.ionicapp410897.ui.payments.redesign.invoice.composables.SectionTitle
import com.lanvaria.ionicapp410897.ui.theme.ExtendedPodiumTheme
import com.lanvaria.ionicapp410897.utils.Utils

@Composable
fun TaxesAndFeesScreen(
    onCloseClicked: () -> Unit,
    onSelectLocationClicked: () -> Unit,
    onServiceChecked: (serviceKey: String, isChecked: Boolean) -> Unit,
    viewModel: TaxesAndFeesViewModel,
    navigateBack: () -> Unit
){
    // Collection runs only while the lifecycle is at least STARTED, and each new state value
    // recomposes the whole screen.
    val state by viewModel.observableState.collectAsStateWithLifecycle()
    val serviceChargesByLocationList = state.serviceChargesByLocationList
    val locationName = state.locationName
    // The error flag takes precedence over any charges already in state. On the error screen the
    // nav icon calls onCloseClicked, while the normal app bar calls navigateBack.
    if (state.isError) {
        InternetConnectionErrorScreen(
            appBarTextContent = stringResource(id = R.string.taxes_and_fees),
            onNavIconPressed = onCloseClicked
        )
    } else {
        Scaffold(
            topBar = {
                Box(modifier = Modifier
                    .padding(top = 8.dp)
                    .fillMaxWidth(), contentAlignment = Alignment.Center){
                    // An 800dp preferred width, centered by the full-width parent box; on narrower
                    // screens the incoming constraints shrink it to fit.
                    Box(modifier = Modifier.width(800.dp), contentAlignment = Alignment.TopStart){
                        Column(
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ){
                            PodiumAppBar(
                                title = stringResource(R.string.taxes_and_fees),
                                onBackPressed = navigateBack,
                                elevation = 0.dp
                            )
                            Divider(color = ExtendedPodiumTheme.colors.bottomSheetDivider)
                        }
                    }
                }
            },
            content = { padding ->
                Box(
                    modifier = Modifier
                        .padding(top = 8.dp)
                        .fillMaxWidth(), contentAlignment = Alignment.Center
                ){
                    // The Scaffold's padding is applied here so the content starts below the top
                    // bar instead of under it.
                    Column(
                        modifier = Modifier
                            .padding(padding)
                            .fillMaxHeight()
                            .width(800.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ){
                        // A spacer with only padding, used as a 16dp gap above the location row.
                        Spacer(modifier = Modifier.padding(top = 16.dp))
                        // A tap anywhere on the 60dp row only reports the click through
                        // onSelectLocationClicked; which location is picked comes back later
                        // through state.locationName.
                        ClickableRow(
                            leftContent = { locationNameRow(locationName) },
                            rightContent = { SelectListIcon() },
                            height = 60.dp,
                            onClick = {
                                onSelectLocationClicked()
                            }
                        )
                        Divider(modifier = Modifier.padding(top = 16.dp))
                        SectionTitle(stringResource(R.string.applicable_taxes_and_fees))
                        LazyColumn {
                            serviceChargeList(
                                serviceChargesByLocationList = serviceChargesByLocationList,
                                state = state,
                                onServiceChecked = onServiceChecked
                            )
                        }
                    }
                }

            }
        )
    }
}

/**
 * Shows the location name as body1 text; the RowScope receiver is what lets it be called inside
 * ClickableRow's leftContent slot.
 */
@Composable
private fun RowScope.locationNameRow(locationName: String) {
    Text(text = locationName, style = MaterialTheme.typography.body1)
}

@Composable
private fun SelectListIcon() {
    // The back icon turned to point forward, as on the invoice's option rows.
    Image(
        painter = painterResource(R.drawable.ic_back),
        contentDescription = null,
        modifier = Modifier.size(18.dp).rotate(180f)
    )
}

/**
 * One row per service charge with a check box; a charge is checked unless its uid is in
 * state.disabledServiceCharges.
 */
private fun LazyListScope.serviceChargeList(
    serviceChargesByLocationList: List<ServiceChargesByLocationModel>,
    state: TaxesAndFeesModel,
    onServiceChecked: (serviceKey: String, isChecked: Boolean) -> Unit,
) {
    // Keying by uid keeps each row's identity across list changes; Compose requires these keys to
    // be unique, so two charges with the same uid would throw.
    items(serviceChargesByLocationList, key = { it.uid }) { serviceCharge ->
        val isChecked = serviceCharge.uid !in state.disabledServiceCharges
        Row(
            modifier = Modifier.fillMaxWidth().padding(start = 16.dp, end = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weight 1f gives the text column all the width left over, which pins the checkbox to
            // the row's end.
            Column(modifier = Modifier.weight(1f)) {
                Text(text = serviceCharge.name, style = MaterialTheme.typography.body2)
                // A non-null flat amount wins and is formatted from pennies by
                // Utils.penniesToCurrency. Otherwise the percentage rate is shown with a sign, so
                // a rate of "8.5" reads "8.5%", and a null rate shows just "%".
                Text(
                    text = serviceCharge.flatChargeAmount?.let { Utils.penniesToCurrency(it) }
                        ?: "${serviceCharge.percentageChargeRate.orEmpty()}%",
                    color = ExtendedPodiumTheme.colors.podiumBodyGray,
                    style = MaterialTheme.typography.caption
                )
            }
            Checkbox(
                checked = isChecked,
                onCheckedChange = { onServiceChecked(serviceCharge.uid, it) }
            )
        }
    }
}

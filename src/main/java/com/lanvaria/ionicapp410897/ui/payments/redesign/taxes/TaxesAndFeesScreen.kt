package com.lanvaria.ionicapp410897.ui.payments.redesign.taxes

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Divider
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.ui.PodiumAppBar
import com.lanvaria.ionicapp410897.ui.common.ClickableRow
import com.lanvaria.ionicapp410897.ui.common.InternetConnectionErrorScreen
import com.lanvaria.ionicapp410897.ui.payments.redesign.invoice.composables.SectionTitle
import com.lanvaria.ionicapp410897.ui.theme.ExtendedPodiumTheme

@Composable
fun TaxesAndFeesScreen(
    onCloseClicked: () -> Unit,
    onSelectLocationClicked: () -> Unit,
    onServiceChecked: (serviceKey: String, isChecked: Boolean) -> Unit,
    viewModel: TaxesAndFeesViewModel,
    navigateBack: () -> Unit
){
    // Collection pauses while the lifecycle is below STARTED, and each new state recomposes the
    // whole screen.
    val state by viewModel.observableState.collectAsStateWithLifecycle()
    val serviceChargesByLocationList = state.serviceChargesByLocationList
    val locationName = state.locationName
    // On error the whole screen is replaced, app bar included, so closing goes through
    // onCloseClicked rather than navigateBack.
    if (state.isError) {
        InternetConnectionErrorScreen(
            title = stringResource(id = R.string.taxes_and_fees),
            onCloseClicked = onCloseClicked
        )
    } else {
        Scaffold(
            topBar = {
                Box(modifier = Modifier
                    .padding(top = 8.dp)
                    .fillMaxWidth(), contentAlignment = Alignment.Center){
                    // The same 800.dp width as the content column keeps the app bar and rows
                    // aligned; width() still yields to narrower incoming constraints, so phones
                    // get the full screen width.
                    Box(modifier = Modifier.width(800.dp), contentAlignment = Alignment.TopStart){
                        Column(
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ){
                            PodiumAppBar(
                                title = stringResource(R.string.taxes_and_fees),
                                onIconClicked = navigateBack,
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
                    Column(
                        modifier = Modifier
                            .padding(padding)
                            .fillMaxHeight()
                            .width(800.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ){
                        // A padded empty Spacer gives a 16.dp gap above the location row.
                        Spacer(modifier = Modifier.padding(top = 16.dp))
                        // Tapping the row only reports the click; the new location arrives later
                        // through the view model's state.
                        ClickableRow(
                            title = { locationNameRow(locationName) },
                            icon = { SelectListIcon() },
                            height = 60.dp,
                            onClick = {
                                onSelectLocationClicked()
                            }
                        )
                        Divider(modifier = Modifier.padding(top = 16.dp))
                        SectionTitle(stringResource(R.string.applicable_taxes_and_fees))
                        // Only visible service rows are composed, and the list takes the height
                        // left below the section title.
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

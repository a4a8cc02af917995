/*
 * Emits a "Permissions" section title followed by two tappable key-value rows, one for Bluetooth
 * and one for location. Each row's value is read directly from the view state, and each tap is
 * passed on to the matching caller callback.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.cardReader.list.composables

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.ui.common.ClickableKeyValueRow
import com.lanvaria.ionicapp410897.ui.payments.redesign.cardReader.list.CardReaderListViewState

@Composable
fun PermissionsSection(
    state: CardReaderListViewState,
    onBluetoothPermissionClicked: () -> Unit,
    onLocationPermissionClicked: () -> Unit
) {
    // No layout wraps these three children, so the composable that calls this section decides how
    // they are arranged.
    SectionTitle(stringResource(id = R.string.permissions))
    ClickableKeyValueRow(
        key = stringResource(id = R.string.bluetooth_permissions),
        value = state.hasBluetoothPermissions,
        keyStyle = MaterialTheme.typography.body2,
        onClick = onBluetoothPermissionClicked
    )
    ClickableKeyValueRow(
        key = stringResource(id = R.string.location_services),
        value = state.hasLocationPermission,
        keyStyle = MaterialTheme.typography.body2,
        onClick = onLocationPermissionClicked
    )
}

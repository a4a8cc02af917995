/*
 * Hands the permission request back to the fragment, which owns the permission API.
 */
package com.lanvaria.ionicapp410897.ui.phones.ftux.enableBluetooth

import androidx.navigation.NavController
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent

class RequestBluetoothPermissionsEvent : FragmentUIEvent<FtuxPhonesEnableBluetoothFragment>() {
    override fun doExecute(fragment: FtuxPhonesEnableBluetoothFragment, navController: NavController) {
        // The NavController is ignored because no navigation happens here.
        fragment.requestBluetoothPermissions()
    }
}

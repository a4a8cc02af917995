/*
 * Published on a mic-access click; instead of navigating, it ignores the NavController and calls
 * the fragment to request audio permissions.
 */
package com.lanvaria.ionicapp410897.ui.phones.ftux.enableMic

import androidx.navigation.NavController
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent

class RequestAudioPermissionsEvent :
    FragmentUIEvent<FtuxPhonesEnableMicFragment>() {
    override fun doExecute(
        fragment: FtuxPhonesEnableMicFragment,
        navController: NavController,
    ) {
        fragment.requestAudioPermissions()
    }
}

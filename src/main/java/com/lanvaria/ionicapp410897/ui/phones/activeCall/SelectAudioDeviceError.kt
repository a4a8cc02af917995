/*
 * Shows a long Snackbar with the fixed audio-device selection error text on the active call
 * fragment's view.
 */
package com.lanvaria.ionicapp410897.ui.phones.activeCall

import androidx.navigation.NavController
import com.google.android.material.snackbar.Snackbar
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent

class SelectAudioDeviceError : FragmentUIEvent<ActiveCallFragment>() {
    override fun doExecute(fragment: ActiveCallFragment, navController: NavController) {
        // requireView throws if the fragment currently has no view.
        Snackbar.make(fragment.requireView(), R.string.error_selecting_audio, Snackbar.LENGTH_LONG)
            .show()
    }

}

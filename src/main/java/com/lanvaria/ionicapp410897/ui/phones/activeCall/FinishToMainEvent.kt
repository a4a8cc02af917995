/*
 * Fragment UI event that closes the current activity and opens MainActivity in its place.
 */
package com.lanvaria.ionicapp410897.ui.phones.activeCall

import android.content.Intent
import androidx.navigation.NavController
import com.lanvaria.ionicapp410897.ui.MainActivity
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent

class FinishToMainEvent : FragmentUIEvent<ActiveCallFragment>() {
    override fun doExecute(fragment: ActiveCallFragment, navController: NavController) {
        // Stops here when the fragment is not attached, so nothing is finished or started.
        val context = fragment.context ?: return

        val intent = Intent(context, MainActivity::class.java)
        // The context was read earlier, so the intent can still be started after finish is
        // requested.
        fragment.activity?.finish()
        context.startActivity(intent)
    }
}

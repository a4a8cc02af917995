package com.lanvaria.ionicapp410897.ui.phones.activeCall

import android.content.Intent
import androidx.navigation.NavController
import com.lanvaria.ionicapp410897.ui.MainActivity
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent

/**
 * Minimises the call: MainActivity comes back and shows the active call widget while a call lasts.
 */
class GoBackAndShowCallWidget : FragmentUIEvent<ActiveCallFragment>() {
    override fun doExecute(fragment: ActiveCallFragment, navController: NavController) {
        val context = fragment.context ?: return
        context.startActivity(Intent(context, MainActivity::class.java))
        fragment.activity?.finish()
    }
}

/*
 * Hosts the single-sign-on screen: it renders the Compose SSO screen, reads idToken and
 * refreshToken from its arguments, and either passes them to the view model to log in or reports
 * an error and returns to the phone-or-email login screen. The view model is shared with the host
 * activity. Its events are observed only between onResume and onPause, and each one runs against
 * this fragment and its nav controller.
 */
package com.lanvaria.ionicapp410897.ui.auth.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.fragment.app.activityViewModels
import androidx.fragment.compose.content
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.common.annotations.KoverIgnore
import com.lanvaria.ionicapp410897.ui.auth.SsoViewModel
import com.lanvaria.ionicapp410897.ui.auth.composables.SSOScreen
import com.lanvaria.ionicapp410897.ui.theme.AppTheme
import com.lanvaria.ionicapp410897.utils.safeNavigate
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
@KoverIgnore
class SsoFragment : Hilt_SsoFragment() {
    /**
     * Scoped to the host activity, so this instance outlives the fragment and is shared with other
     * fragments that use activityViewModels in the same activity.
     */
    private val viewModel: SsoViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = content {
        AppTheme { SSOScreen(modifier = Modifier.fillMaxSize()) }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        val idToken = arguments?.getString("idToken")
        val refreshToken = arguments?.getString("refreshToken")

        // A blank token counts as missing, so an empty or whitespace-only value takes the error
        // path just as null does.
        if (idToken.isNullOrBlank() || refreshToken.isNullOrBlank()) {
            // Missing tokens: report the error and go back to the login screen
            val navOptions = NavOptions.Builder()
                .setEnterAnim(R.anim.nav_default_enter_anim)
                .setExitAnim(R.anim.nav_default_exit_anim)
                .setPopEnterAnim(R.anim.nav_default_pop_enter_anim)
                .setPopExitAnim(R.anim.nav_default_pop_exit_anim)
                .setPopUpTo(R.id.fragmentLoginPhoneOrEmail, inclusive = true)
                .build()
            viewModel.sendSsoErrorEvent()
            // Popping up to the login destination inclusively removes it and everything above it
            // before pushing it again, so going back does not return to this screen.
            findNavController().safeNavigate(
                R.id.fragmentLoginPhoneOrEmail,
                navOptions = navOptions,
            )
        } else {
            viewModel.saveTokenFromSsoAndLogin(
                idToken,
                refreshToken,
            )
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.eventObservable.observe(this) { event ->
            event.execute(this, findNavController())
        }
    }

    override fun onPause() {
        // Pairs with the observe call in onResume, so repeated resume and pause cycles do not
        // stack observers for this owner.
        viewModel.eventObservable.removeObservers(this)
        super.onPause()
    }
}

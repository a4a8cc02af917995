/*
 * Hosts the expired-free-trial Compose screen in a fragment: it reads the owner flag from
 * arguments, disables back presses, and passes the flag and a sign-in handler into the themed
 * screen. Sign-in publishes a logout event first, then navigates to the phone-or-email login
 * destination with the back stack cleared.
 */
package com.lanvaria.ionicapp410897.ui.freeTrial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.common.ApplicationEventBus
import com.lanvaria.ionicapp410897.common.UserLogoutEvent
import com.lanvaria.ionicapp410897.common.annotations.KoverIgnore
import com.lanvaria.ionicapp410897.ui.theme.AppTheme
import com.lanvaria.ionicapp410897.utils.safeNavigate
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@KoverIgnore
@AndroidEntryPoint
class ExpiredFreeTrialFragment : Hilt_ExpiredFreeTrialFragment() {

    companion object {
        /**
         * This bundle key is read in onCreateView and must match the "isOwner" key used by
         * ExpiredFreeTrialFragmentArgs.
         */
        const val ARG_IS_OWNER = "isOwner"
    }

    @Inject
    lateinit var applicationEventBus: ApplicationEventBus

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A null arguments bundle or an absent key both give false.
        val isOwner = arguments?.getBoolean(ARG_IS_OWNER) ?: false

        // Registered against viewLifecycleOwner, the always-enabled callback is removed when the
        // view is destroyed, and its empty body swallows every back press.
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Back navigation is blocked on this screen.
                }

            })

        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    ExpiredFreeTrialScreen(
                        isOwner = isOwner,
                        onSignInClicked = ::onSignInClicked
                    )
                }
            }
        }
    }

    private fun onSignInClicked() {
        applicationEventBus.publish(UserLogoutEvent)

        lifecycleScope.launch {
            val navController = findNavController()
            navController.safeNavigate(
                R.id.fragmentLoginPhoneOrEmail, navOptions = navOptions {
                    anim {
                        enter = R.anim.nav_default_enter_anim
                        exit = R.anim.nav_default_exit_anim
                        popEnter = R.anim.nav_default_pop_enter_anim
                        popExit = R.anim.nav_default_pop_exit_anim
                    }
                    // Popping inclusively up to the graph's own id empties the back stack, so
                    // pressing back on the login screen cannot return here.
                    popUpTo(navController.graph.id) {

                        inclusive = true
                    }
                }
            )
        }
    }
}

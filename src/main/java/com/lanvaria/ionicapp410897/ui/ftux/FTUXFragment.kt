/*
 * Hosts the Compose FTUXScreen inside this fragment under AppTheme. The view model comes from the
 * view-model factory that the Hilt_FTUXFragment base supplies. The view model is told each time
 * the fragment starts, and its events run against this fragment and its NavController only between
 * onResume and onPause.
 */
package com.lanvaria.ionicapp410897.ui.ftux

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.fragment.compose.content
import androidx.navigation.fragment.findNavController
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.common.annotations.KoverIgnore
import com.lanvaria.ionicapp410897.ui.theme.AppTheme
import com.lanvaria.ionicapp410897.utils.safeNavigate
import dagger.hilt.android.AndroidEntryPoint

/**
 * First-run tour. It tries auto sign-in first; the Go button leads to the login screen.
 */
@KoverIgnore
@AndroidEntryPoint
class FTUXFragment : Hilt_FTUXFragment() {
    /**
     * Scoped to this fragment, so the same instance serves the screen, onStart and the event
     * observer.
     */
    private val viewModel: FTUXViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = content {
        AppTheme {
            FTUXScreen(
                viewModel = viewModel,
                navigateToLogin = { findNavController().safeNavigate(R.id.fragmentLoginPhoneOrEmail) }
            )
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs after super.onStart, so the fragment is already started when the view model reacts.
        viewModel.onStart()
    }

    override fun onResume() {
        super.onResume()
        // Events run only while resumed; onPause removes the observer so resumes never stack them.
        viewModel.eventObservable.observe(this) { event ->
            event.execute(this, findNavController())
        }
    }

    override fun onPause() {
        // Observers are removed before super.onPause, so no event runs once pausing begins.
        viewModel.eventObservable.removeObservers(this)
        super.onPause()
    }
}

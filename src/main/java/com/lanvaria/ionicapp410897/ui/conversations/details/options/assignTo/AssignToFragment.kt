/*
 * Hosts the assign-to screen as a Compose view inside a fragment and passes one-off events from
 * the view model to navigation. The fragment arguments reach the view model in onCreate, the UI is
 * built in onCreateView, and events are observed only between onResume and onPause.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details.options.assignTo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.lanvaria.ionicapp410897.ui.theme.AppTheme
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AssignToFragment : Hilt_AssignToFragment() {

    internal val viewModel: AssignToViewModel by viewModels()

    companion object {
        const val LOCATION_UID = "arg:locationUid"
        const val CONVERSATION_ID_KEY = "arg:conversationIdKey"
        const val ASSIGNED_USER_UID = "arg:assignedUserUid"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The arguments Bundle is nullable and is passed on unchanged.
        this.viewModel.onCreate(this.arguments)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return ComposeView(this.requireContext()).apply {
            setContent {
                AppTheme {
                    AssignToScreen(
                        viewModel = viewModel,
                        onBackPressed = this@AssignToFragment.requireActivity()::onBackPressed
                    )
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Each event executes itself against this fragment and its nav controller. The observer is
        // added on every resume and removed on pause, so events are not handled while the fragment
        // is paused.
        this.viewModel.eventObservable.observe(this, {
            it.execute(this@AssignToFragment, findNavController())
        })
    }

    override fun onPause() {
        this.viewModel.eventObservable.removeObservers(this)
        super.onPause()
    }
}

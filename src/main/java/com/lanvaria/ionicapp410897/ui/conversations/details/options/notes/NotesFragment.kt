/*
 * Hosts the notes screen in Compose and passes lifecycle steps on to NotesViewModel. The fragment
 * arguments go to the view model in onCreate, and view model events are handled with this fragment
 * and its NavController.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details.options.notes

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.lanvaria.ionicapp410897.ui.theme.AppTheme
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class NotesFragment : Hilt_NotesFragment() {

    private val viewModel by viewModels<NotesViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passes the arguments as they are; they may be null when none were supplied.
        viewModel.onCreate(arguments)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    NotesScreen(viewModel = viewModel, onBackPressed = viewModel::goBack)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Events run only while the fragment is resumed.
        viewModel.eventObservable.observe(this) { it.execute(this@NotesFragment, findNavController()) }
    }

    override fun onPause() {
        // Undoes the observe call in onResume; without this, each resume would add another
        // observer and events would run more than once.
        viewModel.eventObservable.removeObservers(this)
        super.onPause()
    }
}

/*
 * Shows the team chat conversation as Compose content inside a fragment, and hands the
 * conversation id from the arguments to the view model in onCreate. Attaching an image is a chain
 * of two launchers. Granted storage permission opens the system image picker, and an OK result
 * goes to the view model with the content resolver. View model events are observed for each view
 * lifecycle and run against this fragment and its nav controller. Back presses close an open
 * reaction emoji keyboard first.
 */
package com.lanvaria.ionicapp410897.ui.teamchat.conversation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.google.android.material.snackbar.Snackbar
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.ui.theme.AppTheme
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class TeamchatConversationFragment : Hilt_TeamchatConversationFragment() {

	companion object {
		/**
		 * Argument key for the conversation id; onCreate reads the same literal string rather than
		 * this constant.
		 */
		const val ARG_TEAMCHAT_CONVERSATION_UID = "conversationUid"
	}

	val viewModel: TeamchatConversationViewModel by viewModels()

	/**
	 * Both launchers are property initializers, so they are registered while the fragment is
	 * constructed, before it is created, as the Activity Result API requires.
	 */
	val imageActivityResultLauncher: ActivityResultLauncher<Intent> =
		registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
			if (result.resultCode != Activity.RESULT_OK) return@registerForActivityResult
			// With no attached activity there is no content resolver, so the picked image is
			// dropped.
			val contentResolver = activity?.contentResolver ?: return@registerForActivityResult
			result.data?.let { intent ->
				viewModel.addMediaToComposer(intent, contentResolver)
			}
		}

	val requestPermissionLauncher: ActivityResultLauncher<String> =
		registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
			if (isGranted) {
				val pickPhoto = Intent(
					Intent.ACTION_PICK,
					MediaStore.Images.Media.INTERNAL_CONTENT_URI
				)
				imageActivityResultLauncher.launch(pickPhoto)
			} else {
				// Snackbar needs an anchor view, so a denial after the view is gone shows nothing.
				view?.let {
					Snackbar.make(
						requireContext(),
						it,
						getString(R.string.storage_permission_description),
						Snackbar.LENGTH_LONG
					).show()
				}
			}
		}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// A missing arguments bundle or key passes null to the view model.
		viewModel.onCreate(arguments?.getString("conversationUid"))
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		return ComposeView(requireContext()).apply {
			setContent {
				AppTheme {
					TeamchatConversationScreen(viewModel, requireActivity()::onBackPressed)
				}
			}
		}
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		viewModel.eventObservable.observe(viewLifecycleOwner) { event ->
			event.execute(
				fragment = this,
				navController = findNavController()
			)
		}

	}

	override fun onDestroyView() {
		super.onDestroyView()
		viewModel.eventObservable.removeObservers(viewLifecycleOwner)
	}

	override fun onStart() {
		super.onStart()
		viewModel.onStart()

		// This runs on every start, so each start adds another callback tied to the view
		// lifecycle, which removes it when the view is destroyed.
		setupCloseKeyboardListener()
	}

	private fun setupCloseKeyboardListener() {
		activity?.onBackPressedDispatcher?.addCallback(
			viewLifecycleOwner, // makes the callback lifecycle aware
			object : OnBackPressedCallback(true) {
				override fun handleOnBackPressed() {
					val viewState = viewModel
						.observableViewState
						.value as TeamchatConversationFragmentViewState
					// While a reaction draft is open, back only closes the keyboard and the
					// callback stays enabled for later presses.
					if (viewState.currentReactionDraft != null) {
						viewModel.closeEmojiKeyboard()
					} else {
						isEnabled = false // disable this callback so the system back handling runs
						activity?.onBackPressed() // manually call the onBackPressed system logic
					}
				}
			})
	}

}

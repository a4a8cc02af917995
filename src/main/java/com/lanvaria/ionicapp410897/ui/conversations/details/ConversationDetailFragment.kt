/*
 * Hosts the conversation detail screen as Compose content inside a fragment, with the
 * Hilt-injected view model holding the state and logic. onCreate passes the navigation arguments
 * to the view model and relays incoming message events to it while the fragment is started. The
 * two result launchers turn a permission denial into a snackbar and a picked media result into a
 * composer attachment. The view model's UI events are observed only between onResume and onPause,
 * and its media player and cache are released in onDestroy.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.fragment.compose.content
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.google.android.material.snackbar.Snackbar
import com.lanvaria.ionicapp410897.DataDogWrapper
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.entities.ContactEntity
import com.lanvaria.ionicapp410897.ui.scheduledMessages.ScheduledMessageModel
import com.lanvaria.ionicapp410897.ui.theme.AppTheme
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent
import com.lanvaria.ionicapp410897.utils.InAppRatingWrapper
import com.lanvaria.ionicapp410897.utils.Utils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ConversationDetailFragment : Hilt_ConversationDetailFragment() {
    /**
     * Bundle keys that callers use to pass arguments; every one of them is read in onCreate.
     */
    companion object {
        const val ARG_CONVERSATION_ID = "arg:conversationId"
        const val ARG_CONVERSATION_UID = "conversationUid"
        const val ARG_CONTACT = "arg:contact"
        const val ARG_FROM_INCOMING_CALL = "FROM_INCOMING_CALL"
        const val ARG_FROM_ACTIVE_CALL = "FROM_ACTIVE_CALL"
        const val ARG_FROM_ENDED_CALL = "arg:fromEndedCall"
        const val ARG_NEW_MESSAGE_FLOW = "arg:newMessageFlow"
        const val ARG_FROM_REVIEWS_REQUEST_REVIEW = "FROM_REVIEWS_REQUEST_REVIEW"
        const val OBJ_SCHEDULED_MESSAGE = "OBJ_SCHEDULED_MESSAGE"
        const val ARG_CALL_LOCATION_UID = "arg:callLocationUid"
        const val ARG_MESSAGE_UID = "arg:messageUid"
    }

    @Inject
    lateinit var inAppRatingWrapper: InAppRatingWrapper

    @Inject
    lateinit var dataDogWrapper: DataDogWrapper
    /**
     * Scoped to this fragment, so the view model outlives view and configuration recreation but
     * not the fragment itself.
     */
    internal val viewModel: ConversationDetailViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // getString yields null for an absent key and getBoolean yields false, so every flag the
        // caller leaves out reads as false.
        arguments?.let {
            viewModel.onCreate(
                conversationId = it.getString(ARG_CONVERSATION_ID),
                conversationUid = it.getString(ARG_CONVERSATION_UID),
                contactEntity = Utils.getField(it, ARG_CONTACT, ContactEntity::class.java),
                fromActiveCall = it.getBoolean(ARG_FROM_ACTIVE_CALL),
                fromEndedCall = it.getBoolean(ARG_FROM_ENDED_CALL),
                fromIncomingCall = it.getBoolean(ARG_FROM_INCOMING_CALL),
                newMessageFlow = it.getBoolean(ARG_NEW_MESSAGE_FLOW),
                fromReviewsRequestReview = it.getBoolean(ARG_FROM_REVIEWS_REQUEST_REVIEW),
                scheduledMessageModel = Utils.getField(it, OBJ_SCHEDULED_MESSAGE, ScheduledMessageModel::class.java),
                initialCallUid = it.getString(ARG_CALL_LOCATION_UID),
                initialMessageUid = it.getString(ARG_MESSAGE_UID),
            )

            // Collect incoming messages only while the fragment is at least STARTED.
            lifecycleScope.launch {
                // Collection is cancelled when the lifecycle drops below STARTED and restarts from
                // a fresh collect on the next start.
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.incomingMessagesFlow.collect { event ->
                        viewModel.onIncomingMessage(
                            conversationId = event.conversationId,
                            jsonData = event.message,
                        )
                    }
                }
            }
        } ?: run {
            // When arguments are null, navigate back to the previous screen and log where we came from.
            val navController = findNavController()
            // The label is read after popping, so it comes from the back stack as it stands once
            // this entry is removed; if there is no previous entry, the logged label is the text
            // null.
            navController.popBackStack()
            val previousDestination = navController.previousBackStackEntry?.destination
            dataDogWrapper.logWarning("ConversationDetailFragment: got null args from ${previousDestination?.label}")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView {

        // collectAsStateWithLifecycle recomposes the screen on each new model value and pauses
        // collection while the lifecycle is below STARTED.
        return content {
            AppTheme {
                ConversationDetailScreen(
                    viewModel = viewModel,
                    model = viewModel.observableModel
                        .collectAsStateWithLifecycle()
                        .value,
                    onBackPressed = viewModel::onBackPressed
                )
            }
        }
    }

    // Permission launcher
    val requestPermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted ->
            if (!isGranted) {
                // Only a denial is handled here; the snackbar is skipped when the fragment has no
                // view at that moment.
                view?.let { v ->
                    Snackbar.make(requireContext(), v, getString(R.string.storage_permission_description), Snackbar.LENGTH_LONG)
                        .show()
                }
            }
        }

    // Launcher for picking media to attach to the composer
    val imageActivityResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // Results other than RESULT_OK, such as a cancelled picker, are ignored; the two null
            // checks below log through the view model and attach nothing.
            val contentResolver = activity?.contentResolver
            if (contentResolver == null) {
                viewModel.logError("Adding media to composer. Null content resolver.")
                return@registerForActivityResult
            }
            val data = result.data
            if (data == null) {
                viewModel.logError("Adding media to composer with no data.")
                return@registerForActivityResult
            }
            // The content resolver is passed along with the result intent for the view model to
            // use while adding the media.
            viewModel.addMediaToComposer(data, contentResolver)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This runs in the fragment's lifecycleScope, not the view's, so it keeps collecting until
        // the fragment is destroyed, even while it is stopped.
        lifecycleScope.launch {
            viewModel.showInAppReview.collect {
                // Only a true value triggers the review flow, and nothing happens if the fragment
                // is detached from its activity.
                if (it) {
                    activity?.let { nonNullActivity ->
                        inAppRatingWrapper.showInAppReview(nonNullActivity, this)
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The observer is added on every resume and removed in onPause, so events run with this
        // fragment and its nav controller only while it is resumed.
        viewModel.eventObservable.observe(this) { event: FragmentUIEvent<ConversationDetailFragment> ->
            event.execute(this, findNavController())
        }
        // The observer is attached before the view model is told about the resume.
        viewModel.onResume()
    }

    override fun onPause() {
        // Observers are removed before the view model's pause handling and before super.onPause.
        viewModel.eventObservable.removeObservers(this)
        viewModel.onPause()
        super.onPause()
    }

    override fun onDestroy() {
        // Media resources are released in onDestroy rather than when the view is destroyed, so
        // they survive view recreation.
        viewModel.releaseMediaPlayer()
        viewModel.clearMediaCache()
        super.onDestroy()
    }
}

/*
 * Shows a conversation's media full-screen and scrollable, using Compose inside a fragment.
 * onCreate reads the navigation arguments and passes them to the view model's getMedia.
 * onCreateView then renders ScrollableFullScreenMedia from the model state. User actions go three
 * ways: back goes to the activity's dispatcher, download saves the image, and paging calls back
 * into the view model.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details.media.scrollableFullScreenMedia

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.lanvaria.ionicapp410897.ui.conversations.details.media.hasPermission
import com.lanvaria.ionicapp410897.ui.conversations.details.media.requestPermissionSaveImage
import com.lanvaria.ionicapp410897.ui.conversations.details.media.saveAsBitmap
import com.lanvaria.ionicapp410897.ui.theme.AppTheme
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ScrollableFullScreenMediaFragment : Hilt_ScrollableFullScreenMediaFragment() {

    private val viewModel: ScrollableFullScreenMediaViewModel by viewModels()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing arguments bundle makes all three strings null, and they are passed on as null.
        val selectedMessageUid = arguments?.getString("arg:selectedMessageUid")
        val contactName = arguments?.getString("arg:contactName")
        val conversationUid = arguments?.getString("arg:conversationUid")
        // Defaults to false when there is no arguments bundle.
        val endOfPaginationReached = arguments?.getBoolean("arg:endOfPaginationReached") ?: false

        // Placed in onCreate rather than onCreateView so that media loading starts once per
        // fragment instance, not each time the view is recreated.
        viewModel.getMedia(
            selectedMessageUid,
            contactName,
            conversationUid,
            endOfPaginationReached
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).also { view ->
        view.setContent {
            AppTheme {
                // Collection pauses while the lifecycle is below STARTED, so state updates do not
                // arrive while the fragment is stopped.
                val model by viewModel.observableModel.collectAsStateWithLifecycle()
                // The scope is cancelled when this composition leaves, which also cancels any save
                // still running.
                val scope = rememberCoroutineScope()
                ScrollableFullScreenMedia(
                    state = model,
                    onBackPressed = {
                        activity?.onBackPressedDispatcher?.onBackPressed()
                    },
                    onDownloadPressed = { url ->
                        val context = view.context
                        scope.launch {
                            // Up to API 28 saving the image requires the permission to be granted first
                            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                                // When the permission is missing, this press only requests it; the
                                // image is not saved until download is pressed again.
                                if (!hasPermission) {
                                    requestPermissionSaveImage()
                                } else {
                                    saveAsBitmap(url, context)
                                }
                            } else {
                                saveAsBitmap(url, context)
                            }
                        }

                    },
                    fetchNextPage = viewModel::fetchNextPage
                )

            }
        }
    }
}

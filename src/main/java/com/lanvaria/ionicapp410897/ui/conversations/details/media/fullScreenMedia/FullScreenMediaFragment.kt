/*
 * Shows one media message full screen in a Compose UI. onCreate reads the fragment arguments into
 * the view model, and onCreateView draws the screen from the view model's observable state. Back
 * presses go to the activity's back dispatcher. Downloads save the media as a bitmap in a
 * coroutine and may first ask for a permission. Because onCreate runs before onCreateView, setData
 * has been called before the state is first collected.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details.media.fullScreenMedia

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
import com.lanvaria.ionicapp410897.common.annotations.KoverIgnore
import com.lanvaria.ionicapp410897.domain.conversations.MediaMessageType
import com.lanvaria.ionicapp410897.ui.conversations.details.media.hasPermission
import com.lanvaria.ionicapp410897.ui.conversations.details.media.requestPermissionSaveImage
import com.lanvaria.ionicapp410897.ui.conversations.details.media.saveAsBitmap
import com.lanvaria.ionicapp410897.ui.theme.AppTheme
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@KoverIgnore
@AndroidEntryPoint
class FullScreenMediaFragment : Hilt_FullScreenMediaFragment() {
    val viewModel: FullScreenMediaViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val mediaUrl = arguments?.getString("arg:mediaUrl")
        // The typed getSerializable overload exists from API 33. Older versions use the untyped
        // call, where the safe cast turns a value of the wrong type into null.
        val mediaType = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getSerializable("arg:mediaType", MediaMessageType::class.java)
        } else {
            arguments?.getSerializable("arg:mediaType") as? MediaMessageType
        }
        val contact = arguments?.getString("arg:contactName")
        val user = arguments?.getString("arg:userName")
        val userAvatarUrl = arguments?.getString("arg:userAvatarUrl")
        // A missing or unreadable type falls back to Image. The string values may be null and are
        // passed on unchanged.
        viewModel.setData(
            mediaUrl = mediaUrl,
            mediaType = mediaType ?: MediaMessageType.Image,
            contactName = contact,
            userName = user,
            userAvatarUrl = userAvatarUrl
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            AppTheme {
                // Collection pauses while the lifecycle is below STARTED, so the screen does not
                // update in the background.
                val state by viewModel.observableModel.collectAsStateWithLifecycle()
                // The scope is tied to this composition, so any pending save is cancelled when the
                // screen leaves composition.
                val coroutineScope = rememberCoroutineScope()
                FullScreenMediaScreen(
                    state = state,
                    onBackPressed = { activity?.onBackPressedDispatcher?.onBackPressed() },
                    onDownloadPressed = { mediaUrl ->
                        val context = this.context
                        coroutineScope.launch {
                            // Up to API 28 saving requires a granted permission first
                            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                                // Without the permission, this press only makes the request and
                                // saves nothing. The user has to press download again after
                                // granting it.
                                if (!hasPermission) {
                                    requestPermissionSaveImage()
                                } else {
                                    saveAsBitmap(mediaUrl, context)
                                }
                            } else {
                                saveAsBitmap(mediaUrl, context)
                            }
                        }
                    },
                )
            }
        }
    }
}

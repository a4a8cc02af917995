/*
 * Shows one chat media item fullscreen in Compose and can save the image to the device gallery.
 * onCreateView reads the fragment arguments, and its save callback starts a coroutine in the
 * composition's scope that runs saveAsBitmap, then saveImageToStorage. On API 28 and below, saving
 * needs WRITE_EXTERNAL_STORAGE, and hasPermission records the outcome. requestPermissionSaveImage
 * sets hasPermission directly, or the launcher callback sets it later, so a tap that triggers a
 * request does not save; a later tap does.
 */
package com.lanvaria.ionicapp410897.ui.teamchat.conversation

import android.Manifest
import android.app.AlertDialog
import android.content.ContentValues
import android.content.Context
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ComposeView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import coil.ImageLoader
import coil.request.ImageRequest
import com.google.android.material.snackbar.Snackbar
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.ui.theme.AppTheme
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class TeamchatFullscreenMediaFragment : Hilt_TeamchatFullscreenMediaFragment() {
    /**
     * Argument keys callers put in the fragment's Bundle; onCreateView reads each key as a String.
     */
    companion object {
        const val KEY_FULLSCREEN_MEDIA_URL = "KEY_FULLSCREEN_MEDIA_URL"
        const val KEY_FULLSCREEN_MEDIA_TYPE = "KEY_FULLSCREEN_MEDIA_TYPE"
        const val KEY_FULLSCREEN_MEDIA_AUTHOR_NAME = "KEY_FULLSCREEN_MEDIA_AUTHOR_NAME"
        const val KEY_FULLSCREEN_MEDIA_AVATAR_URL = "KEY_FULLSCREEN_MEDIA_AVATAR_URL"
        const val KEY_FULLSCREEN_MEDIA_RECEIVER_NAME = "KEY_FULLSCREEN_MEDIA_RECEIVER_NAME"
    }

    /**
     * Starts false, so the first save on API 28 or lower always goes through
     * requestPermissionSaveImage, even if the permission was granted earlier.
     */
    private var hasPermission by mutableStateOf(false)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val mediaUrl = arguments?.getString(KEY_FULLSCREEN_MEDIA_URL)
        // A missing type falls back to "Image"; the other arguments stay null when absent.
        val mediaType = arguments?.getString(KEY_FULLSCREEN_MEDIA_TYPE) ?: "Image"
        val authorName = arguments?.getString(KEY_FULLSCREEN_MEDIA_AUTHOR_NAME)
        val avatarUrl = arguments?.getString(KEY_FULLSCREEN_MEDIA_AVATAR_URL)
        val receiverName = arguments?.getString(KEY_FULLSCREEN_MEDIA_RECEIVER_NAME)
        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    val coroutineScope = rememberCoroutineScope()
                    TeamchatFullScreenMedia(
                        mediaUrl,
                        authorName,
                        mediaType,
                        avatarUrl,
                        receiverName,
                        requireActivity()::onBackPressed
                    ) {
                        // Inside apply, this resolves to the ComposeView's non-null Context rather
                        // than the fragment's nullable one, and it is captured before the
                        // coroutine starts.
                        val context = context
                        coroutineScope.launch {
                            // Up to Android 9 (API 28) the file is written straight to public
                            // storage, which needs the permission. From API 29 on, MediaStore is
                            // used, so the check is skipped.
                            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                                if (!hasPermission) {
                                    requestPermissionSaveImage()
                                } else {
                                    saveAsBitmap(mediaUrl, context)
                                }
                            } else saveAsBitmap(mediaUrl, context)
                        }
                    }
                }
            }
        }
    }

    /**
     * Loads the URL through Coil, then hands the decoded bitmap to saveImageToStorage.
     */
    private suspend fun saveAsBitmap(mediaUrl: String?, context: Context) {
        val request = ImageRequest.Builder(context)
            .data(mediaUrl)
            .build()

        try {
            val result = ImageLoader(context).execute(request)
            // If the drawable is not a BitmapDrawable, this cast throws and the catch below logs
            // it, so nothing is saved.
            val bitmap = (result.drawable as BitmapDrawable).bitmap
            saveImageToStorage(bitmap)
        } catch (error: Exception) {
            Timber.tag("DownloadImage")
                .i("failed to download image to gallery: ${error.message}")
        }
    }

    private fun saveImageToStorage(bitmap: Bitmap) {
        // The name comes from the current epoch milliseconds, e.g. "1234567890123.jpg".
        val filename = "${System.currentTimeMillis()}.jpg"

        var fos: OutputStream? = null

        // From Android 10, a MediaStore row under Pictures/Podium is inserted and opened for
        // writing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            context?.contentResolver?.also { resolver ->
                val contentValues = ContentValues().apply {
                    put(MediaStore.MediaColumns.DISPLAY_NAME, filename)
                    put(MediaStore.MediaColumns.MIME_TYPE, "image/jpg")
                    put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/Podium")
                }
                val imageUri: Uri? =
                    resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
                // fos stays null if the fragment has no context or the insert returns no Uri. The
                // use block below is then skipped and no snackbar appears.
                fos = imageUri?.let { resolver.openOutputStream(it) }
            }
        } else {
            val imagesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES + "/Podium")
            if (!imagesDir.exists()) {
                // mkdir creates only the last directory level and its result is not checked; a
                // failure shows up as an exception from FileOutputStream.
                imagesDir.mkdir()
            }
            val image = File(imagesDir, filename)
            fos = FileOutputStream(image)
        }

        // use closes the stream after compressing at JPEG quality 100. The snackbar shows only
        // while the fragment still has a view.
        fos?.use {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
            view?.also { view ->
                Snackbar.make(view, getString(R.string.saved_gallery), Snackbar.LENGTH_LONG).show()
            }
        }
    }

    /**
     * Registered during field initialisation because the launcher must exist before the fragment
     * is created. The callback only records the grant; it does not retry the save.
     */
    private val requestPermissionLauncherSaveImage =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
            hasPermission = isGranted
        }

    private fun requestPermissionSaveImage() {
        // The branches are: already granted, so set the flag; a rationale is needed, so explain in
        // a dialog before asking; otherwise, ask directly.
        when {
            // You can use the API that requires the permission.
            ContextCompat.checkSelfPermission(
                requireActivity(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED -> {
                hasPermission = true
            }

            ActivityCompat.shouldShowRequestPermissionRationale(
                requireActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) -> {
                // Explain to the user why the app requires this permission before asking again.

                AlertDialog.Builder(requireContext())
                    .setTitle(getString(R.string.write_storage_permissions))
                    .setMessage(getString(R.string.write_storage_permission_description))
                    .setPositiveButton(getString(R.string.ok), fun(_: DialogInterface?, choice: Int) {
                        // A positive-button listener receives BUTTON_POSITIVE, so this launches
                        // the request when OK is pressed.
                        if (choice == DialogInterface.BUTTON_POSITIVE) {
                            requestPermissionLauncherSaveImage.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)

                        }
                    })
                    .show()
            }

            else -> {
                // You can directly ask for the permission.
                // The registered ActivityResultCallback gets the result of this request.

                requestPermissionLauncherSaveImage.launch(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            }
        }
    }
}

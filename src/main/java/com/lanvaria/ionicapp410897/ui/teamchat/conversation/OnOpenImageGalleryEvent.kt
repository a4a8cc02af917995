/*
 * Starts image selection for the conversation fragment and picks a path by Android version. On API
 * 34 and up it launches the system photo picker through imageActivityResultLauncher without
 * checking permissions. Below that it checks media or storage permissions first and either
 * launches an ACTION_PICK intent through the same launcher or requests a permission through
 * requestPermissionLauncher.
 */
package com.lanvaria.ionicapp410897.ui.teamchat.conversation

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.provider.MediaStore
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent
import timber.log.Timber

class OnOpenImageGalleryEvent: FragmentUIEvent<TeamchatConversationFragment>() {
    override fun doExecute(
        fragment: TeamchatConversationFragment,
        navController: NavController
    ) {
        // A literal 34 is compared here, and on these versions hasNecessaryPermissions is not
        // called.
        if (Build.VERSION.SDK_INT >= 34) {
            try {
                val pickIntent = Intent(MediaStore.ACTION_PICK_IMAGES)
                // Lets the user select at most 10 images in one pick.
                pickIntent.putExtra(MediaStore.EXTRA_PICK_IMAGES_MAX, 10)
                fragment.imageActivityResultLauncher.launch(pickIntent)
            } catch (e: Exception) {
                // A failed launch, such as no activity handling the intent, is only logged at
                // debug level, and the user gets no feedback.
                Timber.tag("OnOpenImageGalleryEvent").d(e.toString())
            }
        } else {
            if (hasNecessaryPermissions(fragment)) {
                val intent = Intent().apply {
                    action = Intent.ACTION_PICK
                    data = MediaStore.Images.Media.INTERNAL_CONTENT_URI
                }
                fragment.imageActivityResultLauncher.launch(intent)
            } else {
                // After a request, this event does not open the picker itself; any follow-up after
                // a grant happens in the fragment's permission launcher callback.
                if (fragment.shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    AlertDialog.Builder(fragment.requireContext())
                        .setTitle(fragment.getString(R.string.storage_permissions))
                        .setMessage(fragment.getString(R.string.storage_permission_description))
                        .setPositiveButton(fragment.getString(R.string.ok)) { _, result ->
                            if (result == DialogInterface.BUTTON_POSITIVE) {
                                fragment.requestPermissionLauncher.launch(Manifest.permission.READ_EXTERNAL_STORAGE)
                            }
                        }.show()
                } else {
                    fragment.requestPermissionLauncher.launch(Manifest.permission.READ_EXTERNAL_STORAGE)
                }
            }
        }
    }

    /**
     * On TIRAMISU (API 33) and up, both image and video permissions must be granted; below that,
     * READ_EXTERNAL_STORAGE alone decides.
     */
    private fun hasNecessaryPermissions(fragment: TeamchatConversationFragment): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ContextCompat.checkSelfPermission(fragment.requireActivity(), Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(fragment.requireActivity(), Manifest.permission.READ_MEDIA_VIDEO) == PackageManager.PERMISSION_GRANTED
        } else {
            ContextCompat.checkSelfPermission(fragment.requireActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
        }
    }
}

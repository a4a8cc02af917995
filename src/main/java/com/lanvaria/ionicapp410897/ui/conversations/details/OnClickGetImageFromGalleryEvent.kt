/*
 * Lets the user pick images from the device gallery, choosing the route by OS level. On API 34 and
 * up it opens the system photo picker directly. Below that, it opens a pick intent if access is
 * already granted, and otherwise requests READ_EXTERNAL_STORAGE, showing an explanation dialog
 * first when the system asks for one. Picked images go to the fragment's
 * imageActivityResultLauncher and permission answers go to its requestPermissionLauncher.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Build.VERSION
import android.os.Build.VERSION_CODES
import android.provider.MediaStore
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent
import timber.log.Timber

internal class OnClickGetImageFromGalleryEvent : FragmentUIEvent<ConversationDetailFragment>() {

    /**
     * It checks the current SDK version and handles getting media from the user's
     * gallery based on that, requesting the storage permission when it is missing.
     */
    override fun doExecute(fragment: ConversationDetailFragment, navController: NavController) {
        // The system photo picker needs no storage permission, so this branch skips the permission
        // check.
        if (Build.VERSION.SDK_INT >= 34) {
            try {
                val exif = Intent(MediaStore.ACTION_PICK_IMAGES)
                // Caps the selection at 10 items; the Intent.EXTRA_ALLOW_MULTIPLE path below sets
                // no cap.
                exif.putExtra(MediaStore.EXTRA_PICK_IMAGES_MAX, 10)
                fragment.imageActivityResultLauncher.launch(exif)
            } catch (e: Exception) {
                // A failed launch is only logged, so the user gets no feedback.
                Timber.tag("OnClickGetImageFromGalleryEvent").d(e.toString())
            }
        } else if (hasNecessaryPermissions(fragment)) {
            val activityIntent =
                Intent(Intent.ACTION_PICK, MediaStore.Images.Media.INTERNAL_CONTENT_URI)
            activityIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
            fragment.imageActivityResultLauncher.launch(activityIntent)
        } else if (fragment.shouldShowRequestPermissionRationale(
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
        ) {
            // The dialog has only a positive button, so dismissing it makes no permission request.
            AlertDialog.Builder(fragment.requireContext())
                .setTitle(fragment.getString(R.string.storage_permissions))
                .setMessage(fragment.getString(R.string.storage_permission_description))
                .setPositiveButton(fragment.getString(R.string.ok)) { _, dialogButton ->
                    if (dialogButton == DialogInterface.BUTTON_POSITIVE) {
                        fragment.requestPermissionLauncher.launch(Manifest.permission.READ_EXTERNAL_STORAGE)
                    }
                }.show()
        } else {
            fragment.requestPermissionLauncher.launch(Manifest.permission.READ_EXTERNAL_STORAGE)
        }
    }

    /**
     * doExecute calls this only below API 34, so the media branch runs only on API 33. There, a
     * grant of READ_MEDIA_VIDEO alone returns true. On any level, a granted READ_EXTERNAL_STORAGE
     * also returns true.
     */
    private fun hasNecessaryPermissions(fragment: ConversationDetailFragment) =
        (if (VERSION.SDK_INT >= VERSION_CODES.TIRAMISU) {
            ContextCompat.checkSelfPermission(
                fragment.requireActivity(), Manifest.permission.READ_MEDIA_IMAGES
            ) == PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(
                        fragment.requireActivity(), Manifest.permission.READ_MEDIA_VIDEO
                    ) == PackageManager.PERMISSION_GRANTED
        } else {
            false
        } || ContextCompat.checkSelfPermission(
            fragment.requireActivity(), Manifest.permission.READ_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED)
}

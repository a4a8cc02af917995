/*
 * Shares an image file from the review share fragment. The path goes to the media scanner first,
 * and the send intent is built only in the scan's completion callback, using the Uri that callback
 * returns.
 */
package com.lanvaria.ionicapp410897.ui.reviews.share

import android.content.Intent
import android.media.MediaScannerConnection

import androidx.navigation.NavController

import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.ResourcesProvider
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent

class ShareEvent(
    private val path: String,
    private val shareType: ShareType,
    private val resourcesProvider: ResourcesProvider,
) : FragmentUIEvent<ShareReviewFragment>() {

    /**
     * A wildcard image type, so targets that accept any image format match, whatever format the
     * file has.
     */
    private val intentType = "image/*"
    private val instagramPackage = "com.instagram.android"
    private val facebookPackage = "com.facebook.katana"

    override fun doExecute(fragment: ShareReviewFragment, navController: NavController) {
        // Scan the file first so a content Uri is available to share
        MediaScannerConnection.scanFile(
            fragment.requireContext(),
            arrayOf(path),
            null,
        ) { _, uri ->
            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.type = intentType
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri)

            // Instagram and Facebook pin the intent to that app's package; any other share type
            // leaves it open to every app that handles images.
            if (shareType == ShareType.Instagram) {
                shareIntent.`package` = instagramPackage
            }
            if (shareType == ShareType.Facebook) {
                shareIntent.`package` = facebookPackage
            }

            fragment.startActivity(
                Intent.createChooser(
                    shareIntent,
                    resourcesProvider.getString(R.string.share_ellipsis),
                ),
            )
        }
    }
}

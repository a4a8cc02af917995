/*
 * Saves an image from a URL into the shared Pictures/Podium folder from a fragment. hasPermission
 * and requestPermissionSaveImage cover the storage permission that older Android releases need.
 * saveAsBitmap runs in a coroutine: it fetches the image with a new Coil loader and writes it as a
 * JPEG, through a MediaStore insert on Android 10 and later or through a plain file before that. A
 * snackbar appears if the fragment still has a view.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details.media

import android.Manifest
import android.content.ContentValues
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import coil.ImageLoader
import coil.request.ImageRequest
import com.google.android.material.snackbar.Snackbar
import com.lanvaria.ionicapp410897.R
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import timber.log.Timber

/**
 * Up to Android 9 writing to shared Pictures needs WRITE_EXTERNAL_STORAGE; later the MediaStore
 * insert needs none.
 */
internal val Fragment.hasPermission: Boolean
    get() = ContextCompat.checkSelfPermission(
        requireContext(),
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    ) == PackageManager.PERMISSION_GRANTED

/**
 * Only asks: the image is saved on a later tap once granted.
 */
@Suppress("DEPRECATION")
internal fun Fragment.requestPermissionSaveImage() {
    requestPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 0)
}

/**
 * Loads the image and writes it to Pictures/Podium; a failure is only logged.
 */
internal suspend fun Fragment.saveAsBitmap(mediaUrl: String?, context: Context) {
    try {
        val result = ImageLoader(context).execute(ImageRequest.Builder(context).data(mediaUrl).build())
        // A failed load, which has a null drawable, or any non-bitmap drawable makes this cast
        // throw. Either case ends in the catch below.
        val bitmap = (result.drawable as BitmapDrawable).bitmap
        // A millisecond timestamp gives saves made in different milliseconds different names.
        val filename = "${System.currentTimeMillis()}.jpg"
        val stream: OutputStream? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val values = ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, filename)
                put(MediaStore.MediaColumns.MIME_TYPE, "image/jpg")
                put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/Podium")
            }
            // If the insert returns null, stream stays null, so nothing is written and no snackbar
            // shows.
            context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                ?.let { context.contentResolver.openOutputStream(it) }
        } else {
            @Suppress("DEPRECATION")
            val imagesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES + "/Podium")
            // mkdir creates only the Podium folder itself, not any missing parent.
            if (!imagesDir.exists()) imagesDir.mkdir()
            FileOutputStream(File(imagesDir, filename))
        }
        stream?.use {
            // Quality 100 is the top JPEG setting. The boolean from compress is ignored, so the
            // snackbar follows whatever it returns.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
            view?.let { view -> Snackbar.make(view, getString(R.string.saved_gallery), Snackbar.LENGTH_LONG).show() }
        }
    } catch (error: Exception) {
        // Logged at info level only. The caller gets no sign that the save failed.
        Timber.tag("DownloadImage").i("failed to download image to gallery: ${error.message}")
    }
}

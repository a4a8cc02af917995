package com.lanvaria.ionicapp410897.utils

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import javax.inject.Inject

/**
 * Gives a file path for a picked media Uri: a file Uri's own path, or a content Uri copied into the
 * cache directory. Null when the content cannot be read.
 */
class GetPathFromUriExtension @Inject constructor(
  @ApplicationContext private val context: Context
) {

  operator fun invoke(uri: Uri): String? {
    if (uri.scheme == ContentResolver.SCHEME_FILE) return uri.path
    return try {
      val input = context.contentResolver.openInputStream(uri) ?: return null
      val file = File(context.cacheDir, "upload_${System.nanoTime()}")
      input.use { source -> file.outputStream().use { source.copyTo(it) } }
      file.path
    } catch (e: Exception) {
      null
    }
  }
}

// Stand-in for LightCompressor, which no registry serves: only the members the app calls.
package com.abedelazizshe.lightcompressorlibrary.config

import android.content.Context
import java.io.File

/** Output goes to the app's own files directory. */
class AppSpecificStorageConfiguration {
    fun createFileToSave(context: Context, videoName: String): File =
        File(context.filesDir, if (videoName.contains('.')) videoName else "$videoName.mp4")
}

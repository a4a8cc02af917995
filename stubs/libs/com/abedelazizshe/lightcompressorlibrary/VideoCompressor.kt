// Stand-in for LightCompressor, which no registry serves: only the members the app calls.
package com.abedelazizshe.lightcompressorlibrary

import android.content.Context
import android.net.Uri
import com.abedelazizshe.lightcompressorlibrary.config.AppSpecificStorageConfiguration
import com.abedelazizshe.lightcompressorlibrary.config.Configuration

/** Copies each video as it is, on the calling thread, and reports through the listener. */
object VideoCompressor {
    fun start(
        context: Context,
        uris: List<Uri>,
        storageConfiguration: AppSpecificStorageConfiguration,
        configureWith: Configuration,
        listener: CompressionListener,
    ) {
        uris.forEachIndexed { index, uri ->
            listener.onStart(index)
            val name = configureWith.videoNames.getOrNull(index)
            if (name == null) {
                listener.onFailure(index, "No video name for input $index")
                return@forEachIndexed
            }
            try {
                val output = storageConfiguration.createFileToSave(context, name)
                val input = context.contentResolver.openInputStream(uri)
                if (input == null) {
                    listener.onFailure(index, "Cannot open $uri")
                    return@forEachIndexed
                }
                input.use { source -> output.outputStream().use { source.copyTo(it) } }
                // Progress arrives once, at 100, in this stub, while LightCompressor reports it
                // repeatedly as transcoding advances.
                listener.onProgress(index, 100f)
                listener.onSuccess(index, output.length(), output.path)
            } catch (e: Exception) {
                listener.onFailure(index, e.message ?: e.toString())
            }
        }
    }
}

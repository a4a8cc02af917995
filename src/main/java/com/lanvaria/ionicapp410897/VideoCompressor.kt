/*
 * Reads a video's pixel size from its metadata and passes the video to the LightCompressor library
 * with a target size whose longer side is 1280 and shorter side is 720 when the aspect ratio is
 * 16:9. Callers first call getVideoInfo, then pass its result to compress. compress reports the
 * result through onSuccess with a file Uri or through onFailure with a message.
 */
package com.lanvaria.ionicapp410897

import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri
import com.abedelazizshe.lightcompressorlibrary.CompressionListener
import com.abedelazizshe.lightcompressorlibrary.VideoQuality
import com.abedelazizshe.lightcompressorlibrary.config.AppSpecificStorageConfiguration
import com.abedelazizshe.lightcompressorlibrary.config.Configuration
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class VideoCompressor @Inject constructor(
    @ApplicationContext private val context: Context
) {

    /**
     * Reads width and height from the container's metadata. A missing key becomes 0 instead of
     * null.
     */
    fun getVideoInfo(uri: Uri): VideoInfo {
        val retriever = MediaMetadataRetriever()
        retriever.setDataSource(context, uri)
        val width = retriever
            .extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)
            ?.toInt() ?: 0
        val height = retriever
            .extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)
            ?.toInt() ?: 0
        // Frees the retriever's native resources. It runs only after both keys have been read.
        retriever.release()
        return VideoInfo(width, height)
    }

    fun compress(
        uri: Uri,
        videoInfo: VideoInfo,
        onSuccess: (Uri) -> Unit,
        onFailure: (String) -> Unit
    ) {
        val videoWidth = videoInfo.width
        val videoHeight = videoInfo.height
        // The limits swap with orientation, so the longer side is always held to 1280 and the
        // shorter side to 720.
        val maxWidth = if (videoInfo.isLandscape) 1280.0 else 720.0
        val maxHeight = if (videoInfo.isLandscape) 720.0 else 1280.0
        // The longer side is scaled to its 1280 limit. For example, 1920x1080 gives 1280/1920 ≈
        // 0.667, which yields 1280x720. A 640x360 video gives a factor of 2, so smaller videos are
        // scaled up. A square video takes the height branch.
        val scaleFactor = if (videoWidth > videoHeight) {
            maxWidth / videoWidth
        } else {
            maxHeight / videoHeight
        }
        val newVideoWidth = videoWidth * scaleFactor
        val newVideoHeight = videoHeight * scaleFactor

        // Fully qualified to avoid resolving to this class
        com.abedelazizshe.lightcompressorlibrary.VideoCompressor.start(
            context = context.applicationContext,
            uris = listOf(uri),
            storageConfiguration = AppSpecificStorageConfiguration(),
            configureWith = Configuration(
                quality = VideoQuality.MEDIUM,
                isMinBitrateCheckEnabled = false,
                keepOriginalResolution = false,
                videoWidth = newVideoWidth,
                videoHeight = newVideoHeight,
                videoNames = listOf(uri.lastPathSegment.toString())
            ),
            listener = object : CompressionListener {
                // Progress, start and cancellation are ignored. A cancelled job calls neither
                // callback.
                override fun onProgress(index: Int, percent: Float) {}

                // A null output path is reported through onFailure, so callers only ever get a
                // non-null file Uri.
                override fun onSuccess(index: Int, size: Long, path: String?) {
                    if (path != null) {
                        onSuccess(Uri.fromFile(File(path)))
                    } else {
                        onFailure("video compressor generated null path")
                    }
                }

                override fun onStart(index: Int) {}

                override fun onFailure(index: Int, failureMessage: String) {
                    onFailure(failureMessage)
                }

                override fun onCancelled(index: Int) {}
            }
        )
    }
}

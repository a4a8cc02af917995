// Stand-in for LightCompressor, which no registry serves: only the members the app calls.
package com.abedelazizshe.lightcompressorlibrary.config

import com.abedelazizshe.lightcompressorlibrary.VideoQuality

/** Nothing is transcoded here, so only the output names are used. */
class Configuration(
    quality: VideoQuality,
    isMinBitrateCheckEnabled: Boolean,
    keepOriginalResolution: Boolean,
    videoWidth: Double?,
    videoHeight: Double?,
    val videoNames: List<String>,
)

// Stand-in for LightCompressor, which no registry serves: only the members the app calls.
package com.abedelazizshe.lightcompressorlibrary

enum class VideoQuality {
    MEDIUM
}

// Stand-in for LightCompressor, which no registry serves: only the members the app calls.
package com.abedelazizshe.lightcompressorlibrary

interface CompressionListener {
    fun onStart(index: Int)

    fun onSuccess(index: Int, size: Long, path: String?)

    fun onFailure(index: Int, failureMessage: String)

    fun onProgress(index: Int, percent: Float)

    fun onCancelled(index: Int)
}

/*
 * Returns a dispose result that releases the given player when its owning effect leaves
 * composition.
 */
package com.lanvaria.ionicapp410897.ui.ftux

import androidx.compose.runtime.DisposableEffectResult

import com.google.android.exoplayer2.ExoPlayer

private fun VideoPlayerDisposable(exoPlayer: ExoPlayer): DisposableEffectResult =
    object : DisposableEffectResult {
        override fun dispose() {
            exoPlayer.release()
        }
    }

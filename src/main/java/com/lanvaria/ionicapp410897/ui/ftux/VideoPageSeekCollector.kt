/*
 * Collects page numbers and restarts the player from position zero whenever this page is emitted.
 */
package com.lanvaria.ionicapp410897.ui.ftux

import com.google.android.exoplayer2.ExoPlayer

import kotlinx.coroutines.flow.FlowCollector

private fun VideoPageSeekCollector(pageNumber: Int, exoPlayer: ExoPlayer): FlowCollector<Int> = FlowCollector {
    if (it == pageNumber) {
        exoPlayer.seekTo(0)
        exoPlayer.play()
    }
}

/*
 * Starts voicemail playback by having the view model create a media player for the voicemail's
 * URL.
 */
package com.lanvaria.ionicapp410897.ui.phones.callHistory

import android.content.Context

fun playVoicemail(viewModel: CallsViewModel, context: Context, voicemail: VoicemailModel) {
    viewModel.createMediaPlayer(context, voicemail.url)
}

/*
 * Builds the intent a notification tap launches, an ACTION_VIEW for a deep link or else
 * MainActivity, and wraps it in a one-shot, immutable PendingIntent.
 */
package com.lanvaria.ionicapp410897.common.fcm

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.lanvaria.ionicapp410897.ui.MainActivity
import dagger.Reusable
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

@Reusable
class NotificationDeepLinkIntentFactory @Inject constructor(
    @ApplicationContext private val context: Context
) {

    fun createIntentForDeepLink(deepLinkUrl : Uri?) : Intent {
        // If deep link has been specified, use it to create intent
        return if (deepLinkUrl != null) {
            Intent(
                Intent.ACTION_VIEW,
                deepLinkUrl
            )
        } else {
            Intent(context, MainActivity::class.java)
        }
    }
    fun createPendingIntent(intent : Intent) : PendingIntent {
        // With a fixed request code, intents that differ only in extras match the same
        // PendingIntent, and without an update flag the existing one is returned unchanged.
        return  PendingIntent.getActivity(
            context,
            0 /* Request code */,
            intent,
            PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
        )
    }
}

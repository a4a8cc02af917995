/*
 * Keeps an ongoing-call foreground notification alive and carries out the call actions that
 * intents send to this service. onStartCommand routes the mute, end-call and widget show/hide
 * actions. Any other action, while CallsManager reports exactly one call, posts the notification
 * and locally broadcasts ACTION_CONNECTED to PodiumConnection, unless a feature flag skips the
 * broadcast. The notification re-posts itself every second with a counter one higher. The end-call
 * sound player is created in onCreate and released in onDestroy.
 */
package com.lanvaria.ionicapp410897.ui.phones.services

import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.media.MediaPlayer
import android.os.IBinder
import android.view.WindowManager

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.lanvaria.ionicapp410897.DataDogWrapper
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.common.FeatureFlagsWrapper
import com.lanvaria.ionicapp410897.common.annotations.KoverIgnore
import com.lanvaria.ionicapp410897.common.phones.PhonesIntentFactory
import com.lanvaria.ionicapp410897.ui.phones.CallsManager
import com.lanvaria.ionicapp410897.ui.phones.telecom.PodiumConnection

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import timber.log.Timber

@KoverIgnore
@AndroidEntryPoint
class ActiveCallNotificationService : Hilt_ActiveCallNotificationService() {

    @Inject
    lateinit var callsManager: CallsManager

    @Inject
    lateinit var dataDogWrapper: DataDogWrapper

    @Inject
    lateinit var notificationFactory: ActiveCallNotificationFactory

    @Inject
    lateinit var featureFlagsWrapper: FeatureFlagsWrapper

    @Inject
    lateinit var phonesIntentFactory: PhonesIntentFactory

    @Inject
    lateinit var notificationManager: NotificationManager

    private var mediaPlayer: MediaPlayer? = null

    @Inject
    lateinit var widgetOverlayManager: ActiveCallWidgetOverlayManager

    @Inject
    lateinit var windowManager: WindowManager

    override fun onCreate() {
        super.onCreate()
        Timber.tag(LOG_TAG).d("onCreate")
        try {
            // If creation throws, mediaPlayer stays null and handleEndCall just plays no sound.
            mediaPlayer = MediaPlayer.create(applicationContext, R.raw.call_ended)
        } catch (e: Exception) {
            dataDogWrapper.logWarning("error creating end call media player", e, mapOf("product" to "phones"))
        }
    }

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        val action = intent.action
        Timber.tag("DIAGRAM").d("ActiveCallNotificationService.onStartCommand - action: $action")

        // Missing extras fall back to notification id 0 and the phone number "Unknown".
        val notificationId = intent.getIntExtra("ACTIVE_CALL_NOTIFICATION_ID", 0)
        val phoneNumber = intent.getStringExtra("ACTIVE_CALL_PHONE_NUMBER") ?: "Unknown"
        Timber.tag(LOG_TAG).d("onStartCommand action=$action notificationId=$notificationId phoneNumber=$phoneNumber")

        when (action) {
            "ACTION_MUTE" -> handelMute()
            "ACTION_END_CALL" -> handleEndCall()
            "ACTION_SHOW_WIDGET" -> widgetOverlayManager.showOverlay()
            "ACTION_HIDE_WIDGET" -> widgetOverlayManager.hideOverlay()
            else -> {
                // Only a single tracked call starts the notification, so a second call (totalCalls
                // 2) neither restarts the timer chain nor re-sends ACTION_CONNECTED.
                if (callsManager.state.value.totalCalls == 1) {
                    setCallInProgressNotification(notificationId, phoneNumber)
                    if (!featureFlagsWrapper.shouldSkipSendingLocalBroadcast) {
                        LocalBroadcastManager.getInstance(this).sendBroadcast(Intent(this, PodiumConnection::class.java).apply {
                            this.action = "ACTION_CONNECTED"
                        })
                    }
                }
            }
        }
        // The system will not recreate this service on its own after killing it.
        return START_NOT_STICKY
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onDestroy() {
        mediaPlayer?.release()
        super.onDestroy()
    }

    /**
     * Toggles, so a repeated ACTION_MUTE flips the mute state back.
     */
    private fun handelMute() {
        callsManager.toggleMute()
    }

    private fun handleEndCall() {
        Timber.tag("DIAGRAM").d("ActiveCallNotificationService.handleEndCall")

        Timber.tag("DIAGRAM").d("MediaPlayer.start")
        // Order matters: sound, overlay and foreground state are cleared, and PodiumConnection is
        // told, before CallsManager ends the call.
        mediaPlayer?.start()

        Timber.tag("DIAGRAM").d("widgetOverlayManager.hideOverlay")
        widgetOverlayManager.hideOverlay()

        Timber.tag("DIAGRAM").d("stopForeground(STOP_FOREGROUND_REMOVE)")
        @Suppress("DEPRECATION")
        stopForeground(Service.STOP_FOREGROUND_REMOVE)

        updateAndroidUiWithEndCall()
        Timber.tag("END_CALL_CHAIN").d("ActiveCallNotificationService.handleEndCall() -> CallsManager.endCall()")
        callsManager.endCall()
    }

    /**
     * seconds is the elapsed count shown in the notification; the first pass uses 0 and each timer
     * pass adds one, so after three ticks it shows 3.
     */
    internal fun setCallInProgressNotification(notificationId: Int, phoneNumber: String, seconds: Int = 0) {
        try {
            // The active call is looked up again on every pass; the null-check below uses this
            // pass's result.
            val call = callsManager.getActiveCall(false)
            val contact = call?.contact
            val contactName = contact?.name
            // startForeground can fail here; report it to Datadog and keep going
            try {
                // Re-posting with the same notificationId replaces the existing notification
                // instead of stacking new ones.
                startForeground(
                    notificationId,
                    notificationFactory.createNotification(notificationId, phoneNumber, contactName, seconds),
                )
            } catch (e: Exception) {
                dataDogWrapper.logError(
                    "ActiveCallNotificationService - error starting foreground notification",
                    e,
                    mapOf("notification_id" to notificationId, "product" to "phones"),
                )
            }
            // Refresh the call duration every second while a call is active
            CoroutineScope(Dispatchers.IO).launch {
                delay(1000L)
                if (call != null) {
                    setCallInProgressNotification(notificationId, phoneNumber, seconds + 1)
                }else{
                    @Suppress("DEPRECATION")
                    stopForeground(Service.STOP_FOREGROUND_REMOVE)
                }
            }
        } catch (ise: Exception) {
            Timber.tag(LOG_TAG).e(ise, "setCallInProgressNotification error")
        }
    }

    private fun updateAndroidUiWithEndCall() {
        Timber.tag("DIAGRAM").d("ActiveCallNotificationService.updateAndroidUIWithEndCall")
        // Under the same flag as ACTION_CONNECTED, so with the flag set PodiumConnection gets
        // neither broadcast.
        if (!featureFlagsWrapper.shouldSkipSendingLocalBroadcast) {
            Timber.tag("DIAGRAM").d("sendBroadcast(ACTION_END_CALL) to PodiumConnection")
            LocalBroadcastManager.getInstance(this).sendBroadcast(Intent(this, PodiumConnection::class.java).apply {
                this.action = "ACTION_END_CALL"
            })
        }
    }

    companion object {
        /**
         * Tag for this service's lifecycle and error logs; the step-by-step trace lines use the
         * "DIAGRAM" tag instead.
         */
        const val LOG_TAG = "Phones:ActiveCallNotificationService"
    }
}

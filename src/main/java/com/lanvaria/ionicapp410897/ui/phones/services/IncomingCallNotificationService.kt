/*
 * Turns intents that carry a Twilio CallInvite into incoming-call handling, as a started service
 * that cannot be bound. onStartCommand reads the invite, notification id, hold and end flags and
 * call SID, then dispatches on the intent action. A new call is checked against permissions and a
 * do-not-disturb setting, shown as a foreground call notification and registered with
 * TelecomManager. Accept opens PhonesActivity, while reject and cancel remove the notification and
 * notify the call's connection. The notification's buttons send their intents back to this same
 * service, and one boolean field carries state from the incoming-call path to the reject and
 * cancel paths.
 */
package com.lanvaria.ionicapp410897.ui.phones.services

import android.Manifest
import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.PowerManager
import android.telecom.DisconnectCause
import android.telecom.TelecomManager
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat
import androidx.core.app.Person
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.lanvaria.ionicapp410897.CurrentUserRepo
import com.lanvaria.ionicapp410897.DataDogWrapper
import com.lanvaria.ionicapp410897.DataStoreWrapper
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.common.FeatureFlagsWrapper
import com.lanvaria.ionicapp410897.ui.phones.CallsManager
import com.lanvaria.ionicapp410897.ui.phones.PhonesActivity
import com.lanvaria.ionicapp410897.ui.phones.telecom.PhoneAccountHelper
import com.lanvaria.ionicapp410897.ui.phones.telecom.PodiumConnection
import com.lanvaria.ionicapp410897.utils.Utils
import com.twilio.voice.CallInvite

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.runBlocking

import timber.log.Timber

/**
 * Helps manage notifications for Incoming Calls in the Phones module.
 *
 * An incoming call is shown as a notification with accept/decline actions and is also
 * registered with the TelecomManager as a new incoming call.
 */
@AndroidEntryPoint
class IncomingCallNotificationService : Hilt_IncomingCallNotificationService() {
    companion object {
        const val LOG_TAG = "Phones:IncomingCallNotificationService"
    }

    /**
     * Hilt fills these through the generated base class when the service is created, so they must
     * not be read before then.
     */
    @Inject lateinit var callsManager: CallsManager
    @Inject lateinit var currentUserRepo: CurrentUserRepo
    @Inject lateinit var dataDogWrapper: DataDogWrapper
    @Inject lateinit var dataStoreWrapper: DataStoreWrapper
    @Inject lateinit var featureFlagsWrapper: FeatureFlagsWrapper
    /**
     * Used only to create the two notification channels.
     */
    @Inject lateinit var notificationManager: NotificationManager
    /**
     * Supplies the phone account handle that TelecomManager needs to accept the incoming call.
     */
    @Inject lateinit var phoneAccountHelper: PhoneAccountHelper

    /**
     * Set to true only when a call arrives while the screen is not interactive. Reject and cancel
     * read it to decide whether to also open PhonesActivity, and they reset it first, so each
     * flagged call opens the activity at most once.
     */
    private var hasStartedIncomingCallScreen = false

    /**
     * The service is only started, never bound, so binding returns no binder.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    /**
     * Intents without an action are ignored. Returning START_NOT_STICKY means a killed service is
     * not recreated with a null intent, which matters because the parameter is declared non-null.
     */
    @SuppressLint("UnspecifiedImmutableFlag")
    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        intent.action?.let { action ->
            val callInvite: CallInvite? =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // From Tiramisu on, the typed overload is used; older releases only have the
                    // deprecated untyped one.
                    intent.getParcelableExtra(
                        "INCOMING_CALL_INVITE",
                        CallInvite::class.java
                    )
                } else {
                    @Suppress("DEPRECATION")
                    intent.getParcelableExtra("INCOMING_CALL_INVITE")
                }

            Timber.tag("DIAGRAM").d(
                "IncomingCallNotificationService.onStartCommand - action: $action"
            )

            // Defaults to 0 when the extra is missing; see setCallInProgressNotification for what
            // a 0 id does there.
            val notificationId = intent.getIntExtra(
                "INCOMING_CALL_NOTIFICATION_ID",
                0
            )
            // The hold and end flags are used only on the accept path, which passes them on to
            // PhonesActivity unchanged.
            val holdActiveCall = intent.getBooleanExtra(
                "arg:hold",
                false
            )
            val endActiveCall = intent.getBooleanExtra(
                "arg:end",
                false
            )
            var callSid = intent.getStringExtra(
                "CALL_SID"
            )
            // An invite's own SID overrides the CALL_SID extra. The reject intent built by
            // buildNotification has no CALL_SID extra, so its SID comes from the invite it
            // carries.
            callInvite?.callSid?.let { sid ->
                callSid = sid
            }
            Timber.tag("DIAGRAM_NOTE").d("CallSid from intent: ${callInvite?.callSid}")

            // Any other action, including one this service does not send, is dropped silently.
            when (intent.action) {
                "ACTION_ACCEPT" -> accept(callInvite, notificationId, holdActiveCall, endActiveCall)
                "ACTION_REJECT" -> reject(callSid)
                "ACTION_CANCEL_CALL" -> handleCancelledCall(callSid)
                "ACTION_INCOMING_CALL" -> handleIncomingCall(callInvite, notificationId)
                else -> {}
            }
        }
        return START_NOT_STICKY
    }

    /**
     * Builds the tap and full-screen intent that opens PhonesActivity. notificationId is used as
     * the request code, so invites with different ids get separate PendingIntents, while a repeat
     * id reuses one and FLAG_UPDATE_CURRENT replaces its invite. The channel is looked up or
     * created on every call.
     */
    @SuppressLint("UnspecifiedImmutableFlag")
    private fun createIncomingCallNotification(
        callInvite: CallInvite,
        notificationId: Int,
        channelImportance: Int
    ): Notification {
        // Create pendingIntent for notification bar screen so that:
        // The app will automatically present an Activity once the
        // user taps on the notification/accepts the incoming call
        val intent = Intent(this, PhonesActivity::class.java).apply {
            action = "ACTION_INCOMING_CALL"
            putExtra("INCOMING_CALL_NOTIFICATION_ID", notificationId)
            putExtra("INCOMING_CALL_INVITE", callInvite)
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
        // From Android 12 (S), every PendingIntent must state its mutability explicitly, or
        // creating it throws.
        val pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.getActivity(
                this,
                notificationId,
                intent,
                PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
        } else {
            PendingIntent.getActivity(
                this,
                notificationId,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        }

        val extras = Bundle()
        // CALL_SID is stored in the notification's extras, so anything that reads the posted
        // notification can match it to its call.
        extras.putString("CALL_SID", callInvite.callSid)
        val channelId = createChannel(channelImportance)
        return buildNotification(pendingIntent, extras, callInvite, notificationId, channelId)
    }

    /**
     * Accept and decline both use request code 0. They still resolve to distinct PendingIntents
     * because their actions differ, and each build replaces the invite extras they carry.
     */
    @SuppressLint("UnspecifiedImmutableFlag")
    private fun buildNotification(
        pendingIntent: PendingIntent,
        extras: Bundle,
        callInvite: CallInvite,
        notificationId: Int,
        channelId: String
    ): Notification {
        // ACTION_REJECT and ACTION_ACCEPT will be sent to IncomingCallNotificationService
        // for startService() within its onStartCommand()
        val pendingIntentForReject = run {
            val rejectIntent = Intent(applicationContext, IncomingCallNotificationService::class.java).apply {
                action = "ACTION_REJECT"
                putExtra("INCOMING_CALL_INVITE", callInvite)
                putExtra("INCOMING_CALL_NOTIFICATION_ID", notificationId)
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.getService(applicationContext, 0, rejectIntent, PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
            } else{
                PendingIntent.getService(applicationContext, 0, rejectIntent, PendingIntent.FLAG_UPDATE_CURRENT)
            }
        }

        val pendingIntentForAccept = run {
            val acceptIntent = Intent(applicationContext, IncomingCallNotificationService::class.java).apply {
                action = "ACTION_ACCEPT"
                putExtra("INCOMING_CALL_INVITE", callInvite)
                putExtra("INCOMING_CALL_NOTIFICATION_ID", notificationId)
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.getService(applicationContext, 0, acceptIntent, PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
            } else{
                PendingIntent.getService(applicationContext, 0, acceptIntent, PendingIntent.FLAG_UPDATE_CURRENT)
            }
        }

        // The black logo is the default. The white logo is used only when the night bits of uiMode
        // equal UI_MODE_NIGHT_YES, for example a device in dark theme.
        val icon = if (applicationContext.resources.configuration.uiMode and
            Configuration.UI_MODE_NIGHT_MASK != Configuration.UI_MODE_NIGHT_YES
        ) {
            R.drawable.ic_podium_logo_black
        } else {
            R.drawable.ic_podium_logo_white
        }

        // Get CallerName and set default as from phone number
        val secretKey = runBlocking {
            // runBlocking blocks the calling thread until the user lookup returns. For a service
            // start command, that is the main thread.
            currentUserRepo.getUser()?.notificationSecretKey
        }
        // The decrypted contactName is shown only when the key is non-blank and the parameter
        // exists. A null decryption result, a missing key or a missing name all fall back to the
        // caller's number from the invite.
        val callerName = if (!secretKey.isNullOrBlank() && callInvite.customParameters["contactName"] != null) {
            Utils.decryptNotificationString(callInvite.customParameters["contactName"], secretKey) ?: callInvite.from
        } else {
            callInvite.from
        }

        // Setup regular remoteViews screen
        val remoteViews = RemoteViews(packageName, R.layout.notification_incoming_call)
        // The compact and heads-up layouts share the same views, so the title and both buttons are
        // wired identically here and in the big layout.
        remoteViews.setTextViewText(R.id.incoming_call_notification_title, callerName)
        remoteViews.setOnClickPendingIntent(R.id.incoming_call_notification_accept_button, pendingIntentForAccept)
        remoteViews.setOnClickPendingIntent(R.id.incoming_call_notification_decline_button, pendingIntentForReject)

        // Setup expanded remoteViews screen
        val bigRemoteViews = RemoteViews(packageName, R.layout.notification_incoming_call_big)
        bigRemoteViews.setTextViewText(R.id.incoming_call_notification_title, callerName)
        bigRemoteViews.setOnClickPendingIntent(R.id.incoming_call_notification_accept_button, pendingIntentForAccept)
        bigRemoteViews.setOnClickPendingIntent(R.id.incoming_call_notification_decline_button, pendingIntentForReject)

        // Ongoing keeps the user from swiping the notification away. The delete intent reuses the
        // reject action, so removing the notification rejects the call. The full-screen intent
        // opens PhonesActivity directly when the system allows it.
        val builder = NotificationCompat.Builder(applicationContext, channelId)
            .setSmallIcon(icon)
            .setCategory(NotificationCompat.CATEGORY_CALL)
            .setExtras(extras)
            .setOngoing(true)
            .setLocalOnly(true)
            .setStyle(
                NotificationCompat.CallStyle.forIncomingCall(
                    Person.Builder().setName(callerName).build(),
                    pendingIntentForReject,
                    pendingIntentForAccept
                )
            )
            .setContentIntent(pendingIntent)
            .setStyle(NotificationCompat.DecoratedCustomViewStyle())
            .setCustomContentView(remoteViews)
            .setCustomHeadsUpContentView(remoteViews) // Heads Up Notification is the popup notification when device is an "active" state
            .setCustomBigContentView(bigRemoteViews) // Expanded View of the notification
            .setAutoCancel(true)
            .setSound(null)
            .setFullScreenIntent(pendingIntent, true)
            .setDeleteIntent(pendingIntentForReject)

        return builder.build()
    }

    /**
     * Maps the requested importance to one of two fixed channel ids. IMPORTANCE_LOW picks the low
     * channel, and any other value, for example IMPORTANCE_DEFAULT, picks the high one. Creating a
     * channel whose id already exists does not add a second channel.
     */
    private fun createChannel(channelImportance: Int): String {
        var notificationChannel: NotificationChannel? = null
        val channelId: String
        if (channelImportance == NotificationManager.IMPORTANCE_LOW) {
            channelId = "notification-channel-low-importance"
            notificationChannel = NotificationChannel(
                channelId,
                "Primary Voice Channel",
                NotificationManager.IMPORTANCE_LOW
            )
        } else {
            channelId = "notification-channel-high-importance"
            notificationChannel = NotificationChannel(
                channelId,
                "Primary Voice Channel",
                NotificationManager.IMPORTANCE_HIGH
            )
        }

        notificationChannel.lightColor = Color.GREEN
        // A public lock-screen visibility lets the caller name appear without unlocking.
        notificationChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
        notificationManager.createNotificationChannel(notificationChannel)
        return channelId
    }

    // Called from notification panel
    private fun accept(
        callInvite: CallInvite?,
        notificationId: Int,
        holdActiveCall: Boolean,
        endActiveCall: Boolean
    ) {
        // A null invite is only logged. The notification stays up and no activity opens.
        if (callInvite == null) {
            dataDogWrapper.logError(
                "IncomingCallNotificationService accept() - null invite",
                null,
                mapOf(
                    "notification_id" to notificationId,
                    "product" to "phones"
                )
            )
        } else {
            // Removes the foreground notification before the activity takes over the call.
            stopForeground(STOP_FOREGROUND_REMOVE)

            // NEW_TASK is required to start an activity from a service context. SINGLE_TOP
            // delivers the intent to an existing top PhonesActivity rather than stacking another.
            val launchIntent = Intent(this, PhonesActivity::class.java).apply {
                action = "ACTION_ACCEPT"
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                putExtra("INCOMING_CALL_INVITE", callInvite)
                putExtra("INCOMING_CALL_NOTIFICATION_ID", notificationId)
                putExtra("arg:hold", holdActiveCall)
                putExtra("arg:end", endActiveCall)
            }

            startActivity(launchIntent)
        }
    }

    // Called from notification panel
    private fun reject(callSid: String?) {
        // Always clears the device notification and the call connection. PhonesActivity is opened
        // only when an incoming-call screen was flagged for this call.
        Timber.tag("DIAGRAM").d("IncomingCallNotificationService.reject()")

        // Update Device UI to not contain the Incoming Call
        updateAndroidUi(callSid, "ACTION_REJECT")

        // These actions presents an app-UI (Activity) to handle what happens to the call
        if (hasStartedIncomingCallScreen) {
            // Reset before launching, so a later reject or cancel for the same flag does not open
            // the activity again.
            hasStartedIncomingCallScreen = false
            updateAppUi("ACTION_REJECT")
        }
    }

    /**
     * Also used by handleIncomingCall to turn a call down when permissions are missing or do not
     * disturb is on. In that case no foreground notification was posted yet.
     */
    private fun handleCancelledCall(callSid: String?) {
        Timber.tag("DIAGRAM").d("IncomingCallNotificationService.handleCancelledCall()")

        // Update Device UI to not contain the Incoming Call
        updateAndroidUi(callSid, "ACTION_CANCEL_CALL")

        // These actions presents an app-UI (Activity) to handle what happens to the call
        if (hasStartedIncomingCallScreen) {
            hasStartedIncomingCallScreen = false
            updateAppUi("ACTION_CANCEL_CALL")
        }
    }

    /**
     * A feature flag picks the route. Either a local broadcast with the action goes to receivers
     * registered with LocalBroadcastManager, or the connection registered for the call SID is
     * handled directly.
     */
    private fun updateAndroidUi(callSid: String?, action: String) {
        Timber.tag("DIAGRAM").d("IncomingCallNotificationService.updateAndroidUi(action: $action)")
        // No matter what, we stop the notification from the notification panel (Device UI)
        stopForeground(STOP_FOREGROUND_REMOVE)

        /**
         *  - Incoming Call Connection
         *      - Either the action is broadcast to PodiumConnection, or the registered
         *        connection for the call is rejected / disconnected directly
         */
        if (!featureFlagsWrapper.shouldSkipSendingLocalBroadcast) {
            Timber.tag("DIAGRAM").d("sendBroadcast($action) to PodiumConnection")
            val connectionIntent = Intent(this, PodiumConnection::class.java).apply {
                this.action = action
            }
            LocalBroadcastManager.getInstance(this).sendBroadcast(connectionIntent)
        } else {
            if (action == "ACTION_REJECT") {
                // The registry is keyed by call SID. A null SID or an unregistered call gives
                // null, and nothing is done. A registry entry of another type would make the cast
                // throw.
                val connection = callsManager.connectionRegistry[callSid] as PodiumConnection?
                connection?.handleReject()
            } else if (action == "ACTION_CANCEL_CALL") {
                val connection = callsManager.connectionRegistry[callSid] as PodiumConnection?
                connection?.disconnectAndTeardown(DisconnectCause(DisconnectCause.MISSED))
            }
        }
    }

    /**
     * In this class it is only called with an action. The optional invite, id and extras are added
     * only when they are non-null.
     */
    private fun updateAppUi(
        action: String,
        callInvite: CallInvite? = null,
        notificationId: Int? = null,
        extras: Bundle? = null
    ) {
        Timber.tag("DIAGRAM").d("IncomingCallNotificationService.updateAppUi(action: $action)")

        /**
         * A new screen is pushed to the stack and PhonesActivity handles the action
         **/
        Timber.tag("DIAGRAM").d("sendBroadcast($action) to PhonesActivity")
        val launchIntent = Intent(this, PhonesActivity::class.java).apply {
            this.action = action
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
            if (callInvite != null) {
                putExtra("INCOMING_CALL_INVITE", callInvite)
            }
            if (notificationId != null) {
                putExtra("INCOMING_CALL_NOTIFICATION_ID", notificationId)
            }
            if (extras != null) {
                putExtras(extras)
            }
        }
        startActivity(launchIntent)
    }

    /**
     * The invite is ignored when null. Otherwise, in order: permission check, do-not-disturb
     * check, foreground notification, screen flag, then Telecom registration. A failure in either
     * check takes the cancel path and returns before anything is shown.
     */
    private fun handleIncomingCall(callInvite: CallInvite?, notificationId: Int) {
        if (callInvite == null) return

        val mTelecomManager = getSystemService(Context.TELECOM_SERVICE) as TelecomManager

        val phoneAccount = phoneAccountHelper.getPhoneAccount()
        val pHandle = phoneAccount?.accountHandle

        val hasPhoneState =
            ContextCompat.checkSelfPermission(
                applicationContext,
                Manifest.permission.READ_PHONE_STATE
            ) == PackageManager.PERMISSION_GRANTED

        val hasRecordAudio =
            ContextCompat.checkSelfPermission(
                applicationContext,
                Manifest.permission.RECORD_AUDIO
            ) == PackageManager.PERMISSION_GRANTED

        val hasReadPhoneNumbers =
            ContextCompat.checkSelfPermission(
                applicationContext,
                Manifest.permission.READ_PHONE_NUMBERS
            ) == PackageManager.PERMISSION_GRANTED

        // All three permissions are required. Missing any one of them, for example RECORD_AUDIO
        // alone, turns the call down.
        val hasRequiredPhonePermissions = hasPhoneState && hasRecordAudio && hasReadPhoneNumbers

        if (!hasRequiredPhonePermissions) {
            dataDogWrapper.logWarning(
                "IncomingCallNotificationService handleIncomingCall - user has no phone permissions",
                null,
                mapOf(
                    "call_sid" to callInvite.callSid,
                    "product" to "phones"
                )
            )
            handleCancelledCall(callInvite.callSid)
            return
        }

        val isDoNotDisturb = runBlocking {
            // A missing stored value counts as do not disturb being off.
            dataStoreWrapper.getBoolean(DataStoreWrapper.DO_NOT_DISTURB_ENABLED) ?: false
        }
        if (isDoNotDisturb) {
            handleCancelledCall(callInvite.callSid)
            return
        }

        // Show the incoming call notification and move the service to the foreground
        setCallInProgressNotification(callInvite, notificationId)

        // These are the invite, id and SID that the connection side needs to build the call.
        val outgoingExtrasBundle = Bundle()
        outgoingExtrasBundle.putParcelable(
            "INCOMING_CALL_INVITE",
            callInvite
        )
        outgoingExtrasBundle.putInt(
            "INCOMING_CALL_NOTIFICATION_ID",
            notificationId
        )
        outgoingExtrasBundle.putString("CALL_SID", callInvite.callSid)

        val incomingExtrasBundle = Bundle()
        // TelecomManager hands the bundle stored under EXTRA_INCOMING_CALL_EXTRAS to the
        // ConnectionService as the incoming connection request's extras, which is why the call
        // data is nested one level down.
        incomingExtrasBundle.putParcelable(
            TelecomManager.EXTRA_INCOMING_CALL_EXTRAS,
            outgoingExtrasBundle
        )

        // An incoming-call screen is recorded only when the screen is off, which is when the
        // full-screen intent would show instead of a heads-up.
        if (!isDeviceInteractive()) {
            hasStartedIncomingCallScreen = true
        }

        // Registration happens even when the foreground notification above failed, because that
        // failure is caught and only logged.
        mTelecomManager.addNewIncomingCall(pHandle, incomingExtrasBundle)
    }

    /**
     * Shows the incoming call notification on a channel whose importance depends on whether
     * the device is interactive, and starts the service in the foreground with it.
     * Failures are logged.
     */
    private fun setCallInProgressNotification(
        callInvite: CallInvite,
        notificationId: Int
    ) {
        try {
            val notification =
                createIncomingCallNotification(
                    callInvite,
                    notificationId,
                    getNotificationImportance()
                )
            // startForeground needs a non-zero id. An intent without INCOMING_CALL_NOTIFICATION_ID
            // yields 0, so the platform throws and the exception lands in the catch below.
            startForeground(notificationId, notification)
        } catch (e: Exception) {
            // The exception is logged and not rethrown, so handleIncomingCall goes on to register
            // the call with Telecom.
            dataDogWrapper.logError(
                "setCallInProgressNotification - cannot startForeground.",
                e,
                mapOf("product" to "phones")
            )
        }
    }

    /**
     * When the screen is on, the high-importance channel allows a heads-up popup. When it is off,
     * the low channel is used and the full-screen intent carries the alert.
     */
    private fun getNotificationImportance(): Int {
        return if (isDeviceInteractive()) {
            NotificationManager.IMPORTANCE_HIGH
        } else {
            // Inactive device uses the low importance channel
            NotificationManager.IMPORTANCE_LOW
        }
    }

    /**
     * PowerManager.isInteractive is true when the device is awake and ready for use, typically
     * with the screen on.
     */
    private fun isDeviceInteractive(): Boolean {
        val powerInteractive = applicationContext.getSystemService(Context.POWER_SERVICE) as PowerManager
        val isActive = powerInteractive.isInteractive

        return isActive
    }
}

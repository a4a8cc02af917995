package com.lanvaria.ionicapp410897.common.phones

import android.content.Context
import android.content.Intent
import com.lanvaria.ionicapp410897.ui.phones.PhonesActivity
import com.lanvaria.ionicapp410897.ui.phones.services.ActiveCallNotificationService
import com.lanvaria.ionicapp410897.ui.phones.services.IncomingCallNotificationService
import com.twilio.voice.CallInvite
import dagger.Reusable
import javax.inject.Inject
import timber.log.Timber

/**
 * Holds no state, so Dagger may hand out any cached instance.
 */
@Reusable
class PhonesIntentFactory @Inject constructor() {

    /**
     * Creates an intent used to notify [IncomingCallNotificationService] of a new incoming call.
     *
     * @param context The context to create the intent with.
     * @param callInvite The [CallInvite] received from the Twilio SDK.
     * @param notificationId The unique ID for the notification to be created.
     *
     * @return The created intent to send to [IncomingCallNotificationService].
     */
    fun createIncomingCallInviteIntent(
        context: Context,
        callInvite: CallInvite,
        notificationId: Int
    ): Intent {
        Timber.tag("DIAGRAM").d("phonesIntentFactory.createIncomingCallInviteIntent")

        Timber.tag("DIAGRAM").d("sendBroadcast(ACTION_INCOMING_CALL) to IncomingCallNotificationService")
        // The action and extra keys are plain strings that IncomingCallNotificationService must
        // match exactly. A renamed key reaches the service as a missing extra, not as an error.
        return Intent(
            context.applicationContext,
            IncomingCallNotificationService::class.java
        ).apply {
            action = "ACTION_INCOMING_CALL"
            putExtra(
                "INCOMING_CALL_NOTIFICATION_ID",
                notificationId
            )
            // CallInvite travels as a Parcelable extra. CALL_SID is also stored on its own so this
            // invite can be matched later by the cancel intent, which carries only the SID.
            putExtra("INCOMING_CALL_INVITE", callInvite)
            putExtra("CALL_SID", callInvite.callSid)
        }
    }

    /**
     * Creates an intent used to notify [IncomingCallNotificationService] of a canceled invite.
     *
     * @param callSid The unique call SID used to identify the canceled invite.
     * @param context The context to create the intent with.
     *
     * @return The created intent to send to [IncomingCallNotificationService].
     */
    fun createCanceledCallInviteIntent(
        callSid: String,
        context: Context
    ): Intent {
        Timber.tag("DIAGRAM").d("phonesIntentFactory.createCanceledCallInviteIntent")

        Timber.tag("DIAGRAM").d("sendBroadcast(ACTION_CANCEL_CALL) to IncomingCallNotificationService")

        return Intent(
            context.applicationContext,
            IncomingCallNotificationService::class.java
        ).apply {
            action = "ACTION_CANCEL_CALL"
            // Uses the same CALL_SID key as the incoming intent. The service pairs a cancel with
            // its invite by this value.
            putExtra("CALL_SID", callSid)
        }
    }

    /**
     * Creates an intent used to start an active call notification.
     *
     * @param context The context to create the intent with.
     * @param notificationId The unique ID of the notification to be created.
     * @param phoneNumber The phone number to be displayed in the created notification.
     *
     * @return The created intent used to start the [ActiveCallNotificationService].
     */
    fun createActiveCallNotificationIntent(
        context: Context,
        notificationId: Int,
        phoneNumber: String
    ): Intent {
        // This is the only ActiveCallNotificationService intent built here without an action.
        return Intent(
            context.applicationContext,
            ActiveCallNotificationService::class.java
        ).apply {
            putExtra("ACTIVE_CALL_NOTIFICATION_ID", notificationId)
            putExtra("ACTIVE_CALL_PHONE_NUMBER", phoneNumber)
        }
    }

    /**
     * Creates an intent used to send [ActiveCallNotificationService] an intent to show the call
     * widget.
     *
     * @param context The context to create the intent with.
     *
     * @return The created intent to send to [ActiveCallNotificationService].
     */
    fun createShowCallWidgetIntent(context: Context): Intent {
        // The service tells this intent apart from the hide intent by its action alone. Neither
        // carries extras.
        return Intent(
            context.applicationContext,
            ActiveCallNotificationService::class.java
        ).apply { action = "ACTION_SHOW_WIDGET" }
    }

    /**
     * Creates an intent used to send [ActiveCallNotificationService] an intent to hide the call
     * widget.
     *
     * @param context The context to create the intent with.
     *
     * @return The created intent to send to [ActiveCallNotificationService].
     */
    fun createHideCallWidgetIntent(context: Context): Intent {
        return Intent(
            context.applicationContext,
            ActiveCallNotificationService::class.java
        ).apply { action = "ACTION_HIDE_WIDGET" }
    }

    /**
     * Creates an intent to the phones activity.
     *
     * @param context The context used to create the intent.
     *
     * @return The intent used to start the [PhonesActivity].
     */
    fun createActiveCallScreenIntent(context: Context): Intent {
        // CLEAR_TOP reuses an existing PhonesActivity and finishes anything above it. NEW_TASK is
        // not set, so the context passed in must be an Activity: starting an activity from a
        // service or application context without NEW_TASK throws.
        return Intent(context, PhonesActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
    }

    /**
     * Creates an intent to the phones activity used to open the incoming call screen.
     *
     * @param context The context used to create the intent.
     *
     * @return The intent to start the [PhonesActivity] with the incoming call screen visible.
     */
    fun createIncomingCallScreenIntent(context: Context): Intent {
        // Shares the action string with the service-bound incoming intent, but goes to
        // PhonesActivity instead.
        return Intent(context, PhonesActivity::class.java).apply {
            action = "ACTION_INCOMING_CALL"
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            // Combined with NEW_TASK, CLEAR_TASK wipes the existing task before the activity
            // starts. NO_HISTORY drops the screen once the user leaves it, so it cannot be
            // returned to with Back.
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
            // NEW_TASK lets this start from a non-Activity context such as a notification service.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
    }

    /**
     * Creates an intent used to end an active call.
     *
     * @param context The context used to create the intent.
     * @param callId The unique call ID of the call to end.
     *
     * @return The intent used to end the active call.
     */
    fun createEndCallIntent(context: Context, callId: Int): Intent {
        Timber.tag("DIAGRAM").d("phonesIntentFactory.createEndCallIntent")

        return Intent(context, ActiveCallNotificationService::class.java).apply {
            action = "ACTION_END_CALL"
            // The call ID goes under the notification-ID key, so the service reads one key for
            // both meanings.
            putExtra("ACTIVE_CALL_NOTIFICATION_ID", callId)
        }
    }
}

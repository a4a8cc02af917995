/*
 * Bridges Android Telecom call events for one call to the app's call handling: state changes drive
 * the ringtone and vibration, answer and reject are forwarded to IncomingCallNotificationService
 * through startService, and actions sent back over LocalBroadcastManager arrive in
 * actionsReceiver. Teardown runs through disconnectConnection, cleanUp and destroyConnection,
 * guarded by hasDisconnected and hasDestroyed so setDisconnected and destroy run at most once even
 * when several paths reach them. CallsManager holds the shared state, the connection registry and
 * activeConnection; handleConnected sets the latter, and cleanUp clears it only while it still
 * points at this instance.
 */
package com.lanvaria.ionicapp410897.ui.phones.telecom

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.Ringtone
import android.os.Build
import android.os.PowerManager
import android.os.VibrationEffect
import android.os.Vibrator
import android.telecom.CallAudioState
import android.telecom.Connection
import android.telecom.DisconnectCause
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.lanvaria.ionicapp410897.DataDogWrapper
import com.lanvaria.ionicapp410897.common.phones.PhonesIntentFactory
import com.lanvaria.ionicapp410897.ui.phones.CallsManager
import com.lanvaria.ionicapp410897.ui.phones.services.IncomingCallNotificationService
import com.twilio.audioswitch.AudioDevice
import com.twilio.voice.CallInvite
import java.util.UUID
import timber.log.Timber

/**
 * Used only for log text; any state value not listed maps to "UNKNOWN".
 */
private fun humanReadableString(state: Int): String {
  return when(state) {
    Connection.STATE_ACTIVE -> "STATE_ACTIVE"
    Connection.STATE_DIALING -> "STATE_DIALING"
    Connection.STATE_DISCONNECTED -> "STATE_DISCONNECTED"
    Connection.STATE_HOLDING -> "STATE_HOLDING"
    Connection.STATE_INITIALIZING -> "STATE_INITIALIZING"
    Connection.STATE_NEW -> "STATE_NEW"
    Connection.STATE_RINGING -> "STATE_RINGING"
    Connection.STATE_PULLING_CALL -> "STATE_PULLING_CALL"
    else -> "UNKNOWN"
  }
}

/**
 * Initialize a PodiumConnection that will hold the connection between the call
 * and the Twilio Call SDK
 */
class PodiumConnection(
  private val context: Context,
  private val callsManager: CallsManager,
  private val dataDogWrapper: DataDogWrapper,
  private val vibrator: Vibrator,
  private val ringtone: Ringtone?,
  private val callInvite: CallInvite? = null,
  private val notificationId: Int? = null,
  private val phonesIntentFactory: PhonesIntentFactory,
  private val skipSendingLocalBroadcast: Boolean
) : Connection() {

  /**
   * Random per instance; cleanUp compares it to tell whether CallsManager's active connection is
   * this one.
   */
  val uid = UUID.randomUUID().toString()

  private var hasDestroyed = false
  private var hasDisconnected = false

  var connectionRegistryCorrelationId: String? = null

  override fun onStateChanged(state: Int) {
    Timber.tag("DIAGRAM_NOTE").d("PodiumConnection.onStateChanged(${humanReadableString(state)})")
    super.onStateChanged(state)
    when {
      // Reached from setDisconnected as well, so every disconnect, including handleReject's, ends
      // in cleanUp and destroy.
      state == Connection.STATE_DISCONNECTED -> {
        cleanUp()
        destroyConnection()
      }
      state == Connection.STATE_NEW && callInvite != null -> {
        // register incoming call in the registry
        callsManager.registerIncomingCall(callInvite)
      }
      state == Connection.STATE_RINGING -> {
        // A call that rings while another call is active stays silent and does not vibrate.
        if (!callsManager.hasActiveCall()) {
          try {
            // Stopping before play restarts the tone from its beginning if it was already playing.
            ringtone?.stop()
            ringtone?.play()
          } catch (e: Exception) {
            dataDogWrapper.logError(
              "error playing ringtone",
              e,
              mapOf(
                "active_call_sid" to callsManager.getActiveCall()?.twilioCall?.sid,
                "product" to "phones"
              )
            )
          }
          // Runs even when the ringtone threw, so vibration still signals the call.
          startVibration()
        }
      }
      else -> {
        // Covers ACTIVE, HOLDING, DIALING and every other state, plus NEW when there is no invite;
        // for example setActive in handleConnected lands here.
        stopVibrationAndRing()
      }
    }
  }

  override fun onAbort() {
    Timber.tag("DIAGRAM").d("Android OS -> PodiumConnection.onAbort()")
    super.onAbort()
    stopVibrationAndRing()
  }

  override fun onAnswer() {
    Timber.tag("DIAGRAM").d("Android OS -> PodiumConnection.onAnswer()")
    Timber.tag("DIAGRAM").d("sendBroadcast(ACTION_ACCEPT) to IncomingCallNotificationService")
    super.onAnswer()
    val answerIntent = Intent(context, IncomingCallNotificationService::class.java).apply {
      action = "ACTION_ACCEPT"
      putExtra("INCOMING_CALL_INVITE", callInvite)
      putExtra("INCOMING_CALL_NOTIFICATION_ID", notificationId)
    }
    // The service receives the invite and notification id and does the actual accept; this
    // connection only stops alerting here.
    context.startService(answerIntent)
    stopVibrationAndRing()
  }

  override fun onDisconnect() {
    Timber.tag("DIAGRAM").d("Android OS -> PodiumConnection.onDisconnect()")
    Timber.tag("END_CALL_CHAIN").d("PodiumConnection.onDisconnect() -> CallsManager.endCall()")
    super.onDisconnect()
    // Ending is handed to CallsManager; this method does not set the disconnected state itself.
    callsManager.endCall()
    stopVibrationAndRing()
  }

  override fun onReject() {
    Timber.tag("DIAGRAM").d("Android OS -> PodiumConnection.onReject()")
    Timber.tag("DIAGRAM").d("sendBroadcast(ACTION_REJECT) to IncomingCallNotificationService")
    super.onReject()
    val rejectIntent = Intent(context, IncomingCallNotificationService::class.java).apply {
      action = "ACTION_REJECT"
    }
    context.startService(rejectIntent)
    // handleReject sets DisconnectCause.REJECTED, which also triggers the DISCONNECTED teardown in
    // onStateChanged.
    handleReject()
    stopVibrationAndRing()
  }

  override fun onReject(rejectReason: Int) {
    Timber.tag("DIAGRAM").d("Android OS -> PodiumConnection.onReject(rejectReason: $rejectReason)")
    // The base onReject(Int) exists only from Android 11, so on older versions the reason is
    // logged and dropped.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
      super.onReject(rejectReason)
    }
  }

  override fun onReject(replyMessage: String?) {
    Timber.tag("DIAGRAM").d("Android OS -> PodiumConnection.onReject(replyMessage: $replyMessage)")
    super.onReject(replyMessage)
  }

  override fun onSilence() {
    Timber.tag("DIAGRAM").d("Android OS -> PodiumConnection.onSilence()")
    // The base onSilence exists only from Android 10; the ringtone and vibration are stopped on
    // every version.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
      super.onSilence()
    }
    // handle on vibration stop logic
    stopVibrationAndRing()
  }

  /**
   * Stops ringing, disconnects, cleans up and destroys this connection.
   */
  fun disconnectAndTeardown(disconnectCause: DisconnectCause) {
    // setDisconnected inside disconnectConnection already triggers cleanUp and destroyConnection
    // through onStateChanged; the explicit calls below then repeat cleanUp and hit the
    // hasDestroyed guard.
    Timber.tag("DIAGRAM").d("PodiumConnection.disconnectAndTearDown(disconnectedCause: $disconnectCause)")
    // handle on vibration stop logic
    stopVibrationAndRing()

    // disconnect connection from Android OS
    disconnectConnection(disconnectCause)

    // cleanup logic
    cleanUp()

    Timber.tag("DIAGRAM").d("PodiumConnection.destroy")

    // destroy connection from Android OS
    destroyConnection()
  }

  private fun destroyConnection() {
    Timber.tag("DIAGRAM").d("PodiumConnection.destroyConnection()")

    if (hasDestroyed) {
      Timber.tag("DIAGRAM_NOTE").d("ALREADY CALLED DESTROY")
      return
    }
    Timber.tag("DIAGRAM").d("PodiumConnection.destroy()")
    // Set before destroy so that a re-entrant or later call returns early instead of removing from
    // the registry and destroying twice.
    hasDestroyed = true

    callsManager.removeConnectionFromRegistry(this)

    destroy()
  }

  private fun disconnectConnection(disconnectCause: DisconnectCause) {
    Timber.tag("DIAGRAM").d("PodiumConnection.disconnectConnection(disconnectedCause: $disconnectCause)")
    if (hasDisconnected) {
      Timber.tag("DIAGRAM_NOTE").d("ALREADY SET DISCONNECTED STATE")
      return
    }
    Timber.tag("DIAGRAM").d("PodiumConnection.setDisconnected(disconnectedCause: $disconnectCause)")
    // Flag is set before setDisconnected because that call re-enters onStateChanged synchronously.
    hasDisconnected = true

    setDisconnected(disconnectCause)
  }

  private fun cleanUp() {
    Timber.tag("DIAGRAM").d("PodiumConnection.cleanUp()")

    // unregister the broadcast receiver
    LocalBroadcastManager.getInstance(context).unregisterReceiver(actionsReceiver)

    // set active connection to null if it's active
    val activeConnection = callsManager.activeConnection
    // Only clears the shared slot if no newer connection has taken it, so ending an old call
    // cannot drop another call's active connection.
    if (activeConnection?.uid == this.uid) {
      callsManager.activeConnection = null
    }
  }

  fun selectAudioDevice(audioDevice: AudioDevice) {
    Timber.tag("DIAGRAM").d("PodiumConnection.selectAudioDevice(audioDevice: ${audioDevice.name})")
    when (audioDevice) {
      is AudioDevice.Earpiece -> setAudioRoute(CallAudioState.ROUTE_EARPIECE)
      is AudioDevice.Speakerphone -> setAudioRoute(CallAudioState.ROUTE_SPEAKER)
      is AudioDevice.BluetoothHeadset -> setAudioRoute(CallAudioState.ROUTE_BLUETOOTH)
      is AudioDevice.WiredHeadset -> setAudioRoute(CallAudioState.ROUTE_WIRED_HEADSET)
    }
  }

  // shows the incoming call screen when the device is not interactive
  override fun onShowIncomingCallUi() {
    // When the screen is off the app opens its own incoming-call activity; while the device is
    // interactive the base behaviour is kept.
    if (shouldShowIncomingCallScreen()) {
      val incomingCallScreenIntent = phonesIntentFactory.createIncomingCallScreenIntent(context)
      context.startActivity(incomingCallScreenIntent)
    } else {
      super.onShowIncomingCallUi()
    }
  }

  private fun shouldShowIncomingCallScreen(): Boolean {
    return !isDeviceInteractive()
  }

  private fun isDeviceInteractive(): Boolean {
    val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
    return powerManager.isInteractive
  }

  private fun startVibration() {
    // Pattern is wait 0 ms, vibrate 2000 ms, pause 1000 ms; repeat index 0 loops it every 3
    // seconds until vibrator.cancel.
    val pattern = longArrayOf(0, 2000, 1000)

    vibrator.vibrate(
      VibrationEffect.createWaveform(pattern, 0)
    )
  }

  private fun stopVibrationAndRing() {
    // Called from almost every exit path, so repeated stops and cancels are expected.
    ringtone?.stop()
    vibrator.cancel()
  }

  /**
   * Using LocalBroadcastManager for ACTION messages from the [IncomingCallNotificationService] to this
   * [PodiumConnection]. The receiver is registered in the init block and unregistered in [cleanUp].
   */
  private val actionsReceiver = object : BroadcastReceiver() {
    // ACTION_CANCEL_CALL tears down as MISSED and ACTION_END_CALL as CALL_PULLED; any other action
    // is only logged.
    override fun onReceive(context: Context?, intent: Intent?) {
      val action = intent?.action
      Timber.tag("DIAGRAM").d("PodiumConnection.onReceive() -> action: $action")
      when (action) {
        "ACTION_CONNECTED" -> handleConnected()
        "ACTION_REJECT" -> handleReject()
        "ACTION_CANCEL_CALL" -> {
          disconnectAndTeardown(
            DisconnectCause(
              DisconnectCause.MISSED
            )
          )
        }
        "ACTION_END_CALL" -> {
          disconnectAndTeardown(
            DisconnectCause(
              DisconnectCause.CALL_PULLED
            )
          )
        }
        else -> {
          dataDogWrapper.logError(
            "actionsReceiver onReceive - unknown action: $action",
            attributes = mapOf(
              "active_call_sid" to callsManager.getActiveCall()?.twilioCall?.sid,
              "product" to "phones"
            )
          )
        }
      }
    }
  }

  /**
   * Kotlin runs property initializers and init blocks in declaration order, so actionsReceiver
   * above is already built when it is registered here.
   */
  init {
    if (!skipSendingLocalBroadcast) {
      // register the broadcast receiver to listen for call actions
      LocalBroadcastManager.getInstance(context.applicationContext).apply {
        val actionFilter = IntentFilter().apply {
          addAction("ACTION_CANCEL_CALL")
          addAction("ACTION_REJECT")
          addAction("ACTION_CONNECTED")
          addAction("ACTION_END_CALL")
        }
        registerReceiver(actionsReceiver, actionFilter)
      }
    }
  }

  /**
   * Stops alerting and marks the call rejected; the rest of the teardown follows from the
   * resulting DISCONNECTED state change.
   */
  fun handleReject() {
    Timber.tag("DIAGRAM").d("PodiumConnection.handleReject()")
    stopVibrationAndRing()
    disconnectConnection(
      DisconnectCause(
        DisconnectCause.REJECTED
      )
    )
  }

  fun handleConnected() {
    Timber.tag("DIAGRAM").d("PodiumConnection.handleConnected()")
    stopVibrationAndRing()
    // setActive fires onStateChanged(STATE_ACTIVE), which stops alerting again, before this
    // connection becomes CallsManager's active one.
    this.setActive()
    callsManager.activeConnection = this
  }
}

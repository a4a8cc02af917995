/*
 * Hosts the voice-call screens and turns each delivered intent into a navigation step or a call
 * action. Both onCreate and onNewIntent pass intents to handleAction. It first checks the phone
 * and microphone permissions, launching a request for any that are missing, then skips intents the
 * injected cache has already marked, and dispatches on the action string. Outbound calls refresh
 * the soft-phone access token with retries before CallsManager starts the call. Accepted calls are
 * matched by call SID against the manager's pending invite. Once every requested permission is
 * granted, the permission callback re-runs handleAction.
 */
package com.lanvaria.ionicapp410897.ui.phones

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.PersistableBundle
import android.view.View
import android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.lanvaria.ionicapp410897.AmplitudeWrapper
import com.lanvaria.ionicapp410897.DataDogWrapper
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.databinding.ActivityPhonesBinding
import com.lanvaria.ionicapp410897.domain.LocationModel
import com.lanvaria.ionicapp410897.dto.phones.VoicePhoneNumberEntity
import com.lanvaria.ionicapp410897.entities.GeneralContactEntity
import com.lanvaria.ionicapp410897.network.NetworkResult
import com.lanvaria.ionicapp410897.utils.executeWithRetry
import com.lanvaria.ionicapp410897.utils.Utils
import com.twilio.voice.CallInvite
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import java.net.UnknownHostException
import javax.inject.Inject
import timber.log.Timber

@AndroidEntryPoint
class PhonesActivity : Hilt_PhonesActivity() {

    companion object {
        private const val LOG_TAG = "PhonesActivity"
    }

    @Inject lateinit var callsManager: CallsManager

    @Inject lateinit var twilioWrapper: TwilioWrapper

    /**
     * Records which intents handleAction has processed, so that one delivered again does not
     * repeat its action.
     */
    @Inject lateinit var handledIntentCache: PhonesActivityHandledIntentCache

    @Inject lateinit var amplitudeWrapper: AmplitudeWrapper
    @Inject lateinit var datadogWrapper: DataDogWrapper

    /**
     * Set in onCreate before the first handleAction call, which relies on it being ready.
     */
    private lateinit var binding: ActivityPhonesBinding

    private lateinit var navController: NavController

    /**
     * Results of the multi-permission request launched by hasAllPermissions.
     */
    private val permissionsResultCallback = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        var areAllGranted = true
        // An empty result map leaves areAllGranted true, so handleAction still runs again.
        for (isGranted in permissions.values) {
            areAllGranted = areAllGranted && isGranted
        }
        // The microphone follow-up runs whenever RECORD_AUDIO was part of the request, whatever
        // its result.
        for ((k, _) in permissions) {
            if (k == Manifest.permission.RECORD_AUDIO) {
                requestPermissionForMicrophone()
            }
        }
        // handleAction returned before marking the intent when permissions were missing, so this
        // second pass can still process it.
        if (areAllGranted && intent != null) {
            handleAction(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.tag(LOG_TAG).d("onCreate intent.action=" + intent.action)

        binding = ActivityPhonesBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Keeps the screen on and shows the activity over the lock screen so a call can be seen
        // and answered; onDestroy clears the keep-on flag.
        window.addFlags(FLAG_KEEP_SCREEN_ON)
        setShowWhenLocked(true)
        setTurnScreenOn(true)

        navController = findNavController(R.id.nav_host_fragment_activity_phones)
        val bundle = Bundle()
        // Only the "arg:outbound" boolean is forwarded as a start argument; with no extras the
        // bundle stays empty, and a missing key reads as false.
        intent.extras?.let { extras -> bundle.putBoolean("arg:outbound",
            extras.getBoolean("arg:outbound")
        ) }
        navController.setGraph(R.navigation.voice_navigation, bundle)

        // Runs after the graph is set, because several actions navigate.
        handleAction(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Later intents go through the same dispatch; the handled-intent cache stops duplicates.
        handleAction(intent)
    }

    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        super.onSaveInstanceState(outState, outPersistentState)
        Timber.tag(LOG_TAG).d("onSaveInstanceState")
    }

    override fun onDestroy() {
        window.clearFlags(FLAG_KEEP_SCREEN_ON)
        super.onDestroy()
    }

    /**
     * A flags value of 0 means no extra conditions limit the hide.
     */
    fun hideKeyboard(view: View) {
        getSystemService(InputMethodManager::class.java).hideSoftInputFromWindow(view.windowToken, 0)
    }

    private fun handleAction(intent: Intent) {
        val isReadPhonePermissionGranted = hasAllPermissions(
            this,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_PHONE_NUMBERS
        )
        // The permission request has already been launched inside hasAllPermissions, and its
        // callback retries this method.
        if (!isReadPhonePermissionGranted) return

        val isIntentAlreadyHandled = handledIntentCache.hasBeenHandled(intent)
        if (isIntentAlreadyHandled) return

        // Marked before any branch runs, so actions that do nothing, such as end call, also count
        // as handled.
        handledIntentCache.markIntentHandled(intent)
        val locationEntity = Utils.getExtra(intent, "arg:location", LocationModel::class.java)

        when (intent.action) {
            "ACTION_INCOMING_CALL" -> actionIncomingCall(locationEntity)
            "ACTION_ACCEPT" -> actionAcceptCall(intent, locationEntity)
            "ACTION_REJECT" -> {
                Timber.tag(LOG_TAG).d("handleAction ACTION_REJECT")
                amplitudeWrapper.trackEvent("voice softphone inbound call declined", locationEntity?.uid)
            }

            "ACTION_MUTE" -> {
                Timber.tag(LOG_TAG).d("handleAction ACTION_MUTE")
                callsManager.toggleMute()
            }

            "ACTION_END_CALL" -> {
                Timber.tag(LOG_TAG).d("handleAction ACTION_END_CALL")
            }

            "ACTION_CANCEL_CALL" -> {
                Timber.tag("DIAGRAM").d("PhonesActivity handleAction(ACTION_CANCEL_CALL)")
                Timber.tag(LOG_TAG).d("handleAction ACTION_CANCEL_CALL")

                // With a call in progress, it goes back through the dispatcher rather than closing
                // the activity.
                if (callsManager.hasActiveCall()) {
                    onBackPressedDispatcher.onBackPressed()
                } else {
                    finish()
                }
            }

            else -> {
                // Any other action, including none, counts as an outbound call, but only when a
                // phone number extra is present.
                val phoneNumberArg = intent.getStringExtra("arg:phoneNumber")
                if (phoneNumberArg != null) makeOutboundCall(intent, locationEntity)
            }
        }
    }

    private fun makeOutboundCall(intent: Intent, locationModel: LocationModel?) {
        // Returns without feedback when the number or the location is absent.
        val phoneNumberArg = intent.getStringExtra("arg:phoneNumber") ?: return
        val contactArg = Utils.getExtra(intent, "arg:contact", GeneralContactEntity::class.java)
        locationModel ?: return
        val voicePhoneNumberArg =
            Utils.getExtra(intent, "arg:voicePhoneNumber", VoicePhoneNumberEntity::class.java)
        // An explicit voice number wins; otherwise it uses the location's first podium number,
        // which is null if that list is empty.
        val voiceEntityArg = voicePhoneNumberArg ?: locationModel.podiumPhoneNumbers.firstOrNull()

        // Tied to lifecycleScope, so the token refresh and call start are cancelled if the
        // activity is destroyed.
        lifecycleScope.launch {
            val isTwilioTokenRefreshed = refreshAccessToken()
            if (isTwilioTokenRefreshed) {
                callsManager.startOutgoingCall(
                    phoneNumberArg,
                    locationModel,
                    voiceEntityArg,
                    contact = contactArg
                )
            } else {
                // Uses the application context so the toast does not depend on this activity
                // staying alive after it goes back.
                Toast.makeText(
                    this@PhonesActivity.applicationContext,
                    R.string.failed_to_make_call,
                    Toast.LENGTH_SHORT
                ).show()
                onBackPressedDispatcher.onBackPressed()
            }
        }
    }

    private fun actionIncomingCall(locationModel: LocationModel?) {
        Timber.tag(LOG_TAG).d("handleAction ACTION_INCOMING_CALL incomingCallFragment")
        // Passes the activity's intent extras on to the incoming-call screen.
        navController.navigate(R.id.incomingCallFragment, intent.extras)
        amplitudeWrapper.trackEvent("voice softphone inbound call received", locationModel?.uid)
    }

    private fun actionAcceptCall(intent: Intent, locationModel: LocationModel?) {
        amplitudeWrapper.trackEvent("voice softphone inbound call answered", locationModel?.uid)

        // Missing extras default to false, false, null and 0.
        val holdAndAccept = intent.getBooleanExtra("arg:hold", false)
        val endAndAccept = intent.getBooleanExtra("arg:end", false)
        val activeCallInvite = intent.getParcelableExtra<CallInvite?>("INCOMING_CALL_INVITE")
        val activeCallNotificationId = intent.getIntExtra("INCOMING_CALL_NOTIFICATION_ID", 0)

        Timber.tag(LOG_TAG)
            .d("handleAction ACTION_ACCEPT activeCallInvite=$activeCallInvite activeCallNotificationId=$activeCallNotificationId holdAndAccept=$holdAndAccept endAndAccept=$endAndAccept")

        // With a call already active and another ringing, and neither hold nor end chosen, the
        // incoming screen is shown again so the user can pick one.
        if (callsManager.hasActiveCall() && callsManager.hasIncomingCall() && (!holdAndAccept && !endAndAccept)
        ) {
            Timber.tag(LOG_TAG).d("handleAction ACTION_ACCEPT redirecting to incomingCallFragment")
            navController.navigate(R.id.incomingCallFragment, intent.extras)
            return
        }

        // A missing invite is only logged; the code still goes on to the active-call screen.
        if (activeCallInvite == null) {
            datadogWrapper.logError(
                "PhonesActivity handleAction (accept) - null CallInvite",
                attributes = mapOf(
                    "product" to "phones"
                )
            )
        } else {
            val inviteCallSid = activeCallInvite.callSid
            val incomingCallSid = callsManager.incomingCall?.twilioInvite?.callSid
            // It accepts only when the invite's SID equals the manager's pending invite SID. If
            // the manager has no incoming call, that side is null and nothing is accepted.
            val isIncomingCallValid = inviteCallSid == incomingCallSid
            if (isIncomingCallValid) {
                lifecycleScope.launch {
                    callsManager.acceptCall(activeCallInvite, holdAndAccept, endAndAccept)
                }
            }
        }

        // Reached in every case except the redirect above, whether or not a call was accepted.
        navController.navigate(R.id.fragmentActiveCall)
    }

    /**
     * Collects the denied permissions and requests only those. For example, if READ_PHONE_STATE is
     * granted and the other two are not, it launches a request for two and returns false. It
     * returns true only when the list is empty.
     */
    private fun hasAllPermissions(context: Context, vararg permission: String): Boolean {
        val list: MutableList<String> = ArrayList()
        for (s in permission) {
            val result = ActivityCompat.checkSelfPermission(context, s)
            if (result != PackageManager.PERMISSION_GRANTED) {
                list.add(s)
            }
        }
        if (list.isNotEmpty()) {
            permissionsResultCallback.launch(list.toTypedArray())
        }
        return list.isEmpty()
    }

    private fun requestPermissionForMicrophone() {
        // When a rationale is due, it only shows a toast. Otherwise it asks directly through
        // ActivityCompat, and that result does not reach permissionsResultCallback.
        if (ActivityCompat.shouldShowRequestPermissionRationale(
                this,
                Manifest.permission.RECORD_AUDIO,
            )
        ) {
            Toast.makeText(this, R.string.microphone_permission_needed, Toast.LENGTH_LONG)
                .show()
        } else {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.RECORD_AUDIO),
                123
            )
        }
    }

    /**
     * Retries the token fetch through executeWithRetry. It returns true on success; on error it
     * logs to Datadog with the phones product attribute and returns false.
     */
    private suspend fun refreshAccessToken(): Boolean {
        val result = executeWithRetry { twilioWrapper.getSoftPhoneAccessToken() }
        when (result) {
            is NetworkResult.Success -> {
                Timber.tag(LOG_TAG).d("refresh twilio access token succeeded")
                return true
            }

            is NetworkResult.Error -> {
                Timber.tag(LOG_TAG).d("init twilio ERROR GETTING access token=${result.exception}")
                val isNetworkProblem = result.exception is UnknownHostException
                if (isNetworkProblem) datadogWrapper.trackEvent("place_outbound_call_success")
                datadogWrapper.logError(
                    "refreshAccessToken error on PhonesActivity",
                    result.exception,
                    mapOf("product" to "phones")
                )
                return false
            }
        }
    }
}

/*
 * Reports softphone call activity through AmplitudeWrapper, launching each report in GlobalScope
 * on the injected IO dispatcher so the caller never waits and the work is not tied to a screen's
 * lifetime. Button methods send a fixed event name with the location uid. The feedback methods
 * first ask the wrapper for network type and VPN flag, then build their properties with
 * populateVoiceFeedbackJson. trackOnCallEnd also reads the active network's capabilities from
 * ConnectivityManager. Every method returns its launched Job, so callers may join or ignore it.
 */
package com.lanvaria.ionicapp410897.ui.phones.common

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import com.lanvaria.ionicapp410897.AmplitudeWrapper
import com.lanvaria.ionicapp410897.common.di.IO
import com.lanvaria.ionicapp410897.ui.phones.activeCall.BadCallOption
import com.twilio.voice.Call.CallQualityWarning
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.json.JSONObject
import timber.log.Timber

/**
 * One shared instance per injection component; it holds no mutable state, so concurrent calls from
 * several screens do not interfere.
 */
@Singleton
class PhonesAnalytics @Inject constructor(
    private val connectivityManager: ConnectivityManager,
    @IO private val ioDispatcher: CoroutineDispatcher,
    private val amplitudeWrapper: AmplitudeWrapper,
) {
    /**
     * Event names and property keys sent with the events; changing a value changes the name or key
     * that is reported.
     */
    companion object {
        const val ACTION = "action"
        const val CALL_FEEDBACK = "callFeedback"
        const val CALL_QUALITY_WARNINGS = "callQualityWarnings"
        const val CALL_SID = "callSid"
        const val CLICKED = "clicked"
        const val DOWNSTREAM_BANDWIDTH = "downstreamBandwidth"
        const val END_OF_CALL_SIGNAL_STRENGTH = "endOfCallSignalStrength"
        const val ICE_CANDIDATE_PAIR_REPORT = "iceCandidatePairReport"
        const val IMS_CAPABILITY = "imsCapability"
        const val LOCAL_AUDIO_REPORT = "localAudioReport"
        const val NEGATIVE = "negative"
        const val NETWORK_CONGESTED = "networkCongested"
        const val NETWORK_TYPE = "networkType"
        const val PHONE_TYPE = "phoneType"
        const val POSITIVE = "positive"
        const val PRODUCT = "product"
        const val REASON = "reason"
        const val REMOTE_AUDIO_REPORT = "remoteAudioReport"
        const val RESPONSE = "response"
        const val SOFTPHONE = "softphone"
        const val SOURCE = "source"
        const val VOICE = "voice"
        const val VOICE_CALL_ENDED = "voice call ended"
        const val VOICE_CALL_FEEDBACK_CLICKED = "voice call feedback clicked"
        const val VPN = "VPN"
        const val VOICE_END_BUTTON_CLICKED = "voice softphone end button clicked"
        const val VOICE_UNMUTE_BUTTON_CLICKED = "voice softphone unmute button clicked"
        const val VOICE_MUTE_BUTTON_CLICKED = "voice softphone mute button clicked"
        const val VOICE_UNSPEAKER_BUTTON_CLICKED =
            "voice softphone unspeaker button clicked"
        const val VOICE_SPEAKER_BUTTON_CLICKED = "voice softphone speaker button clicked"
        const val VOICE_SOFTPHONE_ACTIVE_CALL_TEXT_BUTTON =
            "voice softphone active call text button tapped"
        const val VOICE_SOFTPHONE_ACTIVE_CALL_CONTACT_BUTTON =
            "voice softphone active call contact button tapped"
        const val VOICE_SOFTPHONE_HOLD_BUTTON = "voice softphone hold button tapped"
        const val VOICE_SOFTPHONE_TRANSFER_BUTTON = "voice softphone transfer button tapped"
        const val VOICE_SOFTPHONE_NOTE_BUTTON_ACTIVE_CALL =
            "voice softphone note button active call tapped"
        const val VOICE_END_BUTTON_CLICKED_AND_VOICE_CALL_FEEDBACK_GIVEN =
            "voice softphone end button clicked and voice call feedback clicked"
    }

    /**
     * Hold has no on/off variant, so each tap sends the same event whatever the current hold
     * state.
     */
    fun trackHoldButtonClicked(locationUid: String?): Job {
        return GlobalScope.launch(ioDispatcher) {
            amplitudeWrapper.trackEvent(VOICE_SOFTPHONE_HOLD_BUTTON, locationUid)
        }
    }

    /**
     * The flag picks the event name: true sends the mute event, false sends the unmute event.
     */
    fun trackMuteButtonToggle(isMuted: Boolean, locationUid: String?): Job {
        return GlobalScope.launch(ioDispatcher) {
            amplitudeWrapper.trackEvent(
                when (isMuted) {
                    true -> VOICE_MUTE_BUTTON_CLICKED
                    else -> VOICE_UNMUTE_BUTTON_CLICKED
                },
                locationUid
            )
        }
    }

    /**
     * Speaker on and off are separate methods rather than one toggle, so the caller decides which
     * event matches the tap.
     */
    fun trackUnspeakerButtonClicked(locationUid: String?): Job {
        return GlobalScope.launch(ioDispatcher) {
            amplitudeWrapper.trackEvent(VOICE_UNSPEAKER_BUTTON_CLICKED, locationUid)
        }
    }

    fun trackSpeakerButtonClicked(locationUid: String?): Job {
        return GlobalScope.launch(ioDispatcher) {
            amplitudeWrapper.trackEvent(VOICE_SPEAKER_BUTTON_CLICKED, locationUid)
        }
    }

    fun trackNoteButtonClicked(locationUid: String?): Job {
        return GlobalScope.launch(ioDispatcher) {
            amplitudeWrapper.trackEvent(VOICE_SOFTPHONE_NOTE_BUTTON_ACTIVE_CALL, locationUid)
        }
    }

    fun trackTextButtonClicked(locationUid: String?): Job {
        return GlobalScope.launch(ioDispatcher) {
            amplitudeWrapper.trackEvent(VOICE_SOFTPHONE_ACTIVE_CALL_TEXT_BUTTON, locationUid)
        }
    }

    fun trackContactButtonClicked(locationUid: String?): Job {
        return GlobalScope.launch(ioDispatcher) {
            amplitudeWrapper.trackEvent(VOICE_SOFTPHONE_ACTIVE_CALL_CONTACT_BUTTON, locationUid)
        }
    }

    fun trackTransferCallButtonClicked(locationUid: String?): Job {
        return GlobalScope.launch(ioDispatcher) {
            amplitudeWrapper.trackEvent(VOICE_SOFTPHONE_TRANSFER_BUTTON, locationUid)
        }
    }

    /**
     * callSid goes into the properties so this tap can be matched to the ended call; org.json
     * drops a key whose value is null, so a null sid leaves no callSid key.
     */
    fun trackEndCallButtonClicked(locationUid: String?, callSid: String?): Job {
        return GlobalScope.launch(ioDispatcher) {
            amplitudeWrapper.trackEvent(
                VOICE_END_BUTTON_CLICKED, locationUid,
                JSONObject().apply { put(CALL_SID, callSid) })
        }
    }

    /**
     * With didUserClickEndCall true, two events fire in order: the combined end-and-feedback
     * event, then the plain feedback event. Both carry identical properties, each built
     * separately. Any exception is swallowed with no log, and if the first send throws, the second
     * is skipped.
     */
    fun trackNegativeVoiceCallFeedback(
        locationUid: String?,
        reasons: List<BadCallOption>,
        callWarnings: Set<CallQualityWarning>,
        callSid: String?,
        didUserClickEndCall: Boolean = false
    ): Job {
        return GlobalScope.launch(ioDispatcher) {
            try {
                // Fetched once, so both events report the same network even if it changes between
                // the two sends.
                val networkInfo = amplitudeWrapper.getNetworkInfo()

                if (didUserClickEndCall) {
                    amplitudeWrapper.trackEvent(
                        VOICE_END_BUTTON_CLICKED_AND_VOICE_CALL_FEEDBACK_GIVEN,
                        locationUid,
                        populateVoiceFeedbackJson(
                            networkInfo = networkInfo,
                            response = NEGATIVE,
                            reasons = reasons,
                            callWarnings = callWarnings,
                            callSid
                        )
                    )
                }

                amplitudeWrapper.trackEvent(
                    VOICE_CALL_FEEDBACK_CLICKED,
                    locationUid,
                    populateVoiceFeedbackJson(
                        networkInfo = networkInfo,
                        response = NEGATIVE,
                        reasons = reasons,
                        callWarnings = callWarnings,
                        callSid
                    )
                )
            } catch (_: Exception) {
            }
        }
    }

    /**
     * Mirrors the negative path, but always passes an empty reason list, so positive feedback
     * never carries a reason key.
     */
    fun trackPositiveVoiceCallFeedback(
        locationUid: String?,
        callWarnings: Set<CallQualityWarning>,
        callSid: String?,
        didUserClickEndCall: Boolean = false
    ): Job {
        return GlobalScope.launch(ioDispatcher) {
            try {
                val networkInfo = amplitudeWrapper.getNetworkInfo()

                if (didUserClickEndCall) {
                    amplitudeWrapper.trackEvent(
                        VOICE_END_BUTTON_CLICKED_AND_VOICE_CALL_FEEDBACK_GIVEN,
                        locationUid,
                        populateVoiceFeedbackJson(
                            networkInfo = networkInfo,
                            response = POSITIVE,
                            reasons = emptyList(),
                            callWarnings = callWarnings,
                            callSid = callSid
                        )
                    )
                }

                amplitudeWrapper.trackEvent(
                    VOICE_CALL_FEEDBACK_CLICKED,
                    locationUid,
                    populateVoiceFeedbackJson(
                        networkInfo = networkInfo,
                        response = POSITIVE,
                        reasons = emptyList(),
                        callWarnings = callWarnings,
                        callSid = callSid
                    )
                )
            } catch (_: Exception) {
            }
        }
    }

    /**
     * Builds one "voice call ended" event that combines the active network's capabilities with the
     * network type, VPN flag and the call's quality warnings.
     */
    fun trackOnCallEnd(
        locationUid: String?,
        callSid: String?,
        callWarnings: Set<CallQualityWarning>
    ): Job {
        return GlobalScope.launch(ioDispatcher) {
            try {
                // When there is no active network or no capabilities for it, networkCapability is
                // null, and the IMS, bandwidth and congestion values below all become null.
                val activeNetworkInfo = connectivityManager.activeNetwork
                val networkCapability =
                    connectivityManager.getNetworkCapabilities(activeNetworkInfo)

                // signalStrength exists on NetworkCapabilities only from API 29 (Q), so older
                // devices report null here regardless of the network.
                val endOfCallSignalStrength = when (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    true -> networkCapability?.signalStrength
                    false -> null
                }

                val hasImsCapability = when (networkCapability != null) {
                    true -> networkCapability.hasCapability(
                        /* capability = */ NetworkCapabilities.NET_CAPABILITY_IMS
                    )
                    false -> null
                }

                // The platform reports this in kilobits per second.
                val downstreamBandwidthKBps = when (networkCapability != null) {
                    true -> networkCapability.linkDownstreamBandwidthKbps
                    false -> null
                }

                // Holds the "not congested" capability; it is inverted when reported
                val networkCongested = when (networkCapability != null) {
                    true -> networkCapability.hasCapability(
                        /* capability = */ NetworkCapabilities.NET_CAPABILITY_NOT_CONGESTED
                    )
                    false -> null
                }

                // The first element is the network type string and the second is the VPN flag, the
                // same pair the feedback events use.
                val networkInfo = amplitudeWrapper.getNetworkInfo()
                val networkType = networkInfo.first
                val isVpn = networkInfo.second

                // org.json removes a key whose value is null, so unknown values are left out of
                // the event rather than sent as null. For example, below API 29 there is no
                // endOfCallSignalStrength key.
                val info = JSONObject().apply {
                    put(CALL_SID, callSid)
                    put(NETWORK_TYPE, networkType)
                    put(VPN, isVpn)
                    put(IMS_CAPABILITY, hasImsCapability)
                    put(DOWNSTREAM_BANDWIDTH, downstreamBandwidthKBps)
                    // If the NOT_CONGESTED capability is present, networkCongested is true and the
                    // event reports false. If capabilities were missing, null stays null and the
                    // key is dropped.
                    put(NETWORK_CONGESTED, networkCongested?.not())
                    put(END_OF_CALL_SIGNAL_STRENGTH, endOfCallSignalStrength)
                    put(CALL_QUALITY_WARNINGS, callWarnings)
                }

                // Logged before the send, so a debug log shows the attempt even when tracking then
                // fails.
                Timber.tag("CALL_METRICS").d("Firing end call event....")
                amplitudeWrapper.trackEvent(
                    name = VOICE_CALL_ENDED,
                    locationUid = locationUid,
                    properties = info,
                )
            } catch (_: Exception) {
                // Any failure, whether reading capabilities, network info or sending, ends here.
                // The event is not retried, and only a fixed message is logged.
                Timber.tag("CALL_METRICS")
                    .e("error firing end call event")
            }
        }
    }

    /**
     * Shared payload for both feedback events. Fixed fields mark it as a clicked softphone voice
     * event from call feedback. For example, a negative response with no reasons yields
     * action=clicked, phoneType=softphone, product=voice, response=negative, source=callFeedback,
     * plus network type, VPN flag, warnings and sid. It is public, so callers outside this class
     * may build the same payload.
     */
    fun populateVoiceFeedbackJson(
        networkInfo: Pair<String, Boolean>,
        response: String,
        reasons: List<BadCallOption>,
        callWarnings: Set<CallQualityWarning>,
        callSid: String?
    ): JSONObject {
        return JSONObject().apply {
            put(ACTION, CLICKED)
            put(PHONE_TYPE, SOFTPHONE)
            put(PRODUCT, VOICE)
            put(RESPONSE, response)
            put(SOURCE, CALL_FEEDBACK)
            put(NETWORK_TYPE, networkInfo.first)
            put(VPN, networkInfo.second)
            put(CALL_QUALITY_WARNINGS, callWarnings)
            put(CALL_SID, callSid)
            // An empty list leaves the reason key out entirely instead of sending an empty value,
            // which is why positive feedback has no reason field.
            if (reasons.isNotEmpty()) {
                put(REASON, reasons)
            }
        }
    }
}

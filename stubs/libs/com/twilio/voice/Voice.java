// Stand-in for Twilio Voice (com.twilio:voice-android), whose native library loads only on Android: only the members
// the app calls. It plays the device's side of the calling service: calls placed here ring and are answered by the
// far end after a while, invites arrive as the push payloads the service sends, and every listener is called on the
// main thread.
package com.twilio.voice;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.util.HashMap;
import java.util.Map;

public final class Voice {
    /** How long the far end rings before it answers an outbound call. */
    static final long ANSWER_DELAY_MS = 2000;
    private static final Map<String, String> registrations = new HashMap<>();
    private static String edge = "roaming";
    private static DefaultAudioDevice audioDevice = new DefaultAudioDevice();

    private Voice() {
    }

    static Handler main() {
        return new Handler(Looper.getMainLooper());
    }

    public enum RegistrationChannel { FCM }

    public static Call connect(Context context, ConnectOptions options, Call.Listener listener) {
        Call call = new Call(Call.newSid(), options.params.get("To"), listener);
        if (options.accessToken == null || options.accessToken.trim().isEmpty()) {
            call.fail(new CallException(CallException.INVALID_ACCESS_TOKEN, "Invalid Access Token", null));
        } else {
            call.ring(ANSWER_DELAY_MS);
        }
        return call;
    }

    /** Reads a push payload; true when it was a call invite or a cancellation, which go to the listener. */
    public static boolean handleMessage(Context context, Map<String, String> data, MessageListener listener) {
        String type = data.get("twi_message_type");
        String callSid = data.get("twi_call_sid");
        if (callSid == null) return false;
        if ("twilio.voice.call".equals(type)) {
            listener.onCallInvite(new CallInvite(callSid, data.get("twi_from"), data.get("twi_to"),
                CallInvite.parseParams(data.get("twi_params"))));
            return true;
        }
        if ("twilio.voice.cancel".equals(type)) {
            listener.onCancelledCallInvite(new CancelledCallInvite(callSid), null);
            return true;
        }
        return false;
    }

    public static void register(String accessToken, RegistrationChannel channel, String fcmToken,
                                RegistrationListener listener) {
        main().post(() -> {
            if (accessToken == null || accessToken.trim().isEmpty() || fcmToken == null || fcmToken.isEmpty()) {
                listener.onError(new RegistrationException(CallException.INVALID_ACCESS_TOKEN, "Invalid Access Token"),
                    accessToken, fcmToken);
                return;
            }
            synchronized (registrations) {
                registrations.put(fcmToken, accessToken);
            }
            listener.onRegistered(accessToken, fcmToken);
        });
    }

    public static void unregister(String accessToken, RegistrationChannel channel, String fcmToken,
                                  UnregistrationListener listener) {
        main().post(() -> {
            String registered;
            synchronized (registrations) {
                registered = registrations.remove(fcmToken);
            }
            if (registered == null) {
                listener.onError(new RegistrationException(31301, "Registration not found"), accessToken, fcmToken);
            } else {
                listener.onUnregistered(accessToken, fcmToken);
            }
        });
    }

    public static void setAudioDevice(DefaultAudioDevice device) {
        audioDevice = device;
    }

    public static PreflightTest runPreflight(Context context, PreflightOptions options, PreflightTest.Listener listener) {
        return new PreflightTest();
    }

    public static void setEdge(String value) {
        edge = value;
    }

    public static String getEdge() {
        return edge;
    }
}

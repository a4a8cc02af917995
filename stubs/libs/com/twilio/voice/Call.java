// Stand-in for Twilio Voice's Call: only the members the app calls (see Voice).
package com.twilio.voice;

import java.util.Set;
import java.util.UUID;

public final class Call {
    public enum State { CONNECTING, RINGING, CONNECTED, RECONNECTING, DISCONNECTED }

    public enum CallQualityWarning { WARN_HIGH_RTT, WARN_HIGH_JITTER, WARN_HIGH_PACKET_LOSS }

    public interface Listener {
        void onConnectFailure(Call call, CallException callException);

        void onRinging(Call call);

        void onConnected(Call call);

        void onReconnecting(Call call, CallException callException);

        void onReconnected(Call call);

        void onDisconnected(Call call, CallException callException);

        default void onCallQualityWarningsChanged(Call call, Set<CallQualityWarning> currentWarnings,
                                                  Set<CallQualityWarning> previousWarnings) {
        }
    }

    private final String sid;
    private final String to;
    private final Listener listener;
    private State state = State.CONNECTING;
    private boolean muted;
    private boolean onHold;
    private final StringBuilder digits = new StringBuilder();

    Call(String sid, String to, Listener listener) {
        this.sid = sid;
        this.to = to;
        this.listener = listener;
    }

    static String newSid() {
        return "CA" + UUID.randomUUID().toString().replace("-", "");
    }

    /** Outbound: rings at once and is answered after answerDelayMs, unless it ended first. */
    void ring(long answerDelayMs) {
        // Every call placed through this stub is answered after the fixed delay; with the real
        // service, the callee decides whether and when to answer.
        Voice.main().post(() -> {
            if (state != State.CONNECTING) return;
            state = State.RINGING;
            listener.onRinging(this);
        });
        Voice.main().postDelayed(this::connected, answerDelayMs);
    }

    void connected() {
        if (state == State.DISCONNECTED || state == State.CONNECTED) return;
        state = State.CONNECTED;
        listener.onConnected(this);
    }

    void fail(CallException exception) {
        state = State.DISCONNECTED;
        Voice.main().post(() -> listener.onConnectFailure(this, exception));
    }

    public String getSid() {
        return sid;
    }

    public State getState() {
        return state;
    }

    public boolean isMuted() {
        return muted;
    }

    /**
     * This stub only stores a flag, while Twilio's Call also stops sending microphone audio.
     */
    public void mute(boolean mute) {
        if (state != State.DISCONNECTED) muted = mute;
    }

    /**
     * This stub only stores a flag; no audio is actually held.
     */
    public void hold(boolean hold) {
        if (state != State.DISCONNECTED) onHold = hold;
    }

    /** DTMF tones: only 0-9, *, # and w (a pause) are sent, as the service allows. */
    public void sendDigits(String value) {
        if (state == State.CONNECTED && value.matches("[0-9*#w]+")) digits.append(value);
    }

    /** Ends the call: the state changes, and the listener hears of it, once the service confirms. */
    public void disconnect() {
        if (state == State.DISCONNECTED) return;
        Voice.main().post(() -> {
            if (state == State.DISCONNECTED) return;
            state = State.DISCONNECTED;
            listener.onDisconnected(this, null);
        });
    }

    @Override
    public String toString() {
        return "Call(" + sid + " to " + to + ", " + state + ", muted=" + muted + ", onHold=" + onHold + ", digits="
            + digits + ")";
    }
}

// Stand-in for Twilio Voice's CallInvite: only the members the app calls (see Voice).
package com.twilio.voice;

import android.content.Context;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import java.util.HashMap;
import java.util.Map;

public final class CallInvite implements Parcelable {
    private final String callSid;
    private final String from;
    private final String to;
    private final Map<String, String> customParameters;

    CallInvite(String callSid, String from, String to, Map<String, String> customParameters) {
        this.callSid = callSid;
        this.from = from;
        this.to = to;
        this.customParameters = customParameters;
    }

    /** The custom parameters come URL-encoded, as in a query string: a=1&b=2. */
    static Map<String, String> parseParams(String encoded) {
        Map<String, String> params = new HashMap<>();
        if (encoded == null || encoded.isEmpty()) return params;
        Uri uri = Uri.parse("?" + encoded);
        for (String name : uri.getQueryParameterNames()) {
            params.put(name, uri.getQueryParameter(name));
        }
        return params;
    }

    public String getCallSid() {
        return callSid;
    }

    public String getFrom() {
        return from;
    }

    public Map<String, String> getCustomParameters() {
        return customParameters;
    }

    /** Answers the invite; the call connects once the service confirms. */
    public Call accept(Context context, Call.Listener listener) {
        // The context is ignored, and every accepted invite connects on the main thread. Twilio's
        // SDK can instead report onConnectFailure for an accepted invite.
        Call call = new Call(callSid, to, listener);
        Voice.main().post(call::connected);
        return call;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CallInvite && ((CallInvite) other).callSid.equals(callSid);
    }

    @Override
    public int hashCode() {
        return callSid.hashCode();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(callSid);
        dest.writeString(from);
        dest.writeString(to);
        dest.writeInt(customParameters.size());
        for (Map.Entry<String, String> entry : customParameters.entrySet()) {
            dest.writeString(entry.getKey());
            dest.writeString(entry.getValue());
        }
    }

    public static final Creator<CallInvite> CREATOR = new Creator<CallInvite>() {
        @Override
        public CallInvite createFromParcel(Parcel source) {
            String callSid = source.readString();
            String from = source.readString();
            String to = source.readString();
            Map<String, String> params = new HashMap<>();
            for (int i = source.readInt(); i > 0; i--) {
                params.put(source.readString(), source.readString());
            }
            return new CallInvite(callSid, from, to, params);
        }

        @Override
        public CallInvite[] newArray(int size) {
            return new CallInvite[size];
        }
    };
}

// Stand-in for Twilio Voice's ConnectOptions: only the members the app calls (see Voice).
package com.twilio.voice;

import java.util.HashMap;
import java.util.Map;

public final class ConnectOptions {
    final String accessToken;
    final Map<String, String> params;

    private ConnectOptions(Builder builder) {
        accessToken = builder.accessToken;
        params = builder.params;
    }

    public static final class Builder {
        private final String accessToken;
        private final Map<String, String> params = new HashMap<>();

        public Builder(String accessToken) {
            this.accessToken = accessToken;
        }

        public Builder params(Map<String, String> params) {
            this.params.putAll(params);
            return this;
        }

        public ConnectOptions build() {
            return new ConnectOptions(this);
        }
    }
}

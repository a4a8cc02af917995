// Stand-in for Twilio Voice's PreflightOptions: only the members the app calls (see Voice).
package com.twilio.voice;

public final class PreflightOptions {
    final String accessToken;

    private PreflightOptions(String accessToken) {
        this.accessToken = accessToken;
    }

    public static final class Builder {
        private final String accessToken;

        public Builder(String accessToken) {
            this.accessToken = accessToken;
        }

        public PreflightOptions build() {
            return new PreflightOptions(accessToken);
        }
    }
}

// Stand-in for GMS reCAPTCHA (play-services-recaptcha), which no registry serves: only the members the app calls.
package com.google.android.gms.recaptcha;

public final class RecaptchaActionType {
    final String name;

    public RecaptchaActionType(String name) {
        this.name = name;
    }
}

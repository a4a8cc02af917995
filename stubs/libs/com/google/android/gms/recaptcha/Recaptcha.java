// Stand-in for GMS reCAPTCHA (play-services-recaptcha), which no registry serves: only the members the app calls.
package com.google.android.gms.recaptcha;

import android.app.Activity;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.UUID;

/** Hands out tokens of its own making: no anti-abuse service is reachable here. */
public final class Recaptcha {
    private Recaptcha() {
    }

    public static RecaptchaClient getClient(Activity activity) {
        return new RecaptchaClient() {
            @Override
            public Task<RecaptchaHandle> init(String siteKey) {
                if (siteKey == null || siteKey.trim().isEmpty()) {
                    return Tasks.forException(new IllegalArgumentException("A site key is required"));
                }
                return Tasks.forResult(new RecaptchaHandle());
            }

            @Override
            public Task<RecaptchaResultData> execute(RecaptchaHandle handle, RecaptchaAction action) {
                if (handle.closed) {
                    return Tasks.forException(new IllegalStateException("The reCAPTCHA handle is closed"));
                }
                // Here a token is just the action name, a dot and a random UUID, unlike the real
                // client, which fetches its tokens from Google's service.
                return Tasks.forResult(new RecaptchaResultData(action.actionType.name + "." + UUID.randomUUID()));
            }

            @Override
            public Task<Boolean> close(RecaptchaHandle handle) {
                boolean wasOpen = !handle.closed;
                handle.closed = true;
                return Tasks.forResult(wasOpen);
            }
        };
    }
}

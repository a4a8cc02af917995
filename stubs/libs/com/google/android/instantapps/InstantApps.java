// Stand-in for Google Play Instant's client library, which no registry serves: only the member the Stripe SDK calls.
package com.google.android.instantapps;

import android.content.Context;

public final class InstantApps {
    private InstantApps() {
    }

    public static boolean isInstantApp(Context context) {
        return context.getPackageManager().isInstantApp();
    }
}

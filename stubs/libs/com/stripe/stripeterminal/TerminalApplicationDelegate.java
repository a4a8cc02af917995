// Stand-in for Stripe Terminal, which no registry serves: only the members the app calls.
package com.stripe.stripeterminal;

import android.app.Application;

public final class TerminalApplicationDelegate {
    private TerminalApplicationDelegate() {
    }

    /** The stand-in keeps no per-process state that follows the application's lifecycle. */
    public static void onCreate(Application application) {
    }
}

// Stand-in for Stripe Terminal, which no registry serves: only the members the app calls.
package com.stripe.stripeterminal.external.callable;

public interface Cancelable {
    boolean isCompleted();

    void cancel(Callback callback);
}

// Stand-in for Stripe Terminal, which no registry serves: only the members the app calls.
package com.stripe.stripeterminal.external.callable;

import com.stripe.stripeterminal.external.models.PaymentIntent;
import com.stripe.stripeterminal.external.models.TerminalException;

public interface PaymentIntentCallback {
    void onSuccess(PaymentIntent paymentIntent);

    void onFailure(TerminalException e);
}

// Stand-in for Stripe Terminal, which no registry serves: only the members the app calls.
package com.stripe.stripeterminal.external.models;

public enum PaymentIntentStatus {
    REQUIRES_PAYMENT_METHOD, REQUIRES_CONFIRMATION, SUCCEEDED
}

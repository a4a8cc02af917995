// Stand-in for Stripe Terminal, which no registry serves: only the members the app calls.
package com.stripe.stripeterminal.external.models;

public enum PaymentStatus {
    NOT_READY, READY, WAITING_FOR_INPUT, PROCESSING
}

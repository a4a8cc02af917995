// Stand-in for Stripe Terminal, which no registry serves: only the members the app calls.
package com.stripe.stripeterminal.external.models;

public class PaymentIntent {
    private final String id;
    private final long amount;
    private final String clientSecret;
    private PaymentIntentStatus status = PaymentIntentStatus.REQUIRES_PAYMENT_METHOD;

    public PaymentIntent(String id, long amount, String clientSecret) {
        this.id = id;
        this.amount = amount;
        this.clientSecret = clientSecret;
    }

    public String getId() {
        return id;
    }

    public long getAmount() {
        return amount;
    }

    public String getClientSecret() {
        return clientSecret;
    }

    public PaymentIntentStatus getStatus() {
        return status;
    }

    /** Called by Terminal as the intent moves through collection and confirmation. */
    public void setStatus(PaymentIntentStatus status) {
        this.status = status;
    }
}

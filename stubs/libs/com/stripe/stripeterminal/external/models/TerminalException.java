// Stand-in for Stripe Terminal, which no registry serves: only the members the app calls.
package com.stripe.stripeterminal.external.models;

public class TerminalException extends Exception {
    public enum TerminalErrorCode {
        ALREADY_CONNECTED_TO_READER, BLUETOOTH_DISCONNECTED, BLUETOOTH_ERROR, CANCELED, CARD_INSERT_NOT_READ,
        CARD_READ_TIMED_OUT, CARD_REMOVED, CARD_SWIPE_NOT_AVAILABLE, CARD_SWIPE_NOT_READ,
        CONNECTION_TOKEN_PROVIDER_ERROR, DECLINED_BY_READER, DECLINED_BY_STRIPE_API, READER_BATTERY_CRITICALLY_LOW,
        READER_SOFTWARE_UPDATE_FAILED_BATTERY_LOW, SESSION_EXPIRED, STRIPE_API_CONNECTION_ERROR,
        NOT_CONNECTED_TO_READER, INVALID_CLIENT_SECRET, UNSUPPORTED_OPERATION
    }

    private final TerminalErrorCode errorCode;
    private final String errorMessage;
    private final PaymentIntent paymentIntent;

    public TerminalException(TerminalErrorCode errorCode, String errorMessage, Throwable cause) {
        this(errorCode, errorMessage, cause, null);
    }

    public TerminalException(TerminalErrorCode errorCode, String errorMessage, Throwable cause, PaymentIntent paymentIntent) {
        super(errorMessage, cause);
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.paymentIntent = paymentIntent;
    }

    public TerminalErrorCode getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public PaymentIntent getPaymentIntent() {
        return paymentIntent;
    }
}

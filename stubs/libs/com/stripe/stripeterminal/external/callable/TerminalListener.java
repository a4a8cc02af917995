// Stand-in for Stripe Terminal, which no registry serves: only the members the app calls.
package com.stripe.stripeterminal.external.callable;

import com.stripe.stripeterminal.external.models.ConnectionStatus;
import com.stripe.stripeterminal.external.models.PaymentStatus;
import com.stripe.stripeterminal.external.models.Reader;

public interface TerminalListener {
    default void onConnectionStatusChange(ConnectionStatus status) {
    }

    default void onPaymentStatusChange(PaymentStatus status) {
    }

    void onUnexpectedReaderDisconnect(Reader reader);
}

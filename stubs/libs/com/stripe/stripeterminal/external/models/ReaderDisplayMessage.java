// Stand-in for Stripe Terminal, which no registry serves: only the members the app calls.
package com.stripe.stripeterminal.external.models;

public enum ReaderDisplayMessage {
    REMOVE_CARD
}

// Stand-in for Stripe Terminal, which no registry serves: only the members the app calls.
package com.stripe.stripeterminal.external.models;

import java.util.List;

public final class ReaderInputOptions {
    private final List<String> options;

    public ReaderInputOptions(List<String> options) {
        this.options = options;
    }

    @Override
    public String toString() {
        return String.join(" / ", options);
    }
}

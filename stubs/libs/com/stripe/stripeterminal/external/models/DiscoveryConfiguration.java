// Stand-in for Stripe Terminal, which no registry serves: only the members the app calls.
package com.stripe.stripeterminal.external.models;

public abstract class DiscoveryConfiguration {
    DiscoveryConfiguration() {
    }

    public static final class BluetoothDiscoveryConfiguration extends DiscoveryConfiguration {
        public BluetoothDiscoveryConfiguration(int timeout, boolean isSimulated) {
        }
    }

    public static final class LocalMobileDiscoveryConfiguration extends DiscoveryConfiguration {
        public LocalMobileDiscoveryConfiguration(boolean isSimulated) {
        }
    }
}

// Stand-in for Stripe Terminal, which no registry serves: only the members the app calls.
package com.stripe.stripeterminal.external.models;

public enum DeviceType {
    CHIPPER_1X, CHIPPER_2X, COTS_DEVICE, ETNA, STRIPE_M2, STRIPE_S700, STRIPE_S700_DEVKIT, UNKNOWN,
    VERIFONE_P400, WISECUBE, WISEPAD_3, WISEPAD_3S, WISEPOS_E, WISEPOS_E_DEVKIT
}

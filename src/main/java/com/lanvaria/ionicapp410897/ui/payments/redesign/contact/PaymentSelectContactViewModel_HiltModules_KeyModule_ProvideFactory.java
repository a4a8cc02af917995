/*
 * Exposes the key-set entry from KeyModule as a Dagger Factory of Boolean. Both get and provide
 * forward to the module's static method, so they always yield true. create returns one shared
 * instance, which the holder class builds on first use.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.contact;

import dagger.internal.Factory;

public final class PaymentSelectContactViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
    @Override
    public Boolean get() {
        // The primitive true returned by provide is autoboxed to Boolean.TRUE here.
        return provide();
    }

    public static PaymentSelectContactViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return PaymentSelectContactViewModel_HiltModules_KeyModule_ProvideFactory.InstanceHolder.INSTANCE;
    }

    public static boolean provide() {
        return PaymentSelectContactViewModel_HiltModules.KeyModule.provide();
    }

    private static final class InstanceHolder {
        private static final PaymentSelectContactViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PaymentSelectContactViewModel_HiltModules_KeyModule_ProvideFactory();
    }
}

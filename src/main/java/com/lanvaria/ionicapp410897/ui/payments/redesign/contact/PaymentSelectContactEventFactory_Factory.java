/*
 * Supplies PaymentSelectContactEventFactory objects to Dagger. get and newInstance each build a
 * new one with the no-argument constructor. create returns a single shared factory held in a
 * lazily loaded holder class.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.contact;

import dagger.internal.Factory;

public final class PaymentSelectContactEventFactory_Factory implements Factory<PaymentSelectContactEventFactory> {
    @Override
    public PaymentSelectContactEventFactory get() {
        // No instance is cached, so every get call returns a distinct event factory.
        return newInstance();
    }

    public static PaymentSelectContactEventFactory_Factory create() {
        return PaymentSelectContactEventFactory_Factory.InstanceHolder.INSTANCE;
    }

    public static PaymentSelectContactEventFactory newInstance() {
        return new PaymentSelectContactEventFactory();
    }

    /**
     * The holder class is initialised only when create first reads INSTANCE, and class
     * initialisation runs once, so every caller of create gets the same factory object.
     */
    private static final class InstanceHolder {
        private static final PaymentSelectContactEventFactory_Factory INSTANCE = new PaymentSelectContactEventFactory_Factory();
    }
}

/*
 * Hands PaymentSelectContactFragmentViewStateFactory objects to Dagger. get and newInstance call
 * the no-argument constructor each time. create always returns the one factory stored in the
 * holder class.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.contact;

import dagger.internal.Factory;

public final class PaymentSelectContactFragmentViewStateFactory_Factory implements Factory<PaymentSelectContactFragmentViewStateFactory> {
    @Override
    public PaymentSelectContactFragmentViewStateFactory get() {
        // A new view state factory is made on every call; two get calls never return the same
        // object.
        return newInstance();
    }

    public static PaymentSelectContactFragmentViewStateFactory_Factory create() {
        return PaymentSelectContactFragmentViewStateFactory_Factory.InstanceHolder.INSTANCE;
    }

    public static PaymentSelectContactFragmentViewStateFactory newInstance() {
        return new PaymentSelectContactFragmentViewStateFactory();
    }

    /**
     * INSTANCE is built the first time create touches this class, not when the outer class loads.
     */
    private static final class InstanceHolder {
        private static final PaymentSelectContactFragmentViewStateFactory_Factory INSTANCE = new PaymentSelectContactFragmentViewStateFactory_Factory();
    }
}

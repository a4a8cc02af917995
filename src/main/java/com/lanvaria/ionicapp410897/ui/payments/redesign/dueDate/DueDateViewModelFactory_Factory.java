/*
 * Supplies DueDateViewModelFactory objects to Dagger. get and newInstance create a new one through
 * the no-argument constructor. create returns one factory shared through the holder class.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.dueDate;

import dagger.internal.Factory;

public final class DueDateViewModelFactory_Factory implements Factory<DueDateViewModelFactory> {
    @Override
    public DueDateViewModelFactory get() {
        // Every call builds a new model factory; nothing is reused between calls.
        return newInstance();
    }

    public static DueDateViewModelFactory_Factory create() {
        return DueDateViewModelFactory_Factory.InstanceHolder.INSTANCE;
    }

    public static DueDateViewModelFactory newInstance() {
        return new DueDateViewModelFactory();
    }

    /**
     * Initialised once, on the first call to create, and reused for all later calls.
     */
    private static final class InstanceHolder {
        private static final DueDateViewModelFactory_Factory INSTANCE = new DueDateViewModelFactory_Factory();
    }
}

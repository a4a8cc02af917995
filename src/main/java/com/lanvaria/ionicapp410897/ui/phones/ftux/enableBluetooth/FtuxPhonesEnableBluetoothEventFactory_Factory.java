/*
 * Supplies FtuxPhonesEnableBluetoothEventFactory objects through Dagger's Factory interface. get()
 * calls newInstance(), which runs the no-argument constructor, so each request gets a new event
 * factory. create() instead returns a single shared instance of this factory class.
 */
package com.lanvaria.ionicapp410897.ui.phones.ftux.enableBluetooth;

import dagger.internal.Factory;

public final class FtuxPhonesEnableBluetoothEventFactory_Factory implements Factory<FtuxPhonesEnableBluetoothEventFactory> {
    @Override
    public FtuxPhonesEnableBluetoothEventFactory get() {
        return newInstance();
    }

    public static FtuxPhonesEnableBluetoothEventFactory_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static FtuxPhonesEnableBluetoothEventFactory newInstance() {
        return new FtuxPhonesEnableBluetoothEventFactory();
    }

    /**
     * The holder class is initialized only when INSTANCE is first read, which makes the singleton
     * lazy and created once by the JVM.
     */
    private static final class InstanceHolder {
        private static final FtuxPhonesEnableBluetoothEventFactory_Factory INSTANCE = new FtuxPhonesEnableBluetoothEventFactory_Factory();
    }
}

/*
 * Adapts KeyModule.provide() to Dagger's Factory of Boolean. get() boxes the value of the static
 * provide(), which forwards to the module method and therefore always returns true. create() hands
 * out one shared instance that a holder class creates on first use.
 */
package com.lanvaria.ionicapp410897.ui.phones.ftux.enableBluetooth;

import dagger.internal.Factory;

public final class FtuxPhonesEnableBluetoothViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
    @Override
    public Boolean get() {
        return provide();
    }

    public static FtuxPhonesEnableBluetoothViewModel_HiltModules_KeyModule_ProvideFactory create(
    ) {
        return InstanceHolder.INSTANCE;
    }

    public static boolean provide() {
        return FtuxPhonesEnableBluetoothViewModel_HiltModules.KeyModule.provide();
    }

    private static final class InstanceHolder {
        private static final FtuxPhonesEnableBluetoothViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FtuxPhonesEnableBluetoothViewModel_HiltModules_KeyModule_ProvideFactory();
    }
}

/*
 * Fills the dataStoreWrapper field of a FtuxPhonesEnableBluetoothFragment from a provider.
 * create() wraps the given provider in a new injector. injectMembers() fetches one
 * DataStoreWrapper per call and passes it to the static injectDataStoreWrapper(). That method
 * assigns the field directly, so the field must stay visible to this package for the assignment to
 * compile.
 */
package com.lanvaria.ionicapp410897.ui.phones.ftux.enableBluetooth;

import dagger.internal.InjectedFieldSignature;
import com.lanvaria.ionicapp410897.DataStoreWrapper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FtuxPhonesEnableBluetoothFragment_MembersInjector implements MembersInjector<FtuxPhonesEnableBluetoothFragment> {
    private final Provider<DataStoreWrapper> dataStoreWrapperProvider;

    public FtuxPhonesEnableBluetoothFragment_MembersInjector(
            Provider<DataStoreWrapper> dataStoreWrapperProvider) {
        this.dataStoreWrapperProvider = dataStoreWrapperProvider;
    }

    public static MembersInjector<FtuxPhonesEnableBluetoothFragment> create(
            Provider<DataStoreWrapper> dataStoreWrapperProvider) {
        return new FtuxPhonesEnableBluetoothFragment_MembersInjector(dataStoreWrapperProvider);
    }

    /**
     * A value is taken from the provider on each injection, so each fragment gets whatever the
     * provider returns at that moment.
     */
    @Override
    public void injectMembers(FtuxPhonesEnableBluetoothFragment instance) {
        injectDataStoreWrapper(instance, dataStoreWrapperProvider.get());
    }

    /**
     * The annotation records the fully qualified name of the field this method writes; keep it in
     * step if the field is renamed.
     */
    @InjectedFieldSignature("com.lanvaria.ionicapp410897.ui.phones.ftux.enableBluetooth.FtuxPhonesEnableBluetoothFragment.dataStoreWrapper")
    public static void injectDataStoreWrapper(FtuxPhonesEnableBluetoothFragment instance,
            DataStoreWrapper dataStoreWrapper) {
        instance.dataStoreWrapper = dataStoreWrapper;
    }
}

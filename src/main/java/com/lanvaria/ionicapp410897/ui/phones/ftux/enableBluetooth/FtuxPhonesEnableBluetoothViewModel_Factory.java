/*
 * Builds FtuxPhonesEnableBluetoothViewModel objects from a provider of its event factory and a
 * provider of PhonesRepo. The constructor and create() only store the providers. Each get() takes
 * one value from each provider and hands them, event factory first, to newInstance().
 * newInstance() invokes the view model constructor. Nothing is cached here, so each get() yields a
 * fresh view model.
 */
package com.lanvaria.ionicapp410897.ui.phones.ftux.enableBluetooth;

import com.lanvaria.ionicapp410897.data.phones.PhonesRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FtuxPhonesEnableBluetoothViewModel_Factory implements Factory<FtuxPhonesEnableBluetoothViewModel> {
    private final Provider<FtuxPhonesEnableBluetoothEventFactory> eventFactoryProvider;

    private final Provider<PhonesRepo> phonesRepoProvider;

    public FtuxPhonesEnableBluetoothViewModel_Factory(
            Provider<FtuxPhonesEnableBluetoothEventFactory> eventFactoryProvider,
            Provider<PhonesRepo> phonesRepoProvider) {
        this.eventFactoryProvider = eventFactoryProvider;
        this.phonesRepoProvider = phonesRepoProvider;
    }

    @Override
    public FtuxPhonesEnableBluetoothViewModel get() {
        // Providers are queried here, not at construction, so dependencies are resolved only when
        // a view model is requested.
        return newInstance(eventFactoryProvider.get(), phonesRepoProvider.get());
    }

    public static FtuxPhonesEnableBluetoothViewModel_Factory create(
            Provider<FtuxPhonesEnableBluetoothEventFactory> eventFactoryProvider,
            Provider<PhonesRepo> phonesRepoProvider) {
        return new FtuxPhonesEnableBluetoothViewModel_Factory(eventFactoryProvider, phonesRepoProvider);
    }

    /**
     * Static entry point for building the view model from already-resolved dependencies; parameter
     * order mirrors the view model constructor.
     */
    public static FtuxPhonesEnableBluetoothViewModel newInstance(
            FtuxPhonesEnableBluetoothEventFactory eventFactory, PhonesRepo phonesRepo) {
        return new FtuxPhonesEnableBluetoothViewModel(eventFactory, phonesRepo);
    }
}

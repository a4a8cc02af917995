/*
 * Exposes KeyModule.provide() as a Dagger Factory of Boolean. get() boxes the result of the static
 * provide(), which forwards to the module method and so always yields true. create() returns one
 * shared instance held in a lazily initialized holder class.
 */
package com.lanvaria.ionicapp410897.ui.phones.ftux.carousel;

import dagger.internal.Factory;

public final class FtuxPhonesCarouselViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
    @Override
    public Boolean get() {
        return provide();
    }

    public static FtuxPhonesCarouselViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static boolean provide() {
        return FtuxPhonesCarouselViewModel_HiltModules.KeyModule.provide();
    }

    private static final class InstanceHolder {
        private static final FtuxPhonesCarouselViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FtuxPhonesCarouselViewModel_HiltModules_KeyModule_ProvideFactory();
    }
}

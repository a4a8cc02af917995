/*
 * Registers PaymentSelectContactViewModel with Hilt's view model lookup through two Dagger
 * modules. BindsModule puts the concrete view model into a ViewModel map under a lazy class key.
 * KeyModule adds the same class key with the value true to a key set. The private constructors
 * prevent any of these holder classes from being instantiated.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.contact;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PaymentSelectContactViewModel_HiltModules {
    private PaymentSelectContactViewModel_HiltModules() {
    }

    @dagger.Module
    public abstract static class BindsModule {
        private BindsModule() {
        }

        @Binds
        @IntoMap
        @LazyClassKey(PaymentSelectContactViewModel.class)
        @HiltViewModelMap
        public abstract ViewModel binds(PaymentSelectContactViewModel vm);
    }

    @dagger.Module
    public static final class KeyModule {
        private KeyModule() {
        }

        @Provides
        @IntoMap
        @LazyClassKey(PaymentSelectContactViewModel.class)
        @HiltViewModelMap.KeySet
        public static boolean provide() {
            // The value is fixed at true; the entry exists so the class key appears in the key
            // set.
            return true;
        }
    }
}

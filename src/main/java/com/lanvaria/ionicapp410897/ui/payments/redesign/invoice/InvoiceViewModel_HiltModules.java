/*
 * Registers InvoiceViewModel with Hilt's view model lookup. BindsModule binds the concrete class
 * into a ViewModel map under a lazy class key. KeyModule adds that same key to the key set with
 * the value true. Private constructors prevent any of these classes from being instantiated.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.invoice;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class InvoiceViewModel_HiltModules {
    private InvoiceViewModel_HiltModules() {
    }

    @dagger.Module
    public abstract static class BindsModule {
        private BindsModule() {
        }

        @Binds
        @IntoMap
        @LazyClassKey(InvoiceViewModel.class)
        @HiltViewModelMap
        public abstract ViewModel binds(InvoiceViewModel vm);
    }

    @dagger.Module
    public static final class KeyModule {
        private KeyModule() {
        }

        @Provides
        @IntoMap
        @LazyClassKey(InvoiceViewModel.class)
        @HiltViewModelMap.KeySet
        public static boolean provide() {
            // The constant true only marks the key as present in the set.
            return true;
        }
    }
}

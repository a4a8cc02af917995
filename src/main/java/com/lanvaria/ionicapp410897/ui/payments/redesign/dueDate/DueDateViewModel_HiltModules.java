/*
 * Registers DueDateViewModel for Hilt's view model lookup. BindsModule maps the class key to the
 * concrete view model as a ViewModel. KeyModule puts the same key into the key set with the value
 * true. Private constructors stop the outer class and both modules from being instantiated.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.dueDate;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class DueDateViewModel_HiltModules {
    private DueDateViewModel_HiltModules() {
    }

    @dagger.Module
    public abstract static class BindsModule {
        private BindsModule() {
        }

        @Binds
        @IntoMap
        @LazyClassKey(DueDateViewModel.class)
        @HiltViewModelMap
        public abstract ViewModel binds(DueDateViewModel vm);
    }

    @dagger.Module
    public static final class KeyModule {
        private KeyModule() {
        }

        @Provides
        @IntoMap
        @LazyClassKey(DueDateViewModel.class)
        @HiltViewModelMap.KeySet
        public static boolean provide() {
            // Always true; only the presence of the key in the set carries meaning.
            return true;
        }
    }
}

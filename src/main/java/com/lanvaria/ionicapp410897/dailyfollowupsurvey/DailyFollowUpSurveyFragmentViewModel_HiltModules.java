/*
 * Registers DailyFollowUpSurveyFragmentViewModel with Hilt's ViewModel support through two Dagger
 * modules keyed by the same class. BindsModule puts the ViewModel into the ViewModel map, and
 * KeyModule adds a matching entry to the key set.
 */
package com.lanvaria.ionicapp410897.dailyfollowupsurvey;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class DailyFollowUpSurveyFragmentViewModel_HiltModules {
  /**
   * The private constructor leaves the outer class as a plain holder for the two modules.
   */
  private DailyFollowUpSurveyFragmentViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The abstract method has no body: it only tells Dagger to expose the ViewModel as a ViewModel
     * under its class key.
     */
    @Binds
    @IntoMap
    @LazyClassKey(DailyFollowUpSurveyFragmentViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(DailyFollowUpSurveyFragmentViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(DailyFollowUpSurveyFragmentViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the presence of the key matters here, so the value is the constant true.
      return true;
    }
  }
}

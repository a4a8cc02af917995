/*
 * Builds FieldsViewModel objects from two providers, one for the event factory and one for the
 * local composer variables cache. The providers are stored at construction and asked for values
 * only inside get(), so each get() yields a new view model built from whatever those providers
 * return at that moment.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details.composerVariables;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FieldsViewModel_Factory implements Factory<FieldsViewModel> {
  private final Provider<FieldsFragmentEventFactory> eventFactoryProvider;

  private final Provider<LocalComposerVariablesCache> localComposerVariablesCacheProvider;

  public FieldsViewModel_Factory(Provider<FieldsFragmentEventFactory> eventFactoryProvider,
      Provider<LocalComposerVariablesCache> localComposerVariablesCacheProvider) {
    this.eventFactoryProvider = eventFactoryProvider;
    this.localComposerVariablesCacheProvider = localComposerVariablesCacheProvider;
  }

  @Override
  public FieldsViewModel get() {
    // Each time this runs, the providers are resolved in argument order, the event factory before
    // the cache.
    return newInstance(eventFactoryProvider.get(), localComposerVariablesCacheProvider.get());
  }

  public static FieldsViewModel_Factory create(
      Provider<FieldsFragmentEventFactory> eventFactoryProvider,
      Provider<LocalComposerVariablesCache> localComposerVariablesCacheProvider) {
    return new FieldsViewModel_Factory(eventFactoryProvider, localComposerVariablesCacheProvider);
  }

  public static FieldsViewModel newInstance(FieldsFragmentEventFactory eventFactory,
      LocalComposerVariablesCache localComposerVariablesCache) {
    return new FieldsViewModel(eventFactory, localComposerVariablesCache);
  }
}

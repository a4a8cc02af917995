/*
 * Dagger factory that assembles a FtuxPhonesExtensionViewModel from four dependencies: a
 * view-state factory, an event factory, the Android ClipboardManager and a PhonesRepo. create
 * stores one Provider for each. get resolves all four in that order on every call and hands them
 * to newInstance, the only place here that calls the view model constructor. The factory keeps no
 * instance it has built, so each get yields a new view model.
 */
package com.lanvaria.ionicapp410897.ui.phones.ftux.extension;

import android.content.ClipboardManager;

import com.lanvaria.ionicapp410897.data.phones.PhonesRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FtuxPhonesExtensionViewModel_Factory implements Factory<FtuxPhonesExtensionViewModel> {
  private final Provider<FtuxPhonesExtensionFragmentViewStateFactory> viewStateFactoryProvider;

  private final Provider<FtuxPhonesExtensionEventFactory> eventFactoryProvider;

  private final Provider<ClipboardManager> clipboardManagerProvider;

  private final Provider<PhonesRepo> phonesRepoProvider;

  public FtuxPhonesExtensionViewModel_Factory(
      Provider<FtuxPhonesExtensionFragmentViewStateFactory> viewStateFactoryProvider,
      Provider<FtuxPhonesExtensionEventFactory> eventFactoryProvider,
      Provider<ClipboardManager> clipboardManagerProvider,
      Provider<PhonesRepo> phonesRepoProvider) {
    this.viewStateFactoryProvider = viewStateFactoryProvider;
    this.eventFactoryProvider = eventFactoryProvider;
    this.clipboardManagerProvider = clipboardManagerProvider;
    this.phonesRepoProvider = phonesRepoProvider;
  }

  @Override
  public FtuxPhonesExtensionViewModel get() {
    // The argument order must match the view model constructor. Changing that constructor's
    // parameter list means changing this call, create and newInstance together.
    return newInstance(viewStateFactoryProvider.get(), eventFactoryProvider.get(), clipboardManagerProvider.get(), phonesRepoProvider.get());
  }

  public static FtuxPhonesExtensionViewModel_Factory create(
      Provider<FtuxPhonesExtensionFragmentViewStateFactory> viewStateFactoryProvider,
      Provider<FtuxPhonesExtensionEventFactory> eventFactoryProvider,
      Provider<ClipboardManager> clipboardManagerProvider,
      Provider<PhonesRepo> phonesRepoProvider) {
    return new FtuxPhonesExtensionViewModel_Factory(viewStateFactoryProvider, eventFactoryProvider, clipboardManagerProvider, phonesRepoProvider);
  }

  /**
   * Static entry point that skips the providers, for callers that already hold all four
   * dependencies.
   */
  public static FtuxPhonesExtensionViewModel newInstance(
      FtuxPhonesExtensionFragmentViewStateFactory viewStateFactory,
      FtuxPhonesExtensionEventFactory eventFactory, ClipboardManager clipboardManager,
      PhonesRepo phonesRepo) {
    return new FtuxPhonesExtensionViewModel(viewStateFactory, eventFactory, clipboardManager, phonesRepo);
  }
}

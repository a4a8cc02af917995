/*
 * Builds CardReaderSetupViewModel instances for Dagger from three providers: the view-state
 * factory, the event factory and the StripeTerminalWrapper. The providers are stored once, through
 * the constructor or create(). Each get() call pulls one value from every provider and passes the
 * three values to newInstance, which calls the view model's constructor. newInstance can also be
 * called directly with ready objects, which skips the providers entirely.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.cardReader.setup;

import com.lanvaria.ionicapp410897.stripeUtils.StripeTerminalWrapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CardReaderSetupViewModel_Factory implements Factory<CardReaderSetupViewModel> {
  private final Provider<CardReaderSetupViewStateFactory> stateFactoryProvider;

  private final Provider<CardReaderSetupEventFactory> eventFactoryProvider;

  private final Provider<StripeTerminalWrapper> stripeTerminalWrapperProvider;

  public CardReaderSetupViewModel_Factory(
      Provider<CardReaderSetupViewStateFactory> stateFactoryProvider,
      Provider<CardReaderSetupEventFactory> eventFactoryProvider,
      Provider<StripeTerminalWrapper> stripeTerminalWrapperProvider) {
    this.stateFactoryProvider = stateFactoryProvider;
    this.eventFactoryProvider = eventFactoryProvider;
    this.stripeTerminalWrapperProvider = stripeTerminalWrapperProvider;
  }

  @Override
  public CardReaderSetupViewModel get() {
    // The arguments follow the view model's constructor order: state factory, event factory, then
    // terminal wrapper. Each get() asks every provider again, so a new view model is built each
    // time.
    return newInstance(stateFactoryProvider.get(), eventFactoryProvider.get(), stripeTerminalWrapperProvider.get());
  }

  public static CardReaderSetupViewModel_Factory create(
      Provider<CardReaderSetupViewStateFactory> stateFactoryProvider,
      Provider<CardReaderSetupEventFactory> eventFactoryProvider,
      Provider<StripeTerminalWrapper> stripeTerminalWrapperProvider) {
    return new CardReaderSetupViewModel_Factory(stateFactoryProvider, eventFactoryProvider, stripeTerminalWrapperProvider);
  }

  public static CardReaderSetupViewModel newInstance(CardReaderSetupViewStateFactory stateFactory,
      CardReaderSetupEventFactory eventFactory, StripeTerminalWrapper stripeTerminalWrapper) {
    return new CardReaderSetupViewModel(stateFactory, eventFactory, stripeTerminalWrapper);
  }
}

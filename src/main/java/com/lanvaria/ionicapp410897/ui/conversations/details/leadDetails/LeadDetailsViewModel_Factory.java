/*
 * Builds LeadDetailsViewModel objects from four providers: the view state factory, the
 * DataDogWrapper, the leads repository and the zoned date parser. The constructor only stores the
 * providers. Each get() call asks all four for a value and passes them, in that order, to
 * newInstance(), which calls the view model constructor, so every call yields a new view model.
 * create() is a static shortcut for the constructor with the same four arguments.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details.leadDetails;

import com.lanvaria.ionicapp410897.DataDogWrapper;
import com.lanvaria.ionicapp410897.data.LeadsRepo;
import com.lanvaria.ionicapp410897.utils.ZonedDateParser;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LeadDetailsViewModel_Factory implements Factory<LeadDetailsViewModel> {
  private final Provider<LeadDetailViewStateFactory> stateFactoryProvider;

  private final Provider<DataDogWrapper> dataDogWrapperProvider;

  private final Provider<LeadsRepo> leadsRepoProvider;

  private final Provider<ZonedDateParser> zonedDateParserProvider;

  public LeadDetailsViewModel_Factory(Provider<LeadDetailViewStateFactory> stateFactoryProvider,
      Provider<DataDogWrapper> dataDogWrapperProvider, Provider<LeadsRepo> leadsRepoProvider,
      Provider<ZonedDateParser> zonedDateParserProvider) {
    this.stateFactoryProvider = stateFactoryProvider;
    this.dataDogWrapperProvider = dataDogWrapperProvider;
    this.leadsRepoProvider = leadsRepoProvider;
    this.zonedDateParserProvider = zonedDateParserProvider;
  }

  @Override
  public LeadDetailsViewModel get() {
    return newInstance(stateFactoryProvider.get(), dataDogWrapperProvider.get(), leadsRepoProvider.get(), zonedDateParserProvider.get());
  }

  public static LeadDetailsViewModel_Factory create(
      Provider<LeadDetailViewStateFactory> stateFactoryProvider,
      Provider<DataDogWrapper> dataDogWrapperProvider,
      Provider<LeadsRepo> leadsRepoProvider,
      Provider<ZonedDateParser> zonedDateParserProvider) {
    return new LeadDetailsViewModel_Factory(stateFactoryProvider, dataDogWrapperProvider, leadsRepoProvider, zonedDateParserProvider);
  }

  /**
   * Arguments pass straight to the view model constructor in the same order, so callers that
   * already hold the dependencies can skip the providers.
   */
  public static LeadDetailsViewModel newInstance(LeadDetailViewStateFactory stateFactory,
      DataDogWrapper dataDogWrapper, LeadsRepo leadsRepo, ZonedDateParser zonedDateParser) {
    return new LeadDetailsViewModel(stateFactory, dataDogWrapper, leadsRepo, zonedDateParser);
  }
}

/*
 * Builds CallDetailsViewStateFactory for Dagger from a ZonedDateParser. create() wraps the parser
 * provider, and get() fetches a parser and passes it to newInstance(), which calls the
 * constructor.
 */
package com.lanvaria.ionicapp410897.ui.phones.callDetails;

import com.lanvaria.ionicapp410897.utils.ZonedDateParser;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CallDetailsViewStateFactory_Factory implements Factory<CallDetailsViewStateFactory> {
  private final Provider<ZonedDateParser> zonedDateParserProvider;

  public CallDetailsViewStateFactory_Factory(
      Provider<ZonedDateParser> zonedDateParserProvider) {
    this.zonedDateParserProvider = zonedDateParserProvider;
  }

  @Override
  public CallDetailsViewStateFactory get() {
    // The provider is queried on every get(), so each new state factory receives whatever parser
    // instance that binding yields at that moment.
    return newInstance(zonedDateParserProvider.get());
  }

  public static CallDetailsViewStateFactory_Factory create(
      Provider<ZonedDateParser> zonedDateParserProvider) {
    return new CallDetailsViewStateFactory_Factory(zonedDateParserProvider);
  }

  public static CallDetailsViewStateFactory newInstance(ZonedDateParser zonedDateParser) {
    return new CallDetailsViewStateFactory(zonedDateParser);
  }
}

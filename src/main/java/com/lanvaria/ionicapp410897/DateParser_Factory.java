/*
 * Supplies DateParser objects from five Joda DateTimeFormatter providers and one DataDogWrapper
 * provider. The graph obtains the factory through create. get then resolves all six providers in
 * declaration order and passes them to newInstance, which forwards them by position to the
 * DateParser constructor.
 */
package com.lanvaria.ionicapp410897;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.joda.time.format.DateTimeFormatter;

public final class DateParser_Factory implements Factory<DateParser> {
  /**
   * All five formatter providers share the type Provider<DateTimeFormatter>, so the compiler
   * cannot catch a swap between them. Only argument position ties each one to its constructor
   * parameter.
   */
  private final Provider<DateTimeFormatter> tzMillisFormatterProvider;

  private final Provider<DateTimeFormatter> tzNoMillisFormatterProvider;

  private final Provider<DateTimeFormatter> zMillisFormatterProvider;

  private final Provider<DateTimeFormatter> zNoMillisFormatterProvider;

  private final Provider<DateTimeFormatter> tNoMillisFormatterProvider;

  private final Provider<DataDogWrapper> dataDogWrapperProvider;

  public DateParser_Factory(Provider<DateTimeFormatter> tzMillisFormatterProvider,
      Provider<DateTimeFormatter> tzNoMillisFormatterProvider,
      Provider<DateTimeFormatter> zMillisFormatterProvider,
      Provider<DateTimeFormatter> zNoMillisFormatterProvider,
      Provider<DateTimeFormatter> tNoMillisFormatterProvider,
      Provider<DataDogWrapper> dataDogWrapperProvider) {
    this.tzMillisFormatterProvider = tzMillisFormatterProvider;
    this.tzNoMillisFormatterProvider = tzNoMillisFormatterProvider;
    this.zMillisFormatterProvider = zMillisFormatterProvider;
    this.zNoMillisFormatterProvider = zNoMillisFormatterProvider;
    this.tNoMillisFormatterProvider = tNoMillisFormatterProvider;
    this.dataDogWrapperProvider = dataDogWrapperProvider;
  }

  @Override
  public DateParser get() {
    // The argument order here must stay tzMillis, tzNoMillis, zMillis, zNoMillis, tNoMillis, then
    // DataDogWrapper, matching newInstance. Swapping two formatters would still compile but would
    // give the parser the wrong formatter for a slot.
    return newInstance(tzMillisFormatterProvider.get(), tzNoMillisFormatterProvider.get(), zMillisFormatterProvider.get(), zNoMillisFormatterProvider.get(), tNoMillisFormatterProvider.get(), dataDogWrapperProvider.get());
  }

  public static DateParser_Factory create(Provider<DateTimeFormatter> tzMillisFormatterProvider,
      Provider<DateTimeFormatter> tzNoMillisFormatterProvider,
      Provider<DateTimeFormatter> zMillisFormatterProvider,
      Provider<DateTimeFormatter> zNoMillisFormatterProvider,
      Provider<DateTimeFormatter> tNoMillisFormatterProvider,
      Provider<DataDogWrapper> dataDogWrapperProvider) {
    return new DateParser_Factory(tzMillisFormatterProvider, tzNoMillisFormatterProvider, zMillisFormatterProvider, zNoMillisFormatterProvider, tNoMillisFormatterProvider, dataDogWrapperProvider);
  }

  /**
   * Joda formatters are immutable, so the same formatter values can be handed to several
   * DateParser instances without copying.
   */
  public static DateParser newInstance(DateTimeFormatter tzMillisFormatter,
      DateTimeFormatter tzNoMillisFormatter, DateTimeFormatter zMillisFormatter,
      DateTimeFormatter zNoMillisFormatter, DateTimeFormatter tNoMillisFormatter,
      DataDogWrapper dataDogWrapper) {
    return new DateParser(tzMillisFormatter, tzNoMillisFormatter, zMillisFormatter, zNoMillisFormatter, tNoMillisFormatter, dataDogWrapper);
  }
}

/*
 * Dagger factory for the DateTimeFormatter returned by
 * DateTimeFormatterProvider.provideIsoZNoMillisFormatter. get() delegates to the static method
 * below, which calls the module each time.
 */
package com.lanvaria.ionicapp410897;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.joda.time.format.DateTimeFormatter;

public final class DateTimeFormatterProvider_ProvideIsoZNoMillisFormatterFactory implements Factory<DateTimeFormatter> {
  /**
   * Fixed at construction. create and the public constructor produce equivalent factories around
   * this module.
   */
  private final DateTimeFormatterProvider module;

  public DateTimeFormatterProvider_ProvideIsoZNoMillisFormatterFactory(
      DateTimeFormatterProvider module) {
    this.module = module;
  }

  @Override
  public DateTimeFormatter get() {
    return provideIsoZNoMillisFormatter(module);
  }

  public static DateTimeFormatterProvider_ProvideIsoZNoMillisFormatterFactory create(
      DateTimeFormatterProvider module) {
    return new DateTimeFormatterProvider_ProvideIsoZNoMillisFormatterFactory(module);
  }

  public static DateTimeFormatter provideIsoZNoMillisFormatter(DateTimeFormatterProvider instance) {
    // Rejects a null result with a NullPointerException rather than returning it.
    return Preconditions.checkNotNullFromProvides(instance.provideIsoZNoMillisFormatter());
  }
}

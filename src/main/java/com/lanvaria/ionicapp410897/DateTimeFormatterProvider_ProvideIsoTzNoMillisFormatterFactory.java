/*
 * Wraps DateTimeFormatterProvider.provideIsoTzNoMillisFormatter as a Dagger factory. Each get()
 * call asks the held module for a fresh Joda-Time DateTimeFormatter and caches nothing.
 */
package com.lanvaria.ionicapp410897;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.joda.time.format.DateTimeFormatter;

public final class DateTimeFormatterProvider_ProvideIsoTzNoMillisFormatterFactory implements Factory<DateTimeFormatter> {
  private final DateTimeFormatterProvider module;

  public DateTimeFormatterProvider_ProvideIsoTzNoMillisFormatterFactory(
      DateTimeFormatterProvider module) {
    this.module = module;
  }

  @Override
  public DateTimeFormatter get() {
    return provideIsoTzNoMillisFormatter(module);
  }

  public static DateTimeFormatterProvider_ProvideIsoTzNoMillisFormatterFactory create(
      DateTimeFormatterProvider module) {
    return new DateTimeFormatterProvider_ProvideIsoTzNoMillisFormatterFactory(module);
  }

  /**
   * Static so a caller holding only the module gets the same path. checkNotNullFromProvides throws
   * a NullPointerException if the module returns null, instead of passing null on.
   */
  public static DateTimeFormatter provideIsoTzNoMillisFormatter(DateTimeFormatterProvider instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideIsoTzNoMillisFormatter());
  }
}

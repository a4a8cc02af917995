/*
 * Exposes DateTimeFormatterProvider's provideIsoTMillisFormatter as a Dagger factory. The module
 * method takes no arguments, so the factory holds only the module instance and calls the method
 * again on every get.
 */
package com.lanvaria.ionicapp410897;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.joda.time.format.DateTimeFormatter;

public final class DateTimeFormatterProvider_ProvideIsoTMillisFormatterFactory implements Factory<DateTimeFormatter> {
  private final DateTimeFormatterProvider module;

  public DateTimeFormatterProvider_ProvideIsoTMillisFormatterFactory(
      DateTimeFormatterProvider module) {
    this.module = module;
  }

  @Override
  public DateTimeFormatter get() {
    return provideIsoTMillisFormatter(module);
  }

  public static DateTimeFormatterProvider_ProvideIsoTMillisFormatterFactory create(
      DateTimeFormatterProvider module) {
    return new DateTimeFormatterProvider_ProvideIsoTMillisFormatterFactory(module);
  }

  public static DateTimeFormatter provideIsoTMillisFormatter(DateTimeFormatterProvider instance) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideIsoTMillisFormatter());
  }
}

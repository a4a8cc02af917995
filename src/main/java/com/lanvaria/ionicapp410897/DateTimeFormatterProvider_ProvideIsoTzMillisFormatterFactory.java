/*
 * Exposes DateTimeFormatterProvider's provideIsoTzMillisFormatter as a Dagger factory. It holds
 * only the module instance because the method needs no other dependency, and each get calls the
 * method again.
 */
package com.lanvaria.ionicapp410897;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.joda.time.format.DateTimeFormatter;

public final class DateTimeFormatterProvider_ProvideIsoTzMillisFormatterFactory implements Factory<DateTimeFormatter> {
  private final DateTimeFormatterProvider module;

  public DateTimeFormatterProvider_ProvideIsoTzMillisFormatterFactory(
      DateTimeFormatterProvider module) {
    this.module = module;
  }

  @Override
  public DateTimeFormatter get() {
    return provideIsoTzMillisFormatter(module);
  }

  public static DateTimeFormatterProvider_ProvideIsoTzMillisFormatterFactory create(
      DateTimeFormatterProvider module) {
    return new DateTimeFormatterProvider_ProvideIsoTzMillisFormatterFactory(module);
  }

  public static DateTimeFormatter provideIsoTzMillisFormatter(DateTimeFormatterProvider instance) {
    // A null result from the module method makes checkNotNullFromProvides throw a
    // NullPointerException here, instead of passing null to whatever depends on this formatter.
    return Preconditions.checkNotNullFromProvides(instance.provideIsoTzMillisFormatter());
  }
}

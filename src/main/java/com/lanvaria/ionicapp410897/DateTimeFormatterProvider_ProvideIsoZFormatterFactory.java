/*
 * Dagger factory that hands out the Joda-Time DateTimeFormatter from
 * DateTimeFormatterProvider.provideIsoZFormatter. It calls that module method again on every get()
 * and keeps no result.
 */
package com.lanvaria.ionicapp410897;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.joda.time.format.DateTimeFormatter;

public final class DateTimeFormatterProvider_ProvideIsoZFormatterFactory implements Factory<DateTimeFormatter> {
  private final DateTimeFormatterProvider module;

  public DateTimeFormatterProvider_ProvideIsoZFormatterFactory(DateTimeFormatterProvider module) {
    this.module = module;
  }

  @Override
  public DateTimeFormatter get() {
    return provideIsoZFormatter(module);
  }

  public static DateTimeFormatterProvider_ProvideIsoZFormatterFactory create(
      DateTimeFormatterProvider module) {
    return new DateTimeFormatterProvider_ProvideIsoZFormatterFactory(module);
  }

  public static DateTimeFormatter provideIsoZFormatter(DateTimeFormatterProvider instance) {
    // A null from the module method makes checkNotNullFromProvides throw, so injection sites never
    // receive a null formatter.
    return Preconditions.checkNotNullFromProvides(instance.provideIsoZFormatter());
  }
}

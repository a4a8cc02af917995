/*
 * Supplies DateParserNew objects. On every get call it fetches a DataDogWrapper from its provider
 * and passes it to the constructor through newInstance; create is how the graph builds the
 * factory.
 */
package com.lanvaria.ionicapp410897;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DateParserNew_Factory implements Factory<DateParserNew> {
  private final Provider<DataDogWrapper> dataDogWrapperProvider;

  public DateParserNew_Factory(Provider<DataDogWrapper> dataDogWrapperProvider) {
    this.dataDogWrapperProvider = dataDogWrapperProvider;
  }

  @Override
  public DateParserNew get() {
    return newInstance(dataDogWrapperProvider.get());
  }

  public static DateParserNew_Factory create(Provider<DataDogWrapper> dataDogWrapperProvider) {
    return new DateParserNew_Factory(dataDogWrapperProvider);
  }

  public static DateParserNew newInstance(DataDogWrapper dataDogWrapper) {
    return new DateParserNew(dataDogWrapper);
  }
}

/*
 * Builds PaymentRepo objects by holding nine javax.inject Providers, one for each constructor
 * argument, and asking them for values only when an instance is wanted. create() stores the
 * Providers without resolving any of them. get() resolves all nine in constructor order and passes
 * the values to newInstance(), which calls the PaymentRepo constructor directly. Whether repeated
 * get() calls share dependency instances depends on the Providers supplied, not on this class.
 */
package com.lanvaria.ionicapp410897.ui.payments;

import com.lanvaria.ionicapp410897.AmplitudeWrapper;
import com.lanvaria.ionicapp410897.DataDogWrapper;
import com.lanvaria.ionicapp410897.DataStoreWrapper;
import com.lanvaria.ionicapp410897.LocationManager;
import com.lanvaria.ionicapp410897.ResourcesProvider;
import com.lanvaria.ionicapp410897.common.FeatureFlagsWrapper;
import com.lanvaria.ionicapp410897.common.retrofit.GraphQLService;
import com.stripe.android.Stripe;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PaymentRepo_Factory implements Factory<PaymentRepo> {
  // This field and the next both have type Stripe, so only their position tells them apart.
  // Swapping them in the constructor, create() or newInstance() still compiles, but it silently
  // hands each Stripe value to the other parameter.
  private final Provider<Stripe> stripeSdkProvider;

  private final Provider<Stripe> stripeSdkForTestingProvider;

  private final Provider<GraphQLService> graphQLServiceProvider;

  private final Provider<AmplitudeWrapper> amplitudeWrapperProvider;

  private final Provider<DataStoreWrapper> dataStoreWrapperProvider;

  private final Provider<DataDogWrapper> dataDogWrapperProvider;

  private final Provider<ResourcesProvider> resourcesProvider;

  private final Provider<LocationManager> locationManagerProvider;

  private final Provider<FeatureFlagsWrapper> featureFlagsWrapperProvider;

  public PaymentRepo_Factory(Provider<Stripe> stripeSdkProvider,
      Provider<Stripe> stripeSdkForTestingProvider, Provider<GraphQLService> graphQLServiceProvider,
      Provider<AmplitudeWrapper> amplitudeWrapperProvider,
      Provider<DataStoreWrapper> dataStoreWrapperProvider,
      Provider<DataDogWrapper> dataDogWrapperProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<LocationManager> locationManagerProvider,
      Provider<FeatureFlagsWrapper> featureFlagsWrapperProvider) {
    this.stripeSdkProvider = stripeSdkProvider;
    this.stripeSdkForTestingProvider = stripeSdkForTestingProvider;
    this.graphQLServiceProvider = graphQLServiceProvider;
    this.amplitudeWrapperProvider = amplitudeWrapperProvider;
    this.dataStoreWrapperProvider = dataStoreWrapperProvider;
    this.dataDogWrapperProvider = dataDogWrapperProvider;
    this.resourcesProvider = resourcesProvider;
    this.locationManagerProvider = locationManagerProvider;
    this.featureFlagsWrapperProvider = featureFlagsWrapperProvider;
  }

  // Each call asks every Provider for a value and builds a new PaymentRepo. If any Provider
  // throws, the exception propagates and no repository is returned.
  @Override
  public PaymentRepo get() {
    return newInstance(stripeSdkProvider.get(), stripeSdkForTestingProvider.get(), graphQLServiceProvider.get(), amplitudeWrapperProvider.get(), dataStoreWrapperProvider.get(), dataDogWrapperProvider.get(), resourcesProvider.get(), locationManagerProvider.get(), featureFlagsWrapperProvider.get());
  }

  // Equivalent to calling the constructor. Nothing is resolved here, so a Provider that cannot yet
  // supply a value only fails later, when get() runs.
  public static PaymentRepo_Factory create(Provider<Stripe> stripeSdkProvider,
      Provider<Stripe> stripeSdkForTestingProvider, Provider<GraphQLService> graphQLServiceProvider,
      Provider<AmplitudeWrapper> amplitudeWrapperProvider,
      Provider<DataStoreWrapper> dataStoreWrapperProvider,
      Provider<DataDogWrapper> dataDogWrapperProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<LocationManager> locationManagerProvider,
      Provider<FeatureFlagsWrapper> featureFlagsWrapperProvider) {
    return new PaymentRepo_Factory(stripeSdkProvider, stripeSdkForTestingProvider, graphQLServiceProvider, amplitudeWrapperProvider, dataStoreWrapperProvider, dataDogWrapperProvider, resourcesProvider, locationManagerProvider, featureFlagsWrapperProvider);
  }

  // Arguments go to the PaymentRepo constructor in exactly this order, with no null checks or
  // copying in this method.
  public static PaymentRepo newInstance(Stripe stripeSdk, Stripe stripeSdkForTesting,
      GraphQLService graphQLService, AmplitudeWrapper amplitudeWrapper,
      DataStoreWrapper dataStoreWrapper, DataDogWrapper dataDogWrapper,
      ResourcesProvider resourcesProvider, LocationManager locationManager,
      FeatureFlagsWrapper featureFlagsWrapper) {
    return new PaymentRepo(stripeSdk, stripeSdkForTesting, graphQLService, amplitudeWrapper, dataStoreWrapper, dataDogWrapper, resourcesProvider, locationManager, featureFlagsWrapper);
  }
}

/*
 * Builds ShareReviewEventFactory instances for Dagger's object graph by pulling a
 * ResourcesProvider from the stored Provider on each get() call and passing it to newInstance().
 * create() wraps a provider in this factory.
 */
package com.lanvaria.ionicapp410897.ui.reviews.share;

import com.lanvaria.ionicapp410897.ResourcesProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShareReviewEventFactory_Factory implements Factory<ShareReviewEventFactory> {
  private final Provider<ResourcesProvider> resourcesProvider;

  public ShareReviewEventFactory_Factory(Provider<ResourcesProvider> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public ShareReviewEventFactory get() {
    // Each call constructs a new ShareReviewEventFactory, and the ResourcesProvider is resolved
    // only at this moment.
    return newInstance(resourcesProvider.get());
  }

  public static ShareReviewEventFactory_Factory create(
      Provider<ResourcesProvider> resourcesProvider) {
    return new ShareReviewEventFactory_Factory(resourcesProvider);
  }

  public static ShareReviewEventFactory newInstance(ResourcesProvider resourcesProvider) {
    return new ShareReviewEventFactory(resourcesProvider);
  }
}

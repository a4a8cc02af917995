/*
 * Supplies ShareReviewViewModel instances to Dagger. The constructor stores six Providers. Each
 * get() call pulls one value from every provider and hands them to newInstance(), which calls the
 * view model's constructor. The arguments are positional, so the order of providers in get() must
 * match the parameter order of newInstance() and of the ShareReviewViewModel constructor.
 * Reordering either side without the other would pass dependencies into the wrong slots, or fail
 * to compile where the types differ. create() is the static entry that wraps the providers.
 */
package com.lanvaria.ionicapp410897.ui.reviews.share;

import com.lanvaria.ionicapp410897.AmplitudeWrapper;
import com.lanvaria.ionicapp410897.DataDogWrapper;
import com.lanvaria.ionicapp410897.data.ReviewsRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ShareReviewViewModel_Factory implements Factory<ShareReviewViewModel> {
  private final Provider<ShareReviewViewStateFactory> stateFactoryProvider;

  private final Provider<ShareReviewEventFactory> eventFactoryProvider;

  private final Provider<DataDogWrapper> dataDogWrapperProvider;

  private final Provider<ReviewsRepo> reviewsRepoProvider;

  /**
   * The view model receives whatever CoroutineDispatcher the graph binds for this slot as its
   * ioDispatcher argument, so its coroutine work is not tied to a fixed dispatcher here.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<AmplitudeWrapper> amplitudeWrapperProvider;

  public ShareReviewViewModel_Factory(Provider<ShareReviewViewStateFactory> stateFactoryProvider,
      Provider<ShareReviewEventFactory> eventFactoryProvider,
      Provider<DataDogWrapper> dataDogWrapperProvider, Provider<ReviewsRepo> reviewsRepoProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<AmplitudeWrapper> amplitudeWrapperProvider) {
    this.stateFactoryProvider = stateFactoryProvider;
    this.eventFactoryProvider = eventFactoryProvider;
    this.dataDogWrapperProvider = dataDogWrapperProvider;
    this.reviewsRepoProvider = reviewsRepoProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.amplitudeWrapperProvider = amplitudeWrapperProvider;
  }

  @Override
  public ShareReviewViewModel get() {
    // Providers are resolved only at this call. A scoped binding returns its shared instance,
    // while an unscoped one builds a fresh dependency for each view model created.
    return newInstance(stateFactoryProvider.get(), eventFactoryProvider.get(), dataDogWrapperProvider.get(), reviewsRepoProvider.get(), ioDispatcherProvider.get(), amplitudeWrapperProvider.get());
  }

  public static ShareReviewViewModel_Factory create(
      Provider<ShareReviewViewStateFactory> stateFactoryProvider,
      Provider<ShareReviewEventFactory> eventFactoryProvider,
      Provider<DataDogWrapper> dataDogWrapperProvider, Provider<ReviewsRepo> reviewsRepoProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<AmplitudeWrapper> amplitudeWrapperProvider) {
    // Only stores the providers and resolves nothing until get() is called.
    return new ShareReviewViewModel_Factory(stateFactoryProvider, eventFactoryProvider, dataDogWrapperProvider, reviewsRepoProvider, ioDispatcherProvider, amplitudeWrapperProvider);
  }

  /**
   * Builds the view model from dependencies that are already resolved, without touching any
   * Provider. A caller can use it to construct the view model with hand-made arguments.
   */
  public static ShareReviewViewModel newInstance(ShareReviewViewStateFactory stateFactory,
      ShareReviewEventFactory eventFactory, DataDogWrapper dataDogWrapper,
      ReviewsRepo reviewsRepo, CoroutineDispatcher ioDispatcher, AmplitudeWrapper amplitudeWrapper) {
    return new ShareReviewViewModel(stateFactory, eventFactory, dataDogWrapper, reviewsRepo, ioDispatcher, amplitudeWrapper);
  }
}

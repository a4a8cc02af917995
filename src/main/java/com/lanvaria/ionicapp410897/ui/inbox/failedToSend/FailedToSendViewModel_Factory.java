/*
 * Builds FailedToSendViewModel objects from three providers. The constructor and create only store
 * the providers. Each get call asks all three providers for a value at that moment and passes the
 * results to newInstance, which calls the view model constructor. As a result, dependencies are
 * resolved per call, not when the factory is built.
 */
package com.lanvaria.ionicapp410897.ui.inbox.failedToSend;

import com.lanvaria.ionicapp410897.data.conversations.ConversationsRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FailedToSendViewModel_Factory implements Factory<FailedToSendViewModel> {
  private final Provider<FailedToSendModelFactory> modelFactoryProvider;

  private final Provider<FailedToSendEventFactory> eventFactoryProvider;

  private final Provider<ConversationsRepo> conversationsRepoProvider;

  public FailedToSendViewModel_Factory(Provider<FailedToSendModelFactory> modelFactoryProvider,
      Provider<FailedToSendEventFactory> eventFactoryProvider,
      Provider<ConversationsRepo> conversationsRepoProvider) {
    this.modelFactoryProvider = modelFactoryProvider;
    this.eventFactoryProvider = eventFactoryProvider;
    this.conversationsRepoProvider = conversationsRepoProvider;
  }

  @Override
  public FailedToSendViewModel get() {
    // All three providers are queried again on every call, in constructor order. Whether two view
    // models share a dependency depends on what each provider returns.
    return newInstance(modelFactoryProvider.get(), eventFactoryProvider.get(), conversationsRepoProvider.get());
  }

  public static FailedToSendViewModel_Factory create(
      Provider<FailedToSendModelFactory> modelFactoryProvider,
      Provider<FailedToSendEventFactory> eventFactoryProvider,
      Provider<ConversationsRepo> conversationsRepoProvider) {
    return new FailedToSendViewModel_Factory(modelFactoryProvider, eventFactoryProvider, conversationsRepoProvider);
  }

  /**
   * Static path that skips the providers, for callers that already hold the three dependencies.
   */
  public static FailedToSendViewModel newInstance(FailedToSendModelFactory modelFactory,
      FailedToSendEventFactory eventFactory, ConversationsRepo conversationsRepo) {
    return new FailedToSendViewModel(modelFactory, eventFactory, conversationsRepo);
  }
}

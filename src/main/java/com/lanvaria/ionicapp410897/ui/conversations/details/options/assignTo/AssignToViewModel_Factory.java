/*
 * Builds AssignToViewModel instances for Dagger from five providers: users repo, state factory,
 * conversations repo, AmplitudeWrapper and event factory. The constructor and create only keep the
 * providers, and nothing is resolved until get is called. get pulls one instance from each
 * provider and forwards them to newInstance, which calls the view model constructor in that same
 * order.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details.options.assignTo;

import com.lanvaria.ionicapp410897.AmplitudeWrapper;
import com.lanvaria.ionicapp410897.data.UsersRepo;
import com.lanvaria.ionicapp410897.data.conversations.ConversationsRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AssignToViewModel_Factory implements Factory<AssignToViewModel> {
  private final Provider<UsersRepo> usersRepoProvider;

  private final Provider<AssignToFragmentStateFactory> stateFactoryProvider;

  private final Provider<ConversationsRepo> conversationsRepoProvider;

  private final Provider<AmplitudeWrapper> amplitudeWrapperProvider;

  private final Provider<AssignToEventFactory> eventFactoryProvider;

  public AssignToViewModel_Factory(Provider<UsersRepo> usersRepoProvider,
      Provider<AssignToFragmentStateFactory> stateFactoryProvider,
      Provider<ConversationsRepo> conversationsRepoProvider,
      Provider<AmplitudeWrapper> amplitudeWrapperProvider,
      Provider<AssignToEventFactory> eventFactoryProvider) {
    this.usersRepoProvider = usersRepoProvider;
    this.stateFactoryProvider = stateFactoryProvider;
    this.conversationsRepoProvider = conversationsRepoProvider;
    this.amplitudeWrapperProvider = amplitudeWrapperProvider;
    this.eventFactoryProvider = eventFactoryProvider;
  }

  @Override
  public AssignToViewModel get() {
    // Providers are read in field order on every call, so each get yields a new view model.
    // Whether its dependencies are shared depends on how each provider is scoped.
    return newInstance(usersRepoProvider.get(), stateFactoryProvider.get(), conversationsRepoProvider.get(), amplitudeWrapperProvider.get(), eventFactoryProvider.get());
  }

  public static AssignToViewModel_Factory create(Provider<UsersRepo> usersRepoProvider,
      Provider<AssignToFragmentStateFactory> stateFactoryProvider,
      Provider<ConversationsRepo> conversationsRepoProvider,
      Provider<AmplitudeWrapper> amplitudeWrapperProvider,
      Provider<AssignToEventFactory> eventFactoryProvider) {
    return new AssignToViewModel_Factory(usersRepoProvider, stateFactoryProvider, conversationsRepoProvider, amplitudeWrapperProvider, eventFactoryProvider);
  }

  /**
   * Code that already holds the five dependencies can build the view model here without going
   * through providers. The parameter order matches the AssignToViewModel constructor.
   */
  public static AssignToViewModel newInstance(UsersRepo usersRepo,
      AssignToFragmentStateFactory stateFactory, ConversationsRepo conversationsRepo,
      AmplitudeWrapper amplitudeWrapper, AssignToEventFactory eventFactory) {
    return new AssignToViewModel(usersRepo, stateFactory, conversationsRepo, amplitudeWrapper, eventFactory);
  }
}

/*
 * Builds AuthRepo objects from ten stored providers. Each get() call resolves nine of them at
 * once. It wraps the provider for the conversations repository in a lazy holder and passes all ten
 * values to newInstance, which calls the AuthRepo constructor with the arguments in the same
 * order. The factory caches nothing, so each get() creates a separate AuthRepo. Any
 * single-instance guarantee has to come from a scope wrapped around this factory.
 */
package com.lanvaria.ionicapp410897.ui.auth;

import com.lanvaria.ionicapp410897.AmplitudeWrapper;
import com.lanvaria.ionicapp410897.DataDogWrapper;
import com.lanvaria.ionicapp410897.DataStoreWrapper;
import com.lanvaria.ionicapp410897.ResourcesProvider;
import com.lanvaria.ionicapp410897.common.retrofit.GraphQLService;
import com.lanvaria.ionicapp410897.data.conversations.ConversationsRepo;
import com.lanvaria.ionicapp410897.domain.auth.LoginWithGoogleUseCase;
import com.lanvaria.ionicapp410897.ui.auth.social.google.GoogleSignInClientWrapper;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class AuthRepo_Factory implements Factory<AuthRepo> {
  private final Provider<DataStoreWrapper> dataStoreWrapperProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<AmplitudeWrapper> amplitudeWrapperProvider;

  /**
   * This provider is never called in get(). DoubleCheck.lazy wraps it, so the conversations
   * repository is resolved only when AuthRepo first calls get() on the Lazy. That Lazy then caches
   * and returns the same value on later calls.
   */
  private final Provider<ConversationsRepo> conversationsRepoProvider;

  private final Provider<GoogleSignInClientWrapper> googleSignInWrapperProvider;

  private final Provider<LoginWithGoogleUseCase> loginWithGoogleUseCaseProvider;

  private final Provider<GraphQLService> graphQLServiceProvider;

  private final Provider<DataDogWrapper> dataDogWrapperProvider;

  private final Provider<IsJwtExpiredUseCase> isJwtExpiredProvider;

  private final Provider<ResourcesProvider> resourcesProvider;

  public AuthRepo_Factory(Provider<DataStoreWrapper> dataStoreWrapperProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<AmplitudeWrapper> amplitudeWrapperProvider,
      Provider<ConversationsRepo> conversationsRepoProvider,
      Provider<GoogleSignInClientWrapper> googleSignInWrapperProvider,
      Provider<LoginWithGoogleUseCase> loginWithGoogleUseCaseProvider,
      Provider<GraphQLService> graphQLServiceProvider,
      Provider<DataDogWrapper> dataDogWrapperProvider,
      Provider<IsJwtExpiredUseCase> isJwtExpiredProvider,
      Provider<ResourcesProvider> resourcesProvider) {
    this.dataStoreWrapperProvider = dataStoreWrapperProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.amplitudeWrapperProvider = amplitudeWrapperProvider;
    this.conversationsRepoProvider = conversationsRepoProvider;
    this.googleSignInWrapperProvider = googleSignInWrapperProvider;
    this.loginWithGoogleUseCaseProvider = loginWithGoogleUseCaseProvider;
    this.graphQLServiceProvider = graphQLServiceProvider;
    this.dataDogWrapperProvider = dataDogWrapperProvider;
    this.isJwtExpiredProvider = isJwtExpiredProvider;
    this.resourcesProvider = resourcesProvider;
  }

  /**
   * Providers are resolved from left to right, so a provider that throws stops the ones after it
   * from being called, and no AuthRepo is built. Because the conversations repository is deferred,
   * a dependency cycle that passes through ConversationsRepo is not followed while AuthRepo is
   * being constructed.
   */
  @Override
  public AuthRepo get() {
    return newInstance(dataStoreWrapperProvider.get(), ioDispatcherProvider.get(), amplitudeWrapperProvider.get(), DoubleCheck.lazy(conversationsRepoProvider), googleSignInWrapperProvider.get(), loginWithGoogleUseCaseProvider.get(), graphQLServiceProvider.get(), dataDogWrapperProvider.get(), isJwtExpiredProvider.get(), resourcesProvider.get());
  }

  /**
   * Does the same as the constructor. It is the static entry point for wiring code that holds only
   * providers.
   */
  public static AuthRepo_Factory create(Provider<DataStoreWrapper> dataStoreWrapperProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<AmplitudeWrapper> amplitudeWrapperProvider,
      Provider<ConversationsRepo> conversationsRepoProvider,
      Provider<GoogleSignInClientWrapper> googleSignInWrapperProvider,
      Provider<LoginWithGoogleUseCase> loginWithGoogleUseCaseProvider,
      Provider<GraphQLService> graphQLServiceProvider,
      Provider<DataDogWrapper> dataDogWrapperProvider,
      Provider<IsJwtExpiredUseCase> isJwtExpiredProvider,
      Provider<ResourcesProvider> resourcesProvider) {
    return new AuthRepo_Factory(dataStoreWrapperProvider, ioDispatcherProvider, amplitudeWrapperProvider, conversationsRepoProvider, googleSignInWrapperProvider, loginWithGoogleUseCaseProvider, graphQLServiceProvider, dataDogWrapperProvider, isJwtExpiredProvider, resourcesProvider);
  }

  /**
   * Takes values that are already resolved, so an AuthRepo can be built outside the provider
   * graph. conversationsRepo must still be passed as a Lazy. Each call creates a new AuthRepo.
   */
  public static AuthRepo newInstance(DataStoreWrapper dataStoreWrapper,
      CoroutineDispatcher ioDispatcher, AmplitudeWrapper amplitudeWrapper,
      Lazy<ConversationsRepo> conversationsRepo, GoogleSignInClientWrapper googleSignInWrapper,
      LoginWithGoogleUseCase loginWithGoogleUseCase, GraphQLService graphQLService,
      DataDogWrapper dataDogWrapper, IsJwtExpiredUseCase isJwtExpired,
      ResourcesProvider resourcesProvider) {
    return new AuthRepo(dataStoreWrapper, ioDispatcher, amplitudeWrapper, conversationsRepo, googleSignInWrapper, loginWithGoogleUseCase, graphQLService, dataDogWrapper, isJwtExpired, resourcesProvider);
  }
}

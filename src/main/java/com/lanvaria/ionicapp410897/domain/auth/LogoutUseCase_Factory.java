/*
 * Dagger factory for LogoutUseCase, which takes nineteen dependencies: eighteen repositories,
 * wrappers and data sources plus the Android Context. The constructor and create only store the
 * nineteen providers and call none of them. Each get call wraps eighteen providers in
 * DoubleCheck.lazy and resolves only Context right away, then passes everything to newInstance in
 * one fixed positional order. Because of that wrapping, none of the eighteen lazy dependencies is
 * built while the use case is constructed; each is created on first use. That avoids building
 * every repository just to obtain a LogoutUseCase.
 */
package com.lanvaria.ionicapp410897.domain.auth;

import android.content.Context;

import com.lanvaria.ionicapp410897.AmplitudeWrapper;
import com.lanvaria.ionicapp410897.DataDogWrapper;
import com.lanvaria.ionicapp410897.DataStoreWrapper;
import com.lanvaria.ionicapp410897.common.FirebaseAnalyticsWrapper;
import com.lanvaria.ionicapp410897.data.LocationsRepo;
import com.lanvaria.ionicapp410897.data.OrganizationRepo;
import com.lanvaria.ionicapp410897.data.ReviewsRepo;
import com.lanvaria.ionicapp410897.data.TeamchatRepo;
import com.lanvaria.ionicapp410897.data.contacts.ContactsRepo;
import com.lanvaria.ionicapp410897.data.conversations.ConversationsLocalDataSource;
import com.lanvaria.ionicapp410897.data.conversations.ConversationsRepo;
import com.lanvaria.ionicapp410897.data.permissions.PermissionsRepo;
import com.lanvaria.ionicapp410897.data.phones.PhonesRepo;
import com.lanvaria.ionicapp410897.notifications.OneSignalWrapper;
import com.lanvaria.ionicapp410897.ui.auth.AuthRepo;
import com.lanvaria.ionicapp410897.ui.auth.social.google.GoogleSignInClientWrapper;
import com.lanvaria.ionicapp410897.ui.payments.PaymentRepo;
import com.lanvaria.ionicapp410897.ui.phones.TwilioWrapper;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Every field is a provider that is stored once and only read in get. The field set and its order
 * mirror the constructor and create parameter lists.
 */
public final class LogoutUseCase_Factory implements Factory<LogoutUseCase> {
  private final Provider<AuthRepo> authRepoProvider;

  private final Provider<PaymentRepo> paymentRepoProvider;

  private final Provider<TwilioWrapper> twilioWrapperProvider;

  private final Provider<GoogleSignInClientWrapper> googleSignInClientWrapperProvider;

  private final Provider<OneSignalWrapper> oneSignalWrapperProvider;

  private final Provider<AmplitudeWrapper> amplitudeWrapperProvider;

  private final Provider<DataStoreWrapper> dataStoreWrapperProvider;

  /**
   * Context is the one dependency resolved eagerly in get rather than wrapped in a Lazy.
   */
  private final Provider<Context> contextProvider;

  private final Provider<PhonesRepo> phonesRepoProvider;

  private final Provider<ConversationsRepo> conversationsRepoProvider;

  private final Provider<DataDogWrapper> dataDogWrapperProvider;

  private final Provider<LocationsRepo> locationsRepoProvider;

  private final Provider<ConversationsLocalDataSource> conversationsLocalDataSourceProvider;

  private final Provider<FirebaseAnalyticsWrapper> firebaseAnalyticsWrapperProvider;

  private final Provider<OrganizationRepo> orgRepoProvider;

  private final Provider<ReviewsRepo> reviewsRepoProvider;

  private final Provider<ContactsRepo> contactsRepoProvider;

  private final Provider<TeamchatRepo> teamChatRepoProvider;

  private final Provider<PermissionsRepo> permissionsRepoProvider;

  /**
   * Only assigns fields. No provider is invoked here, so building the factory creates none of the
   * dependencies and cannot fail because one of them fails to construct.
   */
  public LogoutUseCase_Factory(Provider<AuthRepo> authRepoProvider,
      Provider<PaymentRepo> paymentRepoProvider, Provider<TwilioWrapper> twilioWrapperProvider,
      Provider<GoogleSignInClientWrapper> googleSignInClientWrapperProvider,
      Provider<OneSignalWrapper> oneSignalWrapperProvider,
      Provider<AmplitudeWrapper> amplitudeWrapperProvider,
      Provider<DataStoreWrapper> dataStoreWrapperProvider, Provider<Context> contextProvider,
      Provider<PhonesRepo> phonesRepoProvider,
      Provider<ConversationsRepo> conversationsRepoProvider,
      Provider<DataDogWrapper> dataDogWrapperProvider, Provider<LocationsRepo> locationsRepoProvider,
      Provider<ConversationsLocalDataSource> conversationsLocalDataSourceProvider,
      Provider<FirebaseAnalyticsWrapper> firebaseAnalyticsWrapperProvider,
      Provider<OrganizationRepo> orgRepoProvider, Provider<ReviewsRepo> reviewsRepoProvider,
      Provider<ContactsRepo> contactsRepoProvider, Provider<TeamchatRepo> teamChatRepoProvider,
      Provider<PermissionsRepo> permissionsRepoProvider) {
    this.authRepoProvider = authRepoProvider;
    this.paymentRepoProvider = paymentRepoProvider;
    this.twilioWrapperProvider = twilioWrapperProvider;
    this.googleSignInClientWrapperProvider = googleSignInClientWrapperProvider;
    this.oneSignalWrapperProvider = oneSignalWrapperProvider;
    this.amplitudeWrapperProvider = amplitudeWrapperProvider;
    this.dataStoreWrapperProvider = dataStoreWrapperProvider;
    this.contextProvider = contextProvider;
    this.phonesRepoProvider = phonesRepoProvider;
    this.conversationsRepoProvider = conversationsRepoProvider;
    this.dataDogWrapperProvider = dataDogWrapperProvider;
    this.locationsRepoProvider = locationsRepoProvider;
    this.conversationsLocalDataSourceProvider = conversationsLocalDataSourceProvider;
    this.firebaseAnalyticsWrapperProvider = firebaseAnalyticsWrapperProvider;
    this.orgRepoProvider = orgRepoProvider;
    this.reviewsRepoProvider = reviewsRepoProvider;
    this.contactsRepoProvider = contactsRepoProvider;
    this.teamChatRepoProvider = teamChatRepoProvider;
    this.permissionsRepoProvider = permissionsRepoProvider;
  }

  @Override
  public LogoutUseCase get() {
    // DoubleCheck.lazy returns a Lazy that calls its provider on the first get, caches the result
    // under double-checked locking, and hands back that same instance afterwards. Fresh Lazy
    // wrappers are made on every call here, so two LogoutUseCase objects do not share those
    // caches, although the providers themselves may still return shared objects. Context is
    // resolved with contextProvider.get() now. The eighth argument is therefore a plain Context,
    // matching newInstance's signature.
    return newInstance(DoubleCheck.lazy(authRepoProvider), DoubleCheck.lazy(paymentRepoProvider), DoubleCheck.lazy(twilioWrapperProvider), DoubleCheck.lazy(googleSignInClientWrapperProvider), DoubleCheck.lazy(oneSignalWrapperProvider), DoubleCheck.lazy(amplitudeWrapperProvider), DoubleCheck.lazy(dataStoreWrapperProvider), contextProvider.get(), DoubleCheck.lazy(phonesRepoProvider), DoubleCheck.lazy(conversationsRepoProvider), DoubleCheck.lazy(dataDogWrapperProvider), DoubleCheck.lazy(locationsRepoProvider), DoubleCheck.lazy(conversationsLocalDataSourceProvider), DoubleCheck.lazy(firebaseAnalyticsWrapperProvider), DoubleCheck.lazy(orgRepoProvider), DoubleCheck.lazy(reviewsRepoProvider), DoubleCheck.lazy(contactsRepoProvider), DoubleCheck.lazy(teamChatRepoProvider), DoubleCheck.lazy(permissionsRepoProvider));
  }

  /**
   * Static entry point that just forwards to the constructor. Each parameter has a distinct
   * generic type, so the compiler rejects providers passed in the wrong position.
   */
  public static LogoutUseCase_Factory create(Provider<AuthRepo> authRepoProvider,
      Provider<PaymentRepo> paymentRepoProvider, Provider<TwilioWrapper> twilioWrapperProvider,
      Provider<GoogleSignInClientWrapper> googleSignInClientWrapperProvider,
      Provider<OneSignalWrapper> oneSignalWrapperProvider,
      Provider<AmplitudeWrapper> amplitudeWrapperProvider,
      Provider<DataStoreWrapper> dataStoreWrapperProvider, Provider<Context> contextProvider,
      Provider<PhonesRepo> phonesRepoProvider,
      Provider<ConversationsRepo> conversationsRepoProvider,
      Provider<DataDogWrapper> dataDogWrapperProvider, Provider<LocationsRepo> locationsRepoProvider,
      Provider<ConversationsLocalDataSource> conversationsLocalDataSourceProvider,
      Provider<FirebaseAnalyticsWrapper> firebaseAnalyticsWrapperProvider,
      Provider<OrganizationRepo> orgRepoProvider, Provider<ReviewsRepo> reviewsRepoProvider,
      Provider<ContactsRepo> contactsRepoProvider, Provider<TeamchatRepo> teamChatRepoProvider,
      Provider<PermissionsRepo> permissionsRepoProvider) {
    // Arguments follow the constructor's declared order one-for-one, with authRepoProvider first
    // and permissionsRepoProvider last.
    return new LogoutUseCase_Factory(authRepoProvider, paymentRepoProvider, twilioWrapperProvider, googleSignInClientWrapperProvider, oneSignalWrapperProvider, amplitudeWrapperProvider, dataStoreWrapperProvider, contextProvider, phonesRepoProvider, conversationsRepoProvider, dataDogWrapperProvider, locationsRepoProvider, conversationsLocalDataSourceProvider, firebaseAnalyticsWrapperProvider, orgRepoProvider, reviewsRepoProvider, contactsRepoProvider, teamChatRepoProvider, permissionsRepoProvider);
  }

  /**
   * Takes dependencies already wrapped as Lazy, so any Lazy implementation can be supplied, such
   * as one that returns a ready-made instance. Context is the eighth parameter and is the only one
   * passed as a plain value.
   */
  public static LogoutUseCase newInstance(Lazy<AuthRepo> authRepo, Lazy<PaymentRepo> paymentRepo,
      Lazy<TwilioWrapper> twilioWrapper, Lazy<GoogleSignInClientWrapper> googleSignInClientWrapper,
      Lazy<OneSignalWrapper> oneSignalWrapper, Lazy<AmplitudeWrapper> amplitudeWrapper,
      Lazy<DataStoreWrapper> dataStoreWrapper, Context context, Lazy<PhonesRepo> phonesRepo,
      Lazy<ConversationsRepo> conversationsRepo, Lazy<DataDogWrapper> dataDogWrapper,
      Lazy<LocationsRepo> locationsRepo,
      Lazy<ConversationsLocalDataSource> conversationsLocalDataSource,
      Lazy<FirebaseAnalyticsWrapper> firebaseAnalyticsWrapper, Lazy<OrganizationRepo> orgRepo,
      Lazy<ReviewsRepo> reviewsRepo, Lazy<ContactsRepo> contactsRepo,
      Lazy<TeamchatRepo> teamChatRepo, Lazy<PermissionsRepo> permissionsRepo) {
    // Forwards all nineteen values unchanged and in the same order to the LogoutUseCase
    // constructor. That constructor receives the Lazy wrappers themselves and decides when each
    // one is first dereferenced.
    return new LogoutUseCase(authRepo, paymentRepo, twilioWrapper, googleSignInClientWrapper, oneSignalWrapper, amplitudeWrapper, dataStoreWrapper, context, phonesRepo, conversationsRepo, dataDogWrapper, locationsRepo, conversationsLocalDataSource, firebaseAnalyticsWrapper, orgRepo, reviewsRepo, contactsRepo, teamChatRepo, permissionsRepo);
  }
}

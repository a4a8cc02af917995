/*
 * Produces ContactProfileViewModel objects for Dagger and Hilt from sixteen dependency providers.
 * The constructor, and the static create() that wraps it, only store the providers, so no
 * dependency is resolved until get() runs. Each get() call asks every provider for a value, in the
 * order the ViewModel constructor declares its parameters, and passes them through newInstance, so
 * each call builds a new ViewModel. Within this class newInstance is the only call to that
 * constructor, so a change to its parameters must be mirrored in the fields, both static
 * signatures and get().
 */
package com.lanvaria.ionicapp410897.ui.contacts.profile;

import android.content.ClipboardManager;

import com.lanvaria.ionicapp410897.AmplitudeWrapper;
import com.lanvaria.ionicapp410897.CurrentUserRepo;
import com.lanvaria.ionicapp410897.LocationManager;
import com.lanvaria.ionicapp410897.ResourcesProvider;
import com.lanvaria.ionicapp410897.data.contacts.ContactsRepo;
import com.lanvaria.ionicapp410897.data.contacts.RecentlyCreatedNotesCache;
import com.lanvaria.ionicapp410897.data.conversations.ConversationsRepo;
import com.lanvaria.ionicapp410897.data.permissions.PermissionsRepo;
import com.lanvaria.ionicapp410897.data.phones.PhonesRepo;
import com.lanvaria.ionicapp410897.domain.phones.ShouldShowFreemiumLimitHitUseCase;
import com.lanvaria.ionicapp410897.ui.payments.PaymentRepo;
import com.lanvaria.ionicapp410897.ui.phones.CallsManager;
import com.lanvaria.ionicapp410897.utils.emoji.EmojiMapManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContactProfileViewModel_Factory implements Factory<ContactProfileViewModel> {
  /**
   * Each field holds a provider rather than a resolved dependency, so values are fetched on each
   * get(). The fields are final and set once in the constructor.
   */
  private final Provider<ContactProfileEventFactory> eventFactoryProvider;

  private final Provider<CurrentUserRepo> currentUserRepoProvider;

  private final Provider<ContactProfileModelFactory> modelFactoryProvider;

  private final Provider<ContactsRepo> contactsRepoProvider;

  private final Provider<PaymentRepo> paymentRepoProvider;

  private final Provider<ConversationsRepo> conversationsRepoProvider;

  private final Provider<ClipboardManager> clipboardManagerProvider;

  private final Provider<AmplitudeWrapper> amplitudeWrapperProvider;

  private final Provider<PhonesRepo> phonesRepoProvider;

  private final Provider<CallsManager> callsManagerProvider;

  private final Provider<RecentlyCreatedNotesCache> recentlyCreatedNotesCacheProvider;

  private final Provider<ShouldShowFreemiumLimitHitUseCase> shouldShowFreemiumLimitHitProvider;

  private final Provider<PermissionsRepo> permissionsRepoProvider;

  private final Provider<LocationManager> locationManagerProvider;

  /**
   * Unlike the other fields, this name lacks the Provider suffix, but it is still a Provider of
   * ResourcesProvider, and get() passes on resourcesProvider.get().
   */
  private final Provider<ResourcesProvider> resourcesProvider;

  private final Provider<EmojiMapManager> emojiMapManagerProvider;

  /**
   * Only assigns the sixteen providers and calls none of them, so a dependency that cannot be
   * supplied causes an error only later, in get(), not while the factory is built.
   */
  public ContactProfileViewModel_Factory(Provider<ContactProfileEventFactory> eventFactoryProvider,
      Provider<CurrentUserRepo> currentUserRepoProvider,
      Provider<ContactProfileModelFactory> modelFactoryProvider,
      Provider<ContactsRepo> contactsRepoProvider, Provider<PaymentRepo> paymentRepoProvider,
      Provider<ConversationsRepo> conversationsRepoProvider,
      Provider<ClipboardManager> clipboardManagerProvider,
      Provider<AmplitudeWrapper> amplitudeWrapperProvider,
      Provider<PhonesRepo> phonesRepoProvider, Provider<CallsManager> callsManagerProvider,
      Provider<RecentlyCreatedNotesCache> recentlyCreatedNotesCacheProvider,
      Provider<ShouldShowFreemiumLimitHitUseCase> shouldShowFreemiumLimitHitProvider,
      Provider<PermissionsRepo> permissionsRepoProvider,
      Provider<LocationManager> locationManagerProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<EmojiMapManager> emojiMapManagerProvider) {
    this.eventFactoryProvider = eventFactoryProvider;
    this.currentUserRepoProvider = currentUserRepoProvider;
    this.modelFactoryProvider = modelFactoryProvider;
    this.contactsRepoProvider = contactsRepoProvider;
    this.paymentRepoProvider = paymentRepoProvider;
    this.conversationsRepoProvider = conversationsRepoProvider;
    this.clipboardManagerProvider = clipboardManagerProvider;
    this.amplitudeWrapperProvider = amplitudeWrapperProvider;
    this.phonesRepoProvider = phonesRepoProvider;
    this.callsManagerProvider = callsManagerProvider;
    this.recentlyCreatedNotesCacheProvider = recentlyCreatedNotesCacheProvider;
    this.shouldShowFreemiumLimitHitProvider = shouldShowFreemiumLimitHitProvider;
    this.permissionsRepoProvider = permissionsRepoProvider;
    this.locationManagerProvider = locationManagerProvider;
    this.resourcesProvider = resourcesProvider;
    this.emojiMapManagerProvider = emojiMapManagerProvider;
  }

  @Override
  public ContactProfileViewModel get() {
    // Java evaluates the sixteen provider.get() calls left to right, so the first provider that
    // throws stops the remaining ones and no ViewModel is created. Depending on each provider's
    // scope, a call may return an existing object or a fresh one, but the ViewModel returned here
    // is always newly constructed by newInstance.
    return newInstance(eventFactoryProvider.get(), currentUserRepoProvider.get(), modelFactoryProvider.get(), contactsRepoProvider.get(), paymentRepoProvider.get(), conversationsRepoProvider.get(), clipboardManagerProvider.get(), amplitudeWrapperProvider.get(), phonesRepoProvider.get(), callsManagerProvider.get(), recentlyCreatedNotesCacheProvider.get(), shouldShowFreemiumLimitHitProvider.get(), permissionsRepoProvider.get(), locationManagerProvider.get(), resourcesProvider.get(), emojiMapManagerProvider.get());
  }

  /**
   * Returns a new factory on each call and caches nothing, unlike
   * ContactProfileModelFactory_Factory.create(), which returns one shared instance. Every
   * parameter has a distinct Provider type, so passing the providers in the wrong order does not
   * compile.
   */
  public static ContactProfileViewModel_Factory create(
      Provider<ContactProfileEventFactory> eventFactoryProvider,
      Provider<CurrentUserRepo> currentUserRepoProvider,
      Provider<ContactProfileModelFactory> modelFactoryProvider,
      Provider<ContactsRepo> contactsRepoProvider, Provider<PaymentRepo> paymentRepoProvider,
      Provider<ConversationsRepo> conversationsRepoProvider,
      Provider<ClipboardManager> clipboardManagerProvider,
      Provider<AmplitudeWrapper> amplitudeWrapperProvider,
      Provider<PhonesRepo> phonesRepoProvider, Provider<CallsManager> callsManagerProvider,
      Provider<RecentlyCreatedNotesCache> recentlyCreatedNotesCacheProvider,
      Provider<ShouldShowFreemiumLimitHitUseCase> shouldShowFreemiumLimitHitProvider,
      Provider<PermissionsRepo> permissionsRepoProvider,
      Provider<LocationManager> locationManagerProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<EmojiMapManager> emojiMapManagerProvider) {
    return new ContactProfileViewModel_Factory(eventFactoryProvider, currentUserRepoProvider, modelFactoryProvider, contactsRepoProvider, paymentRepoProvider, conversationsRepoProvider, clipboardManagerProvider, amplitudeWrapperProvider, phonesRepoProvider, callsManagerProvider, recentlyCreatedNotesCacheProvider, shouldShowFreemiumLimitHitProvider, permissionsRepoProvider, locationManagerProvider, resourcesProvider, emojiMapManagerProvider);
  }

  /**
   * Takes dependencies that are already resolved, so code holding them can build the ViewModel
   * directly without providers. All sixteen arguments are forwarded unchanged.
   */
  public static ContactProfileViewModel newInstance(ContactProfileEventFactory eventFactory,
      CurrentUserRepo currentUserRepo, ContactProfileModelFactory modelFactory,
      ContactsRepo contactsRepo, PaymentRepo paymentRepo, ConversationsRepo conversationsRepo,
      ClipboardManager clipboardManager, AmplitudeWrapper amplitudeWrapper, PhonesRepo phonesRepo,
      CallsManager callsManager, RecentlyCreatedNotesCache recentlyCreatedNotesCache,
      ShouldShowFreemiumLimitHitUseCase shouldShowFreemiumLimitHit, PermissionsRepo permissionsRepo,
      LocationManager locationManager, ResourcesProvider resourcesProvider,
      EmojiMapManager emojiMapManager) {
    // The argument order here must follow the ContactProfileViewModel constructor. The parameters'
    // distinct types turn any reordering into a compile error rather than a silent mix-up.
    return new ContactProfileViewModel(eventFactory, currentUserRepo, modelFactory, contactsRepo, paymentRepo, conversationsRepo, clipboardManager, amplitudeWrapper, phonesRepo, callsManager, recentlyCreatedNotesCache, shouldShowFreemiumLimitHit, permissionsRepo, locationManager, resourcesProvider, emojiMapManager);
  }
}

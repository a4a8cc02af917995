/*
 * Builds ConversationDetailViewModel instances for Dagger from 32 dependencies, each reached
 * through its own Provider. The constructor, or the static create(), only stores the providers,
 * and nothing is fetched until get() runs. get() asks every provider for a value and passes the
 * results to newInstance(), which calls the view model constructor with the same arguments in the
 * same order. The constructor, create(), get() and newInstance() all list the dependencies in one
 * order, which is also the field order below.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details;

import android.content.ClipboardManager;
import android.content.Context;

import com.lanvaria.ionicapp410897.AmplitudeWrapper;
import com.lanvaria.ionicapp410897.CurrentUserRepo;
import com.lanvaria.ionicapp410897.DataDogWrapper;
import com.lanvaria.ionicapp410897.DataStoreWrapper;
import com.lanvaria.ionicapp410897.DateParser;
import com.lanvaria.ionicapp410897.LocationManager;
import com.lanvaria.ionicapp410897.ResourcesProvider;
import com.lanvaria.ionicapp410897.TenDlcManager;
import com.lanvaria.ionicapp410897.VideoCompressor;
import com.lanvaria.ionicapp410897.data.AiRepo;
import com.lanvaria.ionicapp410897.data.LocationsRepo;
import com.lanvaria.ionicapp410897.data.OrganizationRepo;
import com.lanvaria.ionicapp410897.data.S3MediaRepo;
import com.lanvaria.ionicapp410897.data.ScheduledMessageRepo;
import com.lanvaria.ionicapp410897.data.TemplatesRepo;
import com.lanvaria.ionicapp410897.data.contacts.ContactsRepo;
import com.lanvaria.ionicapp410897.data.conversations.ConversationsRepo;
import com.lanvaria.ionicapp410897.data.conversations.composerapps.ComposerAppsRepo;
import com.lanvaria.ionicapp410897.data.liveEvents.TypingIndicatorRepo;
import com.lanvaria.ionicapp410897.data.permissions.PermissionsRepo;
import com.lanvaria.ionicapp410897.data.phones.PhonesRepo;
import com.lanvaria.ionicapp410897.domain.conversations.ConversationItemDtosToUiModelsUseCase;
import com.lanvaria.ionicapp410897.domain.phones.ShouldShowFreemiumLimitHitUseCase;
import com.lanvaria.ionicapp410897.notifications.OneSignalWrapper;
import com.lanvaria.ionicapp410897.ui.conversations.details.composerVariables.LocalComposerVariablesCache;
import com.lanvaria.ionicapp410897.ui.payments.PaymentRepo;
import com.lanvaria.ionicapp410897.ui.phones.CallsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Holds only final provider references, so one factory can serve many get() calls. Every call
 * yields a separate view model object because newInstance() always uses new.
 */
public final class ConversationDetailViewModel_Factory implements Factory<ConversationDetailViewModel> {
  /**
   * Provider of the state factory, which is passed to the view model first.
   * ConversationDetailFragmentStateFactory_Factory can build that type from a CoroutineDispatcher.
   */
  private final Provider<ConversationDetailFragmentStateFactory> stateFactoryProvider;

  /**
   * Provider of the event factory. ConversationDetailFragmentEventFactory_Factory can build that
   * type from a PhonesIntentFactory.
   */
  private final Provider<ConversationDetailFragmentEventFactory> eventFactoryProvider;

  private final Provider<ConversationsRepo> conversationsRepoProvider;

  private final Provider<CurrentUserRepo> currentUserRepoProvider;

  private final Provider<OneSignalWrapper> oneSignalWrapperProvider;

  private final Provider<DataStoreWrapper> dataStoreWrapperProvider;

  private final Provider<LocationManager> locationManagerProvider;

  /**
   * ConversationDetailFragment also gets a DataDogWrapper injected through its MembersInjector.
   * The fragment and its view model therefore each receive one from their own provider.
   */
  private final Provider<DataDogWrapper> dataDogWrapperProvider;

  /**
   * Provider of an Android ClipboardManager. This factory never uses the clipboard itself; it only
   * passes the manager on to the view model.
   */
  private final Provider<ClipboardManager> clipboardManagerProvider;

  private final Provider<AmplitudeWrapper> amplitudeWrapperProvider;

  private final Provider<TemplatesRepo> templatesRepoProvider;

  private final Provider<TenDlcManager> tenDlcManagerProvider;

  /**
   * PaymentRepo comes from the ui.payments package, not the data package that holds most of the
   * other repos here.
   */
  private final Provider<PaymentRepo> paymentRepoProvider;

  private final Provider<ContactsRepo> contactsRepoProvider;

  private final Provider<LocalComposerVariablesCache> localComposerVariablesCacheProvider;

  /**
   * Despite the name, this field is a Provider<ResourcesProvider>, not a ResourcesProvider. get()
   * calls resourcesProvider.get() to obtain the ResourcesProvider value that newInstance()
   * receives under the same parameter name.
   */
  private final Provider<ResourcesProvider> resourcesProvider;

  private final Provider<VideoCompressor> videoCompressorProvider;

  private final Provider<CallsManager> callsManagerProvider;

  private final Provider<PhonesRepo> phonesRepoProvider;

  /**
   * Supplies the CoroutineDispatcher passed to newInstance() as defaultDispatcher. Which
   * dispatcher arrives is decided by the binding behind this provider.
   */
  private final Provider<CoroutineDispatcher> defaultDispatcherProvider;

  private final Provider<ScheduledMessageRepo> scheduledMessageRepoProvider;

  private final Provider<OrganizationRepo> organizationRepoProvider;

  private final Provider<DateParser> dateParserProvider;

  private final Provider<S3MediaRepo> s3MediaRepoProvider;

  /**
   * This is separate from locationManagerProvider. This one yields a LocationsRepo from the data
   * package, that one a LocationManager from the root package, and the view model takes both.
   */
  private final Provider<LocationsRepo> locationsRepoProvider;

  private final Provider<TypingIndicatorRepo> typingIndicatorRepoProvider;

  /**
   * The field and the newInstance() parameter drop the type's UseCase suffix. This provider yields
   * a ShouldShowFreemiumLimitHitUseCase, which is passed on as shouldShowFreemiumLimitHit.
   */
  private final Provider<ShouldShowFreemiumLimitHitUseCase> shouldShowFreemiumLimitHitProvider;

  private final Provider<AiRepo> aiRepoProvider;

  /**
   * Yields a ConversationItemDtosToUiModelsUseCase, which is passed to newInstance() as
   * conversationItemDtosToUiModels, again without the suffix.
   */
  private final Provider<ConversationItemDtosToUiModelsUseCase> conversationItemDtosToUiModelsProvider;

  /**
   * Held as a Provider<Context>, so this factory keeps no Context between get() calls. Each call
   * asks the provider for one.
   */
  private final Provider<Context> contextProvider;

  private final Provider<PermissionsRepo> permissionsRepoProvider;

  private final Provider<ComposerAppsRepo> composerAppsRepoProvider;

  /**
   * Stores the 32 providers without calling any of them, so building this factory never constructs
   * a dependency. Arguments must be given in field order, as create() does.
   */
  public ConversationDetailViewModel_Factory(
      Provider<ConversationDetailFragmentStateFactory> stateFactoryProvider,
      Provider<ConversationDetailFragmentEventFactory> eventFactoryProvider,
      Provider<ConversationsRepo> conversationsRepoProvider,
      Provider<CurrentUserRepo> currentUserRepoProvider,
      Provider<OneSignalWrapper> oneSignalWrapperProvider,
      Provider<DataStoreWrapper> dataStoreWrapperProvider,
      Provider<LocationManager> locationManagerProvider,
      Provider<DataDogWrapper> dataDogWrapperProvider,
      Provider<ClipboardManager> clipboardManagerProvider,
      Provider<AmplitudeWrapper> amplitudeWrapperProvider,
      Provider<TemplatesRepo> templatesRepoProvider, Provider<TenDlcManager> tenDlcManagerProvider,
      Provider<PaymentRepo> paymentRepoProvider, Provider<ContactsRepo> contactsRepoProvider,
      Provider<LocalComposerVariablesCache> localComposerVariablesCacheProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<VideoCompressor> videoCompressorProvider,
      Provider<CallsManager> callsManagerProvider, Provider<PhonesRepo> phonesRepoProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider,
      Provider<ScheduledMessageRepo> scheduledMessageRepoProvider,
      Provider<OrganizationRepo> organizationRepoProvider, Provider<DateParser> dateParserProvider,
      Provider<S3MediaRepo> s3MediaRepoProvider, Provider<LocationsRepo> locationsRepoProvider,
      Provider<TypingIndicatorRepo> typingIndicatorRepoProvider,
      Provider<ShouldShowFreemiumLimitHitUseCase> shouldShowFreemiumLimitHitProvider,
      Provider<AiRepo> aiRepoProvider,
      Provider<ConversationItemDtosToUiModelsUseCase> conversationItemDtosToUiModelsProvider,
      Provider<Context> contextProvider, Provider<PermissionsRepo> permissionsRepoProvider,
      Provider<ComposerAppsRepo> composerAppsRepoProvider) {
    // Plain assignments with no null checks. A null provider only shows up when get() calls it and
    // a NullPointerException is thrown.
    this.stateFactoryProvider = stateFactoryProvider;
    this.eventFactoryProvider = eventFactoryProvider;
    this.conversationsRepoProvider = conversationsRepoProvider;
    this.currentUserRepoProvider = currentUserRepoProvider;
    this.oneSignalWrapperProvider = oneSignalWrapperProvider;
    this.dataStoreWrapperProvider = dataStoreWrapperProvider;
    this.locationManagerProvider = locationManagerProvider;
    this.dataDogWrapperProvider = dataDogWrapperProvider;
    this.clipboardManagerProvider = clipboardManagerProvider;
    this.amplitudeWrapperProvider = amplitudeWrapperProvider;
    this.templatesRepoProvider = templatesRepoProvider;
    this.tenDlcManagerProvider = tenDlcManagerProvider;
    this.paymentRepoProvider = paymentRepoProvider;
    this.contactsRepoProvider = contactsRepoProvider;
    this.localComposerVariablesCacheProvider = localComposerVariablesCacheProvider;
    this.resourcesProvider = resourcesProvider;
    this.videoCompressorProvider = videoCompressorProvider;
    this.callsManagerProvider = callsManagerProvider;
    this.phonesRepoProvider = phonesRepoProvider;
    this.defaultDispatcherProvider = defaultDispatcherProvider;
    this.scheduledMessageRepoProvider = scheduledMessageRepoProvider;
    this.organizationRepoProvider = organizationRepoProvider;
    this.dateParserProvider = dateParserProvider;
    this.s3MediaRepoProvider = s3MediaRepoProvider;
    this.locationsRepoProvider = locationsRepoProvider;
    this.typingIndicatorRepoProvider = typingIndicatorRepoProvider;
    this.shouldShowFreemiumLimitHitProvider = shouldShowFreemiumLimitHitProvider;
    this.aiRepoProvider = aiRepoProvider;
    this.conversationItemDtosToUiModelsProvider = conversationItemDtosToUiModelsProvider;
    this.contextProvider = contextProvider;
    this.permissionsRepoProvider = permissionsRepoProvider;
    this.composerAppsRepoProvider = composerAppsRepoProvider;
  }

  /**
   * Creates one view model per call. Java evaluates arguments left to right, so the providers are
   * asked in field order, from stateFactoryProvider to composerAppsRepoProvider. For example, if
   * the fifth provider, oneSignalWrapperProvider, throws, the four before it have already been
   * called, the remaining 27 are not, and no view model is built.
   */
  @Override
  public ConversationDetailViewModel get() {
    // Each parameter type of newInstance() is distinct. A value put in the wrong position here
    // therefore fails to compile instead of reaching the wrong parameter.
    return newInstance(stateFactoryProvider.get(), eventFactoryProvider.get(), conversationsRepoProvider.get(), currentUserRepoProvider.get(), oneSignalWrapperProvider.get(), dataStoreWrapperProvider.get(), locationManagerProvider.get(), dataDogWrapperProvider.get(), clipboardManagerProvider.get(), amplitudeWrapperProvider.get(), templatesRepoProvider.get(), tenDlcManagerProvider.get(), paymentRepoProvider.get(), contactsRepoProvider.get(), localComposerVariablesCacheProvider.get(), resourcesProvider.get(), videoCompressorProvider.get(), callsManagerProvider.get(), phonesRepoProvider.get(), defaultDispatcherProvider.get(), scheduledMessageRepoProvider.get(), organizationRepoProvider.get(), dateParserProvider.get(), s3MediaRepoProvider.get(), locationsRepoProvider.get(), typingIndicatorRepoProvider.get(), shouldShowFreemiumLimitHitProvider.get(), aiRepoProvider.get(), conversationItemDtosToUiModelsProvider.get(), contextProvider.get(), permissionsRepoProvider.get(), composerAppsRepoProvider.get());
  }

  /**
   * Returns a new factory on each call, forwarding all 32 providers unchanged and in the same
   * order to the constructor. Dependency-free factories such as
   * ConversationDetailViewModel_HiltModules_KeyModule_ProvideFactory instead return one shared
   * instance from create().
   */
  public static ConversationDetailViewModel_Factory create(
      Provider<ConversationDetailFragmentStateFactory> stateFactoryProvider,
      Provider<ConversationDetailFragmentEventFactory> eventFactoryProvider,
      Provider<ConversationsRepo> conversationsRepoProvider,
      Provider<CurrentUserRepo> currentUserRepoProvider,
      Provider<OneSignalWrapper> oneSignalWrapperProvider,
      Provider<DataStoreWrapper> dataStoreWrapperProvider,
      Provider<LocationManager> locationManagerProvider,
      Provider<DataDogWrapper> dataDogWrapperProvider,
      Provider<ClipboardManager> clipboardManagerProvider,
      Provider<AmplitudeWrapper> amplitudeWrapperProvider,
      Provider<TemplatesRepo> templatesRepoProvider, Provider<TenDlcManager> tenDlcManagerProvider,
      Provider<PaymentRepo> paymentRepoProvider, Provider<ContactsRepo> contactsRepoProvider,
      Provider<LocalComposerVariablesCache> localComposerVariablesCacheProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<VideoCompressor> videoCompressorProvider,
      Provider<CallsManager> callsManagerProvider, Provider<PhonesRepo> phonesRepoProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider,
      Provider<ScheduledMessageRepo> scheduledMessageRepoProvider,
      Provider<OrganizationRepo> organizationRepoProvider, Provider<DateParser> dateParserProvider,
      Provider<S3MediaRepo> s3MediaRepoProvider, Provider<LocationsRepo> locationsRepoProvider,
      Provider<TypingIndicatorRepo> typingIndicatorRepoProvider,
      Provider<ShouldShowFreemiumLimitHitUseCase> shouldShowFreemiumLimitHitProvider,
      Provider<AiRepo> aiRepoProvider,
      Provider<ConversationItemDtosToUiModelsUseCase> conversationItemDtosToUiModelsProvider,
      Provider<Context> contextProvider, Provider<PermissionsRepo> permissionsRepoProvider,
      Provider<ComposerAppsRepo> composerAppsRepoProvider) {
    return new ConversationDetailViewModel_Factory(stateFactoryProvider, eventFactoryProvider, conversationsRepoProvider, currentUserRepoProvider, oneSignalWrapperProvider, dataStoreWrapperProvider, locationManagerProvider, dataDogWrapperProvider, clipboardManagerProvider, amplitudeWrapperProvider, templatesRepoProvider, tenDlcManagerProvider, paymentRepoProvider, contactsRepoProvider, localComposerVariablesCacheProvider, resourcesProvider, videoCompressorProvider, callsManagerProvider, phonesRepoProvider, defaultDispatcherProvider, scheduledMessageRepoProvider, organizationRepoProvider, dateParserProvider, s3MediaRepoProvider, locationsRepoProvider, typingIndicatorRepoProvider, shouldShowFreemiumLimitHitProvider, aiRepoProvider, conversationItemDtosToUiModelsProvider, contextProvider, permissionsRepoProvider, composerAppsRepoProvider);
  }

  /**
   * Public and static, so a view model can be built from ready values without any Provider. It
   * adds no checks of its own and passes all 32 arguments straight to the
   * ConversationDetailViewModel constructor.
   */
  public static ConversationDetailViewModel newInstance(
      ConversationDetailFragmentStateFactory stateFactory,
      ConversationDetailFragmentEventFactory eventFactory, ConversationsRepo conversationsRepo,
      CurrentUserRepo currentUserRepo, OneSignalWrapper oneSignalWrapper,
      DataStoreWrapper dataStoreWrapper, LocationManager locationManager,
      DataDogWrapper dataDogWrapper, ClipboardManager clipboardManager,
      AmplitudeWrapper amplitudeWrapper, TemplatesRepo templatesRepo,
      TenDlcManager tenDlcManager, PaymentRepo paymentRepo, ContactsRepo contactsRepo,
      LocalComposerVariablesCache localComposerVariablesCache, ResourcesProvider resourcesProvider,
      VideoCompressor videoCompressor, CallsManager callsManager, PhonesRepo phonesRepo,
      CoroutineDispatcher defaultDispatcher, ScheduledMessageRepo scheduledMessageRepo,
      OrganizationRepo organizationRepo, DateParser dateParser, S3MediaRepo s3MediaRepo,
      LocationsRepo locationsRepo, TypingIndicatorRepo typingIndicatorRepo,
      ShouldShowFreemiumLimitHitUseCase shouldShowFreemiumLimitHit, AiRepo aiRepo,
      ConversationItemDtosToUiModelsUseCase conversationItemDtosToUiModels, Context context,
      PermissionsRepo permissionsRepo, ComposerAppsRepo composerAppsRepo) {
    // Here resourcesProvider is the ResourcesProvider value itself, not the Provider field of the
    // same name.
    return new ConversationDetailViewModel(stateFactory, eventFactory, conversationsRepo, currentUserRepo, oneSignalWrapper, dataStoreWrapper, locationManager, dataDogWrapper, clipboardManager, amplitudeWrapper, templatesRepo, tenDlcManager, paymentRepo, contactsRepo, localComposerVariablesCache, resourcesProvider, videoCompressor, callsManager, phonesRepo, defaultDispatcher, scheduledMessageRepo, organizationRepo, dateParser, s3MediaRepo, locationsRepo, typingIndicatorRepo, shouldShowFreemiumLimitHit, aiRepo, conversationItemDtosToUiModels, context, permissionsRepo, composerAppsRepo);
  }
}

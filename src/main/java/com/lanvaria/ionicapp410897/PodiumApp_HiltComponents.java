/*
 * Declares the full Hilt component tree for the app. SingletonC is the root, and nested under it
 * are components for retained activity state, activities, ViewModels, fragments, plain views,
 * views inside fragments, and services. Each parent installs a builder module that makes a child a
 * subcomponent and binds the child's concrete Builder to Hilt's generic builder type; builder
 * entry points on the parent let Hilt's component managers fetch that builder at runtime. Each
 * component also implements the injector interfaces of the Android classes it fills in, so the
 * injection path can cast the component to an injector and call it. Bindings flow downward only: a
 * child sees every ancestor's bindings, never a sibling's or a descendant's, so the component a
 * module is installed in decides who can request it. A parent component must exist before any of
 * its children can be built, so the root comes first and fragment and view components come last.
 */
package com.lanvaria.ionicapp410897;

import com.lanvaria.ionicapp410897.common.ApiClient;
import com.lanvaria.ionicapp410897.common.di.AppUpdateModule;
import com.lanvaria.ionicapp410897.common.di.AudioModule;
import com.lanvaria.ionicapp410897.common.di.DataStoreModule;
import com.lanvaria.ionicapp410897.common.di.FirebaseModule;
import com.lanvaria.ionicapp410897.common.di.GsonModule;
import com.lanvaria.ionicapp410897.common.di.PackageManagerModule;
import com.lanvaria.ionicapp410897.common.di.SchedulersModule;
import com.lanvaria.ionicapp410897.common.di.SystemServicesModule;
import com.lanvaria.ionicapp410897.common.fcm.PodiumMessagingService_GeneratedInjector;
import com.lanvaria.ionicapp410897.dailyfollowupsurvey.DailyFollowUpSurveyFragmentViewModelModule;
import com.lanvaria.ionicapp410897.dailyfollowupsurvey.DailyFollowUpSurveyFragmentViewModel_HiltModules;
import com.lanvaria.ionicapp410897.dailyfollowupsurvey.DailyFollowUpSurveyFragment_GeneratedInjector;
import com.lanvaria.ionicapp410897.data.RoomModule;
import com.lanvaria.ionicapp410897.stripeUtils.StripeModule;
import com.lanvaria.ionicapp410897.ui.MainActivity_GeneratedInjector;
import com.lanvaria.ionicapp410897.ui.auth.EnterPhoneOrEmailViewModel_HiltModules;
import com.lanvaria.ionicapp410897.ui.auth.ForgotPasswordViewModel_HiltModules;
import com.lanvaria.ionicapp410897.ui.auth.SsoViewModel_HiltModules;
import com.lanvaria.ionicapp410897.ui.auth.enterCode.EnterCodeFragment_GeneratedInjector;
import com.lanvaria.ionicapp410897.ui.auth.enterCode.EnterCodeViewModel_HiltModules;
import com.lanvaria.ionicapp410897.ui.auth.enterPassword.EnterPasswordFragment_GeneratedInjector;
import com.lanvaria.ionicapp410897.ui.auth.enterPassword.EnterPasswordViewModel_HiltModules;
import com.lanvaria.ionicapp410897.ui.auth.fragments.ForgotPasswordFragment_GeneratedInjector;
import com.lanvaria.ionicapp410897.ui.auth.fragments.LoginEmailOrPhoneFragment_GeneratedInjector;
import com.lanvaria.ionicapp410897.ui.auth.fragments.SsoFragment_GeneratedInjector;
import com.lanvaria.ionicapp410897.ui.auth.social.apple.AppleSignInFragment_GeneratedInjector;
import com.lanvaria.ionicapp410897.ui.contacts.AllContactsFragment_GeneratedInjector;
import com.lanvaria.ionicapp410897.ui.contacts.ContactsFragment_GeneratedInjector;
import com.lanvaria.ionicapp410897.ui.contacts.NewContactFragment_GeneratedInjector;
import com.lanvaria.ionicapp410897.ui.contacts.NewContactViewModel_HiltModules;
import com.lanvaria.ionicapp410897.ui.contacts.profile.ContactProfileFragment_GeneratedInjector;
import com.lanvaria.ionicapp410897.ui.contacts.profile.ContactProfileViewModel_HiltModules;
import com.lanvaria.ionicapp410897.ui.contacts.profile.contactStatus.ContactStatusFragment_GeneratedInjector;
import com.lanvaria.ionicapp410897.ui.contacts.profile.contactStatus.ContactStatusViewModel_HiltModules;
import com.lanvaria.ionicapp410897.ui.contacts.updateContact.UpdateContactFragment_GeneratedInjector;
import com.lanvaria.ionicapp410897.ui.contacts.updateContact.UpdateContactViewModel_HiltModules;
import com.lanvaria.ionicapp410897.ui.contacts.upload.ContactUploadViewModel_HiltModules;
import com.lanvaria.ionicapp410897.ui.contacts.upload.ContactsUploadFragment_GeneratedInjector;
import com.lanvaria.ionicapp410897.ui.contacts.upload.LocationPickerFragment_GeneratedInjector;
import com.lanvaria.ionicapp410897.ui.contacts.upload.LocationPickerViewModel_HiltModules;
import com.lanvaria.ionicapp410897.ui.conversations.conversationsList.ConversationsListFragment_GeneratedInjector;
import com.lanvaria.ionicapp410897.ui.conversations.conversationsList.ConversationsListViewModel_HiltModules;
import com.lanvaria.ionicapp410897.ui.conversations.details.ConversationDetailFragment_GeneratedInjector;
import com.lanvaria.ionicapp410897.ui.conversations.details.ConversationDetailViewModel_HiltModules;
import com.lanvaria.ionicapp410897.ui.conversations.details.composerVariables.FieldsFragment_GeneratedInjector;
import com.lanvaria.ionicapp410897.ui.conversations.details.composerVariables.FieldsViewModel_HiltModules;
import com.lanvaria.ionicapp410897.ui.conversations.details.leadDetails.LeadDetailsFragment_GeneratedInjector;
import com.lanvaria.ionicapp410897.ui.conversations.details.leadDetails.LeadDetailsViewModel_HiltModules;
import com.lanvaria.ionicapp410897.ui.conversations.details.media.fullScreenMedia.FullScreenMediaFragment_GeneratedInjector;
import com.lanvaria.ionicapp410897.ui.conversations.details.media.fullScreenMedia.FullScreenMediaViewModel_HiltModules;
import com.lanvaria.ionicapp410897.ui.conversations.details.media.scrollableFullScreenMedia.ScrollableFullScreenMediaFragment_GeneratedInjector;
import com.lanvaria.ionicapp410897.ui.conversations.details.media.scrollableFullScreenMedia.ScrollableFullScreenMediaViewModel_HiltModules;
import com.lanvaria.ionicapp410897.ui.conversations.details.options.assignTo.AssignToFragment_GeneratedInjector;
import com.lanvaria.ionicapp410897.ui.conversations.details.options.assignTo.AssignToViewModel_HiltModules;
import com.lanvaria.ionicapp410897.ui.conversations.details.options.moveToInbox.MoveToInboxFragment_GeneratedInjector;
import com.lanvaria.ionicapp410897.ui.conversations.details.options.moveToInbox.MoveToInboxViewModel_HiltModules;
import com.lanvaria.ionicapp410897.ui.conversations.details.options.notes.NotesFragment_GeneratedInjector;
import com.lanvaria.ionicapp410897.ui.conversations.details.options.notes.NotesViewModel_HiltModules;
import com.lanvaria.ionicapp410897.ui.conversations.details.options.transferToLocation.TransferToLocationFragment_GeneratedInjector;
import com.lanvaria.ionicapp410897.ui.conversations.details.options.transferToLocation.TransferToLocationViewModel_HiltModules;
import com.lanvaria.ionicapp410897.ui.conversations.enableNotifications.EnableNotificationsFragment_GeneratedInjector;
import com.lanvaria.ionicapp410897.ui.conversations.enableNotifications.EnableNotificationsViewModel_HiltModules;
import com.lanvaria.ionicapp410897.ui.conversations.newMessage.NewMessageFragment_GeneratedInjector;
import com.lanvaria.ionicapp410897.ui.conversations.newMessage.NewMessageViewModel_HiltModules;
import com.lanvaria.ionicapp410897.ui.freeTrial.ExpiredFreeTrialFragment_GeneratedInjector;
import com.lanvaria.ionicapp410897.ui.ftux.FTUXFragment_GeneratedInjector;
import com.lanvaria.ionicapp410897.ui.ftux.FTUXViewModel_HiltModules;
import com.lanvaria.ionicapp410897.ui.ftux.introduction.BottomIntroductionFragment_GeneratedInjector;
import com.lanvaria.ionicapp410897.ui.ftux.introduction.BottomIntroductionViewModel_HiltModules;
import com.lanvaria.ionicapp410897.ui.inbox.LocationsListFragment_GeneratedInjector;
import com.lanvaria.ionicapp410897.ui.inbox.failedToSend.FailedToSendFragment_GeneratedInjector;
import com.lanvaria.ionicapp410897.ui.inbox.failedToSend.FailedToSendViewModel_HiltModules;
import com.lanvaria.ionicapp410897.ui.mainActivity.MainActivityViewModel_HiltModules;
import com.lanvaria.ionicapp410897.ui.payments.redesign.billingDetails.billingDetailsSelections.BankSelectionFragment_GeneratedInjector;
import com.lanvaria.ionicapp410897.ui.payments.redesign.billingDetails.billingDetailsSelections.BankSelectionViewModel_HiltModules;
import com.lanvaria.ionicapp410897.ui.payments.redesign.billingDetails.billingDetailsSelections.BillingDetailsSelectionViewModel_HiltModules;
import com.lanvaria.ionicapp410897.ui.payments.redesign.billingDetails.billingDetailsSelections.BillingLocationsSelectionFragment_GeneratedInjector;
import com.lanvaria.ionicapp410897.ui.payments.redesign.cardReader.detail.CardReaderDetailFragment_GeneratedInjector;
import com.lanvaria.ionicapp410897.ui.payments.redesign.cardReader.detail.CardReaderDetailViewModel_HiltModules;
import com.lanvaria.ionicapp410897.ui.payments.redesign.cardReader.list.CardReaderListFragment_GeneratedInjector;
import com.lanvaria.ionicapp410897.ui.payments.redesign.cardReader.list.CardReaderListViewModel_HiltModules;
import com.lanvaria.ionicapp410897.ui.payments.redesign.cardReader.setup.CardReaderSetupFragment_GeneratedInjector;
import com.lanvaria.ionicapp410897.ui.payments.redesign.cardReader.setup.CardReaderSetupViewModel_HiltModules;
import com.lanvaria.ionicapp410897.ui.payments.redesign.chargebackProtection.ChargebackProtectionFragment_GeneratedInjector;
import com.lanvaria.ionicapp410897.ui.payments.redesign.chargebackProtection.ChargebackProtectionViewModel_HiltModules;
import com.lanvaria.ionicapp410897.ui.payments.redesign.contact.PaymentSelectContactViewModel_HiltModules;
import com.lanvaria.ionicapp410897.ui.payments.redesign.contact.SelectContactFragment_GeneratedInjector;
import com.lanvaria.ionicapp410897.ui.payments.redesign.dueDate.DueDateFragment_GeneratedInjector;
import com.lanvaria.ionicapp410897.ui.payments.redesign.dueDate.DueDateViewModel_HiltModules;
import com.lanvaria.ionicapp410897.ui.payments.redesign.invoice.InvoiceFragment_GeneratedInjector;
import com.lanvaria.ionicapp410897.ui.payments.redesign.invoice.InvoiceViewModel_HiltModules;
import com.lanvaria.ionicapp410897.ui.payments.redesign.item.PaymentItemFragment_GeneratedInjector;
import com.lanvaria.ionicapp410897.ui.payments.redesign.item.PaymentItemViewModel_HiltModules;
import com.lanvaria.ionicapp410897.ui.payments.redesign.keypad.KeypadFragment_GeneratedInjector;
import com.lanvaria.ionicapp410897.ui.payments.redesign.keypad.KeypadViewModel_HiltModules;
import com.lanvaria.ionicapp410897.ui.payments.redesign.paymentCollection.PaymentCollectionFragment_GeneratedInjector;
import com.lanvaria.ionicapp410897.ui.payments.redesign.paymentCollection.PaymentCollectionViewModel_HiltModules;
import com.lanvaria.ionicapp410897.ui.payments.redesign.paymentCollection.result.PaymentSuccessFailureFragment_GeneratedInjector;
import com.lanvaria.ionicapp410897.ui.payments.redesign.paymentCollection.result.PaymentSuccessFailureViewModel_HiltModules;
import com.lanvaria.ionicapp410897.ui.payments.redesign.paymentMethods.PaymentMethodsFragment_GeneratedInjector;
import com.lanvaria.ionicapp410897.ui.payments.redesign.paymentMethods.PaymentMethodsViewModel_HiltModules;
import com.lanvaria.ionicapp410897.ui.payments.redesign.paymentSchedule.PaymentScheduleFragment_GeneratedInjector;
import com.lanvaria.ionicapp410897.ui.payments.redesign.paymentSchedule.PaymentScheduleViewModel_HiltModules;
import com.lanvaria.ionicapp410897.ui.payments.redesign.sendRequest.RequestSentFragment_GeneratedInjector;
import com.lanvaria.ionicapp410897.ui.payments.redesign.tapToPay.learnMore.TapToPayLearnMoreFragment_GeneratedInjector;
import com.lanvaria.ionicapp410897.ui.payments.redesign.tapToPay.nowAvailable.TapToPayNowAvailableDialog_GeneratedInjector;
import com.lanvaria.ionicapp410897.ui.payments.redesign.tapToPay.processing.TapToPayProcessingDialog_GeneratedInjector;
import com.lanvaria.ionicapp410897.ui.payments.redesign.taxes.TaxesAndFeesFragment_GeneratedInjector;
import com.lanvaria.ionicapp410897.ui.payments.redesign.taxes.TaxesAndFeesViewModel_HiltModules;
import com.lanvaria.ionicapp410897.ui.phones.PhonesActivity_GeneratedInjector;
import com.lanvaria.ionicapp410897.ui.phones.activeCall.ActiveCallFragment_GeneratedInjector;
import com.lanvaria.ionicapp410897.ui.phones.activeCall.ActiveCallViewModel_HiltModules;
import com.lanvaria.ionicapp410897.ui.phones.callDetails.CallDetailsFragment_GeneratedInjector;
import com.lanvaria.ionicapp410897.ui.phones.callDetails.CallDetailsViewModel_HiltModules;
import com.lanvaria.ionicapp410897.ui.phones.callHistory.CallsFragment_GeneratedInjector;
import com.lanvaria.ionicapp410897.ui.phones.callHistory.CallsViewModel_HiltModules;
import com.lanvaria.ionicapp410897.ui.phones.dialer.DialerFragment_GeneratedInjector;
import com.lanvaria.ionicapp410897.ui.phones.dialer.DialerViewModel_HiltModules;
import com.lanvaria.ionicapp410897.ui.phones.dialer.locations.VoiceLocationListFragment_GeneratedInjector;
import com.lanvaria.ionicapp410897.ui.phones.dialer.locations.VoiceLocationListViewModel_HiltModules;
import com.lanvaria.ionicapp410897.ui.phones.dialer.search.VoiceContactsSearchFragment_GeneratedInjector;
import com.lanvaria.ionicapp410897.ui.phones.dialer.search.VoiceContactsSearchViewModel_HiltModules;
import com.lanvaria.ionicapp410897.ui.phones.freemium.dialogs.PhonesFreemiumThanksDialog_GeneratedInjector;
import com.lanvaria.ionicapp410897.ui.phones.freemium.ftux.PhonesFreemiumFtuxFragment_GeneratedInjector;
import com.lanvaria.ionicapp410897.ui.phones.freemium.ftux.PhonesFreemiumViewModel_HiltModules;
import com.lanvaria.ionicapp410897.ui.phones.freemium.setup.PhonesFreemiumSetupFragment_GeneratedInjector;
import com.lanvaria.ionicapp410897.ui.phones.freemium.setup.PhonesFreemiumSetupViewModel_HiltModules;
import com.lanvaria.ionicapp410897.ui.phones.ftux.allSet.AllSetFragment_GeneratedInjector;
import com.lanvaria.ionicapp410897.ui.phones.ftux.allSet.AllSetViewModel_HiltModules;
import com.lanvaria.ionicapp410897.ui.phones.ftux.carousel.FtuxPhonesCarouselFragment_GeneratedInjector;
import com.lanvaria.ionicapp410897.ui.phones.ftux.carousel.FtuxPhonesCarouselViewModel_HiltModules;
import com.lanvaria.ionicapp410897.ui.phones.ftux.enableBluetooth.FtuxPhonesEnableBluetoothFragment_GeneratedInjector;
import com.lanvaria.ionicapp410897.ui.phones.ftux.enableBluetooth.FtuxPhonesEnableBluetoothViewModel_HiltModules;
import com.lanvaria.ionicapp410897.ui.phones.ftux.enableMic.FtuxPhonesEnableMicFragment_GeneratedInjector;
import com.lanvaria.ionicapp410897.ui.phones.ftux.enableMic.FtuxPhonesEnableMicViewModel_HiltModules;
import com.lanvaria.ionicapp410897.ui.phones.ftux.enableNotifications.FtuxPhonesEnableNotificationsFragment_GeneratedInjector;
import com.lanvaria.ionicapp410897.ui.phones.ftux.enableNotifications.FtuxPhonesEnableNotificationsViewModel_HiltModules;
import com.lanvaria.ionicapp410897.ui.phones.ftux.extension.FtuxPhonesExtensionFragment_GeneratedInjector;
import com.lanvaria.ionicapp410897.ui.phones.ftux.extension.FtuxPhonesExtensionViewModel_HiltModules;
import com.lanvaria.ionicapp410897.ui.phones.ftux.handleIncomingCalls.FtuxPhonesHandleIncomingFragment_GeneratedInjector;
import com.lanvaria.ionicapp410897.ui.phones.ftux.handleIncomingCalls.HandleIncomingCallsViewModel_HiltModules;
import com.lanvaria.ionicapp410897.ui.phones.holdList.HoldListFragment_GeneratedInjector;
import com.lanvaria.ionicapp410897.ui.phones.incomingCall.IncomingCallFragment_GeneratedInjector;
import com.lanvaria.ionicapp410897.ui.phones.incomingCall.IncomingCallViewModel_HiltModules;
import com.lanvaria.ionicapp410897.ui.phones.services.ActiveCallNotificationService_GeneratedInjector;
import com.lanvaria.ionicapp410897.ui.phones.services.IncomingCallNotificationService_GeneratedInjector;
import com.lanvaria.ionicapp410897.ui.phones.telecom.PodiumConnectionService_GeneratedInjector;
import com.lanvaria.ionicapp410897.ui.phones.transfer.TransferFragment_GeneratedInjector;
import com.lanvaria.ionicapp410897.ui.phones.transfer.TransferViewModel_HiltModules;
import com.lanvaria.ionicapp410897.ui.reviews.ReviewsFragment_GeneratedInjector;
import com.lanvaria.ionicapp410897.ui.reviews.ReviewsViewModel_HiltModules;
import com.lanvaria.ionicapp410897.ui.reviews.detail.ReviewDetailFragment_GeneratedInjector;
import com.lanvaria.ionicapp410897.ui.reviews.detail.ReviewDetailViewModel_HiltModules;
import com.lanvaria.ionicapp410897.ui.reviews.share.ShareReviewFragment_GeneratedInjector;
import com.lanvaria.ionicapp410897.ui.reviews.share.ShareReviewViewModel_HiltModules;
import com.lanvaria.ionicapp410897.ui.scheduledMessages.ScheduledMessagesFragment_GeneratedInjector;
import com.lanvaria.ionicapp410897.ui.scheduledMessages.ScheduledMessagesViewModel_HiltModules;
import com.lanvaria.ionicapp410897.ui.search.SearchFragment_GeneratedInjector;
import com.lanvaria.ionicapp410897.ui.search.SearchViewModel_HiltModules;
import com.lanvaria.ionicapp410897.ui.settings.SettingsFragment_GeneratedInjector;
import com.lanvaria.ionicapp410897.ui.settings.SettingsViewModel_HiltModules;
import com.lanvaria.ionicapp410897.ui.settings.about.AboutThisAppViewModel_HiltModules;
import com.lanvaria.ionicapp410897.ui.settings.contactSupport.ContactSupportFragment_GeneratedInjector;
import com.lanvaria.ionicapp410897.ui.settings.contactSupport.ContactSupportViewModel_HiltModules;
import com.lanvaria.ionicapp410897.ui.settings.notifications.NotificationSettingsFragment_GeneratedInjector;
import com.lanvaria.ionicapp410897.ui.settings.notifications.NotificationSettingsViewModel_HiltModules;
import com.lanvaria.ionicapp410897.ui.teamchat.conversation.TeamchatConversationFragment_GeneratedInjector;
import com.lanvaria.ionicapp410897.ui.teamchat.conversation.TeamchatConversationViewModel_HiltModules;
import com.lanvaria.ionicapp410897.ui.teamchat.conversation.TeamchatFullscreenMediaFragment_GeneratedInjector;
import com.lanvaria.ionicapp410897.ui.teamchat.conversationsList.TeamchatConversationsListFragment_GeneratedInjector;
import com.lanvaria.ionicapp410897.ui.teamchat.conversationsList.TeamchatConversationsListViewModel_HiltModules;
import com.lanvaria.ionicapp410897.ui.teamchat.details.TeamchatDetailsFragment_GeneratedInjector;
import com.lanvaria.ionicapp410897.ui.teamchat.details.TeamchatDetailsViewModel_HiltModules;
import com.lanvaria.ionicapp410897.ui.teamchat.start.StartConversationTeamchatFragment_GeneratedInjector;
import com.lanvaria.ionicapp410897.ui.teamchat.start.StartTeamchatViewModel_HiltModules;
import com.lanvaria.ionicapp410897.ui.termsofservice.TermsOfServiceFragment_GeneratedInjector;
import com.lanvaria.ionicapp410897.ui.termsofservice.TermsOfServiceViewModel_HiltModules;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import javax.inject.Singleton;

/**
 * Outer class that only serves as a namespace. Every member is a nested static type, and the
 * builder modules and module lists below refer to ActivityC, FragmentC and the others through this
 * name. Renaming a nested type therefore means updating each subcomponents entry and each module
 * list that points at it.
 */
public final class PodiumApp_HiltComponents {
  /**
   * Private constructor so the holder is never instantiated; all members are static types and
   * interfaces that need no outer instance.
   */
  private PodiumApp_HiltComponents() {
  }

  /**
   * Makes ServiceC a child of whichever component installs this module. Only SingletonC installs
   * it, so a ServiceC inherits application-wide bindings and nothing from the activity or
   * ViewModel branches. Listing ServiceC in subcomponents is also what lets ServiceC.Builder be
   * requested inside the parent graph.
   */
  @Module(
      subcomponents = PodiumApp_HiltComponents.ServiceC.class
  )
  abstract interface ServiceCBuilderModule {
    /**
     * Exposes ServiceC.Builder under Hilt's generic ServiceComponentBuilder type without any extra
     * code. The service builder entry point on SingletonC returns the generic type, so if this
     * binding were removed, that request would have nothing to satisfy it and Dagger would reject
     * the graph.
     */
    @Binds
    ServiceComponentBuilder bind(PodiumApp_HiltComponents.ServiceC.Builder builder);
  }

  /**
   * Makes ActivityRetainedC a child of SingletonC, the only component that installs this module.
   * By Hilt's contract this component outlives configuration changes of its activity, so
   * ActivityRetainedScoped objects survive a rotation while ActivityScoped ones below it are
   * rebuilt.
   */
  @Module(
      subcomponents = PodiumApp_HiltComponents.ActivityRetainedC.class
  )
  abstract interface ActivityRetainedCBuilderModule {
    /**
     * Lets the retained-component builder entry point on SingletonC hand out
     * ActivityRetainedC.Builder under the generic ActivityRetainedComponentBuilder type. This is
     * the only route in this tree by which an ActivityRetainedC is created.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(PodiumApp_HiltComponents.ActivityRetainedC.Builder builder);
  }

  /**
   * Installed only in ActivityRetainedC, which makes ActivityC its child. An activity can
   * therefore request retained, singleton and its own activity bindings. Each new ActivityC starts
   * with fresh ActivityScoped instances, while the retained parent keeps its own.
   */
  @Module(
      subcomponents = PodiumApp_HiltComponents.ActivityC.class
  )
  abstract interface ActivityCBuilderModule {
    /**
     * Exposes ActivityC.Builder as ActivityComponentBuilder, the type returned by the activity
     * builder entry point that ActivityRetainedC implements. Each use of that builder yields a
     * separate ActivityC, so ActivityScoped objects are never shared between two activity
     * instances.
     */
    @Binds
    ActivityComponentBuilder bind(PodiumApp_HiltComponents.ActivityC.Builder builder);
  }

  /**
   * Also installed in ActivityRetainedC, which makes ViewModelC a sibling of ActivityC rather than
   * its child. A ViewModel can inject retained and singleton bindings plus its own, but never
   * ActivityScoped, FragmentScoped or view bindings. Moving a binding a ViewModel needs into an
   * activity or fragment module would break that ViewModel's graph.
   */
  @Module(
      subcomponents = PodiumApp_HiltComponents.ViewModelC.class
  )
  abstract interface ViewModelCBuilderModule {
    /**
     * Binds ViewModelC.Builder to ViewModelComponentBuilder inside ActivityRetainedC. Because the
     * binding lives in the retained parent, ActivityC, FragmentC and the components under them
     * inherit access to it. This is how ViewModel factories reached through their entry points can
     * start a new ViewModelC.
     */
    @Binds
    ViewModelComponentBuilder bind(PodiumApp_HiltComponents.ViewModelC.Builder builder);
  }

  /**
   * Installed in ActivityC, so ViewC is a child of an activity. A view built directly on an
   * activity context can use activity, retained and singleton bindings, but nothing from a
   * fragment.
   */
  @Module(
      subcomponents = PodiumApp_HiltComponents.ViewC.class
  )
  abstract interface ViewCBuilderModule {
    /**
     * Maps ViewC.Builder to ViewComponentBuilder, the type that the view builder entry point
     * implemented by ActivityC returns.
     */
    @Binds
    ViewComponentBuilder bind(PodiumApp_HiltComponents.ViewC.Builder builder);
  }

  /**
   * Installed in ActivityC, so FragmentC is its child, and each fragment inherits activity,
   * retained and singleton bindings. Fragments hosted by different activities end up in different
   * parent graphs, because each FragmentC hangs off the ActivityC that built it.
   */
  @Module(
      subcomponents = PodiumApp_HiltComponents.FragmentC.class
  )
  abstract interface FragmentCBuilderModule {
    /**
     * Supplies FragmentComponentBuilder for the fragment builder entry point on ActivityC. Each
     * fragment instance gets its own FragmentC through it, so FragmentScoped objects are not
     * shared across fragments.
     */
    @Binds
    FragmentComponentBuilder bind(PodiumApp_HiltComponents.FragmentC.Builder builder);
  }

  /**
   * Installed only in FragmentC, which places ViewWithFragmentC at the deepest level of the tree.
   * A view created with a fragment context can reach fragment, activity, retained and singleton
   * bindings.
   */
  @Module(
      subcomponents = PodiumApp_HiltComponents.ViewWithFragmentC.class
  )
  abstract interface ViewWithFragmentCBuilderModule {
    /**
     * Exposes ViewWithFragmentC.Builder under the generic ViewWithFragmentComponentBuilder type,
     * which the entry point implemented by FragmentC returns.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(
        PodiumApp_HiltComponents.ViewWithFragmentC.Builder builder);
  }

  /**
   * Activity-level component. HiltWrapper_ActivityModule and the default-factories activity module
   * provide the activity bindings behind the entry points listed below. The two builder modules
   * make FragmentC and ViewC its children. ActivityScoped bindings live once per ActivityC. Only
   * MainActivity and PhonesActivity have injectors here. Any further activity that uses injection
   * needs its injector added, because the injection path casts this component to that interface.
   * The builder entry points let Hilt's fragment and view managers obtain child builders from an
   * existing activity component.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          PodiumApp_HiltComponents.FragmentCBuilderModule.class,
          PodiumApp_HiltComponents.ViewCBuilderModule.class
      }
  )
  @ActivityScoped
  public abstract static class ActivityC implements MainActivity_GeneratedInjector,
      PhonesActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // Declares no methods of its own; every setter and the build method come from
    // ActivityComponentBuilder, and Dagger supplies the implementation. It is reached only through
    // the binding in ActivityCBuilderModule.
    @Subcomponent.Builder
    abstract interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Retained component. Each ViewModel KeyModule installed here has a same-named BindsModule in
   * ViewModelC, and each BindsModule there has its KeyModule here, so the two lists pair one to
   * one and must change together. The lifecycle and SavedStateHandle wrapper modules supply
   * support bindings for that lifecycle. The two builder modules make ActivityC and ViewModelC its
   * children. The lists are sorted by simple name in character order, so FTUXViewModel comes
   * before FailedToSend; Dagger ignores module order, so the sorting only aids reading.
   */
  @Subcomponent(
      modules = {
          AboutThisAppViewModel_HiltModules.KeyModule.class,
          ActiveCallViewModel_HiltModules.KeyModule.class,
          AllSetViewModel_HiltModules.KeyModule.class,
          AssignToViewModel_HiltModules.KeyModule.class,
          BankSelectionViewModel_HiltModules.KeyModule.class,
          BillingDetailsSelectionViewModel_HiltModules.KeyModule.class,
          BottomIntroductionViewModel_HiltModules.KeyModule.class,
          CallDetailsViewModel_HiltModules.KeyModule.class,
          CallsViewModel_HiltModules.KeyModule.class,
          CardReaderDetailViewModel_HiltModules.KeyModule.class,
          CardReaderListViewModel_HiltModules.KeyModule.class,
          CardReaderSetupViewModel_HiltModules.KeyModule.class,
          ChargebackProtectionViewModel_HiltModules.KeyModule.class,
          ContactProfileViewModel_HiltModules.KeyModule.class,
          ContactStatusViewModel_HiltModules.KeyModule.class,
          ContactSupportViewModel_HiltModules.KeyModule.class,
          ContactUploadViewModel_HiltModules.KeyModule.class,
          ConversationDetailViewModel_HiltModules.KeyModule.class,
          ConversationsListViewModel_HiltModules.KeyModule.class,
          DailyFollowUpSurveyFragmentViewModel_HiltModules.KeyModule.class,
          DialerViewModel_HiltModules.KeyModule.class,
          DueDateViewModel_HiltModules.KeyModule.class,
          EnableNotificationsViewModel_HiltModules.KeyModule.class,
          EnterCodeViewModel_HiltModules.KeyModule.class,
          EnterPasswordViewModel_HiltModules.KeyModule.class,
          EnterPhoneOrEmailViewModel_HiltModules.KeyModule.class,
          FTUXViewModel_HiltModules.KeyModule.class,
          FailedToSendViewModel_HiltModules.KeyModule.class,
          FieldsViewModel_HiltModules.KeyModule.class,
          ForgotPasswordViewModel_HiltModules.KeyModule.class,
          FtuxPhonesCarouselViewModel_HiltModules.KeyModule.class,
          FtuxPhonesEnableBluetoothViewModel_HiltModules.KeyModule.class,
          FtuxPhonesEnableMicViewModel_HiltModules.KeyModule.class,
          FtuxPhonesEnableNotificationsViewModel_HiltModules.KeyModule.class,
          FtuxPhonesExtensionViewModel_HiltModules.KeyModule.class,
          FullScreenMediaViewModel_HiltModules.KeyModule.class,
          HandleIncomingCallsViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_SavedStateHandleModule.class,
          IncomingCallViewModel_HiltModules.KeyModule.class,
          InvoiceViewModel_HiltModules.KeyModule.class,
          KeypadViewModel_HiltModules.KeyModule.class,
          LeadDetailsViewModel_HiltModules.KeyModule.class,
          LocationPickerViewModel_HiltModules.KeyModule.class,
          MainActivityViewModel_HiltModules.KeyModule.class,
          MoveToInboxViewModel_HiltModules.KeyModule.class,
          NewContactViewModel_HiltModules.KeyModule.class,
          NewMessageViewModel_HiltModules.KeyModule.class,
          NotesViewModel_HiltModules.KeyModule.class,
          NotificationSettingsViewModel_HiltModules.KeyModule.class,
          PaymentCollectionViewModel_HiltModules.KeyModule.class,
          PaymentItemViewModel_HiltModules.KeyModule.class,
          PaymentMethodsViewModel_HiltModules.KeyModule.class,
          PaymentScheduleViewModel_HiltModules.KeyModule.class,
          PaymentSelectContactViewModel_HiltModules.KeyModule.class,
          PaymentSuccessFailureViewModel_HiltModules.KeyModule.class,
          PhonesFreemiumSetupViewModel_HiltModules.KeyModule.class,
          PhonesFreemiumViewModel_HiltModules.KeyModule.class,
          PodiumApp_HiltComponents.ActivityCBuilderModule.class,
          PodiumApp_HiltComponents.ViewModelCBuilderModule.class,
          ReviewDetailViewModel_HiltModules.KeyModule.class,
          ReviewsViewModel_HiltModules.KeyModule.class,
          ScheduledMessagesViewModel_HiltModules.KeyModule.class,
          ScrollableFullScreenMediaViewModel_HiltModules.KeyModule.class,
          SearchViewModel_HiltModules.KeyModule.class,
          SettingsViewModel_HiltModules.KeyModule.class,
          ShareReviewViewModel_HiltModules.KeyModule.class,
          SsoViewModel_HiltModules.KeyModule.class,
          StartTeamchatViewModel_HiltModules.KeyModule.class,
          TaxesAndFeesViewModel_HiltModules.KeyModule.class,
          TeamchatConversationViewModel_HiltModules.KeyModule.class,
          TeamchatConversationsListViewModel_HiltModules.KeyModule.class,
          TeamchatDetailsViewModel_HiltModules.KeyModule.class,
          TermsOfServiceViewModel_HiltModules.KeyModule.class,
          TransferToLocationViewModel_HiltModules.KeyModule.class,
          TransferViewModel_HiltModules.KeyModule.class,
          UpdateContactViewModel_HiltModules.KeyModule.class,
          VoiceContactsSearchViewModel_HiltModules.KeyModule.class,
          VoiceLocationListViewModel_HiltModules.KeyModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Built only from SingletonC, through the retained builder entry point and the binding in
    // ActivityRetainedCBuilderModule. Every ActivityC and ViewModelC built later descends from one
    // of these instances and shares its ActivityRetainedScoped objects.
    @Subcomponent.Builder
    abstract interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Service component, a direct child of SingletonC that installs no modules of its own. Services
   * therefore receive singleton bindings and constructor-injected types, and none from the
   * activity, retained or ViewModel branches. ServiceScoped objects live once per ServiceC. Only
   * the four listed services are injectable through it, and a new injected service needs its
   * injector interface added here.
   */
  @Subcomponent
  @ServiceScoped
  public abstract static class ServiceC implements PodiumMessagingService_GeneratedInjector,
      ActiveCallNotificationService_GeneratedInjector,
      IncomingCallNotificationService_GeneratedInjector,
      PodiumConnectionService_GeneratedInjector,
      ServiceComponent,
      GeneratedComponent {
    /**
     * Obtained from SingletonC through the service builder entry point, which returns the generic
     * type bound in ServiceCBuilderModule. The Builder declares nothing beyond
     * ServiceComponentBuilder.
     */
    @Subcomponent.Builder
    abstract interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * ViewModel component. Each BindsModule here pairs with a KeyModule in ActivityRetainedC, and
   * the factory wrapper module collects these bindings for ViewModelFactoriesEntryPoint.
   * DailyFollowUpSurveyFragmentViewModelModule and PackageManagerModule are installed only here.
   * Their bindings are visible to ViewModel graphs but not to activities, fragments, services or
   * SingletonC. If another component needs them, the module must move up to a shared ancestor such
   * as SingletonC; a ViewModelScoped binding inside them cannot move that way.
   */
  @Subcomponent(
      modules = {
          AboutThisAppViewModel_HiltModules.BindsModule.class,
          ActiveCallViewModel_HiltModules.BindsModule.class,
          AllSetViewModel_HiltModules.BindsModule.class,
          AssignToViewModel_HiltModules.BindsModule.class,
          BankSelectionViewModel_HiltModules.BindsModule.class,
          BillingDetailsSelectionViewModel_HiltModules.BindsModule.class,
          BottomIntroductionViewModel_HiltModules.BindsModule.class,
          CallDetailsViewModel_HiltModules.BindsModule.class,
          CallsViewModel_HiltModules.BindsModule.class,
          CardReaderDetailViewModel_HiltModules.BindsModule.class,
          CardReaderListViewModel_HiltModules.BindsModule.class,
          CardReaderSetupViewModel_HiltModules.BindsModule.class,
          ChargebackProtectionViewModel_HiltModules.BindsModule.class,
          ContactProfileViewModel_HiltModules.BindsModule.class,
          ContactStatusViewModel_HiltModules.BindsModule.class,
          ContactSupportViewModel_HiltModules.BindsModule.class,
          ContactUploadViewModel_HiltModules.BindsModule.class,
          ConversationDetailViewModel_HiltModules.BindsModule.class,
          ConversationsListViewModel_HiltModules.BindsModule.class,
          DailyFollowUpSurveyFragmentViewModelModule.class,
          DailyFollowUpSurveyFragmentViewModel_HiltModules.BindsModule.class,
          DialerViewModel_HiltModules.BindsModule.class,
          DueDateViewModel_HiltModules.BindsModule.class,
          EnableNotificationsViewModel_HiltModules.BindsModule.class,
          EnterCodeViewModel_HiltModules.BindsModule.class,
          EnterPasswordViewModel_HiltModules.BindsModule.class,
          EnterPhoneOrEmailViewModel_HiltModules.BindsModule.class,
          FTUXViewModel_HiltModules.BindsModule.class,
          FailedToSendViewModel_HiltModules.BindsModule.class,
          FieldsViewModel_HiltModules.BindsModule.class,
          ForgotPasswordViewModel_HiltModules.BindsModule.class,
          FtuxPhonesCarouselViewModel_HiltModules.BindsModule.class,
          FtuxPhonesEnableBluetoothViewModel_HiltModules.BindsModule.class,
          FtuxPhonesEnableMicViewModel_HiltModules.BindsModule.class,
          FtuxPhonesEnableNotificationsViewModel_HiltModules.BindsModule.class,
          FtuxPhonesExtensionViewModel_HiltModules.BindsModule.class,
          FullScreenMediaViewModel_HiltModules.BindsModule.class,
          HandleIncomingCallsViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          IncomingCallViewModel_HiltModules.BindsModule.class,
          InvoiceViewModel_HiltModules.BindsModule.class,
          KeypadViewModel_HiltModules.BindsModule.class,
          LeadDetailsViewModel_HiltModules.BindsModule.class,
          LocationPickerViewModel_HiltModules.BindsModule.class,
          MainActivityViewModel_HiltModules.BindsModule.class,
          MoveToInboxViewModel_HiltModules.BindsModule.class,
          NewContactViewModel_HiltModules.BindsModule.class,
          NewMessageViewModel_HiltModules.BindsModule.class,
          NotesViewModel_HiltModules.BindsModule.class,
          NotificationSettingsViewModel_HiltModules.BindsModule.class,
          PackageManagerModule.class,
          PaymentCollectionViewModel_HiltModules.BindsModule.class,
          PaymentItemViewModel_HiltModules.BindsModule.class,
          PaymentMethodsViewModel_HiltModules.BindsModule.class,
          PaymentScheduleViewModel_HiltModules.BindsModule.class,
          PaymentSelectContactViewModel_HiltModules.BindsModule.class,
          PaymentSuccessFailureViewModel_HiltModules.BindsModule.class,
          PhonesFreemiumSetupViewModel_HiltModules.BindsModule.class,
          PhonesFreemiumViewModel_HiltModules.BindsModule.class,
          ReviewDetailViewModel_HiltModules.BindsModule.class,
          ReviewsViewModel_HiltModules.BindsModule.class,
          ScheduledMessagesViewModel_HiltModules.BindsModule.class,
          ScrollableFullScreenMediaViewModel_HiltModules.BindsModule.class,
          SearchViewModel_HiltModules.BindsModule.class,
          SettingsViewModel_HiltModules.BindsModule.class,
          ShareReviewViewModel_HiltModules.BindsModule.class,
          SsoViewModel_HiltModules.BindsModule.class,
          StartTeamchatViewModel_HiltModules.BindsModule.class,
          TaxesAndFeesViewModel_HiltModules.BindsModule.class,
          TeamchatConversationViewModel_HiltModules.BindsModule.class,
          TeamchatConversationsListViewModel_HiltModules.BindsModule.class,
          TeamchatDetailsViewModel_HiltModules.BindsModule.class,
          TermsOfServiceViewModel_HiltModules.BindsModule.class,
          TransferToLocationViewModel_HiltModules.BindsModule.class,
          TransferViewModel_HiltModules.BindsModule.class,
          UpdateContactViewModel_HiltModules.BindsModule.class,
          VoiceContactsSearchViewModel_HiltModules.BindsModule.class,
          VoiceLocationListViewModel_HiltModules.BindsModule.class
      }
  )
  @ViewModelScoped
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // Reached through the binding in ViewModelCBuilderModule. Hilt builds one ViewModelC per
    // ViewModel, so a ViewModelScoped object is shared only among dependencies of that one
    // ViewModel, never between two ViewModels on the same screen.
    @Subcomponent.Builder
    abstract interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Component for views built on an activity context. It installs no modules and implements no
   * injector interface, so it only offers ViewScoped state plus bindings inherited from ActivityC
   * and its ancestors.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * Empty Builder that inherits everything from ViewComponentBuilder. ActivityC reaches it
     * through the view builder entry point and the binding in ViewCBuilderModule.
     */
    @Subcomponent.Builder
    abstract interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Fragment component. It implements one injector per injectable fragment, including the
   * Dialog-named types, which therefore receive fragment-level bindings. A fragment using
   * injection but missing from this list cannot be injected. FragmentEntryPoint supplies the
   * default ViewModel factory for fragments. The only installed module is the builder module that
   * makes ViewWithFragmentC its child, so every binding here is inherited from ActivityC or above,
   * or comes from constructor injection.
   */
  @Subcomponent(
      modules = PodiumApp_HiltComponents.ViewWithFragmentCBuilderModule.class
  )
  @FragmentScoped
  public abstract static class FragmentC implements DailyFollowUpSurveyFragment_GeneratedInjector,
      EnterCodeFragment_GeneratedInjector,
      EnterPasswordFragment_GeneratedInjector,
      ForgotPasswordFragment_GeneratedInjector,
      LoginEmailOrPhoneFragment_GeneratedInjector,
      SsoFragment_GeneratedInjector,
      AppleSignInFragment_GeneratedInjector,
      AllContactsFragment_GeneratedInjector,
      ContactsFragment_GeneratedInjector,
      NewContactFragment_GeneratedInjector,
      ContactProfileFragment_GeneratedInjector,
      ContactStatusFragment_GeneratedInjector,
      UpdateContactFragment_GeneratedInjector,
      ContactsUploadFragment_GeneratedInjector,
      LocationPickerFragment_GeneratedInjector,
      ConversationsListFragment_GeneratedInjector,
      ConversationDetailFragment_GeneratedInjector,
      FieldsFragment_GeneratedInjector,
      LeadDetailsFragment_GeneratedInjector,
      FullScreenMediaFragment_GeneratedInjector,
      ScrollableFullScreenMediaFragment_GeneratedInjector,
      AssignToFragment_GeneratedInjector,
      MoveToInboxFragment_GeneratedInjector,
      NotesFragment_GeneratedInjector,
      TransferToLocationFragment_GeneratedInjector,
      EnableNotificationsFragment_GeneratedInjector,
      NewMessageFragment_GeneratedInjector,
      ExpiredFreeTrialFragment_GeneratedInjector,
      FTUXFragment_GeneratedInjector,
      BottomIntroductionFragment_GeneratedInjector,
      LocationsListFragment_GeneratedInjector,
      FailedToSendFragment_GeneratedInjector,
      BankSelectionFragment_GeneratedInjector,
      BillingLocationsSelectionFragment_GeneratedInjector,
      CardReaderDetailFragment_GeneratedInjector,
      CardReaderListFragment_GeneratedInjector,
      CardReaderSetupFragment_GeneratedInjector,
      ChargebackProtectionFragment_GeneratedInjector,
      SelectContactFragment_GeneratedInjector,
      DueDateFragment_GeneratedInjector,
      InvoiceFragment_GeneratedInjector,
      PaymentItemFragment_GeneratedInjector,
      KeypadFragment_GeneratedInjector,
      PaymentCollectionFragment_GeneratedInjector,
      PaymentSuccessFailureFragment_GeneratedInjector,
      PaymentMethodsFragment_GeneratedInjector,
      PaymentScheduleFragment_GeneratedInjector,
      RequestSentFragment_GeneratedInjector,
      TapToPayLearnMoreFragment_GeneratedInjector,
      TapToPayNowAvailableDialog_GeneratedInjector,
      TapToPayProcessingDialog_GeneratedInjector,
      TaxesAndFeesFragment_GeneratedInjector,
      ActiveCallFragment_GeneratedInjector,
      CallDetailsFragment_GeneratedInjector,
      CallsFragment_GeneratedInjector,
      DialerFragment_GeneratedInjector,
      VoiceLocationListFragment_GeneratedInjector,
      VoiceContactsSearchFragment_GeneratedInjector,
      PhonesFreemiumThanksDialog_GeneratedInjector,
      PhonesFreemiumFtuxFragment_GeneratedInjector,
      PhonesFreemiumSetupFragment_GeneratedInjector,
      AllSetFragment_GeneratedInjector,
      FtuxPhonesCarouselFragment_GeneratedInjector,
      FtuxPhonesEnableBluetoothFragment_GeneratedInjector,
      FtuxPhonesEnableMicFragment_GeneratedInjector,
      FtuxPhonesEnableNotificationsFragment_GeneratedInjector,
      FtuxPhonesExtensionFragment_GeneratedInjector,
      FtuxPhonesHandleIncomingFragment_GeneratedInjector,
      HoldListFragment_GeneratedInjector,
      IncomingCallFragment_GeneratedInjector,
      TransferFragment_GeneratedInjector,
      ReviewsFragment_GeneratedInjector,
      ReviewDetailFragment_GeneratedInjector,
      ShareReviewFragment_GeneratedInjector,
      ScheduledMessagesFragment_GeneratedInjector,
      SearchFragment_GeneratedInjector,
      SettingsFragment_GeneratedInjector,
      ContactSupportFragment_GeneratedInjector,
      NotificationSettingsFragment_GeneratedInjector,
      TeamchatConversationFragment_GeneratedInjector,
      TeamchatFullscreenMediaFragment_GeneratedInjector,
      TeamchatConversationsListFragment_GeneratedInjector,
      TeamchatDetailsFragment_GeneratedInjector,
      StartConversationTeamchatFragment_GeneratedInjector,
      TermsOfServiceFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    // Fetched from ActivityC through the fragment builder entry point. Each fragment gets its own
    // FragmentC from it, and that FragmentC holds its FragmentScoped objects.
    @Subcomponent.Builder
    abstract interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Second view component, placed under FragmentC instead of ActivityC. Views created with a
   * fragment context can reach fragment bindings that ViewC cannot. Both carry ViewScoped, which
   * Dagger allows here because neither is an ancestor of the other: ViewC hangs off ActivityC,
   * while this component sits below FragmentC. Like ViewC, it installs no modules and lists no
   * injectors.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * Inherits its methods from ViewWithFragmentComponentBuilder. FragmentC hands it out through
     * the binding in ViewWithFragmentCBuilderModule.
     */
    @Subcomponent.Builder
    abstract interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Root component. The modules listed here provide every application-wide binding that all
   * descendants inherit. ContentResolverModule and DateTimeFormatterProvider are not imported, so
   * they resolve from this same package. Singleton bindings exist once per SingletonC. The two
   * builder modules make ActivityRetainedC and ServiceC its direct children, and the matching
   * builder entry points let Hilt's managers create them. The PodiumApp injector fills in the
   * application class, and the FragmentGetContextFix entry point exposes that flag's setting.
   * Adding a module here makes its bindings visible to every component in the tree.
   */
  @Component(
      modules = {
          ApiClient.class,
          AppUpdateModule.class,
          ApplicationContextModule.class,
          AudioModule.class,
          ContentResolverModule.class,
          DataStoreModule.class,
          DateTimeFormatterProvider.class,
          FirebaseModule.class,
          GsonModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          PodiumApp_HiltComponents.ActivityRetainedCBuilderModule.class,
          PodiumApp_HiltComponents.ServiceCBuilderModule.class,
          RoomModule.class,
          SchedulersModule.class,
          StripeModule.class,
          SystemServicesModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements PodiumApp_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }
}

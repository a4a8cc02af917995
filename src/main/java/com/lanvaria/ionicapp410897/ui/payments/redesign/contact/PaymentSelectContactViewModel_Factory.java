/*
 * Builds PaymentSelectContactViewModel for Dagger from eight providers kept in final fields. The
 * constructor or create only stores the providers. get then pulls one value from each provider and
 * passes them to newInstance, which calls the view model constructor. Callers that already hold
 * the objects can call newInstance directly and skip the providers.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.contact;

import com.lanvaria.ionicapp410897.AmplitudeWrapper;
import com.lanvaria.ionicapp410897.LocationManager;
import com.lanvaria.ionicapp410897.data.LocationsRepo;
import com.lanvaria.ionicapp410897.data.contacts.ContactsRepo;
import com.lanvaria.ionicapp410897.data.conversations.ConversationsRepo;
import com.lanvaria.ionicapp410897.ui.payments.PaymentRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentSelectContactViewModel_Factory implements Factory<PaymentSelectContactViewModel> {
    /**
     * Each get call asks every provider again, so whether a dependency is shared between view
     * models depends on that provider, not on this class.
     */
    private final Provider<PaymentSelectContactEventFactory> eventFactoryProvider;

    private final Provider<PaymentSelectContactFragmentViewStateFactory> viewStateFactoryProvider;

    private final Provider<PaymentRepo> paymentRepoProvider;

    private final Provider<ContactsRepo> contactsRepoProvider;

    private final Provider<ConversationsRepo> conversationsRepoProvider;

    private final Provider<LocationManager> locationManagerProvider;

    private final Provider<AmplitudeWrapper> amplitudeWrapperProvider;

    private final Provider<LocationsRepo> locationsRepoProvider;

    /**
     * Only stores the providers and invokes none of them, so creating this factory builds no
     * dependency; all construction waits until get.
     */
    public PaymentSelectContactViewModel_Factory(Provider<PaymentSelectContactEventFactory> eventFactoryProvider,
                                                   Provider<PaymentSelectContactFragmentViewStateFactory> viewStateFactoryProvider,
                                                   Provider<PaymentRepo> paymentRepoProvider,
                                                   Provider<ContactsRepo> contactsRepoProvider,
                                                   Provider<ConversationsRepo> conversationsRepoProvider,
                                                   Provider<LocationManager> locationManagerProvider,
                                                   Provider<AmplitudeWrapper> amplitudeWrapperProvider,
                                                   Provider<LocationsRepo> locationsRepoProvider) {
        this.eventFactoryProvider = eventFactoryProvider;
        this.viewStateFactoryProvider = viewStateFactoryProvider;
        this.paymentRepoProvider = paymentRepoProvider;
        this.contactsRepoProvider = contactsRepoProvider;
        this.conversationsRepoProvider = conversationsRepoProvider;
        this.locationManagerProvider = locationManagerProvider;
        this.amplitudeWrapperProvider = amplitudeWrapperProvider;
        this.locationsRepoProvider = locationsRepoProvider;
    }

    @Override
    public PaymentSelectContactViewModel get() {
        // Providers are invoked left to right, from event factory to locations repo. If one
        // throws, the providers after it are never called and no view model is created. The
        // argument order must match the constructor's parameter order.
        return newInstance(eventFactoryProvider.get(), viewStateFactoryProvider.get(), paymentRepoProvider.get(), contactsRepoProvider.get(), conversationsRepoProvider.get(), locationManagerProvider.get(), amplitudeWrapperProvider.get(), locationsRepoProvider.get());
    }

    /**
     * Does the same as the public constructor; each call returns a new factory that holds the
     * given providers.
     */
    public static PaymentSelectContactViewModel_Factory create(
            Provider<PaymentSelectContactEventFactory> eventFactoryProvider,
            Provider<PaymentSelectContactFragmentViewStateFactory> viewStateFactoryProvider,
            Provider<PaymentRepo> paymentRepoProvider,
            Provider<ContactsRepo> contactsRepoProvider,
            Provider<ConversationsRepo> conversationsRepoProvider,
            Provider<LocationManager> locationManagerProvider,
            Provider<AmplitudeWrapper> amplitudeWrapperProvider,
            Provider<LocationsRepo> locationsRepoProvider) {
        return new PaymentSelectContactViewModel_Factory(eventFactoryProvider, viewStateFactoryProvider, paymentRepoProvider, contactsRepoProvider, conversationsRepoProvider, locationManagerProvider, amplitudeWrapperProvider, locationsRepoProvider);
    }

    /**
     * Passes the eight objects straight to the view model constructor in the same order, with no
     * null checks, so a null argument reaches the constructor unchanged.
     */
    public static PaymentSelectContactViewModel newInstance(
            PaymentSelectContactEventFactory eventFactory,
            PaymentSelectContactFragmentViewStateFactory viewStateFactory, PaymentRepo paymentRepo,
            ContactsRepo contactsRepo, ConversationsRepo conversationsRepo,
            LocationManager locationManager, AmplitudeWrapper amplitudeWrapper,
            LocationsRepo locationsRepo) {
        return new PaymentSelectContactViewModel(eventFactory, viewStateFactory, paymentRepo, contactsRepo, conversationsRepo, locationManager, amplitudeWrapper, locationsRepo);
    }
}

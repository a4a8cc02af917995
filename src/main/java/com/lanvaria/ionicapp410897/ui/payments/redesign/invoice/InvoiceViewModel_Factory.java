/*
 * Builds InvoiceViewModel for Dagger from six providers held in final fields. The constructor and
 * create only store the providers. get pulls one object from each provider and passes them to
 * newInstance, which calls the view model constructor. newInstance can also be called directly
 * with ready objects, bypassing the providers entirely.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.invoice;

import com.lanvaria.ionicapp410897.AmplitudeWrapper;
import com.lanvaria.ionicapp410897.DataDogWrapper;
import com.lanvaria.ionicapp410897.LocationManager;
import com.lanvaria.ionicapp410897.ui.payments.PaymentRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InvoiceViewModel_Factory implements Factory<InvoiceViewModel> {
    private final Provider<PaymentRepo> paymentRepoProvider;

    private final Provider<LocationManager> locationManagerProvider;

    private final Provider<InvoiceStateFactory> stateFactoryProvider;

    private final Provider<InvoiceEventFactory> eventFactoryProvider;

    private final Provider<DataDogWrapper> dataDogWrapperProvider;

    private final Provider<AmplitudeWrapper> amplitudeWrapperProvider;

    /**
     * Stores the providers without calling them, so no dependency is built until get runs.
     */
    public InvoiceViewModel_Factory(Provider<PaymentRepo> paymentRepoProvider,
                                      Provider<LocationManager> locationManagerProvider,
                                      Provider<InvoiceStateFactory> stateFactoryProvider,
                                      Provider<InvoiceEventFactory> eventFactoryProvider,
                                      Provider<DataDogWrapper> dataDogWrapperProvider,
                                      Provider<AmplitudeWrapper> amplitudeWrapperProvider) {
        this.paymentRepoProvider = paymentRepoProvider;
        this.locationManagerProvider = locationManagerProvider;
        this.stateFactoryProvider = stateFactoryProvider;
        this.eventFactoryProvider = eventFactoryProvider;
        this.dataDogWrapperProvider = dataDogWrapperProvider;
        this.amplitudeWrapperProvider = amplitudeWrapperProvider;
    }

    @Override
    public InvoiceViewModel get() {
        // Providers are called in argument order, from the payment repo to the last wrapper. One
        // that throws stops the others and no view model is made. Each call asks every provider
        // again, so sharing depends on the providers.
        return newInstance(paymentRepoProvider.get(), locationManagerProvider.get(), stateFactoryProvider.get(), eventFactoryProvider.get(), dataDogWrapperProvider.get(), amplitudeWrapperProvider.get());
    }

    /**
     * Same effect as the public constructor; each call returns a new factory.
     */
    public static InvoiceViewModel_Factory create(Provider<PaymentRepo> paymentRepoProvider,
                                                    Provider<LocationManager> locationManagerProvider,
                                                    Provider<InvoiceStateFactory> stateFactoryProvider,
                                                    Provider<InvoiceEventFactory> eventFactoryProvider,
                                                    Provider<DataDogWrapper> dataDogWrapperProvider,
                                                    Provider<AmplitudeWrapper> amplitudeWrapperProvider) {
        return new InvoiceViewModel_Factory(paymentRepoProvider, locationManagerProvider, stateFactoryProvider, eventFactoryProvider, dataDogWrapperProvider, amplitudeWrapperProvider);
    }

    /**
     * Forwards the six objects unchanged and without null checks, in the constructor's parameter
     * order.
     */
    public static InvoiceViewModel newInstance(PaymentRepo paymentRepo,
                                                 LocationManager locationManager,
                                                 InvoiceStateFactory stateFactory,
                                                 InvoiceEventFactory eventFactory,
                                                 DataDogWrapper dataDogWrapper,
                                                 AmplitudeWrapper amplitudeWrapper) {
        return new InvoiceViewModel(paymentRepo, locationManager, stateFactory, eventFactory, dataDogWrapper, amplitudeWrapper);
    }
}

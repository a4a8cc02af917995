/*
 * Creates DueDateViewModel for Dagger from two stored providers. get asks the model factory
 * provider and then the payment repo provider for one object each. It hands both, in that order,
 * to newInstance, which calls the view model constructor.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.dueDate;

import com.lanvaria.ionicapp410897.ui.payments.PaymentRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DueDateViewModel_Factory implements Factory<DueDateViewModel> {
    private final Provider<DueDateViewModelFactory> modelFactoryProvider;

    private final Provider<PaymentRepo> paymentRepoProvider;

    /**
     * Only keeps the providers; neither one is called until get runs.
     */
    public DueDateViewModel_Factory(Provider<DueDateViewModelFactory> modelFactoryProvider,
                                       Provider<PaymentRepo> paymentRepoProvider) {
        this.modelFactoryProvider = modelFactoryProvider;
        this.paymentRepoProvider = paymentRepoProvider;
    }

    @Override
    public DueDateViewModel get() {
        // The model factory is fetched before the payment repo. If fetching the model factory
        // throws, the repo provider is never called.
        return newInstance(modelFactoryProvider.get(), paymentRepoProvider.get());
    }

    public static DueDateViewModel_Factory create(
            Provider<DueDateViewModelFactory> modelFactoryProvider,
            Provider<PaymentRepo> paymentRepoProvider) {
        return new DueDateViewModel_Factory(modelFactoryProvider, paymentRepoProvider);
    }

    /**
     * Lets callers build the view model from ready objects; the arguments reach the constructor
     * unchanged and unchecked.
     */
    public static DueDateViewModel newInstance(DueDateViewModelFactory modelFactory,
                                                 PaymentRepo paymentRepo) {
        return new DueDateViewModel(modelFactory, paymentRepo);
    }
}

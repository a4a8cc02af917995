/*
 * Performs field injection on an existing PaymentSuccessFailureFragment. injectMembers() fetches a
 * PaymentRepo from the stored provider and passes it to injectPaymentRepo(), which writes it into
 * the fragment's paymentRepo field.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.paymentCollection.result;

import dagger.internal.InjectedFieldSignature;
import com.lanvaria.ionicapp410897.ui.payments.PaymentRepo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentSuccessFailureFragment_MembersInjector implements MembersInjector<PaymentSuccessFailureFragment> {
  private final Provider<PaymentRepo> paymentRepoProvider;

  public PaymentSuccessFailureFragment_MembersInjector(Provider<PaymentRepo> paymentRepoProvider) {
    this.paymentRepoProvider = paymentRepoProvider;
  }

  public static MembersInjector<PaymentSuccessFailureFragment> create(
      Provider<PaymentRepo> paymentRepoProvider) {
    return new PaymentSuccessFailureFragment_MembersInjector(paymentRepoProvider);
  }

  @Override
  public void injectMembers(PaymentSuccessFailureFragment instance) {
    // The repository is fetched at injection time, so each call writes whatever the provider
    // returns at that moment, replacing any earlier value.
    injectPaymentRepo(instance, paymentRepoProvider.get());
  }

  /**
   * Assigns the field directly, so paymentRepo must stay non-private and reachable from this
   * package. The annotation records which field this method fills.
   */
  @InjectedFieldSignature("com.lanvaria.ionicapp410897.ui.payments.redesign.paymentCollection.result.PaymentSuccessFailureFragment.paymentRepo")
  public static void injectPaymentRepo(PaymentSuccessFailureFragment instance,
      PaymentRepo paymentRepo) {
    instance.paymentRepo = paymentRepo;
  }
}

/*
 * Builds the second Stripe binding, the one from StripeModule.provideStripeForTestOrg, the same
 * way the first is built. Each get reads the Context provider and calls the module again, so no
 * instance is kept. create is the static entry used to construct the factory. If the module
 * returns null, checkNotNullFromProvides throws instead of passing null to whoever asked.
 */
package com.lanvaria.ionicapp410897.stripeUtils;

import android.content.Context;

import com.stripe.android.Stripe;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class StripeModule_ProvideStripeForTestOrgFactory implements Factory<Stripe> {
  private final StripeModule module;

  private final Provider<Context> contextProvider;

  public StripeModule_ProvideStripeForTestOrgFactory(StripeModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Stripe get() {
    return provideStripeForTestOrg(module, contextProvider.get());
  }

  public static StripeModule_ProvideStripeForTestOrgFactory create(StripeModule module,
      Provider<Context> contextProvider) {
    return new StripeModule_ProvideStripeForTestOrgFactory(module, contextProvider);
  }

  public static Stripe provideStripeForTestOrg(StripeModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideStripeForTestOrg(context));
  }
}

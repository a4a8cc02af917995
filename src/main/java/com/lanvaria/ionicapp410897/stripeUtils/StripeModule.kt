/*
 * Supplies two application-wide Stripe clients built from the application context, one with the
 * live key and one with the test key. Because both bindings share the Stripe type, injection sites
 * pick one with the LiveOrgs or TestingOrgs qualifier.
 */
package com.lanvaria.ionicapp410897.stripeUtils

import android.content.Context
import com.lanvaria.ionicapp410897.utils.Utils
import com.stripe.android.Stripe
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Qualifier
import javax.inject.Singleton

@Module
class StripeModule {

    @Provides
    @Singleton
    @LiveOrgs
    fun provideStripe(@ApplicationContext context: Context): Stripe {
        //Live Stripe Key
        val stripe = Stripe(context, "pk_live_PLACEHOLDER")
        return stripe
    }

    @Provides
    @Singleton
    @TestingOrgs
    fun provideStripeForTestOrg(@ApplicationContext context: Context): Stripe {
        //Testing Stripe Key
        val stripe = Stripe(context, Utils.STRIPE_TEST_KEY)
        return stripe
    }

    @Qualifier
    @Retention(AnnotationRetention.RUNTIME)
    annotation class LiveOrgs

    @Qualifier
    @Retention(AnnotationRetention.RUNTIME)
    annotation class TestingOrgs


}

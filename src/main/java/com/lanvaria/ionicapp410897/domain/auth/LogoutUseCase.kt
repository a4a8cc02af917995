/*
 * Ends the signed-in session by calling each collaborator in turn: Twilio, stored session keys,
 * auth, the data repositories, push, analytics, Google sign-in and launcher shortcuts. All the
 * calls sit in one try block in a fixed order. The first exception stops the sequence at that step
 * and skips the remaining steps. That error is logged rather than rethrown, so the caller sees a
 * normal return.
 */
package com.lanvaria.ionicapp410897.domain.auth

import android.content.Context
import androidx.core.content.pm.ShortcutManagerCompat
import com.lanvaria.ionicapp410897.AmplitudeWrapper
import com.lanvaria.ionicapp410897.DataDogWrapper
import com.lanvaria.ionicapp410897.DataStoreWrapper
import com.lanvaria.ionicapp410897.common.FirebaseAnalyticsWrapper
import com.lanvaria.ionicapp410897.data.LocationsRepo
import com.lanvaria.ionicapp410897.data.OrganizationRepo
import com.lanvaria.ionicapp410897.data.ReviewsRepo
import com.lanvaria.ionicapp410897.data.TeamchatRepo
import com.lanvaria.ionicapp410897.data.contacts.ContactsRepo
import com.lanvaria.ionicapp410897.data.conversations.ConversationsLocalDataSource
import com.lanvaria.ionicapp410897.data.conversations.ConversationsRepo
import com.lanvaria.ionicapp410897.data.permissions.PermissionsRepo
import com.lanvaria.ionicapp410897.data.phones.PhonesRepo
import com.lanvaria.ionicapp410897.notifications.OneSignalWrapper
import com.lanvaria.ionicapp410897.ui.auth.AuthRepo
import com.lanvaria.ionicapp410897.ui.auth.social.google.GoogleSignInClientWrapper
import com.lanvaria.ionicapp410897.ui.payments.PaymentRepo
import com.lanvaria.ionicapp410897.ui.phones.TwilioWrapper
import dagger.Lazy
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * Every dependency except the application context is a dagger Lazy, so building this use case does
 * not build the repositories. Each one is created on its first get() call inside execute.
 */
class LogoutUseCase @Inject constructor(
    private val authRepo: Lazy<AuthRepo>,
    private val paymentRepo: Lazy<PaymentRepo>,
    private val twilioWrapper: Lazy<TwilioWrapper>,
    private val googleSignInClientWrapper: Lazy<GoogleSignInClientWrapper>,
    private val oneSignalWrapper: Lazy<OneSignalWrapper>,
    private val amplitudeWrapper: Lazy<AmplitudeWrapper>,
    private val dataStoreWrapper: Lazy<DataStoreWrapper>,
    @ApplicationContext private val context: Context,
    private val phonesRepo: Lazy<PhonesRepo>,
    private val conversationsRepo: Lazy<ConversationsRepo>,
    private val dataDogWrapper: Lazy<DataDogWrapper>,
    private val locationsRepo: Lazy<LocationsRepo>,
    private val conversationsLocalDataSource: Lazy<ConversationsLocalDataSource>,
    private val firebaseAnalyticsWrapper: Lazy<FirebaseAnalyticsWrapper>,
    private val orgRepo: Lazy<OrganizationRepo>,
    private val reviewsRepo: Lazy<ReviewsRepo>,
    private val contactsRepo: Lazy<ContactsRepo>,
    private val teamChatRepo: Lazy<TeamchatRepo>,
    private val permissionsRepo: Lazy<PermissionsRepo>
) {
    /**
     * The steps run strictly one after another, and the catch does not resume the sequence. If,
     * say, the auth logout throws, the conversation, location, payment, push and analytics data
     * after it stay as they were.
     */
    suspend fun execute() {
        try {
            twilioWrapper.get().unregister()
            dataStoreWrapper.get().clearUserSessionRelatedKeys()
            authRepo.get().logout()
            conversationsRepo.get().clearData()
            locationsRepo.get().clearCache()
            phonesRepo.get().clearPhonesLocations()
            paymentRepo.get().resetPaymentData()
            oneSignalWrapper.get().removeOneSignalUser()
            amplitudeWrapper.get().clearUser()
            googleSignInClientWrapper.get().signOut()
            // Removes every dynamic launcher shortcut the app has published, so none remain for
            // the next user.
            ShortcutManagerCompat.removeAllDynamicShortcuts(context)
            conversationsLocalDataSource.get().clear()
            firebaseAnalyticsWrapper.get().clearUserData()
            orgRepo.get().clearData()
            reviewsRepo.get().clearData()
            contactsRepo.get().clearData()
            teamChatRepo.get().clearData()
            permissionsRepo.get().clearData()
        } catch (e: Exception) {
            // Only logs the error; execute still returns normally, and the caller gets no signal
            // that some cleanup steps did not run.
            dataDogWrapper.get().logError("LogoutUseCase error", e)
        }
    }
}

/*
 * Copies the signed-in user's profile into Firebase Analytics user properties whenever a sign-in
 * event arrives on the application event bus. initialize starts a collector in the process scope
 * on the main dispatcher. Each matching event launches its own coroutine that loads the user and
 * sets six properties.
 */
package com.lanvaria.ionicapp410897.common

import com.google.firebase.analytics.FirebaseAnalytics
import com.lanvaria.ionicapp410897.CurrentUserRepo
import com.lanvaria.ionicapp410897.DataDogWrapper
import com.lanvaria.ionicapp410897.common.di.Main
import com.lanvaria.ionicapp410897.common.di.ProcessLifecycleScope
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

@Singleton
class FirebaseAnalyticsWrapper @Inject constructor(
    @ProcessLifecycleScope private val processScope: CoroutineScope,
    @Main private val uiDispatcher: CoroutineDispatcher,
    private val applicationEventBus: ApplicationEventBus,
    private val currentUserRepo: CurrentUserRepo,
    private val dataDogWrapper: DataDogWrapper,
    private val firebaseAnalytics: FirebaseAnalytics
) {
    fun initialize() {
        // Nothing is recorded until this runs, and every call starts another collector that lives
        // as long as the process scope.
        processScope.launch(uiDispatcher) {
            applicationEventBus.observableEvents.filter { event ->
                event is UserInitiatedSignInEvent
            }.collect {
                // setUserData only launches a coroutine, so the collector moves straight on to the
                // next event.
                setUserData()
            }
        }
    }

    private fun setUserData() {
        processScope.launch {
            val currentUserEntity = currentUserRepo.getUser()
            // With no stored user, the error is logged and earlier properties stay as they were.
            if (currentUserEntity == null) {
                dataDogWrapper.logError("FirebaseAnalyticsWrapper.setUserData: user is null")
                return@launch
            }
            firebaseAnalytics.setUserProperty("Email", currentUserEntity.email)
            firebaseAnalytics.setUserProperty("FirstName", currentUserEntity.firstName)
            firebaseAnalytics.setUserProperty("LastName", currentUserEntity.lastName)
            firebaseAnalytics.setUserProperty("OrganizationUID", currentUserEntity.organizationUid)
            firebaseAnalytics.setUserProperty("RoleSlug", currentUserEntity.roleSlug)
            firebaseAnalytics.setUserProperty("UserUID", currentUserEntity.uid)
        }
    }

    fun clearUserData() {
        // Firebase's resetAnalyticsData also discards the app instance id, which starts a fresh
        // analytics identity.
        firebaseAnalytics.resetAnalyticsData()
    }
}

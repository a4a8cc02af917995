/*
 * Registers the device's Firebase push token with the backend through a GraphQL mutation whenever
 * a sign-in event appears on the application event bus. initialize listens on the process-lifetime
 * scope, fetches the current token and passes it to updateRegistration, which can also be called
 * directly with a token. Both paths do their work in coroutines on that scope and log failures
 * instead of throwing to the caller.
 */
package com.lanvaria.ionicapp410897.common.fcm

import android.os.Build
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.JsonParser
import com.lanvaria.ionicapp410897.DataDogWrapper
import com.lanvaria.ionicapp410897.common.ApplicationEventBus
import com.lanvaria.ionicapp410897.common.AutoSignInEvent
import com.lanvaria.ionicapp410897.common.FeatureFlagsWrapper
import com.lanvaria.ionicapp410897.common.UserInitiatedSignInEvent
import com.lanvaria.ionicapp410897.common.di.ProcessLifecycleScope
import com.lanvaria.ionicapp410897.common.dtos.RegisterPushTokenResponse
import com.lanvaria.ionicapp410897.common.mutations.RegisterPushTokenMutation
import com.lanvaria.ionicapp410897.common.retrofit.GraphQLService
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import org.json.JSONObject

@Singleton
class NotificationHubRegistrationManager @Inject constructor(
    private val applicationEventBus: ApplicationEventBus,
    private val dataDogWrapper: DataDogWrapper,
    @ProcessLifecycleScope private val processScope: CoroutineScope,
    private val firebaseMessaging: FirebaseMessaging,
    private val graphQLService: GraphQLService,
    private val featureFlagsWrapper: FeatureFlagsWrapper,
) {
    /**
     * Each call starts another collector on the process scope, so every matching event is handled
     * once per call.
     */
    fun initialize() {
        processScope.launch {
            applicationEventBus.observableEvents.filter {
                it is UserInitiatedSignInEvent || it is AutoSignInEvent
            }.collect {
                try {
                    // await suspends until the Firebase task completes, and a failed task throws;
                    // the catch below keeps the collector alive for later sign-ins.
                    val token = firebaseMessaging.token.await()
                    updateRegistration(token)
                } catch (throwable: Exception) {
                    dataDogWrapper.logError(
                        "NotificationHubRegistrationManagerListener failed",
                        throwable
                    )
                }
            }
        }
    }

    fun updateRegistration(token: String) {
        // When the flag is off, nothing is launched and nothing is logged.
        if (!featureFlagsWrapper.shouldHandleNotifications) {
            return
        }
        processScope.launch {
            try {
                // The destructured pair holds the mutation text and the value sent as
                // variables.input.
                val (body, input) = RegisterPushTokenMutation.get(token)
                val errorLabel = "NotificationHubRegistrationManager.updateRegistration"
                withContext(graphQLService.ioDispatcher) {
                    try {
                        // The auth token is fetched in the IO context before the request is built,
                        // and is sent as a Bearer header.
                        val authToken = graphQLService.lazyAuthRepo.get().getValidatedAuthToken()
                        val requestBody = JSONObject()
                            .put("query", body)
                            .put("variables", JSONObject().put("input", input))
                            .toString()
                        val response = graphQLService.graphQLApi.postRequest(
                            requestBody,
                            "Bearer $authToken",
                            "Android ${Build.VERSION.RELEASE}",
                            "2025.3.1"
                        )
                        // Only the "data" member of the GraphQL response is deserialized
                        val data = JsonParser.parseString(response.body() ?: "")
                            .asJsonObject
                            .get("data")
                            .toString()
                        // An empty body parses to JSON null, so asJsonObject throws and the call
                        // is logged as failed. The parsed response is only returned from
                        // withContext and is not used.
                        graphQLService.gson.fromJson(data, RegisterPushTokenResponse::class.java)
                    } catch (throwable: Exception) {
                        graphQLService.dataDogWrapper.logError(errorLabel, throwable, emptyMap())
                        // Rethrowing makes the outer catch log the same error again under its own
                        // label, so each such failure is logged twice.
                        throw throwable
                    }
                }
            } catch (throwable: Exception) {
                // Errors from RegisterPushTokenMutation.get, which runs before withContext, are
                // logged only here.
                dataDogWrapper.logError(
                    "NotificationHubRegistrationManager.updateRegistration failed",
                    throwable
                )
            }
        }
    }
}

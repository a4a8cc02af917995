/*
 * Sends analytics events and leveled logs to Datadog, enriched with the signed-in user's
 * identifiers and fixed team, pod and tier attributes. initialize must run first: it starts the
 * SDK, then enables RUM, logs and tracing and builds the shared logger that log uses. trackEvent
 * and log both hand off to a coroutine on the injected IO dispatcher and return at once. Each
 * coroutine runs addUserDataToAttributes, which may load the current user from CurrentUserRepo and
 * caches it in cachedUser for every later call.
 */
package com.lanvaria.ionicapp410897

import android.content.Context
import android.util.Log
import com.datadog.android.Datadog
import com.datadog.android.DatadogSite
import com.datadog.android.core.configuration.Configuration
import com.datadog.android.log.Logger
import com.datadog.android.log.Logs
import com.datadog.android.log.LogsConfiguration
import com.datadog.android.privacy.TrackingConsent
import com.datadog.android.rum.GlobalRumMonitor
import com.datadog.android.rum.Rum
import com.datadog.android.rum.RumActionType
import com.datadog.android.rum.RumConfiguration
import com.datadog.android.rum.tracking.FragmentViewTrackingStrategy
import com.datadog.android.trace.AndroidTracer
import com.datadog.android.trace.Trace
import com.datadog.android.trace.TraceConfiguration
import com.lanvaria.ionicapp410897.common.di.IO
import com.lanvaria.ionicapp410897.entities.CurrentUserEntity
import com.lanvaria.ionicapp410897.ui.auth.AuthRepo
import dagger.Lazy
import io.opentracing.util.GlobalTracer
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * The repositories are injected as Lazy, so neither is created until the first event or log that
 * needs user data.
 */
@Singleton
class DataDogWrapper @Inject constructor(
    private val lazyCurrentUserRepo: Lazy<CurrentUserRepo>,
    @IO private val ioDispatcher: CoroutineDispatcher,
    private val lazyAuthRepo: Lazy<AuthRepo>
) {

    private val applicationId = "<DATADOG_APPLICATION_ID>"
    private val loggerName = "Android Native App"
    private lateinit var logger: Logger

    private val podKey = "pod"
    private val podName = "communications"
    private val tierKey = "tier"
    private val teamKey = "team"
    private val teamName = "mobile-android"
    /**
     * Once set, this user is reused for every later event and log without asking the repositories
     * again.
     */
    private var cachedUser: CurrentUserEntity? = null


    companion object {
        const val productNamePhones = "phones"
        const val productNameLogs = "OneSignal"
        const val productNamePayments = "payments"
        const val productKey = "product"

        const val USER_UID_KEY = "user_uid"
        const val ORG_UID_KEY = "organization_uid"
        const val CONVERSATION_UID_KEY = "conversation_uid"

        const val CONVERSATION_ID_KEY = "conversation_id"

        const val METADATA_KEY = "metadata"
    }

    /**
     * The order matters: the Datadog SDK has to be initialized before RUM, Logs or Trace are
     * enabled, and Logs has to be enabled before the logger is built.
     */
    fun initialize(context: Context) {
        val configuration = Configuration.Builder(
            clientToken = "<DATADOG_CLIENT_TOKEN>",
            env = "release",
            variant = "full"
        ).useSite(DatadogSite.US1)
            .setCrashReportsEnabled(true)
            .build()

        Datadog.initialize(context, configuration, TrackingConsent.GRANTED)

        Datadog.setVerbosity(Log.INFO)

        val rumConfig = RumConfiguration.Builder(this.applicationId)
            .trackUserInteractions()
            .trackLongTasks(250)
            .useViewTrackingStrategy(FragmentViewTrackingStrategy(true))
            .trackBackgroundEvents(true)
            .build()

        Rum.enable(rumConfig)

        Logs.enable(LogsConfiguration.Builder().build())

        // A remote sample rate of 50 means about half of the log calls reach Datadog, while every
        // call still goes to logcat.
        logger = Logger.Builder()
            .setNetworkInfoEnabled(true)
            .setLogcatLogsEnabled(true)
            .setRemoteSampleRate(50.0F)
            .setBundleWithTraceEnabled(true)
            .setName(this.loggerName)
            .build()

        Trace.enable(TraceConfiguration.Builder().build())

        val tracer = AndroidTracer.Builder().setPartialFlushThreshold(10).build()
        // registerIfAbsent keeps any tracer already registered, so a second initialize call leaves
        // the first tracer in place.
        GlobalTracer.registerIfAbsent(tracer)
    }

    fun setUserId(userId: String) {
        Datadog.setUserInfo(userId)
    }

    /**
     * The attribute map gains user_uid and organization_uid, then team, pod and tier, which
     * overwrite any caller keys with those names. For example, {screen=home} with Tier1 is sent
     * with screen, both user ids, team=mobile-android, pod=communications and tier=Tier1.value.
     */
    fun trackEvent(name: String, tier: SloTier = SloTier.Tier1, attributes: Map<String, Any?> = mapOf()) {
        val mainScope = MainScope()
        mainScope.launch(ioDispatcher) {
            try {
                val event = attributes.addUserDataToAttributes().toMutableMap()
                event[teamKey] = teamName
                event[podKey] = podName
                event[tierKey] = tier.value

                GlobalRumMonitor.get().addAction(RumActionType.CUSTOM, name, event)
            } catch (e: Exception) {
                // A failure here is reported through logError, so it reaches the log pipeline
                // instead of crashing the coroutine.
                logError("DataDogWrapper.trackAction - $name", e)
            }
        }
    }

    fun logError(
        message: String,
        ex: Throwable? = null,
        attributes: Map<String, Any?> = mapOf(),
        skipUserData: Boolean = false
    ) {
        log(message = message, level = WrapperLogLevel.Error, ex = ex, attributes = attributes, skipUserData = skipUserData)
    }

    fun logWarning(message: String, ex: Throwable? = null, attributes: Map<String, Any?> = mapOf()) {
        log(message = message, level = WrapperLogLevel.Warn, ex = ex, attributes = attributes)
    }

    fun logInfo(message: String, ex: Throwable? = null, attributes: Map<String, Any?> = mapOf()) {
        log(message = message, level = WrapperLogLevel.Info, ex = ex, attributes = attributes)
    }

    /**
     * Attributes are nested under the single metadata key, not spread as top-level log attributes.
     * If initialize has not run, the lateinit logger throws inside the try, and the empty catch
     * drops that message.
     */
    fun log(message: String, level: WrapperLogLevel, ex: Throwable? = null, attributes: Map<String, Any?> = mapOf(), skipUserData: Boolean = false) {

        val mainScope = MainScope()
        mainScope.launch(ioDispatcher) {
            // Network-unreachable and cancellation errors are dropped before any user lookup or
            // logging.
            if (isAcceptedException(message, ex)) return@launch
            try {
                val logAttributes = attributes.addUserDataToAttributes(skipUserData)
                when (level) {
                    WrapperLogLevel.Info -> logger.i(message, ex, mapOf(METADATA_KEY to logAttributes))
                    WrapperLogLevel.Warn -> logger.w(message, ex, mapOf(METADATA_KEY to logAttributes))
                    WrapperLogLevel.Error -> logger.e(message, ex, mapOf(METADATA_KEY to logAttributes))
                }
            } catch (_: Exception) {
                // when logging to DataDog fails we want to intentionally ignore it
            }

        }
    }

    /**
     * The message check also catches an UnknownHostException that was only turned into text.
     */
    private fun isAcceptedException(message: String, ex: Throwable?): Boolean {
        return if (ex is UnknownHostException) true else if (message.contains("java.net.UnknownHostException")) true else ex is CancellationException
    }

    /**
     * If there is no cached user and the refresh token is blank, the map comes back unchanged,
     * which is the signed-out case. Otherwise the cached user, or a freshly fetched one, adds its
     * uid and organization uid to a copy of the map.
     */
    private suspend fun Map<String, Any?>.addUserDataToAttributes(skipUserData: Boolean = false): Map<String, Any?> {
        if (this@DataDogWrapper.cachedUser == null && this@DataDogWrapper.lazyAuthRepo.get().refreshToken.isBlank()) {
            return this
        }

        // skipUserData only prevents a new fetch: once a user is cached, its ids are still added.
        // A null result from getUser also leaves the map unchanged.
        val user = this@DataDogWrapper.cachedUser ?: (if (skipUserData) null else this@DataDogWrapper.lazyCurrentUserRepo.get().getUser())
        ?: return this

        this@DataDogWrapper.cachedUser = user

        val userData = this.toMutableMap()
        userData[USER_UID_KEY] = user.uid
        userData[ORG_UID_KEY] = user.organizationUid
        return userData
    }
}

package com.lanvaria.ionicapp410897

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.amplitude.android.Amplitude
import com.amplitude.android.Configuration
import com.amplitude.android.events.Identify
import com.lanvaria.ionicapp410897.common.FeatureFlagsWrapper
import com.lanvaria.ionicapp410897.common.di.IO
import com.lanvaria.ionicapp410897.data.LocationsRepo
import com.lanvaria.ionicapp410897.entities.CurrentUserEntity
import com.onesignal.common.toMap
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.Pair

@Singleton
class AmplitudeWrapper
@Inject
constructor(
        @param:IO private val ioDispatcher: CoroutineDispatcher,
        private val dataDogWrapper: DataDogWrapper,
        private val featureFlagsWrapper: FeatureFlagsWrapper,
        private val connectivityManager: ConnectivityManager,
        private val locationsRepo: LocationsRepo
) {
  // client is lateinit, so initialize must run first. Otherwise setUser, clearUser and the track
  // calls throw on access, and setUser does not catch it.
  private lateinit var client: Amplitude

  fun initialize(app: PodiumApp) {
    try {
      client =
              Amplitude(
                      Configuration(
                              apiKey = "YOUR_AMPLITUDE_API_KEY",
                              context = app.applicationContext,
                              trackingSessionEvents = true
                      )
              )
      featureFlagsWrapper.initializeAmplitude(app)
    } catch (e: Exception) {
      dataDogWrapper.logError("AmplitudeWrapper.initialize() error", e)
    }
  }

  suspend fun setUser(user: CurrentUserEntity) =
          withContext(ioDispatcher) {
            client.setUserId(user.uid)
            // Missing fields are sent as empty strings, so the traits are always set rather than
            // omitted.
            val identify =
                    Identify().apply {
                      set("Email", user.email ?: "")
                      set("Firstname", user.firstName ?: "")
                      set("Lastname", user.lastName ?: "")
                      set("Role Level", user.role ?: "")
                      set("Organization UID", user.organizationUid)
                    }
            client.identify(identify)
          }

  fun clearUser() {
    try {
      client.reset()
    } catch (e: Exception) {
      dataDogWrapper.logWarning("Error clearing amplitude user", e)
    }
  }

  fun trackEvent(
          name: String,
          locationUid: String?,
          properties: JSONObject = JSONObject(),
  ) {
    // Runs on the IO dispatcher in its own scope, so the caller never waits. Failures are only
    // logged as warnings.
    MainScope().launch(ioDispatcher) {
      try {
        // A null or blank locationUid falls back to the first stored location's uid, which may
        // itself be null.
        val groupUid = if (!locationUid.isNullOrBlank()) locationUid else locationsRepo.getFirstLocation()?.uid
        // This mutates the caller's JSONObject. When no uid resolves, org.json's put with null
        // removes the key instead of storing null.
        properties.put(LOCATION_UID_PROPERTY_NAME, groupUid)
        client.track(name, properties.toMap())
      } catch (e: Exception) {
        dataDogWrapper.logWarning("Error tracking amplitude event")
      }
    }
  }

  fun trackEventWithType(
          name: String,
          type: String,
          locationUid: String?,
  ) {
    MainScope().launch(ioDispatcher) {
      val groupUid = if (!locationUid.isNullOrBlank()) locationUid else locationsRepo.getFirstLocation()?.uid
      val properties = JSONObject()
      properties.put("type", type)
      trackEvent(name, groupUid, properties)
    }
  }

  fun getNetworkInfo(): Pair<String, Boolean> {
    val activeNetwork = connectivityManager.activeNetwork
    val capabilities = connectivityManager.getNetworkCapabilities(activeNetwork)

    val connectivityType =
      when {
        capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true -> "wifi"
        capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true -> "cellular"
        capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) == true -> "wired"
        else -> "unknown"
      }

    // VPN is checked on its own because it can be reported together with another transport.
    val isVpn = capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_VPN) ?: false
    return Pair(connectivityType, isVpn)
  }

  companion object {
    private const val LOCATION_UID_PROPERTY_NAME = "locationUid"
    const val UNREAD_KEY = "unread"
  }
}

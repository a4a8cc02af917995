/*
 * Drives the email-or-phone login step by storing the entered value in the auth repository, asking
 * it for SSO details, and handling Google sign-in. One EnterPhoneOrEmailModel instance is changed
 * in place and re-posted to a LiveData after each change, so observers receive the same object
 * every time. Google sign-in success goes out separately as a one-off fragment event built by the
 * event factory. Failures are logged to DataDog and, for Google, also tracked in Amplitude.
 */
package com.lanvaria.ionicapp410897.ui.auth

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanvaria.ionicapp410897.AmplitudeWrapper
import com.lanvaria.ionicapp410897.DataDogWrapper
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.ResourcesProvider
import com.lanvaria.ionicapp410897.network.NetworkResult
import com.lanvaria.ionicapp410897.ui.auth.fragments.LoginEmailOrPhoneFragment
import com.lanvaria.ionicapp410897.utils.CommonEventFactory
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent
import com.lanvaria.ionicapp410897.utils.getLocalizedMessageOrEmpty
import javax.inject.Inject
import kotlinx.coroutines.launch

class EnterPhoneOrEmailViewModel @Inject constructor(
    private val authRepo: AuthRepo,
    private val dataDogWrapper: DataDogWrapper,
    private val amplitudeWrapper: AmplitudeWrapper,
    private val resourcesProvider: ResourcesProvider,
    private val eventFactory: CommonEventFactory,
) : ViewModel() {
    private val enterPhoneEmailModelLiveData = MutableLiveData<EnterPhoneOrEmailModel>()
    val enterPhoneEmailModeObservable: LiveData<EnterPhoneOrEmailModel> = enterPhoneEmailModelLiveData
    private val eventPublisher = MutableLiveData<FragmentUIEvent<LoginEmailOrPhoneFragment>>()
    val eventObservable: LiveData<FragmentUIEvent<LoginEmailOrPhoneFragment>> = eventPublisher
    /**
     * This is the single shared state object, and every post sends this same instance, so
     * observers must read its fields rather than compare references.
     */
    val modelData = EnterPhoneOrEmailModel()

    var emailOrPhone = authRepo.emailOrPhone

    init {
        // Set synchronously so an observer sees the initial state right away.
        enterPhoneEmailModelLiveData.value = modelData
    }

    private fun getUserSsoDetails(emailOrPhone: String) {
        // Stops a second tap from starting a parallel lookup while one is in flight.
        if (modelData.isLoading) return
        modelData.isLoading = true
        enterPhoneEmailModelLiveData.postValue(modelData)
        viewModelScope.launch {
            // A thrown exception becomes an Error carrying a localized network message, so the
            // when below handles it like any other failure.
            when (val ssoUrlRequest = try {
                authRepo.getUserSsoDetailsRequest(emailOrPhone)
            } catch (e: Exception) {
                NetworkResult.Error(Exception(resourcesProvider.getString(R.string.failed_network)))
            }) {
                is NetworkResult.Success -> {
                    modelData.ssoUrl = ssoUrlRequest.data
                    modelData.isLoading = false
                    modelData.moveToNext = true
                    enterPhoneEmailModelLiveData.postValue(modelData)
                }
                else -> {
                    // Any non-success still advances: moveToNext is set with a null ssoUrl, so the
                    // next step goes ahead without SSO.
                    modelData.ssoUrl = null
                    modelData.moveToNext = true
                    modelData.isLoading = false
                    enterPhoneEmailModelLiveData.postValue(modelData)
                }
            }
        }
    }

    /**
     * Keeps the repository and this view model's copy of the value in sync.
     */
    fun setPhoneEmail(phoneOrEmail: String) {
        authRepo.emailOrPhone = phoneOrEmail
        emailOrPhone = phoneOrEmail
    }

    fun clickNext(phoneOrEmail: String) {
        setPhoneEmail(phoneOrEmail)
        getUserSsoDetails(phoneOrEmail)
    }

    /**
     * Sends the SSO URL and the exception's localized message, or an empty string, to DataDog.
     */
    fun logSsoError(e: Exception, ssoUrl: String?) {
        dataDogWrapper.logError(
            "SSO login crash error for: $ssoUrl  message: ${e.getLocalizedMessageOrEmpty()}",
            e
        )
    }

    fun loginWithGoogle(idToken: String) {
        viewModelScope.launch {
            modelData.isLoading = true
            modelData.googleLoginError = false
            enterPhoneEmailModelLiveData.postValue(modelData)
            when (val result = authRepo.loginWithGoogle(idToken)) {
                is NetworkResult.Success -> {
                    amplitudeWrapper.trackEventWithType("authorization.login", "google success", null)
                    // On success isLoading stays true, and the login event is set directly on the
                    // main-dispatcher scope so the fragment handles navigation.
                    eventPublisher.value = eventFactory.createLogInEvent()
                }
                is NetworkResult.Error -> {
                    modelData.isLoading = false
                    // googleLoginError was cleared at the start, so this flag reflects only the
                    // latest attempt.
                    modelData.googleLoginError = true
                    enterPhoneEmailModelLiveData.postValue(modelData)
                    dataDogWrapper.logError("loginWithGoogle error", result.exception)
                    amplitudeWrapper.trackEventWithType("authorization.login", "google error", null)
                }
            }
        }
    }
}

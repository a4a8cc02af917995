/*
 * Runs the password step of sign-in and exposes two LiveData streams: a view state that is always
 * replaced with a copy, and one-shot navigation events. updateLoginState sets the loading flag and
 * guards against double submission, because login never sets it. A successful login goes to code
 * entry when MFA data comes back, or publishes the common log-in event otherwise.
 */
package com.lanvaria.ionicapp410897.ui.auth.enterPassword

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.ResourcesProvider
import com.lanvaria.ionicapp410897.network.NetworkResult
import com.lanvaria.ionicapp410897.ui.auth.AuthRepo
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent
import javax.inject.Inject
import kotlinx.coroutines.launch

class EnterPasswordViewModel @Inject constructor(
    private val authRepo: AuthRepo,
    private val resourcesProvider: ResourcesProvider,
    private val eventFactory: EnterPasswordFragmentEventFactory
) : ViewModel() {

    private val viewState = MutableLiveData(EnterPasswordViewState())
    val observableState: LiveData<EnterPasswordViewState> = viewState

    private val eventPublisher = MutableLiveData<FragmentUIEvent<in EnterPasswordFragment>>()
    val eventObservable: LiveData<FragmentUIEvent<in EnterPasswordFragment>> = eventPublisher

    /**
     * The assertion holds because viewState starts with a default state and is only ever assigned
     * copies.
     */
    private val currentState get() = viewState.value!!

    init {
        // Branding is applied once, at construction; a null whiteLabelData keeps the defaults.
        authRepo.whiteLabelData?.let { whiteLabelData ->
            viewState.value = currentState.copy(
                termsAndConditions = whiteLabelData.terms,
                customLogoUrl = whiteLabelData.logoUrl
            )
        }
    }

    fun login(password: String, recaptchaToken: String) {
        viewModelScope.launch {
            when (val result = authRepo.makeLoginRequest(
                authRepo.emailOrPhone,
                password,
                recaptchaToken
            )) {
                is NetworkResult.Success -> {
                    val mfaData = result.data
                    // A null payload skips code entry and logs in directly.
                    if (mfaData != null) {
                        eventPublisher.value = eventFactory.createNavigateToEnterCodeEvent(mfaData)
                    } else {
                        eventPublisher.value = eventFactory.createLogInEvent()
                    }
                }

                is NetworkResult.Error -> {
                    // The Error's details are dropped in favour of one localized sign-in message.
                    viewState.value = currentState.copy(
                        isLoading = false,
                        error = resourcesProvider.getString(R.string.sign_in_error)
                    )
                }
            }
        }
    }

    fun showError(error: String) {
        viewState.value = currentState.copy(isLoading = false, error = error)
    }

    /**
     * Returns true while a request is in flight, so the caller can ignore the tap; otherwise sets
     * loading, clears the old error and returns false.
     */
    fun updateLoginState(): Boolean {
        if (currentState.isLoading) return true
        viewState.value = currentState.copy(isLoading = true, error = null)
        return false
    }
}

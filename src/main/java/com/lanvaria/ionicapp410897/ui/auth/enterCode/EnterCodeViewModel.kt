/*
 * Runs the code-entry login. loginWithCode sends the code through AuthRepo as an MFA code or as a
 * forgot-password temporary code, depending on whether setMultiFactorAuthToken stored a token
 * first. Each step replaces viewState with a copy of EnterCodeViewState, and a successful login
 * publishes a log-in event to the fragment through eventPublisher.
 */
package com.lanvaria.ionicapp410897.ui.auth.enterCode

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanvaria.ionicapp410897.network.NetworkResult
import com.lanvaria.ionicapp410897.ui.auth.AuthRepo
import com.lanvaria.ionicapp410897.ui.auth.enterPassword.MfaResponseModel
import com.lanvaria.ionicapp410897.utils.CommonEventFactory
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent
import javax.inject.Inject
import kotlinx.coroutines.launch

class EnterCodeViewModel @Inject constructor(
    private val authRepo: AuthRepo,
    private val eventFactory: CommonEventFactory,
) : ViewModel() {

    /**
     * viewState starts with a default state and is only ever assigned copies, so this check does
     * not fail here.
     */
    private val currentState: EnterCodeViewState
        get() = checkNotNull(viewState.value)

    private val viewState = MutableLiveData(EnterCodeViewState())
    val observableState: LiveData<EnterCodeViewState> = viewState


    private val eventPublisher = MutableLiveData<FragmentUIEvent<EnterCodeFragment>>()
    val eventObservable: LiveData<FragmentUIEvent<EnterCodeFragment>> = eventPublisher

    fun loginWithCode(code: String) {
        viewModelScope.launch {
            // Drops a submission while an earlier one is still loading.
            if (!currentState.isLoading) {
                viewState.value = currentState.copy(isLoading = true)
                val token = currentState.mfaData?.token
                // Without an MFA token the code is a temporary access code from the forgot-password flow
                if (token.isNullOrBlank()) {
                    loginWithForgotPasswordCode(code)
                } else {
                    loginWithMultiFactorAuthCode(code, token)
                }
            }
        }
    }

    private suspend fun loginWithMultiFactorAuthCode(code: String, mfaToken: String) {
        when (val response = authRepo.loginWithMultiFactorAuthCode(code, mfaToken)) {
            is NetworkResult.Success -> {
                viewState.value = currentState.copy(isLoading = false)
                eventPublisher.value = eventFactory.createLogInEvent()
            }
            is NetworkResult.Error -> {
                // A null exception message becomes an empty string, which the UI state also turns
                // into the generic message.
                viewState.value = currentState.copy(isLoading = false, error = response.exception.message ?: "")
            }
        }
    }

    private suspend fun loginWithForgotPasswordCode(code: String) {
        val emailOrPhone = authRepo.emailOrPhone
        when (val response = authRepo.loginWithForgotPasswordCode(code, emailOrPhone)) {
            is NetworkResult.Success -> {
                // Unlike the MFA path, isLoading stays true on success, so the spinner keeps
                // showing and further submissions are dropped.
                eventPublisher.value = eventFactory.createLogInEvent()
            }
            is NetworkResult.Error -> {
                // The empty error makes EnterCodeUiState show its generic sign-in message.
                viewState.value = currentState.copy(isLoading = false, error = "")
            }
        }
    }

    fun setMultiFactorAuthToken(mfaData: MfaResponseModel) {
        // A blank token is ignored, which leaves loginWithCode on the forgot-password path.
        if (!mfaData.token.isBlank()) {
            viewState.value = currentState.copy(
                mfaData = mfaData
            )
        }
    }
}

/*
 * Sends a forgot-password code request through AuthRepo and shows its progress as one
 * ResetPasswordView instance, published through LiveData. requestCode sets the loading flag and
 * posts it, waits for the repository, then posts either success or an error message. Every change
 * edits that same object and posts it again, so observers always get the same instance.
 * resetRequestCodeLiveData clears the success flag, and getEmailOrPhone reloads the stored contact
 * from the repository.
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
import javax.inject.Inject
import kotlinx.coroutines.launch

class ForgotPasswordViewModel @Inject constructor(
  private val authRepo: AuthRepo,
  private val dataDogWrapper: DataDogWrapper,
  private val amplitudeWrapper: AmplitudeWrapper,
  private val resourcesProvider: ResourcesProvider,
) : ViewModel() {

  data class ResetPasswordView(
    var isLoading: Boolean = false,
    var emailOrPhone: String = "",
    var success: Boolean = false,
    var errorMessage: String = ""
  )

  private val stateViewsLiveData = MutableLiveData<ResetPasswordView>()
  val stateViewsObservable : LiveData<ResetPasswordView> = stateViewsLiveData
  private val stateViewsData = ResetPasswordView()
  init {
    stateViewsLiveData.value = stateViewsData
  }

  fun requestCode(emailOrPhone: String) {
    // While a request is loading, further calls send nothing.
    if (!stateViewsData.isLoading) {
      viewModelScope.launch {
        stateViewsData.isLoading = true
        stateViewsData.errorMessage = ""
        stateViewsData.emailOrPhone = emailOrPhone
        // The contact is also stored in the repository, where getEmailOrPhone reads it back later.
        authRepo.emailOrPhone = emailOrPhone
        stateViewsLiveData.postValue(stateViewsData)

        // Any exception from the repository becomes a NetworkResult.Error with the network-failure
        // string, so the error branch below handles thrown failures too.
        val result: NetworkResult<Boolean> = try {
          authRepo.requestCodeForgotPassword(emailOrPhone)
        } catch (e: Exception) {
          NetworkResult.Error(Exception(resourcesProvider.getString(R.string.failed_network)))
        }
        if (result is NetworkResult.Success) {
          stateViewsData.isLoading = false
          stateViewsData.success = true
          stateViewsLiveData.postValue(stateViewsData)
        } else if (result is NetworkResult.Error) {
          stateViewsData.isLoading = false
          stateViewsData.success = false
          // The user sees this generic message, and the actual exception goes only to the Datadog
          // log.
          stateViewsData.errorMessage = resourcesProvider.getString(R.string.unable_to_send_code_try_again)
          stateViewsLiveData.postValue(stateViewsData)
          dataDogWrapper.logError("Error sending sign-in code: ${result.exception}")
        }
      }
    }
    // This event is tracked on every call, including calls made while a request is already
    // loading.
    amplitudeWrapper.trackEvent("forgot password send code tapped", null)
  }

  fun resetRequestCodeLiveData() {
    // success stays true until this is called, so observers that attach later see it again.
    stateViewsData.success = false
    stateViewsLiveData.postValue(stateViewsData)
  }

  fun getEmailOrPhone() {
    stateViewsData.emailOrPhone = authRepo.emailOrPhone
    stateViewsLiveData.postValue(stateViewsData)
  }
}

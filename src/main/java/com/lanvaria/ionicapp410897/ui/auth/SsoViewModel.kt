/*
 * Saves the tokens received from SSO in the repository, then publishes a login event for
 * SsoFragment to observe. An SSO error only produces an analytics event.
 */
package com.lanvaria.ionicapp410897.ui.auth

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanvaria.ionicapp410897.AmplitudeWrapper
import com.lanvaria.ionicapp410897.ui.auth.fragments.SsoFragment
import com.lanvaria.ionicapp410897.utils.CommonEventFactory
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent
import javax.inject.Inject
import kotlinx.coroutines.launch

class SsoViewModel @Inject constructor(
  private val authRepo: AuthRepo,
  private val amplitudeWrapper: AmplitudeWrapper,
  private val commonEventFactory: CommonEventFactory,
) : ViewModel() {

  private val eventPublisher = MutableLiveData<FragmentUIEvent<SsoFragment>>()
  /**
   * Observers get the same publisher, typed as read-only LiveData.
   */
  val eventObservable = eventPublisher as LiveData<FragmentUIEvent<SsoFragment>>

  fun saveTokenFromSsoAndLogin(authToken: String, refreshToken: String) {
    viewModelScope.launch {
      // setTokensFromSso returns before the login event is posted, so the login handler always
      // runs after the tokens are set.
      authRepo.setTokensFromSso(authToken, refreshToken)
      eventPublisher.postValue(commonEventFactory.createLogInEvent())
    }
  }

  fun sendSsoErrorEvent() {
    amplitudeWrapper.trackEvent("passwordless login error", null)
  }
}

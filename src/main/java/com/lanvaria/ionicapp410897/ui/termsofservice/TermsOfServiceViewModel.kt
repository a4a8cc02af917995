/*
 * Sends the terms acceptance to the current-user repository in a coroutine tied to the view model.
 * It then turns the result into a UI event published on LiveData. Success yields a navigation
 * event and an error yields a snackbar event, and the fragment executes whichever one it receives.
 */
package com.lanvaria.ionicapp410897.ui.termsofservice

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanvaria.ionicapp410897.CurrentUserRepo
import com.lanvaria.ionicapp410897.network.NetworkResult
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent
import javax.inject.Inject
import kotlinx.coroutines.launch

class TermsOfServiceViewModel @Inject constructor(
    private val currentUserRepo: CurrentUserRepo,
    private val eventFactory: TermsOfServiceFragmentEventFactory
) : ViewModel() {

    private val eventPublisher = MutableLiveData<FragmentUIEvent<TermsOfServiceFragment>>()
    val eventObservable: LiveData<FragmentUIEvent<TermsOfServiceFragment>>
        get() = eventPublisher

    fun onAcceptClicked() {
        viewModelScope.launch {
            val acceptResult = currentUserRepo.acceptTermsOfService()
            // Setting value directly needs the main thread, which viewModelScope uses by default.
            when (acceptResult) {
                is NetworkResult.Success -> eventPublisher.value = eventFactory.createGoToNextScreenEvent()
                is NetworkResult.Error -> eventPublisher.value = eventFactory.createShowErrorMessageEvent()
            }
        }
    }
}

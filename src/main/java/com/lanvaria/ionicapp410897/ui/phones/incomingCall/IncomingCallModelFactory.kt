/*
 * Produces each new IncomingCallModel state by copying the previous one with one change.
 * createInitialModel is the only place the localized anonymous label enters the model, and later
 * copies carry it forward.
 */
package com.lanvaria.ionicapp410897.ui.phones.incomingCall

import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.ResourcesProvider
import com.lanvaria.ionicapp410897.entities.GeneralContactEntity
import com.lanvaria.ionicapp410897.ui.phones.PodiumCall
import com.lanvaria.ionicapp410897.utils.PhoneNumberFormatter
import com.lanvaria.ionicapp410897.utils.isAnonymousString
import dagger.Reusable
import javax.inject.Inject

@Reusable
class IncomingCallModelFactory @Inject constructor(private val resourcesProvider: ResourcesProvider) {

  fun createInitialModel(): IncomingCallModel {
    val anonymousCallerLabel = resourcesProvider.getString(R.string.anonymous_caller_label)
    return IncomingCallModel(anonymousCallerLabel = anonymousCallerLabel)
  }

  /**
   * Anonymous markers are kept as received so that isAnonymousString still matches them, while all
   * other numbers are formatted for display.
   */
  fun updateModelWithCallInvite(previousModel: IncomingCallModel, callInvite: PodiumCall) : IncomingCallModel =
      previousModel.copy(
          contact = callInvite.contact,
          phoneNumber = if (isAnonymousString(callInvite.phoneNumber))
            callInvite.phoneNumber else PhoneNumberFormatter.format(callInvite.phoneNumber),
          callInvite = callInvite.twilioInvite
      )

  fun updateStateWithContact(previousState: IncomingCallModel, contact: GeneralContactEntity): IncomingCallModel =
      previousState.copy(contact = contact)

  /**
   * showAnswerOptions always mirrors whether an active call exists, so passing null both hides the
   * options and clears the call.
   */
  fun updateStateWithActiveCall(previousState: IncomingCallModel, activeCall: PodiumCall?): IncomingCallModel =
      previousState.copy(showAnswerOptions = activeCall != null, activeCall = activeCall)


  /**
   * Sets only the declined flag and leaves every other field as it was.
   */
  fun updateStateWithReject(previousState: IncomingCallModel): IncomingCallModel =
      previousState.copy(isDeclined = true)

  fun updateStateWithIncomingCallPhoneDisplayName(previousModel: IncomingCallModel, displayString: String): IncomingCallModel =
      previousModel.copy(incomingCallPhoneDisplayName = displayString)
}

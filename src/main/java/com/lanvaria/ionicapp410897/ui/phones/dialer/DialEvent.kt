/*
 * Opens the outbound call screen from the dialer. When run against a DialerFragment, it first
 * checks that a context exists and that the phone permission check passes. It then packs the
 * number, the optional contact, the optional voice number and the location into an Intent for
 * PhonesActivity. If either check fails, nothing is launched and no error is raised.
 */
package com.lanvaria.ionicapp410897.ui.phones.dialer

import android.content.Intent
import android.os.Parcelable
import androidx.navigation.NavController
import com.lanvaria.ionicapp410897.domain.LocationModel
import com.lanvaria.ionicapp410897.dto.phones.VoicePhoneNumberEntity
import com.lanvaria.ionicapp410897.entities.GeneralContactEntity
import com.lanvaria.ionicapp410897.ui.MainActivity
import com.lanvaria.ionicapp410897.ui.phones.PhonesActivity
import com.lanvaria.ionicapp410897.ui.phones.callHistory.PhonesContactModel
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent

class DialEvent(
   private val phoneNumber: String,
   private val contact: PhonesContactModel?,
   private val location: LocationModel,
   private val voicePhoneNumber: VoicePhoneNumberEntity?
) : FragmentUIEvent<DialerFragment>() {

   override fun doExecute(fragment: DialerFragment, navController: NavController) {
      val activity = fragment.activity as MainActivity
      val context = fragment.context
      // A fragment that is not attached has a null context, so in that case the event quietly does
      // nothing.
      if (context != null && activity.checkPhonesPermissions(context)) {
         val intent = Intent(fragment.activity, PhonesActivity::class.java)
         intent.putExtra("arg:phoneNumber", phoneNumber)
         if (contact != null) {
            intent.putExtra(
               "arg:contact",
               GeneralContactEntity(name = contact.name, phoneNumbers = listOf(contact.phoneNumber)) as Parcelable
            )
         }

         if (voicePhoneNumber != null) {
            intent.putExtra("arg:voicePhoneNumber", voicePhoneNumber as Parcelable)
         }

         intent.putExtra("arg:location", location as Parcelable)
         intent.putExtra("arg:outbound", true)
         // FLAG_ACTIVITY_CLEAR_TOP
         intent.addFlags(67108864)
         fragment.startActivity(intent)
      }
   }
}

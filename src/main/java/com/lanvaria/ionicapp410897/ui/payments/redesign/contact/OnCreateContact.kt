/*
 * A UI event that opens the create-new-contact destination from contact selection. It passes the
 * typed text, a flag marking the payments origin and an optional location id as navigation
 * arguments.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.contact

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent

class OnCreateContact(private val text: String, private val locationUid: String?) :
    FragmentUIEvent<SelectContactFragment>() {
    override fun doExecute(fragment: SelectContactFragment, navController: NavController) {
        Bundle().also {
            it.putString("BILL_TO_FLAG", text)
            it.putBoolean("FROM_PAYMENTS_FLAG", true)
            // A null locationUid is still stored under its key, with a null value.
            it.putString("arg:locationUid", locationUid)

            fragment.findNavController()
                .navigate(
                    R.id.action_fragmentPaymentContactSelect_to_createNewContact,
                    it
                )
        }
    }

}

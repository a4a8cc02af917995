/*
 * Hosts the new-contact Compose screen in a fragment: the screen and the lifecycle callbacks share
 * one view model, onStart passes the launch arguments into it, and between onResume and onPause
 * its events run against this fragment and its nav controller.
 */
package com.lanvaria.ionicapp410897.ui.contacts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.lanvaria.ionicapp410897.common.annotations.KoverIgnore
import com.lanvaria.ionicapp410897.ui.theme.AppTheme
import dagger.hilt.android.AndroidEntryPoint

@KoverIgnore
@AndroidEntryPoint
class NewContactFragment : Hilt_NewContactFragment() {

    internal val viewModel: NewContactViewModel by viewModels()

    /**
     * Argument keys read in onStart; callers must put values under these exact strings.
     */
    companion object {
        const val ARG_PHONE_NUMBER = "arg:phoneNumber"
        const val ARG_LOCATION_UID = "arg:locationUid"

        const val ARG_FROM_PAYMENTS_FLAG = "FROM_PAYMENTS_FLAG"
        const val ARG_FROM_CONVERSATION_FLAG = "ARG_FROM_CONVERSATION_FLAG"
        const val ARG_BILL_TO_FLAG = "BILL_TO_FLAG"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            AppTheme() {
                NewContactScreen(
                    viewModel,
                    requireActivity()::onBackPressed
                )
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // A missing arguments bundle and a missing key both give false.
        val fromPaymentsFlag = arguments?.getBoolean(ARG_FROM_PAYMENTS_FLAG) ?: false
        val fromConversationFlag = arguments?.getBoolean(ARG_FROM_CONVERSATION_FLAG) ?: false
        // This key has no constant in the companion, so callers must match the literal.
        val fromReviewsRequestReview =
            arguments?.getBoolean(
                "FROM_REVIEWS_REQUEST_REVIEW"
            ) ?: false
        val locationUid = arguments?.getString(ARG_LOCATION_UID)
        // Unlike location and phone, billTo is never null: an absent value becomes an empty
        // string.
        val billTo = arguments?.getString(ARG_BILL_TO_FLAG).orEmpty()
        val phone = arguments?.getString(ARG_PHONE_NUMBER)

        viewModel.onStart(
            fromPaymentsFlag,
            fromConversationFlag,
            fromReviewsRequestReview,
            locationUid,
            billTo,
            phone
        )
    }

    override fun onResume() {
        super.onResume()
        // The observer is added here and removed in onPause, so events navigate only while the
        // fragment is resumed.
        viewModel.eventObservable.observe(this) { event -> event.execute(this, findNavController()) }
    }

    override fun onPause() {
        viewModel.eventObservable.removeObservers(this)
        super.onPause()
    }
}

/*
 * Shows the payment schedule as Compose content inside this fragment's view, wrapped in AppTheme.
 * The screen gets a view model tied to this fragment and a back action that pops the navigation
 * back stack.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.paymentSchedule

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
class PaymentScheduleFragment : Hilt_PaymentScheduleFragment() {

    /**
     * Built lazily on first read, and that first read happens inside the setContent lambda.
     */
    private val viewModel: PaymentScheduleViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            AppTheme {
                PaymentScheduleScreen(viewModel) { findNavController().popBackStack() }
            }
        }
    }
}

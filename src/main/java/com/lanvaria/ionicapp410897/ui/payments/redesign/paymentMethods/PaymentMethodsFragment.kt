/*
 * Hosts the Compose payment methods screen and hands its view model's events to navigation. The
 * view model is told when the fragment starts. Its events are observed only between resume and
 * pause, so each one runs while the fragment is in the foreground.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.paymentMethods

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.fragment.compose.content
import androidx.navigation.fragment.findNavController
import com.lanvaria.ionicapp410897.ui.theme.AppTheme
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PaymentMethodsFragment : Hilt_PaymentMethodsFragment() {

    private val viewModel: PaymentMethodsViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ComposeView {
        return content {
            AppTheme {
                PaymentMethodsScreen(
                    viewModel,
                    viewModel::onBackPressed
                )
            }
        }
    }

    override fun onStart() {
        super.onStart()
        viewModel.onStart()
    }

    override fun onResume() {
        super.onResume()
        viewModel.eventObservable.observe(this) { event ->
            event.execute(this, findNavController())
        }
    }

    override fun onPause() {
        // Each resume adds a new observer, so removing observers here stops duplicates from
        // running an event twice.
        viewModel.eventObservable.removeObservers(this)
        super.onPause()
    }

}

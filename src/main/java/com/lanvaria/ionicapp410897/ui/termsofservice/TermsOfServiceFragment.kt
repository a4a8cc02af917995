/*
 * Shows the terms text from a bundled HTML asset in a web view and hands taps on the accept button
 * to the view model. Results come back as events on the view model's LiveData. The fragment
 * observes that LiveData only between onStart and onPause, and runs each event against itself and
 * its nav controller. Back presses are swallowed, so accepting is the only way out.
 */
package com.lanvaria.ionicapp410897.ui.termsofservice

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.lanvaria.ionicapp410897.databinding.FragmentTermsOfServiceBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class TermsOfServiceFragment : Hilt_TermsOfServiceFragment() {

    private val viewModel: TermsOfServiceViewModel by viewModels()
    private var binding: FragmentTermsOfServiceBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentTermsOfServiceBinding.inflate(inflater, container, false)
        binding?.bAcceptTos?.setOnClickListener { viewModel.onAcceptClicked() }
        binding?.wvTos?.loadUrl("file:///android_asset/tos.html")

        // The callback is tied to viewLifecycleOwner, so it is removed when the view is destroyed.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // do nothing to prevent the user from navigating backwards out of this fragment
                }
            }
        )

        return binding?.root
    }

    override fun onStart() {
        super.onStart()
        viewModel.eventObservable.observe(this, { event ->
            event.execute(this, findNavController()) })
    }

    override fun onPause() {
        // Removing the observer here keeps the next onStart from stacking a second observer.
        viewModel.eventObservable.removeObservers(this)
        super.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }
}

/*
 * Runs the forgot-password screen, where the user enters an email or phone number and asks for a
 * code. Input is checked locally before ForgotPasswordViewModel's requestCode is called. The view
 * model's state stream then drives the screen: it toggles the spinner, writes the stored input
 * back into the field, shows errors, and on success moves to the enter-code destination. onResume
 * asks the view model for the saved email or phone, so the field is refilled whenever the screen
 * becomes active again.
 */
package com.lanvaria.ionicapp410897.ui.auth.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.common.annotations.KoverIgnore
import com.lanvaria.ionicapp410897.ui.MainActivity
import com.lanvaria.ionicapp410897.ui.auth.ForgotPasswordViewModel
import com.lanvaria.ionicapp410897.utils.PhoneUtils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
@KoverIgnore
class ForgotPasswordFragment : Hilt_ForgotPasswordFragment() {

    private val viewModel: ForgotPasswordViewModel by viewModels()
    private lateinit var etEmailOrPhone: EditText
    private lateinit var pbLoading: ProgressBar

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_forgot_password, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        etEmailOrPhone = view.findViewById(R.id.etEmailOrPhone)
        pbLoading = view.findViewById(R.id.pbLoading)
        val bSendCode = view.findViewById<View>(R.id.bSendCode)
        val ivBack = view.findViewById<ImageView>(R.id.ivBack)

        // Bound to the view lifecycle, so updates stop when this view is destroyed and start again
        // when it is rebuilt.
        viewModel.stateViewsObservable.observe(viewLifecycleOwner) { state ->
            if (state.success) navigateToNextPage()
            if (state.errorMessage.isNotBlank())
                showSnackMessage(state.errorMessage, view)


            pbLoading.visibility = if (state.isLoading) View.VISIBLE else View.GONE
            // Runs on every emission, so the field always shows the state's value rather than any
            // unsaved typing.
            etEmailOrPhone.setText(state.emailOrPhone)
        }

        bSendCode.setOnClickListener { submit() }
        ivBack.setOnClickListener { findNavController().popBackStack() }
    }

    override fun onResume() {
        super.onResume()
        viewModel.getEmailOrPhone()
    }

    private fun submit() {
        view?.let { (activity as MainActivity).hideKeyboard(it) }
        // Invalid input only marks the field with an error, and no request is sent.
        if (PhoneUtils.isValidEmailOrPhone(etEmailOrPhone.text.toString())) {
            etEmailOrPhone.error = null
            viewModel.requestCode(etEmailOrPhone.text.toString())
        } else etEmailOrPhone.error = resources.getString(R.string.please_enter_valid_phone_or_email)
    }

    private fun navigateToNextPage() {
        // The request result is reset before navigating, so the stored success state does not
        // trigger navigation again when this screen is shown later.
        viewModel.resetRequestCodeLiveData()
        findNavController().navigate(R.id.fragmentEnterCode)
    }
}

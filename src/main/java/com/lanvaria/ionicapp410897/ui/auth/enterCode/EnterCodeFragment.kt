/*
 * Shows the screen where a user types a one-time code during a multi-factor login, passing the
 * token from the fragment arguments and the typed code to EnterCodeViewModel. Views are bound in
 * onViewCreated. From onStart, each view-model state is mapped through EnterCodeUiState into text
 * and visibility changes. One-shot events are observed only between onResume and onPause, and each
 * runs with the fragment and its nav controller. Submitting, by the Done key or the sign-in
 * button, hides the keyboard and sends the entered text to the view model.
 */
package com.lanvaria.ionicapp410897.ui.auth.enterCode

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.google.android.material.textfield.TextInputLayout
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.ui.MainActivity
import com.lanvaria.ionicapp410897.ui.auth.enterPassword.MfaResponseModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class EnterCodeFragment : Hilt_EnterCodeFragment() {
    companion object {
        const val ARG_MFA_TOKEN = "arg:mfaToken"
        const val ARG_CHANNEL_TYPE = "arg:channelType"
    }

    private val viewModel: EnterCodeViewModel by viewModels()
    private lateinit var progressBar: ProgressBar

    private lateinit var ivBack: ImageView
    private lateinit var ivCancel: ImageView

    private lateinit var tvHeader: TextView
    private lateinit var tvBody: TextView
    private lateinit var tvLabel: TextView
    private lateinit var tilEnterCode: TextInputLayout
    private lateinit var etCode: EditText
    private lateinit var tvErrorLabel: TextView
    private lateinit var bSignIn: Button

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model gets a token only when ARG_MFA_TOKEN is present, while the channel type
        // may be null.
        arguments?.getString(ARG_MFA_TOKEN)?.let { mfaToken ->
            val mfaResponseModel = MfaResponseModel(
                mfaToken,
                arguments?.getString(ARG_CHANNEL_TYPE)
            )
            viewModel.setMultiFactorAuthToken(mfaResponseModel)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_enter_code, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ivBack = view.findViewById(R.id.ivBack)
        ivCancel = view.findViewById(R.id.ivCancel)
        tvHeader = view.findViewById(R.id.tvHeader)
        tvBody = view.findViewById(R.id.tvBody)
        tvLabel = view.findViewById(R.id.tvLabel)
        tilEnterCode = view.findViewById(R.id.tilEnterCode)
        etCode = view.findViewById(R.id.etCode)
        tvErrorLabel = view.findViewById(R.id.tvErrorLabel)
        bSignIn = view.findViewById(R.id.bSignIn)
        progressBar = view.findViewById(R.id.pbLoading)
        // Only IME_ACTION_DONE is consumed by returning true. Other actions return false, so the
        // editor's default handling still runs.
        etCode.setOnEditorActionListener { _: TextView?, actionId: Int, _: KeyEvent? ->
            when (actionId) {
                EditorInfo.IME_ACTION_DONE -> {
                    submit()
                    return@setOnEditorActionListener true
                }
            }
            false
        }
        // Tapping the body text acts as a back press, the same as the back arrow.
        tvBody.setOnClickListener { activity?.onBackPressedDispatcher?.onBackPressed() }
        ivBack.setOnClickListener { activity?.onBackPressedDispatcher?.onBackPressed() }
        ivCancel.setOnClickListener {
            // The inclusive flag pops fragmentLoginPhoneOrEmail as well, so the user leaves the
            // whole login flow rather than going back one step.
            findNavController().popBackStack(R.id.fragmentLoginPhoneOrEmail, true)
        }
        bSignIn.setOnClickListener { submit() }
    }

    override fun onStart() {
        super.onStart()
        // Bound to viewLifecycleOwner, so the observer is dropped when the view is destroyed. The
        // ui state receives getString functions so it can resolve its own text resources.
        viewModel.observableState.observe(
            viewLifecycleOwner
        ) { t: EnterCodeViewState ->
            updateUi(EnterCodeUiState(t, this::getString, this::getStringWithArgs))
        }
        tilEnterCode.requestFocus()
    }

    override fun onResume() {
        super.onResume()
        // Events use the fragment itself as owner and are removed in onPause, so they are handled
        // only while the fragment is resumed.
        viewModel.eventObservable.observe(this) { event ->
            event.execute(this, findNavController())
        }
    }

    override fun onPause() {
        viewModel.eventObservable.removeObservers(this)
        super.onPause()
    }

    private fun submit() {
        // The view is null once it has been destroyed, and then keyboard hiding is skipped. The
        // cast requires the host activity to be MainActivity.
        view?.let {
            (activity as MainActivity).hideKeyboard(it)
        }
        viewModel.loginWithCode(etCode.text.toString())
    }

    /**
     * Wraps the vararg getString as a one-argument function so it can be passed as a function
     * reference.
     */
    private fun getStringWithArgs(resId: Int, arg1: String): String = getString(resId, arg1)

    /**
     * Every bound field is reassigned on each state. The label and body share one visibility flag,
     * and the hint is set on both the layout and the text field.
     */
    private fun updateUi(uiState: EnterCodeUiState) {
        progressBar.isVisible = uiState.showLoadingSpinner

        tilEnterCode.hint = uiState.enterCodeHint
        tvLabel.isVisible = uiState.showEnterTemporaryCodeText
        etCode.hint = uiState.enterCodeHint
        tvBody.text = uiState.description
        tvBody.isVisible = uiState.showEnterTemporaryCodeText
        tvErrorLabel.text = uiState.errorMessage
        tvErrorLabel.isVisible = uiState.showError
    }
}

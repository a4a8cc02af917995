/*
 * Collects an email or phone number for login, checks it locally and passes valid input to the
 * view model. The fragment also starts Google sign-in and navigates to the Apple sign-in screen.
 * The result of a step comes back through enterPhoneEmailModeObservable, whose observer in onStart
 * shows loading, then opens an SSO URL, moves to password entry or reports a Google error. Handled
 * flags are cleared on viewModel.modelData. Views are bound in onViewCreated, and onResume and
 * both observers rely on them being bound.
 */
package com.lanvaria.ionicapp410897.ui.auth.fragments

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.lanvaria.ionicapp410897.AmplitudeWrapper
import com.lanvaria.ionicapp410897.DataDogWrapper
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.common.annotations.KoverIgnore
import com.lanvaria.ionicapp410897.ui.MainActivity
import com.lanvaria.ionicapp410897.ui.auth.EnterPhoneOrEmailViewModel
import com.lanvaria.ionicapp410897.ui.auth.social.google.GoogleSignInClientWrapper
import com.lanvaria.ionicapp410897.utils.PhoneUtils
import com.lanvaria.ionicapp410897.utils.safeNavigate
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import javax.inject.Inject

@KoverIgnore
@AndroidEntryPoint
class LoginEmailOrPhoneFragment : Hilt_LoginEmailOrPhoneFragment() {

    /**
     * Scoped to this fragment through viewModels, so it outlives configuration changes but not the
     * fragment itself.
     */
    private val viewModel by viewModels<EnterPhoneOrEmailViewModel>()

    @Inject
    lateinit var googleSignInClientWrapper: GoogleSignInClientWrapper

    @Inject
    lateinit var dataDogWrapper: DataDogWrapper

    @Inject
    lateinit var amplitudeWrapper: AmplitudeWrapper

    /**
     * Bound in onViewCreated; reading any of these earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var etEmailOrPhone: EditText
    private lateinit var pbLoading: ProgressBar
    private lateinit var tvErrorMessage: TextView
    private lateinit var bNext: Button
    private lateinit var bSignInWithGoogle: Button
    private lateinit var bSignInWithApple: Button
    private lateinit var ivCancel: ImageView
    private lateinit var ivBack: ImageView
    private lateinit var tvForgotPassword: TextView

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return inflater.inflate(R.layout.fragment_login_enter_email_phone, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        etEmailOrPhone = view.findViewById(R.id.etEmailOrPhone)
        pbLoading = view.findViewById(R.id.pbLoading)
        tvErrorMessage = view.findViewById(R.id.tvErrorMessage)
        bNext = view.findViewById(R.id.bNext)
        bSignInWithGoogle = view.findViewById(R.id.bSignInWithGoogle)
        bSignInWithApple = view.findViewById(R.id.bSignInWithApple)
        ivCancel = view.findViewById(R.id.ivCancel)
        ivBack = view.findViewById(R.id.ivBack)
        tvForgotPassword = view.findViewById(R.id.tvForgotPassword)

        bNext.setOnClickListener { onNavigateToPassword() }
        ivCancel.setOnClickListener {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }

        // Fires for any non-null key event, such as a hardware Enter, or for the Done action.
        // Returning false leaves the default editor handling in place.
        etEmailOrPhone.setOnEditorActionListener { _, actionId, event ->
            if (event != null || actionId == EditorInfo.IME_ACTION_DONE) {
                onNavigateToPassword()
            }
            false
        }

        tvForgotPassword.setOnClickListener {
            // Stores the current text in the view model first, even if it is invalid, and then
            // navigates to the forgot-password screen.
            viewModel.setPhoneEmail(etEmailOrPhone.text.toString())
            safeNavigate(findNavController(), R.id.fragmentForgotPassword)
        }
        etEmailOrPhone.requestFocus()

        bSignInWithGoogle.setOnClickListener {
            etEmailOrPhone.clearFocus()
            trackEvent("google button clicked")
            // The sign-in screen's result is handled by googleSignInIntentLauncher and not here.
            googleSignInIntentLauncher.launch(googleSignInClientWrapper.client.signInIntent)
        }

        bSignInWithApple.setOnClickListener {
            etEmailOrPhone.clearFocus()
            trackEvent("apple button clicked")
            val navController = findNavController()
            safeNavigate(navController, R.id.appleSignInFragment)
        }
    }

    override fun onResume() {
        super.onResume()
        // Each resume overwrites the field with viewModel.emailOrPhone, so unsaved edits are
        // replaced by the stored value.
        etEmailOrPhone.setText(viewModel.emailOrPhone)
        viewModel.eventObservable.observe(this) { event ->
            event.execute(this, findNavController())
        }
    }

    private fun onNavigateToPassword() {
        val userName = etEmailOrPhone.text.toString()
        // On invalid input, the view model is not called and only the error text is shown. On
        // valid input, the error is hidden after clickNext runs.
        if (PhoneUtils.isValidEmailOrPhone(userName)) {
            // view can be null once the view is destroyed, so the keyboard is hidden only while a
            // view exists.
            view?.let { getMainActivity().hideKeyboard(it) }
            viewModel.clickNext(userName)
            tvErrorMessage.visibility = View.GONE
        } else {
            tvErrorMessage.text = getString(R.string.please_enter_valid_phone_or_email)
            tvErrorMessage.visibility = View.VISIBLE
        }
    }

    override fun onStart() {
        super.onStart()

        // Only one branch runs per emission, in this order: a non-blank ssoUrl, then moveToNext,
        // then googleLoginError. A model with both ssoUrl and moveToNext set therefore opens the
        // browser and does not navigate.
        viewModel.enterPhoneEmailModeObservable.observe(this) { model ->
            pbLoading.isVisible = model.isLoading

            val ssoUrl = model.ssoUrl
            if (!ssoUrl.isNullOrBlank()) {
                startSsoWebView(ssoUrl)
            } else if (model.moveToNext) {
                navigateToNextView()
                // Reset after navigating, so a later delivery of the model does not navigate
                // again.
                viewModel.modelData.moveToNext = false
            } else if (model.googleLoginError) {
                viewModel.modelData.googleLoginError = false
                Toast.makeText(
                    requireContext(),
                    getString(R.string.error_authenticating_using_google),
                    Toast.LENGTH_LONG,
                ).show()
                // Signs the Google client out after the failure is shown.
                googleSignInClientWrapper.signOut()
            }
        }
    }

    private fun navigateToNextView() {
        val navController = findNavController()
        safeNavigate(navController, R.id.fragmentEnterPassword)
    }

    /**
     * Registered as a property initializer, so registration happens when the fragment is
     * constructed, before it is created, as registerForActivityResult requires.
     */
    private val googleSignInIntentLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { result ->
        val resultCode = result.resultCode
        val data = result.data
        // A cancelled result or missing data is ignored, with no log, event or toast.
        if (resultCode == Activity.RESULT_OK && data != null) {
            val task: Task<GoogleSignInAccount> = GoogleSignIn.getSignedInAccountFromIntent(data)
            try {
                // getResult throws ApiException when the sign-in task failed; the catch below logs
                // its statusCode and shows it in the toast.
                val account = task.getResult(ApiException::class.java)
                // Only a non-null idToken reaches loginWithGoogle. An account without one is
                // logged, tracked as "google error" and reported with a toast.
                account.idToken?.let { idToken ->
                    viewModel.loginWithGoogle(idToken)
                    trackEvent("google received jwt")
                } ?: run {
                    dataDogWrapper.logError("error signing in with google, idToken is null")
                    trackEvent("google error")
                    Toast.makeText(requireContext(), getString(R.string.error_signing_in_with_google), Toast.LENGTH_LONG).show()
                }
            } catch (e: ApiException) {
                dataDogWrapper.logError("error signing in with google code=${e.statusCode}", e)
                trackEvent("google error")
                Toast.makeText(
                    requireContext(),
                    getString(R.string.error_signing_in_with_google_code, e.statusCode),
                    Toast.LENGTH_LONG,
                ).show()
            }
        }
    }

    /**
     * Throws if the fragment is detached or hosted by an activity other than MainActivity.
     */
    private fun getMainActivity() = activity as MainActivity

    private fun trackEvent(type: String) {
        // Every event is tracked under "authorization.login", with the given text as its type and
        // null as the last argument.
        amplitudeWrapper.trackEventWithType("authorization.login", type, null)
    }

    private fun startSsoWebView(ssoUrl: String) {
        // Launched in lifecycleScope, so it is cancelled if the fragment's lifecycle is destroyed
        // first.
        lifecycleScope.launch {
            view?.let { getMainActivity().hideKeyboard(it) }
            val url: String = ssoUrl
            try {
                val urlIntent = Intent(Intent.ACTION_VIEW)
                urlIntent.data = Uri.parse(url)
                // If context is null, nothing is started. An exception from startActivity, such as
                // no app handling ACTION_VIEW for the URL, is passed with the URL to logSsoError.
                context?.startActivity(urlIntent)
            } catch (e: Exception) {
                viewModel.logSsoError(e, url)
            }
        }
    }
}

/*
 * Runs the password step of sign-in: it binds the screen's views, renders EnterPasswordViewModel
 * state, and runs the view model's one-shot navigation events. A sign-in attempt starts from the
 * Sign In button or the keyboard, then goes to the view model's tap guard and on to a reCAPTCHA
 * token for the "login" action. The view model gets the password and that token through login. The
 * reCAPTCHA handle is set up early in onCreate; if that setup has not succeeded, signIn starts it
 * again and continues once it succeeds.
 */
package com.lanvaria.ionicapp410897.ui.auth.enterPassword

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.google.android.gms.recaptcha.Recaptcha
import com.google.android.gms.recaptcha.RecaptchaAction
import com.google.android.gms.recaptcha.RecaptchaActionType
import com.google.android.gms.recaptcha.RecaptchaClient
import com.google.android.gms.recaptcha.RecaptchaHandle
import com.lanvaria.ionicapp410897.DataDogWrapper
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.utils.safeNavigate
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class EnterPasswordFragment : Hilt_EnterPasswordFragment() {
    @Inject
    lateinit var dataDogWrapper: DataDogWrapper

    private val viewModel: EnterPasswordViewModel by viewModels()

    private lateinit var ivBack: ImageView
    private lateinit var ivPodium: ImageView
    private lateinit var ivWhitelabel: ImageView
    private lateinit var etPassword: TextView
    private lateinit var tvErrorMessage: TextView
    private lateinit var tvTermsAndConditions: TextView
    private lateinit var tvForgotPassword: TextView
    private lateinit var bSignIn: Button
    private lateinit var pbLoading: ProgressBar

    private lateinit var recaptchaHandle: RecaptchaHandle
    private lateinit var recaptchaClient: RecaptchaClient
    /**
     * Set only when init succeeds. signIn reads it to choose between asking for a token at once
     * and initialising first.
     */
    private var recaptchaInitialized = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_login_enter_password, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initRecaptcha()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ivBack = view.findViewById(R.id.ivBack)
        ivPodium = view.findViewById(R.id.ivPodium)
        ivWhitelabel = view.findViewById(R.id.ivWhitelabel)
        etPassword = view.findViewById(R.id.etPassword)
        tvErrorMessage = view.findViewById(R.id.tvErrorMessage)
        tvTermsAndConditions = view.findViewById(R.id.tvTermsAndConditions)
        tvForgotPassword = view.findViewById(R.id.tvForgotPassword)
        bSignIn = view.findViewById(R.id.bSignIn)
        pbLoading = view.findViewById(R.id.pbLoading)

        ivBack.setOnClickListener {
            findNavController().popBackStack()
        }

        tvForgotPassword.setOnClickListener {
            findNavController().safeNavigate(R.id.fragmentForgotPassword)
        }

        // Fires on the Done action or on any key event, such as a hardware Enter. Returning false
        // leaves the default editor handling in place.
        etPassword.setOnEditorActionListener { _: TextView?, actionId: Int, event: KeyEvent? ->
            if (event != null || actionId == EditorInfo.IME_ACTION_DONE) {
                signIn()
            }
            false
        }

        bSignIn.setOnClickListener {
            signIn()
        }

        etPassword.requestFocus()
    }

    override fun onStart() {
        super.onStart()
        viewModel.observableState.observe(viewLifecycleOwner) { data -> setUiData(data) }
    }

    override fun onResume() {
        super.onResume()
        // Uses the fragment as owner and is removed in onPause, so events only run while the
        // fragment is resumed and navigation is allowed.
        viewModel.eventObservable.observe(this) { event -> event.execute(this, findNavController()) }
    }

    override fun onPause() {
        viewModel.eventObservable.removeObservers(this)
        super.onPause()
    }

    private fun setUiData(data: EnterPasswordViewState) {
        pbLoading.visibility = if (data.isLoading) View.VISIBLE else View.GONE

        if (data.showError) {
            tvErrorMessage.text = data.error
            tvErrorMessage.visibility = View.VISIBLE
        } else {
            tvErrorMessage.visibility = View.GONE
        }

        if (data.showTermsAndConditions) {
            tvTermsAndConditions.text = data.termsAndConditions
            tvTermsAndConditions.visibility = View.VISIBLE
        } else {
            tvTermsAndConditions.visibility = View.GONE
        }

        // With no custom logo URL, nothing here changes, so the podium image keeps its layout
        // visibility.
        data.customLogoUrl?.let { customLogoUrl ->
            ivPodium.visibility = View.GONE
            Glide.with(this).load(customLogoUrl).into(ivWhitelabel)
            ivWhitelabel.visibility = View.VISIBLE
        }
    }

    private fun signIn() {
        // The keyboard is hidden before validation, so an empty password still dismisses it.
        view?.let { activity?.hideKeyboard(it) }

        val password = etPassword.text.toString()
        // An empty password returns quietly and shows no error.
        if (password.isEmpty()) return

        // A true result means this tap must be dropped, for example while a login is already
        // running.
        val shouldIgnoreTap = viewModel.updateLoginState()
        if (shouldIgnoreTap) return

        if (recaptchaInitialized) {
            fetchRecaptchaTokenAndLogin(password)
        } else {
            // Each tap that needs init gets a fresh set of retries.
            initRecaptchaAttempts = 0
            initRecaptcha(
                getRecaptchaToken = { fetchRecaptchaTokenAndLogin(password) },
                showError = { viewModel.showError(it) }
            )
        }
    }

    /**
     * Shared by one chain of recursive init calls. The eager call in onCreate starts from the
     * initial 0.
     */
    private var initRecaptchaAttempts = 0

    private fun initRecaptcha(
        getRecaptchaToken: () -> Unit = {},
        showError: (String) -> Unit = {}
    ) {
        // Called with no-op callbacks from onCreate, so a failure there is only logged and no
        // error is shown.
        recaptchaClient = Recaptcha.getClient(requireActivity())
        recaptchaClient.init("YOUR_RECAPTCHA_SITE_KEY")
            .addOnSuccessListener(requireActivity(), { handle ->
                recaptchaHandle = handle
                recaptchaInitialized = true

                getRecaptchaToken.invoke()
            })
            .addOnFailureListener(requireActivity()) { e ->
                // Retry a few times before reporting the failure
                if (initRecaptchaAttempts < 3) {
                    initRecaptchaAttempts++
                    initRecaptcha(getRecaptchaToken, showError)
                } else {
                    dataDogWrapper.logWarning("Recaptcha init failed", e)
                    showError.invoke(getString(R.string.sign_in_error))
                }
            }
    }

    private fun fetchRecaptchaTokenAndLogin(password: String) {
        // Needs a handle from a successful init, which is why signIn calls this only after
        // recaptchaInitialized is true.
        recaptchaClient.execute(recaptchaHandle, RecaptchaAction(RecaptchaActionType("login")))
            .addOnSuccessListener(requireActivity()) { data ->
                val token = data.tokenResult
                // A blank token is treated as a failure, so login is never called without a token.
                if (token.isBlank()) {
                    dataDogWrapper.logWarning("Recaptcha token blank")
                    viewModel.showError(getString(R.string.sign_in_error))
                    return@addOnSuccessListener
                }

                viewModel.login(password, token)
            }
            .addOnFailureListener(requireActivity()) { e ->
                dataDogWrapper.logWarning("Recaptcha error-failed to get token", e)
                viewModel.showError(getString(R.string.sign_in_error))
            }
    }

    override fun onDestroy() {
        // If init never succeeded, reading the lateinit handle throws, and the empty catch
        // swallows it so teardown can continue.
        try {
            recaptchaClient.close(recaptchaHandle)
        } catch (e: Exception) {}
        super.onDestroy()
    }
}

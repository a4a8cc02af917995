/*
 * Runs Apple sign-in inside a WebView. The fragment loads the authorize page and watches every
 * navigation for the redirect address. When it sees that address, it pulls the id_token from the
 * URL and passes it to AuthRepo.loginWithApple. If the token is missing or blank, or the login
 * returns an error, the user gets a toast and the fragment pops back. A successful login publishes
 * UserInitiatedSignInEvent and moves to the conversations list. Each outcome is recorded as an
 * authorization.login event through trackEvent.
 */
package com.lanvaria.ionicapp410897.ui.auth.social.apple

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast

import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController

import com.lanvaria.ionicapp410897.AmplitudeWrapper
import com.lanvaria.ionicapp410897.DataDogWrapper
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.common.ApplicationEventBus
import com.lanvaria.ionicapp410897.common.FeatureFlagsWrapper
import com.lanvaria.ionicapp410897.common.UserInitiatedSignInEvent
import com.lanvaria.ionicapp410897.common.annotations.KoverIgnore
import com.lanvaria.ionicapp410897.common.di.Main
import com.lanvaria.ionicapp410897.databinding.FragmentAppleSignInBinding
import com.lanvaria.ionicapp410897.network.NetworkResult
import com.lanvaria.ionicapp410897.ui.auth.AuthRepo
import com.lanvaria.ionicapp410897.utils.safeNavigate

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@KoverIgnore
@AndroidEntryPoint
class AppleSignInFragment : Hilt_AppleSignInFragment() {

    @Inject
    lateinit var authRepo: AuthRepo

    @Inject
    lateinit var applicationEventBus: ApplicationEventBus

    @Inject
    lateinit var featureFlagsWrapper: FeatureFlagsWrapper

    @Inject
    lateinit var dataDogWrapper: DataDogWrapper

    @Inject
    lateinit var amplitudeWrapper: AmplitudeWrapper

    @Main
    @Inject
    lateinit var uiDispatcher: CoroutineDispatcher

    /**
     * Set in onCreateView and read later by the WebView callbacks, so onCreateView must run before
     * those callbacks do.
     */
    private lateinit var binding: FragmentAppleSignInBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAppleSignInBinding.inflate(inflater)
        return binding.root
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Closing only pops this fragment; no login call or analytics event is made.
        binding.btAppleSignInClose.setOnClickListener { findNavController().popBackStack() }

        // Prefix checked against every URL the WebView tries to open. It has to match the
        // redirect_uri in the authorize request loaded below, or the token is never picked up.
        val redirectUrl = "https://auth.sample-company.example"
        binding.webViewAppleSignIn.apply {
            // The authorize page needs JavaScript, which is why the method carries the
            // SetJavaScriptEnabled lint suppression.
            settings.javaScriptEnabled = true
            webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    request: WebResourceRequest?
                ): Boolean {
                    // Apple redirects to the redirect URL with the id_token appended in the
                    // URL fragment #. This checks for that redirect and extracts the id_token
                    // before the page finishes loading.
                    val url = request?.url.toString()
                    if (url.startsWith(redirectUrl)) {
                        // For a URL ending in "#code=abc&id_token=xyz&state=1", the split on
                        // "id_token=" leaves "xyz&state=1", and the split on "&" keeps "xyz". If
                        // "id_token=" is absent, getOrNull(1) gives null. If the token is the last
                        // parameter, the whole remainder is used.
                        val idToken = url.split("id_token=").getOrNull(1)?.split("&")?.firstOrNull()
                        // Swaps the web page for the progress bar before either branch runs, so
                        // the redirect page is never shown to the user.
                        binding.webViewAppleSignIn.visibility = View.GONE
                        binding.pbAppleSignIn.visibility = View.VISIBLE

                        if (idToken.isNullOrBlank()) {
                            dataDogWrapper.logError(
                                message = "error signing in with apple, idToken is null or blank"
                            )
                            trackEvent(type = "apple error")
                            Toast.makeText(requireContext(), getString(R.string.error_signing_in_with_apple), Toast.LENGTH_LONG).show()
                            findNavController().popBackStack()
                        } else {
                            trackEvent(type = "apple received jwt")
                            // The request runs in the fragment's lifecycle scope, so it is
                            // cancelled if the fragment is destroyed. shouldOverrideUrlLoading
                            // returns without waiting for the result.
                            lifecycleScope.launch {
                                when (val response = authRepo.loginWithApple(idToken)) {
                                    is NetworkResult.Success -> {
                                        trackEvent(type = "apple success")
                                        // The publish is switched onto the injected main
                                        // dispatcher, whichever thread loginWithApple resumed on.
                                        withContext(uiDispatcher) {
                                            // Publish event for any screens which are listening
                                            applicationEventBus.publish(UserInitiatedSignInEvent)
                                        }

                                        val enterAnimRes = R.anim.nav_default_enter_anim
                                        val exitAnimRes = R.anim.nav_default_exit_anim
                                        val popEnterAnimRes = R.anim.nav_default_pop_enter_anim
                                        val popExitAnimRes = R.anim.nav_default_pop_exit_anim

                                        // Popping up to main_navigation_xml inclusively clears the
                                        // back stack, so pressing back from the conversations list
                                        // cannot return to sign-in.
                                        findNavController().safeNavigate(
                                            R.id.fragmentConversationsList,
                                            navOptions = NavOptions.Builder()
                                                .setEnterAnim(enterAnimRes)
                                                .setExitAnim(exitAnimRes)
                                                .setPopEnterAnim(popEnterAnimRes)
                                                .setPopExitAnim(popExitAnimRes)
                                                .setPopUpTo(R.id.main_navigation_xml, inclusive = true)
                                                .build()
                                        )
                                    }
                                    is NetworkResult.Error -> {
                                        // Same user-facing path as a blank token, but with a
                                        // different message string and no error log.
                                        trackEvent(type = "apple error")
                                        Toast.makeText(requireContext(), getString(R.string.error_authenticating_using_apple), Toast.LENGTH_LONG).show()
                                        findNavController().popBackStack()
                                    }
                                }
                            }
                        }
                    }

                    // Delegates to the default result for every URL, the redirect included, so the
                    // WebView's own handling of the load is left in place.
                    return super.shouldOverrideUrlLoading(view, request)
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    // Hides the progress bar after any page load, including the authorize page
                    // itself. The bar is turned on only in the redirect branch above.
                    binding.pbAppleSignIn.visibility = View.GONE
                }
            }
            loadUrl("https://appleid.apple.com/auth/authorize?response_type=code%20id_token&response_mode=fragment&client_id=YOUR_APPLE_CLIENT_ID&redirect_uri=https://auth.sample-company.example")
        }
    }

    /**
     * Every event uses the authorization.login name and differs only by type. The third argument
     * is always passed as null.
     */
    private fun trackEvent(type: String) {
        amplitudeWrapper.trackEventWithType(
            "authorization.login",
            type,
            null
        )
    }
}

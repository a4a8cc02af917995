/*
 * Shows a dialog whose body is a Compose screen that receives the cycle minute limit and reports
 * two button taps back here. Each tap launches a coroutine on the fragment's lifecycle scope. That
 * coroutine records an analytics event tagged with the current location uid, then dismisses this
 * dialog. The learn-more path then opens a second dialog through the host activity's fragment
 * manager. onCreateDialog stretches the sheet's peek height to the full screen height, and
 * getTheme supplies the style.
 */
package com.lanvaria.ionicapp410897.ui.phones.freemium.dialogs

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.lanvaria.ionicapp410897.AmplitudeWrapper
import com.lanvaria.ionicapp410897.LocationManager
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.common.annotations.KoverIgnore
import com.lanvaria.ionicapp410897.ui.theme.AppTheme
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@KoverIgnore
@AndroidEntryPoint
class PhonesFreemiumThanksDialog(private val cycleLimitMinutes: Int) : Hilt_PhonesFreemiumThanksDialog() {

    @Inject
    lateinit var amplitudeWrapper: AmplitudeWrapper

    @Inject
    lateinit var locationManager: LocationManager

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // The composition is disposed when the view tree's lifecycle is destroyed, so the
            // content is released along with this fragment's view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppTheme {
                    PhonesFreemiumThanksContent(
                        limitMinutes = cycleLimitMinutes,
                        onGotItClicked = {
                            lifecycleScope.launch {
                                // The location uid is read before tracking, and dismiss runs only
                                // after trackEvent returns, so a throw here leaves the dialog
                                // open.
                                amplitudeWrapper.trackEvent(
                                    "phones freemium learn more modal got it tapped",
                                    locationManager.getCurrentLocationUid()
                                )
                                dismiss()
                            }
                        },
                        onLearnMoreClicked = {
                            lifecycleScope.launch {
                                amplitudeWrapper.trackEvent(
                                    "phones freemium learn more modal learn more tapped",
                                    locationManager.getCurrentLocationUid()
                                )
                                // Before showing the learn more dialogue dismiss this one
                                dismiss()
                                // This runs after dismiss and requires the host activity to be an
                                // AppCompatActivity.
                                showLearnMoreDialog()
                            }
                        }
                    )
                }
            }
        }
    }

    /**
     * Set the BottomSheetDialogFragment to be the size of the screen's height
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The safe cast yields null for any other dialog type, which skips the peek-height call
        // and returns the dialog unchanged.
        val bottomSheetDialog = (dialog as? BottomSheetDialog)

        // set initial peek height equal to fullscreen height
        bottomSheetDialog?.behavior?.setPeekHeight(resources.displayMetrics.heightPixels, true)

        return dialog
    }

    internal fun showLearnMoreDialog() {
        val learnMoreDialog = PhonesFreemiumLearnMoreDialog()
        // The activity's fragment manager is used, so the new dialog is not tied to this one,
        // which has just been dismissed.
        learnMoreDialog.show(
            (activity as AppCompatActivity).supportFragmentManager,
            "PhonesFreemiumLearnMoreDialog"
        )
    }

    /**
     * Supplies the style resource that the dialog is built with.
     */
    override fun getTheme(): Int = R.style.NoBackgroundBottomSheetDialogPhonesFreemium
}

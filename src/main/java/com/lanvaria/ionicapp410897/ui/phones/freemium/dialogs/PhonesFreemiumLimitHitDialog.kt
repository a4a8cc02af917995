/*
 * Builds its UI in Compose inside a ComposeView and routes the two button callbacks: one shows
 * PhonesFreemiumLearnMoreDialog, the other starts ACTION_DIAL with a tel: URI built from
 * phoneNumber; both then dismiss this sheet.
 */
package com.lanvaria.ionicapp410897.ui.phones.freemium.dialogs

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.common.annotations.KoverIgnore
import com.lanvaria.ionicapp410897.ui.theme.AppTheme

/**
 * Shown instead of placing a call once a freemium plan has used its minutes: learn more about the
 * plan, or call the number from the personal phone's own dialer.
 */
@KoverIgnore
class PhonesFreemiumLimitHitDialog(private val phoneNumber: String) : BottomSheetDialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the view tree's lifecycle is destroyed, so it follows
            // the fragment's view lifecycle rather than detachment from the window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppTheme {
                    // Learn more needs an AppCompatActivity host for the cast and shows the next
                    // sheet before dismissing this one. Call uses ACTION_DIAL, which only
                    // pre-fills the dialer, for example with tel:5551234, and needs no call
                    // permission.
                    PhonesFreemiumLimitHitContent(
                        onLearnMoreClicked = {
                            PhonesFreemiumLearnMoreDialog().show(
                                (activity as AppCompatActivity).supportFragmentManager,
                                "PhonesFreemiumLearnMoreDialog"
                            )
                            dismiss()
                        },
                        onCallClicked = {
                            startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNumber")))
                            dismiss()
                        },
                    )
                }
            }
        }
    }

    override fun getTheme(): Int = R.style.NoBackgroundBottomSheetDialogPhonesFreemium
}

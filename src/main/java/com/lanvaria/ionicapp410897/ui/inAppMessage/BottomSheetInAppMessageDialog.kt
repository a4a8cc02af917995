/*
 * Bottom-sheet dialog that renders a Compose in-app message built from its constructor arguments.
 * Tapping the button runs the caller's onClick and then dismisses the sheet.
 */
package com.lanvaria.ionicapp410897.ui.inAppMessage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.painterResource
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.common.annotations.KoverIgnore
import com.lanvaria.ionicapp410897.ui.theme.AppTheme

@KoverIgnore
class BottomSheetInAppMessageDialog(
    private val title: String,
    private val subtitle: String,
    private val buttonText: String,
    private val backgroundImage: Int? = null,
    private val onClick: () -> Unit
) : BottomSheetDialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val context = requireContext()
        return ComposeView(context).apply {
            // Ties disposal of the composition to the view tree's lifecycle rather than to the
            // window detaching.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                AppTheme {
                    BottomSheetInAppMessage(
                        title,
                        subtitle,
                        buttonText,
                        backgroundImage?.let { painterResource(id = it) },
                    ) {
                        // The callback runs first, before the sheet closes.
                        onClick()
                        dismiss()
                    }
                }
            }
        }
    }

    override fun getTheme() = R.style.NoBackgroundBottomSheetDialogPaymentsComingSoon
}

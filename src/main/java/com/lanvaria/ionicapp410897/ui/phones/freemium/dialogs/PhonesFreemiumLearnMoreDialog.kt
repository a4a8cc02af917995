/*
 * Shows a full-height bottom sheet whose Compose content lists feature strings read from a
 * string-array resource and offers a close action that dismisses the sheet. The framework asks
 * getTheme and onCreateDialog for the dialog before onCreateView supplies its content.
 * onCreateView hands the resource array and a dismiss callback to PhonesFreemiumLearnMoreContent
 * inside AppTheme. onCreateDialog adjusts the created dialog's sheet behavior so it opens at
 * screen height.
 */
package com.lanvaria.ionicapp410897.ui.phones.freemium.dialogs

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.common.annotations.KoverIgnore
import com.lanvaria.ionicapp410897.ui.theme.AppTheme

@KoverIgnore
class PhonesFreemiumLearnMoreDialog : BottomSheetDialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The array is read again on each view creation, so a recreated view picks up the current
        // configuration's resources.
        val features = resources.getStringArray(R.array.phones_freemium_learn_more_features)
        return ComposeView(requireContext()).apply {
            // This ties the composition to the fragment's view lifecycle rather than the
            // fragment's, so a destroyed and recreated view does not keep an old composition
            // alive.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppTheme {
                    PhonesFreemiumLearnMoreContent(
                        features = features,
                        onCloseClicked = { dismiss() },
                    )
                }
            }
        }
    }

    /**
     * super.onCreateDialog builds the BottomSheetDialog with this style.
     */
    override fun getTheme(): Int = R.style.NoBackgroundBottomSheetDialogPhonesFreemium

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // If the dialog is not a BottomSheetDialog, the safe cast yields null, no peek height is
        // set, and the dialog is returned unchanged.
        return super.onCreateDialog(savedInstanceState).also { dialog ->
            // Expand the sheet to the full screen height right away
            val behavior: BottomSheetBehavior<FrameLayout>? = (dialog as? BottomSheetDialog)?.behavior
            // The peek height equals the display height in pixels. On a 2400 px tall screen the
            // peek is 2400 px, so the collapsed state already fills the screen. true animates the
            // change.
            behavior?.setPeekHeight(
                resources.displayMetrics.heightPixels,
                true
            )
        }
    }
}

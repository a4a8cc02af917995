/*
 * Small Fragment, List and View extensions: a Material alert dialog tied to the fragment's
 * lifecycle, a list-to-JSONArray conversion, and confirm or reject haptic feedback with a fallback
 * before Android 11.
 */
package com.lanvaria.ionicapp410897.ui.util

import android.os.Build
import android.view.HapticFeedbackConstants
import android.view.View

import androidx.fragment.app.Fragment

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.lanvaria.ionicapp410897.ui.util.dialog.CustomAlertDialog
import com.lanvaria.ionicapp410897.ui.util.dialog.DialogLifeCycleManager

import org.json.JSONArray

fun Fragment.customAlertDialogWithLifeCycle(alertDialogConfig: MaterialAlertDialogBuilder.() -> androidx.appcompat.app.AlertDialog): CustomAlertDialog {
    // requireContext() throws if the fragment is not attached, so call this only while it is.
    val builder = MaterialAlertDialogBuilder(requireContext())
    // The config lambda is not run here; it is wrapped as initDialog for the manager to call on
    // the shared builder.
    val alertDialog = DialogLifeCycleManager(
        lifecycleState = this.lifecycle.currentState,
        show = { dialog -> dialog.create() },
        dismiss = { alertDialog -> alertDialog.dismiss() },
        initDialog = { builder.alertDialogConfig() },
    )
    this.lifecycle.addObserver(alertDialog)
    alertDialog.show()
    return alertDialog
}

fun List<String>.toJsonArray(): JSONArray {
    // Elements keep list order, and an empty list gives an empty array.
    val jsonArray = JSONArray()
    for (element in this) {
        jsonArray.put(element)
    }
    return jsonArray
}

fun View.performConfirmHapticFeedback() {
    // CONFIRM and REJECT exist only from API 30 (R); older devices get LONG_PRESS, so confirm and
    // reject feel the same there.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        this.performHapticFeedback(HapticFeedbackConstants.CONFIRM)
    } else {
        this.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
    }
}

fun View.performRejectHapticFeedback() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        this.performHapticFeedback(HapticFeedbackConstants.REJECT)
    } else {
        this.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
    }
}

/*
 * Builds a new AlertDialog through initDialog on each show and passes it to the injected show and
 * dismiss callbacks. As a lifecycle observer, it dismisses the last shown dialog when its owner is
 * destroyed.
 */
package com.lanvaria.ionicapp410897.ui.util.dialog

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.lanvaria.ionicapp410897.common.annotations.KoverIgnore

@KoverIgnore
class DialogLifeCycleManager(
    private val lifecycleState: Lifecycle.State,
    private val show: (AlertDialog) -> Unit,
    private val dismiss: (AlertDialog) -> Unit,
    private val initDialog: () -> AlertDialog
) : DefaultLifecycleObserver, CustomAlertDialog {

    private lateinit var alertDialog: AlertDialog

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        dismiss()
    }

    override fun show() {
        // lifecycleState is fixed at construction and not read live; only DESTROYED ranks below
        // INITIALIZED, so showing is skipped only when DESTROYED was passed in.
        if (lifecycleState.isAtLeast(Lifecycle.State.INITIALIZED)) {
            alertDialog = initDialog()
            show(alertDialog)
        }
    }

    /**
     * Requires an earlier show, because reading the unset lateinit alertDialog throws.
     */
    override fun dismiss() {
        dismiss(alertDialog)
    }
}

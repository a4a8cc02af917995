/*
 * Gives fragments that extend it two UI helpers: showing a long Snackbar message and hiding the
 * soft keyboard.
 */
package com.lanvaria.ionicapp410897.ui

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar

abstract class BaseFragment : Fragment() {

    fun showSnackMessage(message: String, view: View) {
        Snackbar.make(view, message, Snackbar.LENGTH_LONG).show()
    }

    /**
     * As a Context extension it needs a Context receiver, and it hides the keyboard for the window
     * that the given view's token belongs to.
     */
    fun Context.hideKeyboard(view: View) {
        val inputMethodManager: InputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }
}

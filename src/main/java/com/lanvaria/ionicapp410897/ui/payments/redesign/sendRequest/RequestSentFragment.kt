/*
 * Shows the screen as a Hilt-injected fragment whose view is a Compose hierarchy, not an inflated
 * layout.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.sendRequest

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.compose.content
import com.lanvaria.ionicapp410897.common.annotations.KoverIgnore
import com.lanvaria.ionicapp410897.ui.theme.AppTheme
import dagger.hilt.android.AndroidEntryPoint

@KoverIgnore
@AndroidEntryPoint
class RequestSentFragment : Hilt_RequestSentFragment() {
  /**
   * The screen sits inside AppTheme, and its close and done clicks do nothing.
   */
  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): ComposeView? =
    content {
      // The fragment-compose content builder creates the ComposeView and sets this composition on
      // it, so inflater and container go unused.
      AppTheme {
        RequestSentScreen(onCloseClick = {}, onDoneClick = {})
      }
    }
}

package com.lanvaria.ionicapp410897.ui.payments.redesign.sendRequest

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.compose.content
import com.lanvaria.ionicapp410897.common.annotations.KoverIgnore
import dagger.hilt.android.AndroidEntryPoint

@KoverIgnore
@AndroidEntryPoint
class RequestSentFragment : Hilt_RequestSentFragment() {
  /**
   * This returns a ComposeView rooted at the themed lambda_2, so the close and done clicks do
   * nothing.
   */
  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): ComposeView? =
    content(
      content = ComposableSingletonsRequestSentFragmentKt.lambda_2,
    )
}

/*
 * Mutable screen state for the extension step; it starts out loading, with no error and an empty
 * extension string.
 */
package com.lanvaria.ionicapp410897.ui.phones.ftux.extension

data class ExtensionVoiceViewState(
  var isLoading: Boolean = true,
  var isErrorState: Boolean = false,
  var takesInboundCalls: Boolean = false,
  var primaryCallGroupFull: Boolean = false,
  var clickedEnable: Boolean = false,
  var navigateToNext: Boolean = false,

  var extensionCopied: Boolean = false,
  var userExtension: String = ""
)

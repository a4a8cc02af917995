/*
 * Treats a token as expired when it is blank or cannot be decoded; a decode failure is passed to
 * logError first.
 */
package com.lanvaria.ionicapp410897.ui.auth

import com.auth0.android.jwt.DecodeException
import com.lanvaria.ionicapp410897.utils.Utils
import javax.inject.Inject

class IsJwtExpiredUseCase @Inject constructor() {
  operator fun invoke(safeToken: String, logError: (lowLevelError: java.lang.Exception) -> Unit ): Boolean {
    return try {
      if (safeToken.isNotBlank())
        Utils.isJwtExpired(10, safeToken)
      else true
    } catch (e: DecodeException) {
      logError(e)
      true
    }
  }
}

/*
 * Shows the Play in-app review dialog at most once every 120 days, keeping the last time it was
 * shown in DataStoreWrapper. showInAppReview first checks that stored time. If the check passes,
 * it requests review info and launches the review flow. When the flow completes, it saves the
 * current time through the coroutine scope the caller passes in. A failed request is only logged
 * and leaves the timestamp as it was, so the next call tries again.
 */
package com.lanvaria.ionicapp410897.utils

import android.app.Activity
import com.google.android.play.core.review.ReviewManagerFactory
import com.lanvaria.ionicapp410897.DataStoreWrapper
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber

@Singleton
class InAppRatingWrapper @Inject constructor(
  private val dataStoreWrapper: DataStoreWrapper
) {

  private suspend fun getLastTimeStamp(): Long {
    // A missing key reads as 0, and the interval check treats 0 as never shown.
    return dataStoreWrapper.getLong(DataStoreWrapper.LAST_TIME_STAMP_IN_APP_REVIEW) ?: 0
  }

  private suspend fun checkIsTimeIntervalPassed(): Boolean {
    val isFirstLaunch = getLastTimeStamp() == 0.toLong()
    if (isFirstLaunch) {
      return true
    }
    val currentTime = System.currentTimeMillis()
    // Example: a timestamp saved 119 days ago gives false, and one saved 120 days ago or earlier
    // gives true.
    val isTimeIntervalPassed = (currentTime - getLastTimeStamp()) >= TimeUnit.DAYS.toMillis(
      120
    )
    return isTimeIntervalPassed
  }

  suspend fun showInAppReview(context: Activity, coroutineScope: CoroutineScope) {
    Timber.tag(LOG_TAG).d("ENTERED showInAppReview()")

    if (checkIsTimeIntervalPassed()) {
      val reviewManager = ReviewManagerFactory.create(context)
      val request = reviewManager.requestReviewFlow()

      request.addOnCompleteListener { requestInfo ->
        if (requestInfo.isSuccessful) {
          // We got the ReviewInfo object
          val reviewInfo = requestInfo.result

          val flow = reviewManager.launchReviewFlow(context, reviewInfo)
          flow.addOnCompleteListener { reviewResult ->
            Timber.tag(LOG_TAG).d("IN-APP REVIEW SHOWED")
            // Save current timestamp to dataStore
            coroutineScope.launch {
              dataStoreWrapper.saveLong(
                DataStoreWrapper.LAST_TIME_STAMP_IN_APP_REVIEW,
                System.currentTimeMillis()
              )
            }
          }
        } else {
          // There was some problem, continue regardless of the result.
          Timber.tag(LOG_TAG).d(requestInfo.exception.toString())
        }
      }
    } else {
      Timber.tag(LOG_TAG).d("Time interval has not passed")
    }
  }

  private companion object {
    const val LOG_TAG = "InAppRatingWrapper: "
  }
}

/*
 * Loads shareable review themes, asks the repository to generate one image per theme, and polls
 * until each image URL is ready, publishing progress through a StateFlow built by stateFactory.
 * initialize must run first: it fetches the themes, then getShareableImages starts one concurrent
 * task per theme, and each task runs generateImage followed by getImage. Themes that fail are
 * removed from the state. share later picks an image from imageUrls by page index, downloads it to
 * the public Pictures folder and posts a share event through LiveData. The locationUid read from
 * the bundle is kept for the analytics event sent after each share.
 */
package com.lanvaria.ionicapp410897.ui.reviews.share

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.Environment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanvaria.ionicapp410897.AmplitudeWrapper
import com.lanvaria.ionicapp410897.DataDogWrapper
import com.lanvaria.ionicapp410897.common.di.IO
import com.lanvaria.ionicapp410897.data.ReviewsRepo
import com.lanvaria.ionicapp410897.network.NetworkResult
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent
import java.io.File
import java.io.FileOutputStream
import java.net.URL
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.json.JSONObject

class ShareReviewViewModel @Inject constructor(
  private val stateFactory: ShareReviewViewStateFactory,
  private val eventFactory: ShareReviewEventFactory,
  private val dataDogWrapper: DataDogWrapper,
  private val reviewsRepo: ReviewsRepo,
  @IO private val ioDispatcher: CoroutineDispatcher,
  private val amplitudeWrapper: AmplitudeWrapper
) : ViewModel() {

  /**
   * Set in getShareableImages and read by trackEvent, so it stays null until themes have loaded.
   */
  private var locationUid: String? = null

  // Event observable
  private val eventPublisher = MutableLiveData<FragmentUIEvent<ShareReviewFragment>>()
  val eventObservable: LiveData<FragmentUIEvent<ShareReviewFragment>> = eventPublisher

  // State
  private val viewState = MutableStateFlow(ShareReviewViewState())
  /**
   * WhileSubscribed(5000) keeps the upstream shared for 5 seconds after the last collector leaves,
   * so a brief configuration change does not restart it.
   */
  val observableState: StateFlow<ShareReviewViewState> = viewState.stateIn(
    scope = viewModelScope,
    started = SharingStarted.WhileSubscribed(5000),
    initialValue = viewState.value
  )

  /**
   * A null bundle sets the error state and logs, without making any network call.
   */
  fun initialize(bundle: Bundle?) {
    if (bundle == null) {
      viewState.update { stateFactory.updateStateWithError(it) }
      dataDogWrapper.logError("ShareReviewViewModel.initialize() null bundle")
      return
    }

    viewModelScope.launch {
      // An Error result becomes null, which skips image generation and shows the error state
      // instead.
      val themes = when (val result = reviewsRepo.getShareableReviewThemes()) {
        is NetworkResult.Success -> {
          viewState.update { stateFactory.updateStateWithThemes(it, result.data) }
          result.data
        }
        is NetworkResult.Error -> null
      }
      if (themes != null) {
        getShareableImages(bundle)
      } else {
        viewState.update { stateFactory.updateStateWithError(it) }
      }
    }
  }

  private fun getShareableImages(bundle: Bundle) {
    val name = bundle.getString("arg:author") ?: ""
    val rating = bundle.getInt("arg:rating")
    val text = bundle.getString("arg:text") ?: ""
    locationUid = bundle.getString("arg:locationUid")

    val deferredTasks = mutableListOf<Deferred<Unit>>()
    viewModelScope.launch {
      viewState.value.themes?.forEach { theme ->
        deferredTasks.add(
          viewModelScope.async {
            // A missing locationUid is sent as an empty string.
            val xuid = generateImage(name, rating, text, locationUid ?: "", theme)
            val imageUrl = getImage(xuid)
            if (imageUrl != null) {
              viewState.update { stateFactory.updateStateWithImageUrl(it, imageUrl) }
            } else {
              // Image wasn't generated or timed out, removing theme
              viewState.update { stateFactory.updateStateWithRemovedTheme(it, theme) }
            }
          }
        )
      }

      // Waiting for every task here ensures the empty check below sees all successes and removals.
      deferredTasks.awaitAll()

      if (viewState.value.imageUrls.isEmpty()) {
        viewState.update { stateFactory.updateStateWithError(it) }
        dataDogWrapper.logError("ShareReviewViewModel.generateShareableImages(): " +
            "all generated images returned with error")
      }
    }
  }

  private suspend fun generateImage(
    name: String, rating: Int, text: String, locationUid: String, theme: String
  ): String? {
    return when (val result = reviewsRepo.generateImageByReview(name, rating, text, theme, locationUid)) {
      is NetworkResult.Success -> result.data
      is NetworkResult.Error -> {
        // Image wasn't generated, removing theme
        viewState.update { stateFactory.updateStateWithRemovedTheme(it, theme) }
        null
      }
    }
  }

  /**
   * Timing: the first request comes after 3 s, and the loop adds up to four more (counter 2 to 5),
   * each 3 s apart. That gives at most five requests over about 15 s. A Success with null data
   * keeps polling, while an Error stops at once with the URL held so far.
   */
  private suspend fun getImage(xuid: String?): String? {
    if (xuid == null) return null

    var imageUrl: String? = null
    delay(3000)
    when (val result = reviewsRepo.getShareableReviewImage(xuid)) {
      is NetworkResult.Success -> imageUrl = result.data
      is NetworkResult.Error -> return imageUrl
    }

    // Poll until the image is ready, at most five attempts in total
    var counter = 1
    while (imageUrl == null && counter < 5) {
      delay(3000)
      counter++
      when (val result = reviewsRepo.getShareableReviewImage(xuid)) {
        is NetworkResult.Success -> imageUrl = result.data
        is NetworkResult.Error -> return imageUrl
      }
    }

    return imageUrl
  }

  fun share(pageIndex: Int, shareType: ShareType) {
    // An index outside imageUrls returns without downloading or tracking.
    val imageUrl = viewState.value.imageUrls.getOrNull(pageIndex) ?: return
    downloadAndShare(imageUrl, shareType)
  }

  private fun downloadAndShare(imageUrl: String, shareType: ShareType) {
    // Network and file work run on the injected IO dispatcher, so the event is sent with postValue
    // rather than setValue.
    viewModelScope.launch(ioDispatcher) {
      try {
        val connection = URL(imageUrl).openConnection()
        // If decoding yields a null bitmap, compress throws, and the catch below logs it.
        val bitmap = BitmapFactory.decodeStream(connection?.getInputStream())

        val directory =
          Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES + fileFolder)
        if (!directory.exists()) {
          directory.mkdirs()
        }

        // Produces names such as podium-review-<current millis>.png under Pictures/podium.
        val file = File(directory, fileNamePrefix + System.currentTimeMillis() + fileNamePostfix)
        val fileOutputStream = FileOutputStream(file)
        // PNG is lossless, so Android ignores the quality argument of 100 for this format.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream)
        fileOutputStream.flush()
        fileOutputStream.close()

        eventPublisher.postValue(eventFactory.createShareEvent(file.absolutePath, shareType))
      } catch (ex: Exception) {
        dataDogWrapper.logError("ShareReviewViewModel.downloadAndShare()", ex)
      }

      // Runs after the try/catch, so the share is tracked even when the download or save failed.
      trackEvent(shareType)
    }
  }

  private val fileNamePrefix = "podium-review-"
  private val fileNamePostfix = ".png"
  private val fileFolder = "/podium"

  /**
   * Maps each ShareType to a lowercase label sent as the "type" metadata, together with the stored
   * locationUid.
   */
  private fun trackEvent(shareType: ShareType) {
    val type = when (shareType) {
      ShareType.Instagram -> "instagram"
      ShareType.Facebook -> "facebook"
      ShareType.Other -> "other"
    }
    val metadata = JSONObject().put("type", type)

    amplitudeWrapper.trackEvent(
      "review shared",
      locationUid,
      metadata
    )
  }
}

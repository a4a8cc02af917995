/*
 * Drives the reviews screen by keeping one view state in a StateFlow and sending one-shot events
 * to ReviewsFragment through LiveData. Two PaginationRequest instances load pages of the current
 * user's reviews and of all reviews in the current location scope. Each one writes its loading
 * flag, errors and appended results into its own slice of the state through the state factory. On
 * creation it loads permissions, starts both requests, picks the review tab index once and tracks
 * a navigation event, while a second coroutine copies the call-warning banner flag into the state.
 */
package com.lanvaria.ionicapp410897.ui.reviews

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanvaria.ionicapp410897.AmplitudeWrapper
import com.lanvaria.ionicapp410897.CurrentUserRepo
import com.lanvaria.ionicapp410897.DataStoreWrapper
import com.lanvaria.ionicapp410897.LocationManager
import com.lanvaria.ionicapp410897.common.MainActivityCallWarningBannerModel
import com.lanvaria.ionicapp410897.data.LocationsRepo
import com.lanvaria.ionicapp410897.data.ReviewsRepo
import com.lanvaria.ionicapp410897.data.permissions.PermissionsRepo
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent
import com.lanvaria.ionicapp410897.utils.PaginationRequest
import com.lanvaria.ionicapp410897.utils.Utils
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.json.JSONObject
import javax.inject.Inject

@HiltViewModel
class ReviewsViewModel @Inject constructor(
    internal val eventFactory: ReviewsEventFactory,
    private val reviewsRepo: ReviewsRepo,
    private val currentUserRepo: CurrentUserRepo,
    internal val stateFactory: ReviewsFragmentStateFactory,
    internal val locationManager: LocationManager,
    private val locationsRepo: LocationsRepo,
    private val dataStoreWrapper: DataStoreWrapper,
    internal val amplitudeWrapper: AmplitudeWrapper,
    private val permissionsRepo: PermissionsRepo,
    private val mainActivityCallWarningBannerModel: MainActivityCallWarningBannerModel
) : ViewModel() {

    /**
     * Events are set with value from viewModelScope, which runs on the main dispatcher as
     * LiveData.setValue requires; a new event replaces the previous value.
     */
    internal val eventPublisher = MutableLiveData<FragmentUIEvent<ReviewsFragment>>()
    val eventObservable : LiveData<FragmentUIEvent<ReviewsFragment>> = eventPublisher

    /**
     * Every change goes through update with a stateFactory function, so the two paginators, init
     * and the banner collector can each write their slice without losing another's change.
     */
    internal val viewState = MutableStateFlow<ReviewsFragmentViewState>(stateFactory.createInitialState())
    val observableModel : StateFlow<ReviewsFragmentViewState> = viewState

    /**
     * Pages start at 1 and go up by one. Each page resolves the location scope again, so a
     * location change between pages affects later pages. The result handler appends the new page
     * to the reviews already held and passes newReviews.isEmpty() as the end signal: 20 held plus
     * 20 new gives 40, while 40 plus an empty page passes true.
     */
    private val requestForYourReviews = PaginationRequest(
        initialKey = 1,
        getNextKey = { currentPage ->
                            currentPage + 1 },
        onRequest = { page ->
            val (locations, isAllLocations) = getCurrentLocationUid()
            val user = currentUserRepo.getUserUid()
            reviewsRepo.getReviews(
                page,
                userUid = user,
                locationUids = locations,
                viewAllLocations = isAllLocations)
        },
        onLoadUpdated = { isLoading ->
            viewState.update { oldState ->
                stateFactory.updateStateWithLoadingNextPage(oldState, isLoading, ReviewType.YOUR)
            }
       },
        onError = { error ->
            viewState.update { oldState ->
                stateFactory.updateStateWithError(oldState, ReviewType.YOUR)
            }
        }
    ) { newReviews, _ ->
        viewState.update { oldState ->
            stateFactory.updateStateWithReviews(
                oldState,
                oldState.yourReviewsState.reviews + newReviews,
                newReviews.isEmpty(),
                ReviewType.YOUR
            )
        }
    }

    /**
     * Same paging as requestForYourReviews, but userUid is null and results go into
     * allReviewsState under ReviewType.ALL.
     */
    private val requestForAllReviews = PaginationRequest(
        initialKey = 1,
        getNextKey = { currentPage -> currentPage + 1 },
        onRequest = { page ->
            val (locations, isAllLocations) = getCurrentLocationUid()
            reviewsRepo.getReviews(
                page,
                userUid = null,
                locationUids = locations,
                viewAllLocations = isAllLocations
            )
        },
        onLoadUpdated = { isLoading ->
            viewState.update { oldState ->
                stateFactory.updateStateWithLoadingNextPage(oldState, isLoading, ReviewType.ALL)
            }
        },
        onError = { error ->
            viewState.update { oldState ->
                stateFactory.updateStateWithError(oldState, ReviewType.ALL)
            }
        }
    ) { newReviews, _ ->
        viewState.update { oldState ->
            stateFactory.updateStateWithReviews(
                oldState,
                oldState.allReviewsState.reviews + newReviews,
                newReviews.isEmpty(),
                ReviewType.ALL
            )
        }
    }

    init {
        viewModelScope.launch {
            val userPermissionsEntity = permissionsRepo.getUserPermissions()
            // A null permissions entity leaves both permission flags false.
            viewState.update { oldState ->
                stateFactory.updateStateWithNecessaryPermissions(
                    oldState,
                    userPermissionsEntity?.canCreateNewConversations ?: false,
                    userPermissionsEntity?.hasAnyConversationPermission ?: false
                )
            }
            // Loading starts only after the permission flags are in the state.
            getReviews()

            // A missing stored value counts as not seen, because only an exact true passes.
            val isReviewTutorialCompleted = dataStoreWrapper.getBoolean(DataStoreWrapper.HAS_SEEN_REVIEWS_PAGE) == true
            // Runs only when the index is not already 1 and the page has not been seen. It picks 1
            // if the state holds no own reviews at this point, else 0. The flag is saved just
            // below, so later creations skip this step.
            if (Utils.REVIEW_INDEX.value != 1 && !isReviewTutorialCompleted) {
                Utils.REVIEW_INDEX.value = if (viewState.value.yourReviewsState.reviews.isEmpty()) 1 else 0
            }
            dataStoreWrapper.saveBoolean(DataStoreWrapper.HAS_SEEN_REVIEWS_PAGE, true)

            val locationUid = locationManager.getCurrentLocationUid()
            amplitudeWrapper.trackEvent(name = "navigation reviews selected", locationUid)
        }

        // collect suspends its coroutine while subscribed, so it has its own launch and does not
        // hold up the loading in the first coroutine.
        viewModelScope.launch {
            // emit the current banner state (from the observable's buffer) and then subscribe for banner state updates:
            mainActivityCallWarningBannerModel.observableBannerState.collect { shouldShowCallWarningBanner ->
                viewState.update { oldState ->
                    stateFactory.updateWithCallWarningBannerVisibility(oldState, shouldShowCallWarningBanner)
                }
            }
        }
    }

    /**
     * Your reviews are started before all reviews, one after the other in the caller's coroutine.
     */
    private suspend fun getReviews() {
        requestForYourReviews.start()
        requestForAllReviews.start()
    }

    /**
     * With no current location it returns a single blank uid and false. With the all-locations
     * option it returns every uid from locationsRepo and true. Otherwise it returns the one
     * selected uid and false, for example a location "a1" gives (["a1"], false).
     */
    private suspend fun getCurrentLocationUid(): Pair<List<String>, Boolean> {
        val currentLoc = locationManager.getCurrentLocation() ?: return Pair(listOf(""), false)
        if (currentLoc.isAllLocations) {
            val allLocations = locationsRepo.searchAllLocationUids()
            return Pair(allLocations, true)
        } else {
            return Pair(listOf(currentLoc.uid), false)
        }
    }

    fun resumeFromReviewDetail(arguments: Bundle?) {
        if (arguments != null && arguments.getBoolean("CREATED_REVIEW_RESPONSE")) {
            // The state is cleared at once, so old lists disappear before the reset and reload run
            // in the coroutine.
            viewState.update { stateFactory.createInitialState() }
            viewModelScope.launch {
                // Both requests are reset so that getReviews fetches page 1 again rather than the
                // next page.
                requestForYourReviews.reset()
                requestForAllReviews.reset()
                getReviews()
            }
        }
    }

    fun getYourReviewsNextPage() {
        viewModelScope.launch {
            // This uses the same start() call as the first load, so the request's own key decides
            // which page is fetched.
            requestForYourReviews.start()
        }
    }

    fun getAllReviewsNextPage() {
        viewModelScope.launch {
            requestForAllReviews.start()
        }
    }

    fun navigateToReviewDetail(review: ReviewModel) {
        eventPublisher.value = eventFactory.createNavigateToReviewDetailEvent(review)
    }

    fun onAwardClicked() {
        viewModelScope.launch {
            val locationUid = locationManager.getCurrentLocationUid()
            // The leaderboard address carries the current location uid and fixed sort and tab
            // parameters.
            val validUrl = "https://app.reviews-vendor.example/leaderboard?mobile=true&locationUid=" + locationUid +
                "&sortDirection=ASC&sortedColumn=review_invitation&tab=employees"
            eventPublisher.value = eventFactory.createOpenBrowserEvent(validUrl)
        }
    }

    fun onRequestNewReviewClicked() {
        eventPublisher.value = eventFactory.createNavigationNewMessageForReview()
    }

    fun onShareClicked(reviewUid: String) {
        // The review is looked up in your reviews first, then in all reviews; an unknown uid
        // returns without any event.
        val review = viewState.value.yourReviewsState.reviews.find { it.uid == reviewUid }
            ?: viewState.value.allReviewsState.reviews.find { it.uid == reviewUid }
            ?: return
        viewModelScope.launch {
            // A review tied to exactly one location uses that location's uid. Zero, several or
            // null locations fall back to the current location.
            val selectedLocationUid = review.locations?.takeIf { it.size == 1 }?.first()?.uid
                ?: locationManager.getCurrentLocationUid()
            amplitudeWrapper.trackEvent(
                name = "reviews share button tapped",
                selectedLocationUid,
                properties = JSONObject().put("location", "review list")
            )
            // The rating is passed through toInt, and the same location uid that was tracked above
            // is used.
            eventPublisher.value = eventFactory.createNavigateToShareReviewEvent(review.author, review.rating.toInt(), review.body, selectedLocationUid)
        }
    }

}

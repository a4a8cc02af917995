/*
 * Backs the review detail screen: it resolves a review from fragment arguments or the repository,
 * loads permissions, the current user and paginated reply templates, and lets the user compose and
 * send a response. Every screen change goes through `viewState.update` with a `stateFactory`
 * method, so each step is built from the latest state and not from a stale copy. Composer text
 * lives in Compose state; each edit or chosen template passes through `replaceComposerVariables`,
 * which fills colon-delimited variables from the review and user and records unresolved spans in
 * the shared `localComposerVariablesCache`. One-shot navigation and share events reach the
 * fragment through `eventPublisher`. `getReview` must run first, because it also starts the
 * template and user loads and supplies the review that variables and sending depend on.
 */
package com.lanvaria.ionicapp410897.ui.reviews.detail

import android.os.Build
import android.os.Bundle
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanvaria.ionicapp410897.AmplitudeWrapper
import com.lanvaria.ionicapp410897.CurrentUserRepo
import com.lanvaria.ionicapp410897.DataDogWrapper
import com.lanvaria.ionicapp410897.LocationManager
import com.lanvaria.ionicapp410897.data.ReviewsRepo
import com.lanvaria.ionicapp410897.data.TemplatesRepo
import com.lanvaria.ionicapp410897.data.permissions.PermissionsRepo
import com.lanvaria.ionicapp410897.entities.CurrentUserEntity
import com.lanvaria.ionicapp410897.network.NetworkResult
import com.lanvaria.ionicapp410897.ui.conversations.details.bottomSheets.TemplateUiModel
import com.lanvaria.ionicapp410897.ui.conversations.details.composerVariables.AcceptedComposerVariable
import com.lanvaria.ionicapp410897.ui.conversations.details.composerVariables.ComposerVariable
import com.lanvaria.ionicapp410897.ui.conversations.details.composerVariables.LocalComposerVariablesCache
import com.lanvaria.ionicapp410897.ui.reviews.ReviewModel
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent
import com.lanvaria.ionicapp410897.utils.PaginationRequest
import com.lanvaria.ionicapp410897.utils.PaginationRequestFactory
import javax.inject.Inject
import kotlin.math.max
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.json.JSONObject

class ReviewDetailViewModel @Inject constructor(
    private val stateFactory: ReviewDetailStateFactory,
    private val reviewsRepo: ReviewsRepo,
    private val dataDogWrapper: DataDogWrapper,
    private val localComposerVariablesCache: LocalComposerVariablesCache,
    private val locationManager: LocationManager,
    private val templatesRepo: TemplatesRepo,
    private val eventFactory: ReviewDetailEventFactory,
    private val currentUserRepo: CurrentUserRepo,
    private val amplitudeWrapper: AmplitudeWrapper,
    private val paginationRequestFactory: PaginationRequestFactory,
    private val permissionsRepo: PermissionsRepo,
) : ViewModel() {

    /**
     * Carries one-shot events to the fragment. `value` is set only from `onNavigateBack` or from
     * `viewModelScope` coroutines, which run on the main dispatcher as LiveData requires.
     */
    private val eventPublisher = MutableLiveData<FragmentUIEvent<ReviewDetailFragment>>()
    val eventObservable: LiveData<FragmentUIEvent<ReviewDetailFragment>> = eventPublisher
    /**
     * One flow is exposed twice: `viewState` is writable, and `observableModel` is a read-only
     * view of the same object.
     */
    val viewState = MutableStateFlow(stateFactory.createInitialState())
    val observableModel: StateFlow<ReviewDetailState> = this.viewState
    /**
     * Holds the running search so that a new query cancels the previous one before it can write
     * its results.
     */
    private var searchJob: Job? = null
    /**
     * Set to true after a response is created and the review is reloaded; `onNavigateBack` reports
     * it once and then clears it.
     */
    var createdReviewResponse = false

    /**
     * Pages start at 0, and each next page is the previous number plus one. The loader reads the
     * review at the moment each page is requested, and the other callbacks send the loading flag,
     * failure and page results into the state.
     */
    private val requestForTemplates: PaginationRequest<Int, TemplateUiModel> =
        paginationRequestFactory.createPaginationRequest(0, { page -> page + 1 },
            { page ->
                var currentLocationUid: String?
                val reviewLocationUid = viewState.value.review?.locations?.first()?.uid
                // The review's first location wins. If no review is loaded yet, for example while
                // a uid-based fetch is still pending, the manager's current location is used
                // instead.
                if (reviewLocationUid != null){
                    currentLocationUid = reviewLocationUid
                }else{
                    currentLocationUid = locationManager.getCurrentLocationUid()
                }

                templatesRepo.getTemplatesPaginated(
                    currentLocationUid,
                    page
                )
            }, { isLoading ->
                viewState.update { latestModel ->
                    stateFactory.updateStateWithLoadingNextPage(
                        latestModel,
                        isLoading
                    )
                }
            }, {
                viewState.update { latestModel -> stateFactory.updateStateWithError(latestModel) }
            },
            { list, _ ->
                if (list.isEmpty()) {
                    // An empty page marks the end of pagination, but it still flows into
                    // `updateStateWithTemplates` below like any other page.
                    viewState.update { latestModel ->
                        stateFactory.updateStateWithEndOfPagination(
                            latestModel,
                            true
                        )
                    }
                }
                viewState.update { latestModel ->
                    stateFactory.updateStateWithTemplates(
                        latestModel,
                        list
                    )
                }
            }
        )

    // Composer text is kept in Compose state rather than in the state flow.
    var composerMessage by mutableStateOf(TextFieldValue())

    /**
     * Permission loading runs in its own coroutine, so the review lookup below does not wait for
     * it. A null permissions result is treated as having no right to respond.
     */
    fun getReview(arguments: Bundle?) {
        viewModelScope.launch {
            val latestUserPermissions = permissionsRepo.getUserPermissions()
            viewState.update { latestModel ->
                stateFactory.updateWithCanRespondToReviews(
                    latestModel,
                    latestUserPermissions?.canRespondToReviews ?: false
                )
            }
        }
        // On API 33 and above the typed `getParcelable` overload is used; older versions fall back
        // to the untyped call.
        val review = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable("REVIEW_OBJECT_KEY", ReviewModel::class.java)
        } else {
            arguments?.getParcelable<ReviewModel>("REVIEW_OBJECT_KEY")
        }
        val reviewUid = arguments?.getString("reviewUid")
        if (review != null) {
            viewState.update { latestModel -> stateFactory.updateStateWithReview(latestModel, review) }
        } else if (reviewUid != null) {
            // A thrown exception is turned into null, so a failed fetch and a null review both end
            // in the error state.
            viewModelScope.launch {
                try {
                    reviewsRepo.getReview(reviewUid)
                } catch (e: Exception) {
                    null
                }?.let { review ->
                    viewState.update { latestModel -> stateFactory.updateStateWithReview(latestModel, review) }
                } ?: viewState.update { latestModel -> stateFactory.updateStateWithError(latestModel) }
            }
        } else {
            viewState.update { latestModel -> stateFactory.updateStateWithError(latestModel) }
            dataDogWrapper.logError("In review detail with no bundle arguments")
        }
        // Templates and the user are fetched whatever the review outcome. The first template page
        // may therefore be requested before a uid-based review arrives.
        fetchTemplates()
        fetchCurrentUser()
    }

    fun onNavigateBack() {
        // The event tells the previous screen whether a response was posted. Resetting the flag
        // keeps a later back navigation from reporting it again.
        eventPublisher.value = eventFactory.createOnNavigateBackEvent(createdReviewResponse)
        createdReviewResponse = false
    }

    fun onTemplateClicked(text: String) {
        // The template text is run through variable substitution, and the cursor is then placed at
        // the end of the result.
        val newTextFieldValue = TextFieldValue(text)
        val replaced = replaceComposerVariables(newTextFieldValue)
        this.composerMessage = TextFieldValue(
            text = replaced.text,
            selection = TextRange(replaced.text.length)
        )
    }


    private fun fetchTemplates() {
        viewModelScope.launch {
            requestForTemplates.start()
        }
    }

    private fun fetchCurrentUser() {
        viewModelScope.launch {
            viewState.update { latestModel ->
                val user = currentUserRepo.getUser() ?: CurrentUserEntity()
                stateFactory.updateStateWithUser(latestModel, user)
            }
        }
    }

    private fun replaceComposerVariables(inputTextFieldValue: TextFieldValue): TextFieldValue {
        val actualText = inputTextFieldValue.text
        var replacedText = actualText
        var updatedSelection = inputTextFieldValue.selection

        // The cache is cleared on every call, so it only ever describes the current text. Text
        // without a colon returns here with the cache left empty.
        localComposerVariablesCache.variables.clear()

        if (!replacedText.contains(':'))
            return inputTextFieldValue

        /// Find occurrences of variables in text:
        val regularExpression = Regex("(\\B):[a-zA-Z_0-9]+:|:([a-zA-Z0-9]+)(\\s[a-zA-Z0-9]+){1,2}:")
        val composerVariables = regularExpression.findAll(actualText)
        composerVariables.toList().forEach { composerVariable ->
            // Attempt to retrieve data for composer variables from our stateflow. If we can't find anything, default to an unknown composer variable
            val replacementData = getVariableData(composerVariable.value, viewState.value)
            // Null or blank data, which includes the phone variables that return "", marks every
            // occurrence as Unknown. In "Thanks :foo: !" an unrecognized `:foo:` gives Unknown(7,
            // 12, ":foo:").
            if (replacementData.isNullOrBlank()) {
                var startIndex = replacedText.indexOf(composerVariable.value)
                while (startIndex != -1) {
                    localComposerVariablesCache.variables.add(
                        ComposerVariable.Unknown(startIndex, startIndex + composerVariable.value.length, composerVariable.value)
                    )
                    startIndex = replacedText.indexOf(composerVariable.value, startIndex + 1)
                }
                return@forEach
            }
            // This sentinel means the variable is recognized but has no inline value. Its text
            // stays in place and each occurrence is recorded as Known.
            if (replacementData == "val:acceptedNoData") {
                var acceptedStartIndex = replacedText.indexOf(composerVariable.value)
                while (acceptedStartIndex != -1) {
                    localComposerVariablesCache.variables.add(
                        ComposerVariable.Known(acceptedStartIndex, acceptedStartIndex + composerVariable.value.length)
                    )
                    acceptedStartIndex = replacedText.indexOf(composerVariable.value, acceptedStartIndex + 1)
                }
                return@forEach
            }
            // All occurrences are replaced. The loop then looks for the occurrence that covers the
            // old cursor and puts the cursor right after the substituted text.
            replacedText = replacedText.replace(composerVariable.value, replacementData)
            var startIndex = replacedText.indexOf(replacementData)
            while (startIndex != -1) {
                // The span is measured with the longer of the token and its replacement, because
                // the cursor position comes from the text before replacement. Example: with the
                // cursor at 12 after `:foo:` at 7..12 and the replacement "Ann", endOfVal is
                // max(10, 12) = 12, so the cursor becomes 10.
                val endOfVal = max(startIndex + replacementData.length, startIndex + composerVariable.value.length)
                if (startIndex <= inputTextFieldValue.selection.start && inputTextFieldValue.selection.start <= endOfVal) {
                    updatedSelection = TextRange(startIndex + replacementData.length)
                    break
                }
                startIndex = replacedText.indexOf(replacementData, startIndex + 1)
            }
        }

        // The IME composition range is passed through from the input unchanged.
        return TextFieldValue(
            text = replacedText,
            selection = updatedSelection,
            composition = inputTextFieldValue.composition
        )
    }

    /**
     * Returns null for unrecognized tokens, "" or null where no data exists, and the
     * "val:acceptedNoData" sentinel for tokens that are accepted but not substituted.
     */
    private fun getVariableData(variable: String, latestModel: ReviewDetailState): String? {
        return when (variable) {
            AcceptedComposerVariable.Contact.value -> {
                // The first name is the author string up to its first single space; a one-word
                // author is returned whole.
                latestModel.review?.author?.split(" ")?.firstOrNull()
            }
            AcceptedComposerVariable.Location.value -> {
                latestModel.review?.locations?.first()?.name
            }
            AcceptedComposerVariable.User.value -> {
                latestModel.user?.displayName
            }

            AcceptedComposerVariable.UserFirstName.value -> {
                latestModel.user?.firstName
            }
            // An empty string here makes the caller treat these phone variables as Unknown.
            AcceptedComposerVariable.CustomerPhone.value,
            AcceptedComposerVariable.ContactPhone.value -> {
                ""
            }
            AcceptedComposerVariable.BusinessPhone.value,
            AcceptedComposerVariable.DefaultPhone.value,
            AcceptedComposerVariable.LocationPhone.value -> {
                // Location-based values always come from the first location of the review.
                latestModel.review?.locations?.first()?.phoneNumber
            }
            AcceptedComposerVariable.BusinessName.value,
            AcceptedComposerVariable.LocationName.value-> {
                latestModel.review?.locations?.first()?.name
            }
            AcceptedComposerVariable.BusinessAddress.value,
            AcceptedComposerVariable.LocationAddress.value -> {
                latestModel.review?.locations?.first()?.address
            }

            AcceptedComposerVariable.ContactFullName.value,
            AcceptedComposerVariable.CustomerFullName.value -> {
                latestModel.review?.author
            }
            AcceptedComposerVariable.ContactFirstName.value,
            AcceptedComposerVariable.CustomerFirstName.value-> {
                latestModel.review?.author?.split(" ")?.firstOrNull()
            }
            AcceptedComposerVariable.Organization.value,
            AcceptedComposerVariable.OrganizationName.value -> {
                latestModel.user?.organizationName
            }
            AcceptedComposerVariable.VCard.value,
            AcceptedComposerVariable.Feedback.value,
            AcceptedComposerVariable.ReviewInvitation.value,
            AcceptedComposerVariable.ReviewInvitationEs.value,
            AcceptedComposerVariable.ReviewInvitationEn.value,
            AcceptedComposerVariable.ReviewInvitationDe.value,
            AcceptedComposerVariable.ReviewInvitationFr.value,
            AcceptedComposerVariable.ReviewInvitationZh.value -> {
                "val:acceptedNoData"
            }

            AcceptedComposerVariable.ContactCard.value -> {
                "val:acceptedNoData"
            }
            else -> null
        }
    }

    fun searchTemplates(searchQuery: String) {
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            // The searching state is set before filtering. The filter then reads
            // `allUnfilteredTemplates` from the state current at that point.
            viewState.update { latestModel ->
                stateFactory.updateStateWithSearchingTemplates(
                    latestModel
                )
            }
            val searchedTemplates = filterTemplatesList(
                searchQuery,
                viewState.value.templatesUiState.allUnfilteredTemplates
            )
            viewState.update { latestModel ->
                stateFactory.updateStateWithSearchedTemplates(latestModel, searchedTemplates)
            }
        }
    }

    fun filterTemplatesList(
        searchQuery: String,
        list: List<TemplateUiModel>
    ): List<TemplateUiModel> {
        var filteredTemplates: List<TemplateUiModel> = emptyList()
        // A blank query yields an empty result, not the full list. Otherwise the trimmed query is
        // matched case-insensitively against both title and text.
        if (searchQuery.isBlank()) {
            filteredTemplates = emptyList()
        } else {
            list.filter { template ->
                template.title.contains(
                    searchQuery.trim(),
                    true
                ) || template.text.contains(
                    searchQuery.trim(),
                    true
                )
            }
                .let {
                    filteredTemplates = it
                }
        }
        return filteredTemplates
    }

    fun onSendClicked(messageText: String) {
        // Blank messages are ignored without any state change.
        if (messageText.isNotBlank()) {
            viewModelScope.launch {
                viewState.update { latestModel -> stateFactory.updateStateWithLoading(latestModel, true) }
                // With no loaded review the uid is sent as an empty string.
                val reviewUid = viewState.value.review?.uid ?: ""
                when(val createReviewResult = reviewsRepo.createReview(messageText, reviewUid)){
                    is NetworkResult.Success -> {
                        // On success the review is fetched again to show the new response. Only
                        // when that fetch returns a review is the composer cleared and the
                        // response flag set; otherwise the state shows an error even though the
                        // response was created.
                        try {
                            val currentReviewUid = viewState.value.review?.uid ?: ""
                            reviewsRepo.getReview(currentReviewUid)
                        } catch (e: Exception) {
                            null
                        }?.let { review ->
                            viewState.update { latestModel -> stateFactory.updateStateWithReview(latestModel, review) }
                            composerMessage = TextFieldValue()
                            createdReviewResponse = true
                        } ?: viewState.update { latestModel -> stateFactory.updateStateWithError(latestModel) }
                    }
                    is NetworkResult.Error -> viewState.update { latestModel -> stateFactory.updateStateWithError(latestModel) }
                    else -> {}
                }
            }
        }
    }

    fun textFieldValueChanged(textFieldValue: TextFieldValue) {
        // Every edit is re-substituted, so a token is replaced as soon as its closing colon is
        // typed and the cursor moves with it.
        composerMessage = replaceComposerVariables(textFieldValue)
    }

    fun onShareClicked() {
        // Sharing does nothing until a review is loaded.
        val review = viewState.value.review ?: return
        viewModelScope.launch {
            val reviewLocations = review.locations
            // A review with exactly one location uses that location. Zero or several locations
            // fall back to the current location for both tracking and the share event.
            val currentLocationUid = if(reviewLocations != null && reviewLocations.size == 1){
                reviewLocations.first().uid
            }else{
                locationManager.getCurrentLocationUid()
            }
            amplitudeWrapper.trackEvent("reviews share button tapped", currentLocationUid, JSONObject().put("location", "individual review"))
            eventPublisher.value = eventFactory.createNavigateToShareReviewEvent(
                authorName = review.author,
                rating = review.rating.toInt(),
                text = review.body,
                locationUid = currentLocationUid
            )
        }
    }
}

/*
 * Runs the bottom-navigation introduction walkthrough and publishes it to its fragment. On the
 * first start it fetches the organization's products, sorts them into a product tier, and stores
 * that tier in the state flow. It then builds the list of intro pages from that tier and the
 * user's permissions. The tier must be written before the list is built, because
 * getFTUXListToDisplay reads it back from viewState. The fragment observes observableModel for
 * state and eventObservable for one-shot navigation events. Finishing marks the state finished,
 * saves a seen flag, tracks an analytics event and then navigates back.
 */
package com.lanvaria.ionicapp410897.ui.ftux.introduction

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanvaria.ionicapp410897.AmplitudeWrapper
import com.lanvaria.ionicapp410897.DataStoreWrapper
import com.lanvaria.ionicapp410897.LocationManager
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.data.OrganizationRepo
import com.lanvaria.ionicapp410897.data.permissions.PermissionsRepo
import com.lanvaria.ionicapp410897.entities.UserPermissionsEntity
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import javax.inject.Inject

class BottomIntroductionViewModel @Inject constructor(
    private val viewStateFactory: BottomNavigationFragmentViewStateFactory,
    private val eventFactory: BottomIntroductionEventFactory,
    private val dataStoreWrapper: DataStoreWrapper,
    private val organizationRepo: OrganizationRepo,
    private val amplitudeWrapper: AmplitudeWrapper,
    private val locationManager: LocationManager,
    private val permissionsRepo: PermissionsRepo,
) : ViewModel() {

    /**
     * Makes onStart do its work only once per view model instance, so repeated calls do not
     * refetch or rebuild the pages; nothing resets it.
     */
    private var hasStarted = false

    private val viewState = MutableStateFlow(BottomIntroductionFragmentViewState())
    val observableModel: StateFlow<BottomIntroductionFragmentViewState> = viewState

    private val eventPublisher = MutableLiveData<FragmentUIEvent<BottomIntroductionFragment>>()
    val eventObservable: LiveData<FragmentUIEvent<BottomIntroductionFragment>> = eventPublisher

    fun onStart() {
        if (hasStarted) {
            return
        }

        hasStarted = true
        // Runs in viewModelScope, so the fetch is cancelled if the view model is cleared before it
        // completes.
        viewModelScope.launch {
            setIntroFtux()
        }
    }

    /**
     * A thrown fetch publishes a navigate-back event but does not return, so the page list is
     * still built, using whatever tier the state already holds.
     */
    private suspend fun setIntroFtux() {
        try {
            val organizationProductsResponse = organizationRepo.fetchOrganizationProducts()
            // A null response, or a null or empty product list, leaves the tier in state unchanged
            // and skips the product update.
            if (organizationProductsResponse != null) {
                val productList = organizationProductsResponse.products
                if (!productList.isNullOrEmpty()) {
                    viewState.update {
                        viewStateFactory.updateStateWithOrganizationProducts(
                            it,
                            getProducts(productList)
                        )
                    }
                }
            }
        } catch (exception: Exception) {
            // Assigning value directly needs the main thread, which viewModelScope's default
            // dispatcher provides.
            eventPublisher.value = eventFactory.createOnNavigateBackEvent()
        }

        // May be null; every permission check below uses a safe call, so a null entity counts as
        // having no permissions.
        val permissions = permissionsRepo.getUserPermissions()
        viewState.update {
            viewStateFactory.updateStateWithFTUXInformation(
                it,
                getFTUXListToDisplay(permissions)
            )
        }
    }

    /**
     * Matching is a case-insensitive substring test, so each main product may sit in any entry.
     * For example, ["Messenger","Reviews","Payments"] gives MESSENGER_REVIEWS_PAYMENTS, adding
     * "voice-line" gives ALL_PRODUCTS, and ["messenger","voice"] gives BASIC.
     */
    private fun getProducts(products: List<String>):
        OrganizationProductType {
        val containsMainProducts = products.any {
            it.contains("messenger", true)
        } &&
            products.any {
                it.contains("reviews", true)
            } &&
            products.any {
                it.contains("payments", true)
            }

        return if (containsMainProducts) {
            if (products.any { it.contains("voice", true) }) {
                OrganizationProductType.ALL_PRODUCTS
            } else {
                OrganizationProductType.MESSENGER_REVIEWS_PAYMENTS
            }
        } else {
            OrganizationProductType.BASIC
        }
    }

    /**
     * Always starts with the inbox, reviews and calls pages in that order; payments and contacts
     * pages are appended after them, giving three to five pages.
     */
    private fun getFTUXListToDisplay(
        permissions: UserPermissionsEntity?,
    ): MutableList<FtuxIntroductionInformation> {
        val fTUXList = mutableListOf<FtuxIntroductionInformation>()

        // INBOX FTUX BLOCK
        fTUXList.add(
            FtuxIntroductionInformation(
                header = R.string.everything_textable,
                subHeader = R.string.everything_textable_subheader,
                backgroundImage = R.drawable.img_introduction_inbox_ftux,
                navIcon = R.drawable.ic_inbox_light,
                navIconFilled = R.drawable.ic_inbox_dark,
                navText = R.string.inbox
            )
        )

        // REVIEWS FTUX BLOCK
        fTUXList.add(
            FtuxIntroductionInformation(
                header = R.string.star_treatment,
                subHeader = R.string.star_treatment_subheader,
                backgroundImage = R.drawable.img_introduction_reviews_ftux,
                navIcon = R.drawable.ic_star,
                navIconFilled = R.drawable.ic_star_filled,
                navText = R.string.reviews
            )
        )
        // CALLS FTUX BLOCK
        fTUXList.add(
            FtuxIntroductionInformation(
                header = R.string.take_calls,
                subHeader = R.string.take_calls_subheader,
                backgroundImage = R.drawable.img_introduction_phones_ftux,
                navIcon = R.drawable.ic_phone_call,
                navIconFilled = R.drawable.ic_phone_call_filled,
                navText = R.string.calls
            )
        )

        // PAYMENTS FTUX BLOCK (if applicable)
        if (viewState.value.organizationProductType == OrganizationProductType.ALL_PRODUCTS ||
            viewState.value.organizationProductType ==
            OrganizationProductType.MESSENGER_REVIEWS_PAYMENTS
        ) {
            // The payments page needs both a payments-capable tier and the permission set to true.
            if (permissions?.canRequestPayments == true) {
                fTUXList.add(
                    FtuxIntroductionInformation(
                        header = R.string.get_paid_fast,
                        subHeader = R.string.get_paid_fast_subheader,
                        backgroundImage = R.drawable.img_introduction_payments_ftux,
                        navIcon = R.drawable.ic_payments_light,
                        navIconFilled = R.drawable.ic_payments_dark,
                        navText = R.string.payments
                    )
                )
            }

            // Within the richer tiers, contacts comes after payments when both are allowed.
            if (permissions?.canViewContactsPage == true) {
                fTUXList.add(
                    FtuxIntroductionInformation(
                        header = R.string.take_customers_with,
                        subHeader = R.string.take_customers_with_subheader,
                        backgroundImage = R.drawable.img_introduction_contacts_ftux,
                        navIcon = R.drawable.ic_contacts_light,
                        navIconFilled = R.drawable.ic_contacts_dark,
                        navText = R.string.contacts
                    )
                )
            }
        } else if (permissions?.canViewContactsPage == true) {
            fTUXList.add(
                FtuxIntroductionInformation(
                    header = R.string.take_customers_with,
                    subHeader = R.string.take_customers_with_subheader,
                    backgroundImage = R.drawable.img_introduction_contacts_ftux,
                    navIcon = R.drawable.ic_contacts_light,
                    navIconFilled = R.drawable.ic_contacts_dark,
                    navText = R.string.contacts
                )
            )
        }
        return fTUXList
    }

    /**
     * Has no guard, so every call repeats the save, the tracking and the navigation event.
     */
    fun onFinish() {
        viewModelScope.launch {
            viewState.update {
                it.copy(
                    isFinished = true
                )
            }
            // Saves the seen flag only after the state is marked finished, and before tracking and
            // navigation.
            dataStoreWrapper.saveBoolean(
                DataStoreWrapper.HAS_SEEN_INTRODUCTION_FTUX,
                true
            )
            val locationUid = locationManager.getCurrentLocationUid()
            amplitudeWrapper.trackEvent(
                name = "mobile introduction ftux completed",
                locationUid = locationUid
            )

            // Published last, so navigation happens only after the flag is saved and the event is
            // tracked.
            eventPublisher.value = eventFactory.createOnNavigateBackEvent()
        }
    }
}

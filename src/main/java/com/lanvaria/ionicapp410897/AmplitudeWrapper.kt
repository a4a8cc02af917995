/*
 * Wraps one Amplitude analytics client for the app, fed by injected helpers for dispatching, error
 * logging, feature flags, connectivity and locations. `initialize` builds the client and must run
 * first, because every other method reads the shared `client` field. `setUser` and `clearUser`
 * attach or drop the signed-in identity. `trackEvent` and `trackEventWithType` launch coroutines
 * on the IO dispatcher and return at once, so callers never wait for an event to be sent. The
 * top-level constants hold the event names and property keys that callers pass into these methods,
 * and `getNetworkInfo` reports the current transport and VPN state.
 */
package com.lanvaria.ionicapp410897

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.amplitude.android.Amplitude
import com.amplitude.android.Configuration
import com.amplitude.android.events.Identify
import com.lanvaria.ionicapp410897.common.FeatureFlagsWrapper
import com.lanvaria.ionicapp410897.common.di.IO
import com.lanvaria.ionicapp410897.data.LocationsRepo
import com.lanvaria.ionicapp410897.entities.CurrentUserEntity
import com.onesignal.common.toMap
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.Pair

/**
 * Scoped as a singleton, so the client assigned in `initialize` is the one every injected user of
 * this class tracks through.
 */
@Singleton
class AmplitudeWrapper
@Inject
constructor(
        @param:IO private val ioDispatcher: CoroutineDispatcher,
        private val dataDogWrapper: DataDogWrapper,
        private val featureFlagsWrapper: FeatureFlagsWrapper,
        private val connectivityManager: ConnectivityManager,
        private val locationsRepo: LocationsRepo
) {
  // Has no value until `initialize` assigns it. A read before then, or after the `Amplitude`
  // constructor threw, raises `UninitializedPropertyAccessException`.
  private lateinit var client: Amplitude

  // Expected to run once at app start. Session start and end events are tracked automatically
  // because `trackingSessionEvents` is true.
  fun initialize(app: PodiumApp) {
    try {
      client =
              Amplitude(
                      Configuration(
                              apiKey = "YOUR_AMPLITUDE_API_KEY",
                              context = app.applicationContext,
                              trackingSessionEvents = true
                      )
              )
      // Feature flags are started only after the client exists. Because both steps share one try
      // block, a failure building the client skips this call as well.
      featureFlagsWrapper.initializeAmplitude(app)
    } catch (e: Exception) {
      // The exception is logged and swallowed, so app start continues even if analytics could not
      // be set up.
      dataDogWrapper.logError("AmplitudeWrapper.initialize() error", e)
    }
  }

  // Suspends the caller until the work on `ioDispatcher` finishes. Nothing here is caught, so an
  // unset client or an SDK error propagates to the caller.
  suspend fun setUser(user: CurrentUserEntity) =
          withContext(ioDispatcher) {
            // The user ID is set first so that the identify call below is recorded under this
            // user.
            client.setUserId(user.uid)
            // Null name, email and role fields are sent as empty strings rather than skipped. For
            // example, a user whose `role` is null gets "Role Level" set to "". The keys are
            // case-sensitive property names.
            val identify =
                    Identify().apply {
                      set("Email", user.email ?: "")
                      set("Firstname", user.firstName ?: "")
                      set("Lastname", user.lastName ?: "")
                      set("Role Level", user.role ?: "")
                      set("Organization UID", user.organizationUid)
                    }
            client.identify(identify)
          }

  // After `reset` the client no longer carries the user ID from `setUser`. Errors, including an
  // unset client, are logged as warnings and not rethrown.
  fun clearUser() {
    try {
      client.reset()
    } catch (e: Exception) {
      dataDogWrapper.logWarning("Error clearing amplitude user", e)
    }
  }

  // Fire-and-forget: this returns before the event is sent, and failures never reach the caller.
  // The default `JSONObject` is created fresh on each call. A caller-supplied object is mutated,
  // because the location key is written into it.
  fun trackEvent(
          name: String,
          locationUid: String?,
          properties: JSONObject = JSONObject(),
  ) {
    // Passing `ioDispatcher` to `launch` replaces the main dispatcher from `MainScope`, so the
    // repository lookup and the `track` call run on the IO dispatcher.
    MainScope().launch(ioDispatcher) {
      try {
        // A null, empty or blank `locationUid` falls back to the first stored location. For
        // example, "loc-1" is used as given, while "  " becomes `getFirstLocation()?.uid`. If the
        // repository has no location, the result is null.
        val groupUid = if (!locationUid.isNullOrBlank()) locationUid else locationsRepo.getFirstLocation()?.uid
        // With org.json, putting a null value removes the key. So when no location is found, the
        // event carries no `locationUid` at all, and any value the caller put under that key is
        // dropped. Otherwise this overwrites any caller value under the same key.
        properties.put(LOCATION_UID_PROPERTY_NAME, groupUid)
        // `toMap` turns the JSON properties into the map form that `track` takes.
        client.track(name, properties.toMap())
      } catch (e: Exception) {
        // Catches failures from the location lookup, the `put` and the `track` call alike, so the
        // launched coroutine ends quietly after logging.
        dataDogWrapper.logWarning("Error tracking amplitude event")
      }
    }
  }

  // Builds a one-entry property set {"type": type} and delegates to `trackEvent`. For example, a
  // call with `AMPLITUDE_EVENT_REVIEW_SHARED`, `AMPLITUDE_PROPERTY_REVIEW_SHARED_TYPE_INSTAGRAM`
  // and a null location sends "review shared" with type "instagram" and the first location's UID.
  fun trackEventWithType(
          name: String,
          type: String,
          locationUid: String?,
  ) {
    MainScope().launch(ioDispatcher) {
      // Resolved here with the same fallback rule as `trackEvent`. If the result is still null,
      // `trackEvent` repeats the repository lookup inside its own coroutine. This lookup is not
      // inside a try block.
      val groupUid = if (!locationUid.isNullOrBlank()) locationUid else locationsRepo.getFirstLocation()?.uid
      val properties = JSONObject()
      // The literal "type" has the same text as `AMPLITUDE_PROPERTY_REVIEW_SHARED_TYPE`, so
      // review-share type values land under the same property key.
      properties.put("type", type)
      trackEvent(name, groupUid, properties)
    }
  }

  // Runs synchronously on the caller's thread. It returns the transport label and whether the
  // active network also reports a VPN transport. For example, no active network gives null
  // capabilities and so ("unknown", false).
  fun getNetworkInfo(): Pair<String, Boolean> {
    val activeNetwork = connectivityManager.activeNetwork
    val capabilities = connectivityManager.getNetworkCapabilities(activeNetwork)

    // Branches are tested in order and the first match wins. A network reporting both Wi-Fi and
    // cellular transports is labelled "wifi", and one reporting none of the three is labelled
    // "unknown".
    val connectivityType =
      when {
        capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true -> "wifi"
        capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true -> "cellular"
        capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) == true -> "wired"
        else -> "unknown"
      }

    // Null capabilities count as no VPN.
    val isVpn = capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_VPN) ?: false
    return Pair(connectivityType, isVpn)
  }

  // Holds the key that `trackEvent` writes into every event's properties, plus a public key for
  // other callers.
  companion object {
    /**
     * A caller value stored under this key is overwritten or removed by `trackEvent`, so callers
     * cannot choose the location property themselves.
     */
    private const val LOCATION_UID_PROPERTY_NAME = "locationUid"
    const val UNREAD_KEY = "unread"
  }
}

/**
 * Every constant below is a case-sensitive literal. The string, not the Kotlin name, is what
 * any receiver sees. Renaming a constant is harmless, but editing its text produces a new,
 * different name.
 */
const val PROPERTY_NAME_CONTACTS = "contacts"
/**
 * Paired with `PROPERTY_NAME_CONTACTS` as the values that inbox search events report for which
 * result group was involved.
 */
const val PROPERTY_NAME_MESSAGES = "messages"
/**
 * These two type values describe what an inbox search result matched on: a contact's name or a
 * keyword in a message.
 */
const val PROPERTY_TYPE_CONTACT_NAME = "Contact name"
const val PROPERTY_TYPE_MESSAGE_KEYWORD = "Message keyword"
const val PROPERTY_TYPE_HEADER = "header"
/**
 * Property values and keys used alongside the inbox search events below. "position" and "result
 * type" are keys, while "header" and "beyond 6" are values.
 */
const val PROPERTY_TYPE_BEYOND_6 = "beyond 6"
const val PROPERTY_NAME_RESULT_TYPE = "result type"
const val PROPERTY_NAME_POSITION = "position"
const val PROPERTY_NAME_INBOX_SEARCH_LOCATION = "search location"
/**
 * Inbox search events share the "inbox search" prefix, so they group together when names are
 * filtered by prefix.
 */
const val EVENT_INBOX_SEARCH_HEADER_SELECTED = "inbox search header selected"
const val EVENT_INBOX_SEARCH_RESULT_SELECTED = "inbox search result selected"
const val EVENT_INBOX_SEARCH_RECENTLY_VIEWED_SELECTED = "inbox search recently viewed selected"
const val EVENT_INBOX_SEARCH_INITIATED = "inbox search initiated"
const val EVENT_INBOX_SEARCH_FILTER_APPLIED = "inbox search filter applied"

/**
 * Messenger inbox events all start with "messenger inbox", followed by the screen area and the
 * action.
 */
const val AMPLITUDE_EVENT_FAILED_MESSAGE_RESEND_ATTEMPT = "messenger inbox conversation failed message re-send attempt"
const val AMPLITUDE_EVENT_FIRST_TIME_APP_LAUNCH = "first time app launch"
const val AMPLITUDE_EVENT_CONVERSATION_SELECTED_FROM_LIST = "messenger inbox conversation list conversation selected"
const val AMPLITUDE_EVENT_NEW_MESSAGE_CLICKED = "messenger inbox new conversation new message clicked"
const val AMPLITUDE_EVENT_UNASSIGNED_CONVERSATION_LIST_SELECTED = "messenger inbox unassigned conversation list selected"
const val AMPLITUDE_EVENT_TEAMCHAT_SELECTED = "messenger inbox teamchat selected"
const val AMPLITUDE_EVENT_ASSIGNED_TO_YOU = "messenger inbox assigned to you list selected"
const val AMPLITUDE_EVENT_MESSENGER_INBOX_CONVERSATION_TEMPLATE_SELECTED = "messenger inbox conversation template selected"
const val AMPLITUDE_EVENT_MESSENGER_INBOX_CONVERSATION_LIST_SEARCH_ITEM_SELECTED = "messenger inbox conversation list search item selected"
const val AMPLITUDE_EVENT_MESSENGER_INBOX_FAILED_TO_SEND_LIST_SELECTED = "messenger inbox failed to send list selected"
const val AMPLITUDE_EVENT_MESSENGER_INBOX_FAILED_TO_SEND_NEW_CONVERSATION = "messenger inbox failed to send new conversation"
const val AMPLITUDE_EVENT_MESSENGER_INBOX_CLOSED_CONVERSATION_LIST_SELECTED = "messenger inbox closed conversation list selected"
const val AMPLITUDE_EVENT_ALL_CONVERSATIONS_SELECTED = "messenger inbox all conversations list selected"
const val AMPLITUDE_EVENT_MESSENGER_INBOX_CONVERSATION_BACK_SELECTED = "messenger inbox conversation header back selected"
const val AMPLITUDE_EVENT_MESSENGER_INBOX_COMPOSER_LIBRARY_COMPOSER_ATTACHMENT_BUTTON_CLICKED = "messenger inbox composer library composer attachment button clicked"
const val AMPLITUDE_EVENT_MESSENGER_INBOX_COMPOSER_LIBRARY_COMPOSER_REVIEW_BUTTON_CLICKED = "messenger inbox composer library composer review button clicked"
const val AMPLITUDE_EVENT_MESSENGER_INBOX_COMPOSER_LIBRARY_COMPOSER_PAYMENTS_BUTTON_CLICKED = "messenger inbox composer library composer payments button clicked"
const val AMPLITUDE_EVENT_MESSENGER_INBOX_VIEW_CONTACT_DETAILS_SELECTED = "messenger inbox view contact details selected"
const val AMPLITUDE_EVENT_MESSENGER_INBOX_CONVERSATION_MENTION_SELECTED = "messenger inbox conversation mention selected"
const val AMPLITUDE_EVENT_MESSENGER_INBOX_CONVERSATION_NOTE_ADDED = "messenger inbox conversation note added"
const val AMPLITUDE_EVENT_MESSENGER_INBOX_CONVERSATION_MENU_MARK_AS_UNREAD = "messenger inbox conversation menu mark as unread tapped"
/**
 * Although the constant is named for a sent customer message, the string it sends is the composer
 * send click.
 */
const val AMPLITUDE_EVENT_CUSTOMER_MESSAGE_SENT = "messenger inbox composer library composer send clicked"
const val AMPLITUDE_EVENT_MESSENGER_INBOX_CONVERSATION_MENU_CONVERSATION_CLOSED = "messenger inbox conversation menu conversation closed"
const val AMPLITUDE_EVENT_MESSENGER_INBOX_CONVERSATION_HEADER_MORE_ACTIONS_MENU_OPENED = "messenger inbox conversation header more actions menu opened"
const val AMPLITUDE_EVENT_MESSENGER_INBOX_CONVERSATION_REASSIGNED = "messenger inbox conversation reassigned"
const val AMPLITUDE_EVENT_MESSENGER_INBOX_CONVERSATION_UNSUBSCRIBED = "messenger inbox conversation unsubscribed"
const val AMPLITUDE_EVENT_MESSENGER_INBOX_CONVERSATION_CLOSING_UNDONE_VIA_MODAL = "messenger inbox conversation closing undone via confirmation modal"
const val AMPLITUDE_EVENT_MESSENGER_INBOX_LOCATION_PICKER_OPENED = "messenger inbox location picker opened"
const val AMPLITUDE_EVENT_MESSENGER_INBOX_CONVERSATION_TRANSFERRED_TO_OTHER_LOCATION = "messenger inbox conversation transferred to other location"
const val AMPLITUDE_EVENT_MESSENGER_INBOX_CONVERSATION_BLOCKED = "messenger inbox conversation blocked"
const val AMPLITUDE_EVENT_MESSENGER_INBOX_CONVERSATION_MOVED_TO_DIFFERENT_INBOX = "messenger inbox conversation moved to different inbox"
/**
 * These two names differ from the menu-closed event above by their "header" wording, so header
 * actions and menu actions are counted apart.
 */
const val AMPLITUDE_EVENT_CONVERSATION_CLOSED = "messenger inbox conversation header conversation closed"
const val AMPLITUDE_EVENT_CONVERSATION_OPENED = "messenger inbox conversation header conversation opened"

const val AMPLITUDE_EVENT_CLIENT_SIDE_NOTIFICATION_HANDLED = "client side notification handled"

/**
 * Payments constants mix event names with property names and values. "payment description" and
 * "card on file" come before the events they accompany.
 */
const val AMPLITUDE_EVENT_PAYMENTS_DESCRIPTION = "payment description"
const val AMPLITUDE_EVENT_PROP_PAYMENTS_CARD_ON_FILE = "card on file"
const val AMPLITUDE_EVENT_PAYMENTS_EXISTING_CONTACT_SELECTED = "payments existing contact selected"
const val AMPLITUDE_EVENT_PAYMENTS_NEW_CONTACT_CREATED = "payments new contact created"
const val AMPLITUDE_EVENT_PAYMENTS_REQUEST_SELECTED = "mobile payment take payment request selected"
const val AMPLITUDE_EVENT_PAYMENTS_REQUEST_SUBMITTED = "payment request submitted"
const val AMPLITUDE_EVENT_PAYMENTS_TRANSACTION_DECLINED = "mobile payment transaction declined"
const val AMPLITUDE_EVENT_PAYMENTS_TRANSACTION_SUCCESS = "mobile payment transaction success"
const val AMPLITUDE_EVENT_PAYMENTS_TRANSACTION_ERROR = "mobile payment transaction error"
const val AMPLITUDE_EVENT_PAYMENTS_AMOUNT_ENTERED_CONTINUE = "payment amount entered - continue"
const val AMPLITUDE_EVENT_PAYMENTS_CARD_ON_FILE_SELECTED = "mobile payment take payment card on file selected"
const val AMPLITUDE_EVENT_PAYMENTS_MANUAL_ENTRY_SELECTED = "mobile payment take payment manual entry selected"
const val AMPLITUDE_EVENT_PAYMENTS_ITEM_ADD_ITEM_BUTTON_TAPPED = "mobile payment item add item button tapped"
const val AMPLITUDE_EVENT_PAYMENTS_CHARGE_SELECTED = "mobile payment take payment charge selected"
const val AMPLITUDE_EVENT_PAYMENTS_CHARGE_SUCCEEDED = "payments - universal payments - charge succeeded"
/**
 * Despite the EVENT prefix, these two are camelCase property keys meant to accompany the
 * charge-succeeded event, not event names.
 */
const val AMPLITUDE_EVENT_PAYMENTS_CHARGE_SUCCEEDED_AMOUNT = "invoiceAmount"
const val AMPLITUDE_EVENT_PAYMENTS_CHARGE_SUCCEEDED_CUSTOMER_UID = "paymentsCustomerUid"
const val AMPLITUDE_EVENT_PAYMENTS_REQUEST_SUCCEEDED = "payments - universal payments - request succeeded"
const val AMPLITUDE_EVENT_PAYMENTS_SWITCHED_PAYMENT_METHOD = "payments - universal payments - switched payment method"
const val AMPLITUDE_EVENT_PAYMENTS_KEYPAD_CHARGE_BUTTON_TAPPED = "mobile payment keypad charge button tapped"
const val AMPLITUDE_EVENT_PAYMENTS_KEYPAD_REQUEST_BUTTON_TAPPED = "mobile payment keypad request button tapped"
const val AMPLITUDE_EVENT_PAYMENTS_SUMMARY_CONTINUE_TAPPED = "mobile payment summary continue to payment tapped"
const val AMPLITUDE_EVENT_PAYMENTS_METHOD_ADJUSTED_TO_RECURRING = "mobile payment payment method adjusted to recurring"
const val AMPLITUDE_EVENT_PAYMENTS_SCHEDULE_ADJUSTED = "mobile payment payment schedule adjusted"

const val AMPLITUDE_EVENT_MOBILE_REFERRAL_CLICK = "create referral message button"

/**
 * The number in each string gives the screen's place in the first-run sequence, from #1 to #5.
 */
const val AMPLITUDE_EVENT_FTUX1 = "mobile app FTUX #1 notifications viewed"
const val AMPLITUDE_EVENT_FTUX2 = "mobile app FTUX #2 leads viewed"
const val AMPLITUDE_EVENT_FTUX3 = "mobile app FTUX #3 templates viewed"
const val AMPLITUDE_EVENT_FTUX4 = "mobile app FTUX #4 payments viewed"
const val AMPLITUDE_EVENT_FTUX5 = "mobile app FTUX #5 reviews viewed"

/**
 * Review property keys and values. "type" is the key, and "instagram", "facebook" and "other" are
 * its allowed values for the review-shared event.
 */
const val AMPLITUDE_PROPERTY_INDIVIDUAL_REVIEW = "individual review"
const val AMPLITUDE_PROPERTY_REVIEW_LIST = "review list"
const val AMPLITUDE_PROPERTY_LOCATION = "location"
const val AMPLITUDE_PROPERTY_REVIEW_SHARED_TYPE = "type"
const val AMPLITUDE_PROPERTY_REVIEW_SHARED_TYPE_INSTAGRAM = "instagram"
const val AMPLITUDE_PROPERTY_REVIEW_SHARED_TYPE_FACEBOOK = "facebook"
const val AMPLITUDE_PROPERTY_REVIEW_SHARED_TYPE_OTHER = "other"

const val AMPLITUDE_EVENT_REVIEW_SHARED = "review shared"
const val AMPLITUDE_EVENT_SHARE_REVIEW_BUTTON_TAPPED = "reviews share button tapped"

const val AMPLITUDE_EVENT_CALLS_WAIT_LIST = "voice join waitlist button tapped"

const val AMPLITUDE_EVENT_PAYMENTS_TAP_TO_PAY_HEADER_TAPPED = "mobile payments tap to pay header tapped"
const val AMPLITUDE_EVENT_PAYMENTS_TAP_TO_PAY_HOW_DOES_IT_WORK_TAPPED = "mobile payments tap to pay how does it work tapped"
const val AMPLITUDE_EVENT_PAYMENTS_TAP_TO_PAY_INITIATE_TRANSACTION_TAPPED = "mobile payments tap to pay initiate transaction tapped"
const val AMPLITUDE_EVENT_PAYMENTS_INVOICE_CONTINUE_TAPPED = "mobile payment invoice continue tapped"

const val AMPLITUDE_EVENT_NAVIGATION_INBOX_SELECTED = "navigation inbox selected"
const val AMPLITUDE_EVENT_NAVIGATION_REVIEWS_SELECTED = "navigation reviews selected"
const val AMPLITUDE_EVENT_NAVIGATION_CONTACTS_SELECTED = "navigation contacts selected"
const val AMPLITUDE_EVENT_NAVIGATION_PAYMENTS_SELECTED = "navigation payments selected"

const val AMPLITUDE_EVENT_CALLS_IN_NAV = "calls button in nav tapped"
const val AMPLITUDE_EVENT_CONVERSATION_LIST_SWIPE_CHANGE_READ_STATUS = "messenger inbox conversation list swipe change read status"
const val AMPLITUDE_EVENT_MESSENGER_INBOX_COMPOSER_LIBRARY_COMPOSER_SEND_AND_CLOSED = "messenger inbox composer library composer send and close clicked"
const val AMPLITUDE_EVENT_MESSENGER_INBOX_CONVERSATION_SWIPE_LIST_CLOSED = "messenger inbox conversation list swipe closed"

const val AMPLITUDE_EVENT_TAP_ON_FAILED_MESSAGE_CLICKED = "messenger inbox conversation failed message clicked"
const val AMPLITUDE_EVENT_CONTACT_PROFILE_EDIT_CONTACT_DETAILS_SELECTED = "contact profile edit contact details selected"
const val AMPLITUDE_EVENT_CALL_BUTTON_NON_VOICE_CLICKED = "contact profile call button non-voice clicked"

const val AMPLITUDE_EVENT_FORGOT_PASSWORD_SEND_CODE = "forgot password send code tapped"
const val AMPLITUDE_EVENT_CONTACT_PROFILE_DRAWER_STATUS_CLICKED = "contact profiles profile drawer status clicked"
const val AMPLITUDE_EVENT_CONTACT_PROFILE_DRAWER_STATUS_WON = "contact profiles profile drawer status won"
const val AMPLITUDE_EVENT_CONTACT_PROFILE_DRAWER_STATUS_SAVED = "contact profiles profile drawer status saved"

const val AMPLITUDE_EVENT_AI_AGENT_VIEW_CLICKED = "inbox ai agent view clicked"
const val AMPLITUDE_EVENT_AI_SUGGESTED_RESPONSE_EDIT_TAPPED = "ai suggested response edit tapped"
const val AMPLITUDE_EVENT_AI_SUGGESTED_RESPONSE_SEND_TAPPED = "ai suggested response send tapped"

const val AMPLITUDE_EVENT_TEAMCHAT_DIRECT_MESSAGE_SENT = "teamchat direct message sent"
const val AMPLITUDE_EVENT_TEAMCHAT_DIRECT_MESSAGE_OPENED = "teamchat direct message opened"
const val AMPLITUDE_EVENT_TEAMCHAT_GROUP_MESSAGE_SENT = "teamchat group message sent"
const val AMPLITUDE_EVENT_TEAMCHAT_GROUP_OPENED = "teamchat group opened"

/**
 * These two use PascalCase text, unlike the lower-case names around them, so any receiver must
 * match that exact casing.
 */
const val AMPLITUDE_OPEN_TEXT_FEEDBACK = "OpenTextFeedback"
const val AMPLITUDE_PROPERTY_SURVEY_RESPONSE = "SurveyResponse"

const val AMPLITUDE_EVENT_NOTIFICATION_SETTINGS_SURVEY_RESPONDED = "notification settings survey responded"
const val AMPLITUDE_EVENT_CONTACTS_CONTACT_SELECTED = "contacts contact selected"
const val AMPLITUDE_EVENT_CONTACTS_SEARCH_CONTACT_SELECTED = "contacts search contact selected"
const val AMPLITUDE_EVENT_CONTACTS_NEW_CONTACT_BUTTON_SELECTED = "contacts new contact button selected"
const val AMPLITUDE_EVENT_CONTACTS_NEW_CONTACT_CREATED = "contacts new contact created"

const val AMPLITUDE_EVENT_NOTIFICATION_RECEIVED = "mobile push notification received"
const val AMPLITUDE_EVENT_NOTIFICATION_OPENED = "mobile push notification opened"
const val AMPLITUDE_EVENT_MOBILE_INTRODUCTION_FTUX_COMPLETED = "mobile introduction ftux completed"

/**
 * This is the only name here written with a dot separator rather than spaces.
 */
const val AMPLITUDE_EVENT_AUTHORIZATION_LOGIN = "authorization.login"

/**
 * Do-not-disturb events carry the "origin" key, with one of the two origin values defined just
 * below.
 */
const val AMPLITUDE_EVENT_DO_NOT_DISTURB_TOGGLE_ON = "do not disturb toggle on"
const val AMPLITUDE_EVENT_DO_NOT_DISTURB_TOGGLE_OFF = "do not disturb toggle off"
const val AMPLITUDE_EVENT_DO_NOT_DISTURB_ORIGIN_KEY = "origin"

const val AMPLITUDE_EVENT_DO_NOT_DISTURB_ORIGIN_DRAWER = "inbox drawer"
const val AMPLITUDE_EVENT_DO_NOT_DISTURB_ORIGIN_SETTINGS = "settings"

/**
 * Voice softphone events share the "voice softphone" prefix, followed by the screen element and
 * the action.
 */
const val AMPLITUDE_EVENT_VOICE_SOFTPHONE_DIALPAD_TAPPED = "voice softphone dialpad tapped"
const val AMPLITUDE_EVENT_VOICE_SOFTPHONE_DIALPAD_SEARCH = "voice softphone dialpad search selected"
const val AMPLITUDE_EVENT_VOICE_SOFTPHONE_DIALPAD_CALL_PLACED = "voice softphone dialpad call placed"
const val AMPLITUDE_EVENT_VOICE_SOFTPHONE_INBOUND_CALL_RECEIVED = "voice softphone inbound call received"
const val AMPLITUDE_EVENT_VOICE_SOFTPHONE_INBOUND_CALL_ANSWERED = "voice softphone inbound call answered"
const val AMPLITUDE_EVENT_VOICE_SOFTPHONE_INBOUND_CALL_DECLINED = "voice softphone inbound call declined"
const val AMPLITUDE_EVENT_VOICE_SOFTPHONE_CALL_COLLAPSED = "voice softphone call collapsed"
const val AMPLITUDE_EVENT_VOICE_SOFTPHONE_VOICEMAIL_PLAYED = "voice softphone voicemail played"
const val AMPLITUDE_EVENT_VOICE_SOFTPHONE_CONTACT_INFO_BUTTON_IN_CALL_LIST = "voice softphone contact info button in call list tapped"
const val AMPLITUDE_EVENT_VOICE_SOFTPHONE_INDIVIDUAL_VOICEMAIL_IN_CALL_LIST = "voice softphone individual voicemail in call list tapped"
const val AMPLITUDE_EVENT_VOICE_SOFTPHONE_ITEM_IN_CALL_LIST_TAPPED = "voice softphone item in call list tapped"
const val AMPLITUDE_EVENT_VOICE_SOFTPHONE_ALL_CALL_LIST_FILTER = "voice softphone all call list filter viewed"
const val AMPLITUDE_EVENT_VOICE_SOFTPHONE_VOICEMAIL_CALL_LIST_FILTER = "voice softphone voicemail call list filter viewed"
const val AMPLITUDE_EVENT_VOICE_SOFTPHONE_MISSED_CALL_LIST_FILTER = "voice softphone missed call list filter viewed"
const val AMPLITUDE_EVENT_VOICE_SOFTPHONE_ACTIVE_CALL_WIDGET_TAPPED_TO_EXPAND = "voice softphone active call widget tapped to expand"
const val AMPLITUDE_EVENT_VOICE_CALL_BUTTON_FROM_CONTACT = "voice softphone call button from contact profile clicked"
const val AMPLITUDE_EVENT_VOICE_SOFTPHONE_VOICEMAIL_CALL_LIST_FILTER_VIEWED = "voice softphone voicemail call list filter viewed"

/**
 * Sign-in property values come in matching sets of four per provider, covering button clicked,
 * error, received token and success.
 */
const val AMPLITUDE_EVENT_PROP_SIGN_IN_WITH_APPLE_BUTTON_CLICKED = "apple button clicked"
const val AMPLITUDE_EVENT_PROP_SIGN_IN_WITH_APPLE_ERROR = "apple error"
const val AMPLITUDE_EVENT_PROP_SIGN_IN_WITH_APPLE_RECEIVED_JWT = "apple received jwt"
const val AMPLITUDE_EVENT_PROP_SIGN_IN_WITH_APPLE_SUCCESS = "apple success"
const val AMPLITUDE_EVENT_PROP_SIGN_IN_WITH_GOOGLE_BUTTON_CLICKED = "google button clicked"
const val AMPLITUDE_EVENT_PROP_SIGN_IN_WITH_GOOGLE_ERROR = "google error"
const val AMPLITUDE_EVENT_PROP_SIGN_IN_WITH_GOOGLE_RECEIVED_JWT = "google received jwt"
const val AMPLITUDE_EVENT_PROP_SIGN_IN_WITH_GOOGLE_SUCCESS = "google success"
const val AMPLITUDE_EVENT_SIGN_IN_FAILED = "sign in failed"


/**
 * Login outcome events, split by method and by result, so error and success rates can be compared
 * per method.
 */
const val AMPLITUDE_EVENT_PASSWORDLESS_LOGIN_ERROR = "passwordless login error"
const val AMPLITUDE_EVENT_PASSWORDLESS_LOGIN_SUCCESS = "passwordless login success"

const val AMPLITUDE_EVENT_PASSWORD_LOGIN_ERROR = "password login error"
const val AMPLITUDE_EVENT_PASSWORD_LOGIN_SUCCESS = "password login success"

const val AMPLITUDE_EVENT_ADD_CONTACTS_FROM_YOUR_PHONE = "contacts add contacts from your phone tapped"


/**
 * These two "next" events mark the later steps of the phone-contacts import that starts with the
 * tap event above.
 */
const val AMPLITUDE_EVENT_ADD_CONTACTS_FROM_YOUR_PHONE_NEXT = "contacts phone contacts selected next tapped"
const val AMPLITUDE_EVENT_ADD_CONTACTS_FROM_YOUR_PHONE_LOCATIONS_NEXT = "contacts phone contacts location selected next tapped"

/**
 * Events for the phones freemium screens and modals, from the first get-started tap through to
 * closing.
 */
const val AMPLITUDE_EVENT_PHONES_FREEMIUM_GET_STARTED_TAPPED = "phones freemium get started tapped"
const val AMPLITUDE_EVENT_PHONES_FREEMIUM_INITIAL_LEARN_MORE_TAPPED = "phones freemium initial learn more tapped"
const val AMPLITUDE_EVENT_PHONES_FREEMIUM_TRACKER_LEARN_MORE_TAPPED = "phones freemium tracker learn more tapped"
const val AMPLITUDE_EVENT_PHONES_FREEMIUM_LEARN_MORE_MODAL_LEARN_MORE_TAPPED = "phones freemium learn more modal learn more tapped"
const val AMPLITUDE_EVENT_PHONES_FREEMIUM_LEARN_MORE_GOT_IT_TAPPED = "phones freemium learn more modal got it tapped"
const val AMPLITUDE_EVENT_PHONES_FREEMIUM_CLOSED = "phones freemium closed"
const val AMPLITUDE_EVENT_PHONES_FREEMIUM_WELCOME_CONTINUE_TAPPED = "phones freemium welcome continue tapped"

private const val WIFI = "wifi"
private const val CELLULAR = "cellular"
private const val WIRED = "wired"
private const val UNKNOWN = "unknown"

/**
 * Payment method values that name how a payment was taken: charge, manual entry, request or tap to
 * pay.
 */
const val AMPLITUDE_EVENT_PROP_PAYMENTS_CHARGE = "charge"
const val AMPLITUDE_EVENT_PROP_PAYMENTS_MANUAL_ENTRY = "manual entry"
const val AMPLITUDE_EVENT_PROP_PAYMENTS_REQUEST = "request"
const val AMPLITUDE_EVENT_PROP_PAYMENTS_TAP_TO_PAY = "tap to pay"

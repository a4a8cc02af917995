/*
 * Keeps one shared, in-memory draft of a payment request and turns it into GraphQL calls that
 * create, charge or disable invoices. The draft lives in mPaymentRequestEntity and the selection
 * fields around it. Setters such as setSelectedContact, setSendFromLocation and addPaymentItem
 * change that draft and recompute the total, and the invoice builders later read it, so a
 * send-from location must be chosen before any invoice is created. fetchPaymentsOrganization loads
 * the organization, drops archived locations and then lets setDefaultData pick a location and bank
 * account, either from choices saved in DataStore or from defaults. Card charges run as two steps,
 * an invoice and then a server charge, and failures are logged to DataDog and returned as
 * NetworkResult.Error.
 */
package com.lanvaria.ionicapp410897.ui.payments

import com.google.gson.Gson
import com.lanvaria.ionicapp410897.AmplitudeWrapper
import com.lanvaria.ionicapp410897.DataDogWrapper
import com.lanvaria.ionicapp410897.DataStoreWrapper
import com.lanvaria.ionicapp410897.LocationManager
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.ResourcesProvider
import com.lanvaria.ionicapp410897.common.FeatureFlagsWrapper
import com.lanvaria.ionicapp410897.common.retrofit.GraphQLService
import com.lanvaria.ionicapp410897.common.retrofit.getErrorMessage
import com.lanvaria.ionicapp410897.dto.CardOnFileData
import com.lanvaria.ionicapp410897.dto.ChargeCardOnFileDto
import com.lanvaria.ionicapp410897.dto.ChargeCardOnFileResponse
import com.lanvaria.ionicapp410897.dto.ChargeKeyedInPaymentResponse
import com.lanvaria.ionicapp410897.dto.CreateInvoiceResult
import com.lanvaria.ionicapp410897.dto.DisableInvoiceResultData
import com.lanvaria.ionicapp410897.dto.GetCardOnFileResponse
import com.lanvaria.ionicapp410897.dto.InvoiceDto
import com.lanvaria.ionicapp410897.dto.LimitedAccountCreationResponseDto
import com.lanvaria.ionicapp410897.dto.LineItemInputDto
import com.lanvaria.ionicapp410897.dto.LocationUidsResponseData
import com.lanvaria.ionicapp410897.dto.PaymentAccount
import com.lanvaria.ionicapp410897.dto.PaymentIntentDto
import com.lanvaria.ionicapp410897.dto.PaymentMethodType
import com.lanvaria.ionicapp410897.dto.PaymentsAccountDto
import com.lanvaria.ionicapp410897.dto.PaymentsLocationAccountStatusDto
import com.lanvaria.ionicapp410897.dto.PaymentsLocationDto
import com.lanvaria.ionicapp410897.dto.PaymentsOrganizationDto
import com.lanvaria.ionicapp410897.dto.PaymentsOrganizationResponse
import com.lanvaria.ionicapp410897.dto.PaymentsPlatformLocationDto
import com.lanvaria.ionicapp410897.dto.PaymentsPlatformLocationResponse
import com.lanvaria.ionicapp410897.dto.PaymentsServiceChargeInvoiceResponse
import com.lanvaria.ionicapp410897.dto.ReifiedCreateInvoiceResult
import com.lanvaria.ionicapp410897.dto.ServiceChargesResponse
import com.lanvaria.ionicapp410897.entities.Bank
import com.lanvaria.ionicapp410897.entities.ContactEntity
import com.lanvaria.ionicapp410897.entities.DueDateStateV2
import com.lanvaria.ionicapp410897.entities.PaymentItem
import com.lanvaria.ionicapp410897.entities.PaymentMethodsChecked
import com.lanvaria.ionicapp410897.entities.PaymentMethodsOrgPermissions
import com.lanvaria.ionicapp410897.entities.PaymentRequestEntity
import com.lanvaria.ionicapp410897.entities.PaymentScheduleV2
import com.lanvaria.ionicapp410897.entities.SendFromBusinessLocation
import com.lanvaria.ionicapp410897.network.NetworkResult
import com.lanvaria.ionicapp410897.network.mutations.payments.ChargeCardOnFileMutation
import com.lanvaria.ionicapp410897.network.mutations.payments.ChargeKeyedInPaymentMutation
import com.lanvaria.ionicapp410897.network.mutations.payments.CreateInvoiceMutation
import com.lanvaria.ionicapp410897.network.mutations.payments.CreateLimitedAccount
import com.lanvaria.ionicapp410897.network.mutations.payments.DisableInvoiceMutation
import com.lanvaria.ionicapp410897.network.queries.GetAllLocationUidsQuery
import com.lanvaria.ionicapp410897.network.queries.GetServicesChargesByLocation
import com.lanvaria.ionicapp410897.network.queries.payments.CalculateTaxesQuery
import com.lanvaria.ionicapp410897.network.queries.payments.CardOnFileQuery
import com.lanvaria.ionicapp410897.network.queries.payments.PaymentPlatformLocationQuery
import com.lanvaria.ionicapp410897.network.queries.payments.PaymentsOrganizationQuery
import com.lanvaria.ionicapp410897.stripeUtils.StripeModule
import com.lanvaria.ionicapp410897.ui.payments.redesign.paymentMethods.TypeOfCardsChecked
import com.lanvaria.ionicapp410897.ui.payments.redesign.taxes.PaymentsServiceChargeInvoice
import com.lanvaria.ionicapp410897.utils.PhoneUtils
import com.lanvaria.ionicapp410897.utils.Utils
import com.lanvaria.ionicapp410897.utils.formatToString
import com.stripe.android.Stripe
import com.stripe.android.model.CardParams
import com.stripe.android.model.PaymentMethod
import com.stripe.android.model.PaymentMethodCreateParams
import com.stripe.stripeterminal.external.models.Reader
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import java.time.ZoneId
import java.time.ZonedDateTime
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Singleton scope means every injected consumer reads and writes the same draft fields. Two Stripe
 * clients are held, one for live organizations and one for test organizations, and getStripeSdk
 * picks between them per call.
 */
@Singleton
class PaymentRepo @Inject constructor(
  @StripeModule.LiveOrgs
  private var stripeSdk: Stripe,
  @StripeModule.TestingOrgs
  private var stripeSdkForTesting: Stripe,
  private val graphQLService: GraphQLService,
  private val amplitudeWrapper: AmplitudeWrapper,
  private val dataStoreWrapper: DataStoreWrapper,
  private val dataDogWrapper: DataDogWrapper,
  private val resourcesProvider: ResourcesProvider,
  private val locationManager: LocationManager,
  private val featureFlagsWrapper: FeatureFlagsWrapper
) {
  /**
   * Overwritten by each createInvoice and createInvoiceForManualEntry call with the new invoice's
   * secret, so it only ever refers to the most recent invoice.
   */
  var paymentIntentClientSecret: String? = null
  /**
   * Stays null until setInitialRequestEntity or setSelectedContact creates it. While it is null,
   * most setters below do nothing because they reach it through ?.
   */
  var mPaymentRequestEntity: PaymentRequestEntity? = null
  var nameAccountHashMap = hashMapOf<String, PaymentsAccountDto>()
  var mSelectedLocationDepositNameList = mutableListOf<String>()
  var currentSelectedLocation: SendFromBusinessLocation? = null
  var currentSelectedBankAccount: Bank? = null
  /**
   * Default method type that createInvoice sends when its caller passes no explicit
   * paymentMethodType.
   */
  var paymentMethodType = PaymentMethodType.CARD_NOT_PRESENT
  var connectedCardReader: Reader? = null
  /**
   * Taken from the chosen location's readerUid and may be an empty string. createInvoice turns a
   * blank value into null and leaves it out entirely for tap to pay.
   */
  var cardReaderUid: String? = null
  var isNewContact = false
  /**
   * Holds the organization after archived locations were filtered out. Its isTest flag chooses the
   * Stripe client, and getLocationToDisplay takes default locations from it.
   */
  var mPaymentOrgData: PaymentsOrganizationDto? = null
  var currentLocationStripeUid: String? = null
  var currentLocationUid: String? = null
  /**
   * Must be set before createInvoiceThenProcessCard runs, because the Stripe payment method params
   * are built from it.
   */
  var mManualEntryCard: CardParams? = null
  /**
   * Keyed by location name, so two locations with the same name keep only the one seen last in
   * setDefaultData.
   */
  var sendFromLocationsHashMap = hashMapOf<String, PaymentsLocationDto>()
  var mSendFromBusinessNameList = mutableListOf<String>()
  var conversationId = ""
  var paymentMethodsChecked: PaymentMethodsChecked? = null
  var cardOnFileAccepted = false
  var showTapToPayModalAfterPayment = false
  var hasResetData = false
  /**
   * Holds cancellable invoices from createInvoice. Paid ones are removed by
   * markInvoiceAsCompleteWithSecret, and disableIncompleteInvoices disables whatever is left.
   */
  var sentInvoices = mutableListOf<InvoiceDto>()
  var hasSeenInvoicePage = false
  var paymentFromState = PaymentFromState.FROM_PAYMENT_TAB
  var dueDateStateV2 = DueDateStateV2.NO_DUE_DATE
  var paymentScheduleV2: PaymentScheduleV2? = null
  var dueDate: ZonedDateTime? = null
  var paymentMethodsOrgPermissions: PaymentMethodsOrgPermissions? = null
  var manualCardEntryOrReaderState = CardReaderOrManual.CARD_READER_SELECTED
  var currentLocationCountry: String? = null
  /**
   * Null until setRequestORChargeCardState runs. Until then, reads go through the persisted value.
   */
  private var requestOrChargeCardState: ChargeCardOrRequestState? = null

  //string keys are location UIDs
  val serviceChargeUidsToExclude: MutableMap<String, MutableSet<String>> = LinkedHashMap()
  /**
   * Filled by a successful getPaymentPlatformLocation and left untouched when that call fails.
   */
  var paymentPlatformLocation: PaymentsPlatformLocationDto? = null
  var conversationUid = ""

  /**
   * Blocks the calling thread until the DataStore write completes. The enum name is stored, and
   * that name is the string getPreviousPaymentType later compares against.
   */
  private fun savePreviousPaymentType(paymentType: ChargeCardOrRequestState) {
    runBlocking {
      dataStoreWrapper.saveString(DataStoreWrapper.PREVIOUS_PAYMENT_TYPE, paymentType.name)
    }
  }

  //falls back to the stored previous payment type when nothing is set yet
  fun getRequestOrChargeCardState(): ChargeCardOrRequestState {
    return requestOrChargeCardState ?: getPreviousPaymentType()
  }

  /**
   * Updates the in-memory state and persists it, so a fresh process falls back to the same choice.
   */
  fun setRequestORChargeCardState(chargeOrRequest: ChargeCardOrRequestState) {
    requestOrChargeCardState = chargeOrRequest
    savePreviousPaymentType(chargeOrRequest)
  }

  fun getPreviousPaymentType(): ChargeCardOrRequestState {
    // Reads DataStore synchronously by blocking the caller.
    val previousPaymentType = runBlocking {
      dataStoreWrapper.getString(DataStoreWrapper.PREVIOUS_PAYMENT_TYPE)
    }
    //default to SEND REQUEST if it's ever not set
    return if (previousPaymentType.isNullOrBlank() || previousPaymentType != "CHARGE_CARD") {
      ChargeCardOrRequestState.SEND_REQUEST
    } else {
      ChargeCardOrRequestState.CHARGE_CARD
    }
  }

  /**
   * Persists the enum name that getPreviousCardPresentReaderType matches on.
   */
  suspend fun savePreviousCardPresentReaderType(type: CardPresentReaderType) {
    dataStoreWrapper.saveString(DataStoreWrapper.PREVIOUS_CARD_PRESENT_CHARGE_TYPE, type.name)
  }

  suspend fun getPreviousCardPresentReaderType(): CardPresentReaderType {
    val previousReaderType = dataStoreWrapper.getString(DataStoreWrapper.PREVIOUS_CARD_PRESENT_CHARGE_TYPE)
    //default to 'CARD_READER' if it's ever not set
    return if (previousReaderType.isNullOrBlank() || previousReaderType != "TAP_TO_PAY") {
      CardPresentReaderType.CARD_READER
    } else {
      CardPresentReaderType.TAP_TO_PAY
    }
  }

  /**
   * Clears the per-request draft but keeps the selected location, bank account, organization data,
   * reader connection and conversation ids. Because mPaymentRequestEntity becomes null, later
   * setters do nothing until setInitialRequestEntity or setSelectedContact builds a new entity.
   */
  fun resetPaymentData() {
    sendFromLocationsHashMap.clear()
    hasResetData = true
    paymentFromState = PaymentFromState.FROM_PAYMENT_TAB
    mPaymentRequestEntity = null
    // The map is replaced rather than cleared, so references handed out earlier keep their old
    // contents.
    nameAccountHashMap = hashMapOf()
    mSelectedLocationDepositNameList.clear()
    paymentMethodType = PaymentMethodType.CARD_NOT_PRESENT
    cardReaderUid = null
    mManualEntryCard = null
    paymentIntentClientSecret = null
    sentInvoices.clear()
    hasSeenInvoicePage = false
    paymentScheduleV2 = null
    paymentMethodsChecked = null
    dueDateStateV2 = DueDateStateV2.NO_DUE_DATE
    dueDate = null
    currentLocationCountry = null
    // Drops the exclusions for every location, not only the selected one.
    serviceChargeUidsToExclude.clear()
  }

  //fetches calculation of taxes amount based on line-item input and location id of selected billing location
  suspend fun fetchTaxesTotal(locationUid: String): NetworkResult<PaymentsServiceChargeInvoice> {
    // Builds line items straight from the payment items, keeping blank descriptions and the map's
    // order. getLineItems instead fills in labels and reverses the order. A null entity gives an
    // empty list.
    val paymentItems = getPaymentItems()?.values?.map {
      LineItemInputDto(
        it.amount,
        it.description,
        it.requiresShipping
      )
    }
    // Exclusions are looked up for the locationUid argument, not for currentSelectedLocation, so
    // the caller decides which location's set applies.
    val (url, payload) = CalculateTaxesQuery.get(
      locationUid,
      paymentItems ?: emptyList(),
      serviceChargeUidsToExclude[locationUid]?.toList() ?: emptyList()
    )
    // Network, JSON and cast failures (the body is cast to String) all end in the catch, which
    // logs them and returns them as an Error.
    return try {
      val rawResponse = graphQLService.postRequest(
        url,
        payload
      )
      val result = Gson().fromJson(
        rawResponse.body() as String,
        PaymentsServiceChargeInvoiceResponse::class.java
      )
      // A response that parses but has no data or no calculateTaxes is logged separately and
      // reported as an Error instead of a Success.
      result.data?.calculateTaxes?.toModel()?.let {
        NetworkResult.Success(it)
      } ?: run {
        dataDogWrapper.logError(
          "fetchTaxesTotal result.data.calculateTaxes is null",
          null,
          mapOf("product" to "payments")
        )
        NetworkResult.Error(Exception("fetchTaxesTotal result.data.calculateTaxes is null"))
      }
    } catch (e: Exception) {
      dataDogWrapper.logError(
        "fetchTaxesTotal error",
        e,
        mapOf("product" to "payments")
      )
      NetworkResult.Error(e)
    }
  }

  fun addServiceChargeUidToExcludeList(serviceUid: String) {
    // Does nothing when no location is selected, because exclusions are stored per location id.
    val locationId = currentSelectedLocation?.locationId ?: return
    if (!serviceChargeUidsToExclude.containsKey(locationId)) {
      // The set is created on first use. LinkedHashSet keeps insertion order and ignores a
      // duplicate uid.
      serviceChargeUidsToExclude[locationId] = LinkedHashSet()
    }
    serviceChargeUidsToExclude[locationId]?.add(serviceUid)
  }

  fun removeServiceChargeUidFromExcludeList(serviceUid: String) {
    val locationId = currentSelectedLocation?.locationId ?: return
    // Removing from a location with no set, or removing a uid that is absent, changes nothing.
    serviceChargeUidsToExclude[locationId]?.remove(serviceUid)
  }

  fun getServiceChargeUidsToExclude_2(): List<String> {
    // Returns a copy, so callers cannot change the stored set through the result.
    val locationId = currentSelectedLocation?.locationId ?: return emptyList()
    return serviceChargeUidsToExclude[locationId]?.toList() ?: emptyList()
  }

  /**
   * Flow for keyed-in card payments:
   * 1. Create invoice for manual entry.
   * 2. Create Stripe Payment Method via Stripe SDK.
   * 3. Charge the invoice with the payment method ID through the server.
   */
  suspend fun createInvoiceThenProcessCard(
    shouldSaveCardOnFile: Boolean = false
  ): NetworkResult<PaymentIntentDto?> {
    /* Step 1 */
    val invoiceResult = createInvoiceForManualEntry()

    return when (invoiceResult) {
      /* Step 2 */
      is NetworkResult.Success -> {
        // A successful invoice without a uid falls to the run branch below and is reported as an
        // Error.
        invoiceResult.data?.uid?.let { invoiceUid ->
          val paymentMethodParams =
            mManualEntryCard?.let { cardParams -> PaymentMethodCreateParams.createCard(cardParams) }
          val paymentMethod: PaymentMethod? = try {
            // The synchronous Stripe call makes its network request on the calling coroutine's
            // thread, using the live or test client chosen from mPaymentOrgData.
            getStripeSdk().createPaymentMethodSynchronous(
              paymentMethodCreateParams = paymentMethodParams!!,
              idempotencyKey = null,
              stripeAccountId = null
            )
          } catch (e: Exception) {
            dataDogWrapper.logError(
              "createInvoiceForManualEntry error",
              e,
              mapOf("product" to "payments")
            )
            // Only the message is kept. Returning here leaves the whole function, so
            // processCardManualEntry is not called.
            return NetworkResult.Error(Exception(e.message))
          }

          // Forwards the payment method id, which may be null. processCardManualEntry turns a null
          // id into an Error through its !!.
          return processCardManualEntry(
            invoiceUid,
            paymentMethod?.id,
            shouldSaveCardOnFile
          )
        } ?: run {
          dataDogWrapper.logError(
            "createInvoiceThenProcessCard invoice ID null",
            null,
            mapOf("product" to "payments")
          )
          return NetworkResult.Error(Exception("invoice ID is null"))
        }
      }
      is NetworkResult.Error -> {
        // The invoice creation failure has already been logged inside createInvoiceForManualEntry,
        // and it is logged again here under this name.
        dataDogWrapper.logError(
          "createInvoiceThenProcessCard error",
          invoiceResult.exception,
          mapOf("product" to "payments")
        )
        return NetworkResult.Error(invoiceResult.exception)
      }
    }
  }

  //selects Test or Live SDK based on the selected org.
  //falls back to live when no org data is set
  private fun getStripeSdk(): Stripe = if (mPaymentOrgData?.isTest == true) {
    stripeSdkForTesting
  } else {
    stripeSdk
  }

  /* Step 3 */
  suspend fun processCardManualEntry(
    invoiceId: String,
    paymentMethodId: String?,
    shouldSaveCardOnFile: Boolean,
  ): NetworkResult<PaymentIntentDto?> {
    return try {
      // A null paymentMethodId makes !! throw inside the try, so the caller gets a logged Error.
      val (url, payload) = ChargeKeyedInPaymentMutation.get(
        invoiceUid = invoiceId,
        paymentMethodId = paymentMethodId!!,
        shouldSaveCardOnFile = shouldSaveCardOnFile
      )
      val rawResponse = graphQLService.postRequest(
        url,
        payload
      )
      val result = Gson().fromJson(
        rawResponse.body() as String,
        ChargeKeyedInPaymentResponse::class.java
      )
      // When Utils reports errors in the parsed response, the message comes from the raw response
      // and no analytics event is sent.
      if (Utils.manualEntryResponseContainErrors(result)) {
        return NetworkResult.Error(Exception(getErrorMessage(rawResponse)))
      }
      // Tracks the charge using the amount and contact of the current draft, and fires only after
      // the error check has passed.
      amplitudeWrapper.trackEvent(
        name = "payments - universal payments - charge succeeded",
        locationUid = currentLocationUid,
        properties = JSONObject()
          .put("invoiceAmount", mPaymentRequestEntity?.paymentAmountTotalPennies)
          .put("paymentsCustomerUid", mPaymentRequestEntity?.selectedContactEntity?.id)
      )
      // Success can carry a null payment intent when the response data lacks one.
      NetworkResult.Success(result.data?.paymentIntent)
    } catch (e: Exception) {
      dataDogWrapper.logError(
        "createInvoiceForManualEntry error",
        e,
        mapOf("product" to "payments")
      )
      NetworkResult.Error(e)
    }
  }

  suspend fun createInvoiceThenProcessCardOnFile(
    paymentMethodId: String,
    customerName: String
  ): NetworkResult<ChargeCardOnFileDto?> {
    // Fails before any invoice exists when the draft has no send-from location.
    val locationId = mPaymentRequestEntity?.sendFromBusiness?.locationId ?: run {
      return NetworkResult.Error(Exception("createInvoiceThenProcessCardOnFile locationUid ID is null"))
    }
    // Any exception from createInvoice becomes null and is reported below as a null invoice id.
    // preventPaymentRequestMessage is true, and isCancellable is false, so this invoice never
    // enters sentInvoices.
    val invoice = try {
      createInvoice(
        customerName = customerName,
        preventPaymentRequestMessage = true,
        isCancellable = false
      )
    } catch (e: Exception) {
      null
    }
    invoice?.uid?.let { invoiceUid ->
      return processCardOnFile(
        invoiceId = invoiceUid,
        paymentMethodId = paymentMethodId,
        locationUid = locationId
      )
    } ?: return NetworkResult.Error(Exception("invoice ID is null"))
  }

  suspend fun processCardOnFile(
    invoiceId: String,
    paymentMethodId: String,
    locationUid: String
  ): NetworkResult<ChargeCardOnFileDto?> {
    return try {
      val (url, payload) = ChargeCardOnFileMutation.get(
        invoiceUid = invoiceId,
        paymentMethodId = paymentMethodId,
        locationUid = locationUid
      )
      val rawResponse = graphQLService.postRequest(
        url,
        payload
      )
      val result = Gson().fromJson(
        rawResponse.body() as String,
        ChargeCardOnFileResponse::class.java
      )
      // A payment intent that carries a message counts as failed. The message and status are
      // joined, so message "declined" with status "failed" gives "declined (failed)".
      result.data?.paymentIntent?.message?.let { message ->
        return NetworkResult.Error(Exception("$message (${result.data.paymentIntent.status})"))
      }
      NetworkResult.Success(result.data?.paymentIntent)
    } catch (e: Exception) {
      dataDogWrapper.logError(
        "createInvoiceForManualEntry error",
        e,
        mapOf("product" to "payments")
      )
      NetworkResult.Error(e)
    }
  }

  /**
   * Always requests a non-test account, because isTest is fixed to false.
   */
  suspend fun createLimitedAccount(): NetworkResult<PaymentAccount> {
    return try {
      val (url, payload) = CreateLimitedAccount.get(
        isTest = false
      )
      val rawResponse = graphQLService.postRequest(url, payload)
      val result = Gson().fromJson(
        rawResponse.body() as String,
        LimitedAccountCreationResponseDto::class.java
      )
      // Missing data is reported with the error message taken from the raw response.
      result.data?.paymentsCreateLimitedAccount?.let { paymentAccount ->
        NetworkResult.Success(paymentAccount)
      } ?: run {
        NetworkResult.Error(Exception("${getErrorMessage(rawResponse)} )"))
      }
    } catch (e: Exception) {
      dataDogWrapper.logError(
        "createLimitedAccount error",
        e,
        mapOf("product" to "payments")
      )
      NetworkResult.Error(e)
    }
  }

  /**
   * Creates an invoice for the current payment request, stores its payment intent client secret
   * and, when cancellable, keeps it in [sentInvoices].
   */
  suspend fun createInvoice(
    customerName: String,
    paymentMethodType: PaymentMethodType? = null,
    preventPaymentRequestMessage: Boolean = false,
    isTapToPay: Boolean = false,
    isCancellable: Boolean = true
  ): InvoiceDto {
    // Null when no schedule is set, which sends the invoice without recurrence.
    val recurringInvoice = paymentScheduleV2?.toInputDto()
    // a blank reader uid is sent as no reader
    if (cardReaderUid?.isBlank() == true) {
      cardReaderUid = null
    }
    // Nothing here is wrapped in a try, so any exception from building or posting the mutation
    // reaches the caller. createInvoiceThenProcessCardOnFile relies on that.
    val (url, payload) = CreateInvoiceMutation.get(
      accountUid = currentSelectedBankAccount?.bankId,
      allowBankAccount = paymentMethodsChecked?.bankTransferChecked == true,
      allowCreditCard = paymentMethodsChecked?.typeOfCardsChecked == TypeOfCardsChecked.CREDIT_DEBIT_AND_DIGITAL,
      allowDebitCard = when (paymentMethodsChecked?.typeOfCardsChecked) {
        TypeOfCardsChecked.CREDIT_DEBIT_AND_DIGITAL,
        TypeOfCardsChecked.DEBIT_ONLY -> true
        else -> false
      },
      allowBuyNowPayLaterAffirm = paymentMethodsChecked?.payWithAffirmIsChecked ?: false,
      allowCustomerSaveCardOnFile = cardOnFileAccepted,
      channelIdentifier = getChannelIdentifier(),
      customerName = customerName,
      excludedServiceChargeUids = getServiceChargeUidsToExclude_2(),
      expiresAt = dueDate?.let {
        it.formatToString(
          format = "yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'",
          zoneId = ZoneId.of("UTC")
        )
      },
      invoiceNumber = mPaymentRequestEntity?.invoiceNumber,
      lineItems = getLineItems(),
      locationUid = mPaymentRequestEntity?.sendFromBusiness?.locationId!!,
      messageToCustomer = mPaymentRequestEntity?.paymentMessage,
      paymentMethodType = paymentMethodType ?: this.paymentMethodType,
      readerUid = if (isTapToPay) null else this.cardReaderUid,
      recurring = recurringInvoice,
      subjectLine = mPaymentRequestEntity?.subjectLine,
      preventPaymentRequestMessage = preventPaymentRequestMessage
    )
    val result = graphQLService.reifiedPostRequest<ReifiedCreateInvoiceResult>(
      url,
      payload,
      "PaymentRepo.createInvoice",
      mapOf("product" to "payments")
    )
    // Stored so that a later payment confirmation can be matched through
    // markInvoiceAsCompleteWithSecret.
    paymentIntentClientSecret = result.createdInvoice.paymentIntentClientSecret
    // Only cancellable invoices are tracked, so disableIncompleteInvoices can later disable unpaid
    // requests.
    if (isCancellable) {
      sentInvoices.add(result.createdInvoice)
    }
    amplitudeWrapper.trackEvent(
      name = "payments - universal payments - request succeeded",
      locationUid = currentLocationUid,
      properties = JSONObject()
        .put("invoiceAmount", mPaymentRequestEntity?.paymentAmountTotalPennies)
        .put("paymentsCustomerUid", mPaymentRequestEntity?.selectedContactEntity?.id)
    )
    return result.createdInvoice
  }

  suspend fun disableInvoice(invoiceUid: String): InvoiceDto? {
    // Disables the invoice with an empty note. Any exception from the request reaches the caller.
    val (url, payload) = DisableInvoiceMutation.get(
      invoiceUid = invoiceUid,
      note = ""
    )
    val result = graphQLService.reifiedPostRequest<DisableInvoiceResultData>(
      url,
      payload,
      "PaymentRepo.disableInvoice",
      mapOf("product" to "payments")
    )
    return result.disabledInvoice
  }

  /**
   * Creates a keyed-in invoice for the selected contact and stores its payment intent client secret.
   */
  suspend fun createInvoiceForManualEntry(): NetworkResult<InvoiceDto?> {
    // A null or empty contact name is logged, and the return inside run exits the whole function
    // with an Error before any request is made.
    val customerName = mPaymentRequestEntity?.selectedContactEntity?.fullName.run {
      if (this.isNullOrEmpty()) {
        dataDogWrapper.logError(
          "createInvoice for manual entry: Customer name must not be empty",
          null,
          mapOf("product" to "payments")
        )
        return NetworkResult.Error(Exception("Customer name must not be empty"))
      } else {
        this
      }
    }
    val recurringInvoice = paymentScheduleV2?.toInputDto()

    return try {
      // The allow flags, the KEYED_IN type and the omitted expiry and message are fixed here and
      // ignore paymentMethodsChecked, cardOnFileAccepted and dueDate.
      val (url, payload) = CreateInvoiceMutation.get(
        accountUid = currentSelectedBankAccount?.bankId,
        allowBankAccount = true,
        allowCreditCard = false,
        allowDebitCard = false,
        allowBuyNowPayLaterAffirm = false,
        allowCustomerSaveCardOnFile = false,
        channelIdentifier = getChannelIdentifier(),
        customerName = customerName,
        invoiceNumber = mPaymentRequestEntity?.invoiceNumber,
        lineItems = getLineItems(),
        locationUid = mPaymentRequestEntity?.sendFromBusiness?.locationId!!,
        paymentMethodType = PaymentMethodType.KEYED_IN,
        recurring = recurringInvoice,
        subjectLine = mPaymentRequestEntity?.subjectLine,
        excludedServiceChargeUids = getServiceChargeUidsToExclude_2()
      )
      val rawResponse = graphQLService.postRequest(
        url,
        payload
      )
      val result = Gson().fromJson(
        rawResponse.body() as String,
        CreateInvoiceResult::class.java
      )
      // An error check in Utils decides failure, and the message is taken from the raw response.
      if (Utils.invoiceResponseContainErrors(result)) {
        return NetworkResult.Error(Exception(getErrorMessage(rawResponse)))
      }
      // The secret is stored, but the invoice is not added to sentInvoices, so
      // disableIncompleteInvoices never touches keyed-in invoices.
      paymentIntentClientSecret = result.data?.createdInvoice?.paymentIntentClientSecret
      NetworkResult.Success(result.data?.createdInvoice)
    } catch (e: Exception) {
      dataDogWrapper.logError(
        "createInvoiceForManualEntry error",
        e,
        mapOf("product" to "payments")
      )
      NetworkResult.Error(e)
    }
  }

  fun markInvoiceAsCompleteWithSecret(secret: String) {
    // Removes every tracked invoice with this secret. Invoices whose secret is null never match a
    // non-null argument.
    sentInvoices.removeIf { it.paymentIntentClientSecret == secret }
  }

  suspend fun disableIncompleteInvoices() {
    // Invoices without a uid are skipped. sentInvoices keeps its entries after this loop, and
    // resetPaymentData is what empties it.
    val invoiceUidsToDelete = sentInvoices.mapNotNull { it.uid }
    invoiceUidsToDelete.forEach {
      try {
        disableInvoice(it)
      } catch (e: Exception) {
        // a failed invoice does not stop the remaining ones
      }
    }
  }

  private fun getChannelIdentifier(): String {
    val contact = mPaymentRequestEntity?.selectedContactEntity
    // Takes the first non-null of channel identifier, phone, email, google and facebook, or an
    // empty string when the contact or all of these are missing.
    val channelUniqueIdentifier = contact?.channelUniqueIdentifier
      ?: contact?.phone ?: contact?.email ?: contact?.google
      ?: contact?.facebook ?: ""
    // An invalid value is only logged. It is still returned and sent with the invoice.
    if (PhoneUtils.isValidEmailOrPhone(channelUniqueIdentifier).not()) {
      dataDogWrapper.logError(
        "Payment channel identifier is not valid email or phone number: $channelUniqueIdentifier",
        null,
        mapOf("product" to "payments")
      )
    }
    return channelUniqueIdentifier
  }

  fun getLineItems(): List<LineItemInputDto> {
    // Counts only items without a description, so fallback labels are numbered 1, 2, … in map
    // order, skipping items that have a description.
    var itemImplicitIndex = 0
    return mPaymentRequestEntity?.paymentItems?.values?.map {
      val hasDescription = it.description.isNullOrBlank().not()
      if (hasDescription.not()) {
        itemImplicitIndex++
      }
      LineItemInputDto(
        amount = it.amount,
        description = if (hasDescription) {
          it.description
        } else {
          resourcesProvider.getString(R.string.item_label_payments, itemImplicitIndex)
        },
        requiresShipping = it.requiresShipping
      )
    }?.reversed() ?: listOf()
  }

  private fun setSubjectLine(subject: String) {
    mPaymentRequestEntity?.subjectLine = subject
  }

  /**
   * Always starts a new empty schedule but keeps an existing draft entity.
   */
  fun setInitialRequestEntity() {
    paymentScheduleV2 = PaymentScheduleV2()
    mPaymentRequestEntity = mPaymentRequestEntity ?: PaymentRequestEntity()
  }

  fun setSelectedContact(contact: ContactEntity, alternateContactName: String = "") {
    // When alternateContactName is not blank, a copy of the contact built with that name is stored
    // in place of the original.
    val contactEntity = if (alternateContactName.isNotBlank()) {
      contact.copy(alternateContactName)
    } else {
      contact
    }
    // Creates the draft when none exists, so a contact can be chosen before anything else is set.
    mPaymentRequestEntity?.let {
      it.selectedContactEntity = contactEntity
    } ?: run {
      // need to create the entity first even though we haven't setup anything else
      mPaymentRequestEntity = PaymentRequestEntity(selectedContactEntity = contactEntity)
    }
    isNewContact = false
    // Conversation ids always follow the selected contact and are not cleared by resetPaymentData.
    conversationId = contactEntity.conversationId
    conversationUid = contactEntity.conversationUid
  }

  fun setPaymentMessage(message: String) {
    mPaymentRequestEntity?.paymentMessage = message
  }

  fun setSelectedAccount(bank: Bank) {
    currentSelectedBankAccount = bank
  }

  /**
   * @param location : SendFromBusinessLocation sends request
   *  describe: The flow of this function go like this
   *  1. update reader uid and stripe uid by location
   *  2. set current selected location
   *  3. check the selected bank account for the location, see [checkAccountsForLocation]
   *  4. set the subject line from the location name
   */
  fun setSendFromLocation(location: SendFromBusinessLocation) {
    // Stores the reader and Stripe ids from the location, and these are used later by
    // createInvoice and the card reader flows.
    cardReaderUid = location.readerUid
    currentLocationStripeUid = location.stripeLocationIdForReader
    // Skipped while the draft is null. getLocationId then falls back to currentLocationUid.
    mPaymentRequestEntity?.sendFromBusiness = location
    currentSelectedLocation = location
    currentLocationUid = location.locationId
    // Runs after currentSelectedLocation is assigned, because the account check reads the new
    // location's accounts.
    checkAccountsForLocation()
    setSubjectLine(Utils.createPaymentSubject(accountName = location.locationName))
  }

  private fun autoSetFirstBankForLocation() {
    // Picks the first VERIFIED account of the selected location and copies it into a new Bank.
    // When no account is verified, or no location is selected, the selection becomes null.
    currentSelectedBankAccount = currentSelectedLocation?.bankAccounts?.firstOrNull {
      it.status == PaymentsLocationAccountStatusDto.VERIFIED
    }?.let { bankInfo ->
      Bank(
        bankName = bankInfo.bankName,
        accountNumber = bankInfo.accountNumber,
        bankId = bankInfo.bankId,
        status = bankInfo.status
      )
    }
  }

  /**
   * If the current location's accounts list does not contain the selected account,
   * auto set the first verified account in list
   */
  fun checkAccountsForLocation() {
    // contains relies on Bank equality. A location whose bankAccounts is null yields null rather
    // than false, so the current selection is kept unchanged.
    if (
      currentSelectedLocation?.bankAccounts?.contains(currentSelectedBankAccount) == false
    ) {
      autoSetFirstBankForLocation()
    }
  }

  fun getLocationId(): String? {
    // Prefers the draft's send-from location and otherwise uses the uid last set by
    // setSendFromLocation.
    return mPaymentRequestEntity?.sendFromBusiness?.locationId ?: currentLocationUid
  }

  val paymentData get() = mPaymentRequestEntity

  /**
   * An item with an existing id replaces the old one. The total is recomputed every time, and
   * nothing happens while the draft is null.
   */
  fun addPaymentItem(paymentItem: PaymentItem) {
    mPaymentRequestEntity?.paymentItems?.put(paymentItem.id, paymentItem)
    setTotal()
  }

  /**
   * Service charges are added on top of the item sum in setTotal.
   */
  fun setServiceCharges(amount: Int) {
    mPaymentRequestEntity?.servicesChargesAmount = amount
    setTotal()
  }

  fun deletePaymentItem(id: String) {
    mPaymentRequestEntity?.paymentItems?.remove(id)
    setTotal()
  }

  /**
   * Every failure returns null without logging and leaves mPaymentOrgData unchanged. A response
   * without organization data sets mPaymentOrgData to null and skips setDefaultData.
   */
  suspend fun fetchPaymentsOrganization(): PaymentsOrganizationDto? {
    return try {
      val paymentsOrganizationQuery = PaymentsOrganizationQuery.get()
      val rawResponse = graphQLService.postRequest(
        paymentsOrganizationQuery
      )
      val orgResponseData = Gson().fromJson(
        rawResponse.body() as String,
        PaymentsOrganizationResponse::class.java
      )

      // Archived uids are fetched only when the feature flag allows it. Otherwise nothing is
      // filtered.
      val archivedLocationUids: Set<String> = if (featureFlagsWrapper.shouldFilterForArchivedLocations()) {
        getArchivedLocationsSet()
      } else { emptySet() }

      // Removes locations whose podiumLocationUid is in the archived set. Null entries, and
      // entries with a null uid, are never in that set, so they stay.
      val filteredOrganizationResponse = orgResponseData.data?.paymentsOrganization
        ?.copy(locations = orgResponseData.data.paymentsOrganization.locations?.filterNot { location ->
          location?.podiumLocationUid in archivedLocationUids
        })

      mPaymentOrgData = filteredOrganizationResponse
      return mPaymentOrgData?.also {
        setDefaultData(it)
      }
    } catch (e: Exception) {
      null
    }
  }

  /**
   * Reads pages by cursor until a page is empty or the returned cursor is null or empty. On error,
   * the uids gathered so far are returned after logging.
   */
  suspend fun getArchivedLocationsSet(): Set<String> {
    val archivedLocationUids = mutableSetOf<String>()

    return try {
      var cursor: String? = null

      do {
        val (url, payload) = GetAllLocationUidsQuery.get(cursor = cursor)
        val result = this.graphQLService.reifiedPostRequest<LocationUidsResponseData>(
          url,
          payload,
          "PaymentRepo.getArchivedLocationsSet",
          emptyMap()
        )
        val locations = result.locationsSearchV2?.locations
        // An empty page ends paging even when a cursor would still be available.
        if (locations.isNullOrEmpty()) {
          break
        }

        // Keeps only locations that are archived and have a non-blank uid.
        val uidsToRemove = locations
          .filter { !it?.uid.isNullOrBlank() && it?.archived == true }
          .mapNotNull { it?.uid }

        archivedLocationUids.addAll(uidsToRemove)

        cursor = result.locationsSearchV2?.cursor

      } while (!cursor.isNullOrEmpty())

      archivedLocationUids

    } catch (e: Exception) {
      dataDogWrapper.logError("PaymentRepo getArchivedLocationsSet error", e)

      archivedLocationUids
    }
  }

  /**
   * @param paymentsOrganizationDto response from [PaymentsOrganizationQuery]
   *
   * describe: fills the send from locations of the organization,
   * picks the location to display in [getLocationToDisplay] and the account in [getAccountToDisplay]
   * and sets the payment method permissions and defaults
   */
  suspend fun setDefaultData(paymentsOrganizationDto: PaymentsOrganizationDto) {
    // set location data
    paymentsOrganizationDto.locations?.forEach {
      // Null or unnamed locations are skipped because the map is keyed by name. The map is not
      // cleared here, so entries from earlier loads stay until resetPaymentData runs.
      if (it == null) return@forEach
      if (it.name == null) return@forEach
      sendFromLocationsHashMap[it.name] = it
    }
    mSendFromBusinessNameList.clear()
    // The name list is rebuilt from the map keys, so it also contains names kept from earlier
    // loads.
    mSendFromBusinessNameList.addAll(sendFromLocationsHashMap.keys)
    // The location is chosen before the account because autoSetFirstBankForLocation reads
    // currentSelectedLocation. checkAccountsForLocation then replaces a saved account that the
    // location does not own.
    getLocationToDisplay()
    getAccountToDisplay()
    checkAccountsForLocation()
    // Permissions are recomputed on every load from the given organization.
    paymentMethodsOrgPermissions = PaymentMethodsOrgPermissions.getPaymentOrgPermissions(paymentsOrganizationDto)
    // Defaults apply only when nothing was chosen yet, so a user's selection survives a reload.
    // The display name is derived with getPaymentMethodName.
    if (paymentMethodsChecked == null) paymentMethodsChecked = PaymentMethodsChecked.getPaymentMethodsCheckedDefaults(paymentMethodsOrgPermissions).run {
      copy(paymentMethodName = getPaymentMethodName(this))
    }
  }

  /**
   * 1. get previous selection by [DataStoreWrapper.PAYMENTS_SELECTED_BILLING_LOCATION]
   * 2. if no selection we want to get default selection by last open location, see [LocationManager.getCurrentLocation]
   * 3. set current selected location
   */

  private suspend fun getLocationToDisplay() {
    val previousLocationSelected = dataStoreWrapper.getString(DataStoreWrapper.PAYMENTS_SELECTED_BILLING_LOCATION)
    val locationSelected = locationManager.getCurrentLocation()

    // A saved location always wins and is parsed from JSON, even if it is no longer in the
    // organization's list.
    if (previousLocationSelected.isNullOrBlank().not()) {
      val previousLocationMap: SendFromBusinessLocation? = Gson().fromJson(
        previousLocationSelected,
        SendFromBusinessLocation::class.java
      )
      previousLocationMap?.let {
        currentSelectedLocation = previousLocationMap
      }
    } else {
      // first location of the organization for all locations, otherwise the matching location, else null
      val paymentLocation: PaymentsLocationDto? = if (locationSelected?.isAllLocations == true) {
        mPaymentOrgData?.locations?.firstOrNull()
      } else {
        mPaymentOrgData?.locations?.firstOrNull() {
          it?.podiumLocationUid == locationSelected?.uid
        }
      }
      currentSelectedLocation = paymentLocation?.toSendFromBusinessLocation()
    }
    // Running setSendFromLocation also refreshes reader ids, the draft's location, the account
    // check and the subject line.
    currentSelectedLocation?.let { setSendFromLocation(it) }
  }

  /**
   * Missing fields become empty strings, and accountNumber is always empty because the
   * organization response is not mapped to it.
   */
  private fun PaymentsLocationDto.toSendFromBusinessLocation() = SendFromBusinessLocation(
    locationName = this.name ?: "",
    locationId = this.podiumLocationUid ?: "",
    readerUid = this.mobileReader?.uid ?: "",
    stripeLocationIdForReader = this.stripeLocationId ?: "",
    bankAccounts = this.accounts?.map {
      Bank(
        bankName = it?.name ?: "",
        accountNumber = "",
        bankId = it?.uid ?: "",
        status = it?.status,
      )
    }
  )


  /**
   * 1. get last selection
   * 2. auto select first bank in list
   */

  fun getAccountToDisplay() {
    // Blocks the caller while reading the saved account from DataStore.
    val savedAccount = runBlocking {
      dataStoreWrapper.getString(DataStoreWrapper.PAYMENTS_SELECTED_BILLING_BANK_ACCOUNT)
    }

    if (savedAccount.isNullOrBlank().not()) {
      // A saved account is restored as is, and checkAccountsForLocation later replaces it if the
      // location does not list it.
      val save: Bank? = Gson().fromJson(savedAccount, Bank::class.java)
      save?.let {
        currentSelectedBankAccount = save
      }
    } else {
      autoSetFirstBankForLocation()
    }
    // Passes the same value back through setSelectedAccount, which leaves the field as it was.
    currentSelectedBankAccount?.let { setSelectedAccount(it) }
  }

  val locationsMap: HashMap<String, PaymentsLocationDto>
    get() = sendFromLocationsHashMap

  fun setTotal() {
    // Amounts are in pennies. For example, items of 1500 and 250 plus 100 in service charges give
    // 1850, which is then formatted by Utils. While the draft is null nothing is stored.
    val sum = mPaymentRequestEntity?.paymentItems?.values?.sumOf {
      it.amount
    } ?: 0
    val serviceCharges = mPaymentRequestEntity?.servicesChargesAmount ?: 0
    val finalTotal = sum + serviceCharges

    mPaymentRequestEntity?.paymentAmountTotalPennies = finalTotal
    mPaymentRequestEntity?.paymentAmountTotalCurrency = Utils.penniesToCurrency(finalTotal)
  }

  fun setInvoiceNumber(number: String?) {
    // A blank or null number is stored as null, so it is left out of the invoice.
    mPaymentRequestEntity?.invoiceNumber = number.takeIf { it.isNullOrBlank().not() }
  }

  fun getFullName(): String? {
    return mPaymentRequestEntity?.selectedContactEntity?.fullName
  }
  fun getPaymentItems(): LinkedHashMap<String, PaymentItem>? {
    return mPaymentRequestEntity?.paymentItems
  }

  /**
   * Ids missing from the draft are ignored. This only sets requiresShipping to true and never
   * clears it.
   */
  fun saveShippingItems(shippingItemIds: List<String>) {
    shippingItemIds.forEach { itemId ->

      val updatedPaymentItem: PaymentItem? =
        mPaymentRequestEntity?.paymentItems?.get(itemId)?.copy(requiresShipping = true)

      updatedPaymentItem?.let { item: PaymentItem ->
        mPaymentRequestEntity?.paymentItems?.put(itemId, item)
      }
    }

  }

  suspend fun getCardOnFile(): NetworkResult<CardOnFileData> {
    return try {
      // A missing contact or location sends empty strings. The channel type is interpolated, so a
      // null type is sent as the text "null".
      val channelUniqueIdentifierId = mPaymentRequestEntity?.selectedContactEntity?.channelUniqueIdentifier ?: ""
      val channelType = "${mPaymentRequestEntity?.selectedContactEntity?.channelType}"
      val podiumLocationUid = currentSelectedLocation?.locationId ?: ""

      val (url, payload) = CardOnFileQuery.get(
        contactIdentifier = channelUniqueIdentifierId,
        contactType = channelType,
        locationUid = podiumLocationUid
      )
      val result = graphQLService.postRequest(
        url,
        payload
      )
      val cardOnFileData =
        Gson().fromJson(
          result.body() as String,
          GetCardOnFileResponse::class.java
        )
      // A response without cardOnFile data is returned as an Error with a fixed message. Nothing
      // here is logged.
      cardOnFileData?.data?.cardOnFile?.let { cardOnFile ->
        NetworkResult.Success(cardOnFile)
      } ?: run {
        NetworkResult.Error(Exception("No valid data"))
      }
    } catch (e: Exception) {
      NetworkResult.Error(e)
    }
  }

  suspend fun getServicesChargesByLocation(locationUid: String): NetworkResult<ServiceChargesResponse> {
    // Built outside the try, so an exception while building the query reaches the caller.
    val (url, payload) = GetServicesChargesByLocation.get(locationUid = locationUid)
    return try {
      val result = graphQLService.postRequest(
        url,
        payload
      )
      val serviceChargesData =
        Gson().fromJson(
          result.body() as String,
          ServiceChargesResponse::class.java
        )
      NetworkResult.Success(serviceChargesData)
    } catch (e: Exception) {
      NetworkResult.Error(e)
    }
  }

  /**
   * Defaults to the current location uid, or to an empty string when none is set. On success it
   * stores the result and the country, and a null country is kept as an empty string.
   */
  suspend fun getPaymentPlatformLocation(locationUid: String = currentLocationUid ?: ""): NetworkResult<PaymentsPlatformLocationDto> {
    val (url, payload) = PaymentPlatformLocationQuery.get(locationUid = locationUid)
    return try {
      val result = graphQLService.postRequest(
        url,
        payload
      )
      val paymentsPlatformLocation =
        Gson().fromJson(
          result.body() as String,
          PaymentsPlatformLocationResponse::class.java
        )
      val paymentsPlatformLocationModel = paymentsPlatformLocation.data?.paymentsPlatformLocation ?: run {
        return NetworkResult.Error(Exception("No valid payments platform location"))
      }
      paymentPlatformLocation = paymentsPlatformLocationModel
      currentLocationCountry = paymentsPlatformLocationModel.countryLongName ?: ""
      NetworkResult.Success(paymentsPlatformLocationModel)
    } catch (e: Exception) {
      NetworkResult.Error(e)
    }
  }

  fun getSelectedContactFirstName(): String {
    val fullName = mPaymentRequestEntity?.selectedContactEntity?.fullName ?: ""
    // split always returns at least one element, so an empty name gives "" and "Ana Maria Lopez"
    // gives "Ana".
    val firstName = fullName.split(" ").getOrNull(0) ?: ""
    return firstName
  }

  fun getPaymentMethodName(paymentMethodsChecked: PaymentMethodsChecked): String {
    val bankTransferName = when (paymentMethodsChecked.bankTransferChecked) {
      true -> resourcesProvider.getString(R.string.bank_transfers)
      else -> ""
    }
    val cardName = when(paymentMethodsChecked.typeOfCardsChecked) {
      TypeOfCardsChecked.CREDIT_DEBIT_AND_DIGITAL -> resourcesProvider.getString(R.string.cards_digital_wallets)
      TypeOfCardsChecked.DEBIT_ONLY -> resourcesProvider.getString(R.string.debit_cards)
      else -> resourcesProvider.getString(R.string.no_cards)
    }
    // Bank transfer together with all cards gives the all-methods label. Without bank transfer
    // only the card label is shown. Bank transfer with debit only, for example, gives "<debit
    // label>, <bank label>".
    return when {
      paymentMethodsChecked.bankTransferChecked == true && paymentMethodsChecked.typeOfCardsChecked == TypeOfCardsChecked.CREDIT_DEBIT_AND_DIGITAL -> resourcesProvider.getString(R.string.all_payment_methods)
      bankTransferName.isBlank() -> cardName
      else -> "$cardName, $bankTransferName"
    }
  }

  data class ShippingItemUiModel(
    val id: String,
    val paymentReason: String?,
    val amount: Int,
    val isChecked: Boolean
  ) {
    /**
     * Falls back to the amount formatted as currency when no reason is given.
     */
    val description = paymentReason ?: Utils.penniesToCurrency(amount)
  }

  enum class PaymentFromState {
    FROM_CONVERSATION,
    FROM_CONTACTS,
    FROM_PAYMENT_TAB
  }

  /**
   * Names are persisted by savePreviousPaymentType, and getPreviousPaymentType matches the literal
   * "CHARGE_CARD", so renaming a constant changes what is restored.
   */
  enum class ChargeCardOrRequestState {
    SEND_REQUEST,
    CHARGE_CARD
  }

  /**
   * Names are persisted, and only the literal "TAP_TO_PAY" is restored as TAP_TO_PAY, so renaming
   * a constant changes what is restored.
   */
  enum class CardPresentReaderType {
    CARD_READER,
    TAP_TO_PAY
  }

  enum class CardReaderOrManual {
    CARD_READER_SELECTED,
    MANUAL_CARD_ENTRY_SELECTED
  }

  enum class SavePaymentItemStatus {
    SUCCESS_PAYMENT_ITEM,
    ERROR_PAYMENT_REASON,
    MIN_ERROR_PAYMENT_AMOUNT,
    MAX_ERROR_PAYMENT_AMOUNT,
    SUCCESS_NO_REASON,
    NOT_YET_VALIDATED
  }

  enum class ChargeCardState {
    WAITING_FOR_READER,
    WAITING_FOR_CARD,
    READER_MESSAGE,
    PROCESSING,
    APPROVED,
    DECLINED,
    ERROR_WITH_READER,
    ERROR_WITH_MANUAL_ENTRY,
    TERMINAL_EXCEPTION
  }
}

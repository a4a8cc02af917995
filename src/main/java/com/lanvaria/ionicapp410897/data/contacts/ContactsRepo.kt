/*
 * Runs the app's contact work against a GraphQL backend: search, status and tag lookup, block and
 * unsubscribe, create and update, notes, and bulk upload of device contacts with polling. Most
 * methods build a request pair with a query or mutation helper, post it through graphQLService,
 * parse the body with Gson, and return a NetworkResult, logging failures to dataDogWrapper. Two
 * pieces of state live on the singleton. attributesByContactIdCache is filled by
 * searchForContacts, findContact and updateContactAttributes. The upload list and location are set
 * only by a successful uploadContacts, read by isUploadingContacts and listenForUploadedContacts,
 * and cleared by stopUploadingPooling, so upload must come before polling.
 */
package com.lanvaria.ionicapp410897.data.contacts

import com.google.gson.Gson
import com.lanvaria.ionicapp410897.AmplitudeWrapper
import com.lanvaria.ionicapp410897.DataDogWrapper
import com.lanvaria.ionicapp410897.LocationManager
import com.lanvaria.ionicapp410897.common.dtos.FindContactResponseInfo
import com.lanvaria.ionicapp410897.common.dtos.ListContactsResponse
import com.lanvaria.ionicapp410897.common.dtos.SearchContactsResponse
import com.lanvaria.ionicapp410897.common.dtos.SearchContactsV1Response
import com.lanvaria.ionicapp410897.common.dtos.SearchedContactV1
import com.lanvaria.ionicapp410897.common.queries.FindContactQuery
import com.lanvaria.ionicapp410897.common.retrofit.GraphQLService
import com.lanvaria.ionicapp410897.common.retrofit.getErrorMessage
import com.lanvaria.ionicapp410897.data.LocationsRepo
import com.lanvaria.ionicapp410897.domain.contact.MapContactEventDtoToModelUseCase
import com.lanvaria.ionicapp410897.dto.ContactStatus
import com.lanvaria.ionicapp410897.dto.ContactStatusUiModel
import com.lanvaria.ionicapp410897.dto.GetContactInfoResponse
import com.lanvaria.ionicapp410897.dto.ListCyclesResponse
import com.lanvaria.ionicapp410897.dto.Tag
import com.lanvaria.ionicapp410897.dto.TagsResponse
import com.lanvaria.ionicapp410897.dto.contacts.BulkCreateContactUploadStatus
import com.lanvaria.ionicapp410897.dto.contacts.BulkCreateContactsResponse
import com.lanvaria.ionicapp410897.dto.contacts.CreateNewContactResponseData
import com.lanvaria.ionicapp410897.dto.contacts.UnsubscribeContactResponse
import com.lanvaria.ionicapp410897.dto.contacts.UpdateContactResponse
import com.lanvaria.ionicapp410897.dto.contacts.UpdateContactTagsResponse
import com.lanvaria.ionicapp410897.dto.contacts.UpsertContactResponse
import com.lanvaria.ionicapp410897.dto.conversations.BlockContactChannelResponse
import com.lanvaria.ionicapp410897.dto.toMap
import com.lanvaria.ionicapp410897.entities.ContactEntity
import com.lanvaria.ionicapp410897.entities.ContactEventModel
import com.lanvaria.ionicapp410897.entities.CustomAttribute
import com.lanvaria.ionicapp410897.entities.DeviceContact
import com.lanvaria.ionicapp410897.entities.EventGroupsResponse
import com.lanvaria.ionicapp410897.entities.GeneralContactEntity
import com.lanvaria.ionicapp410897.network.NetworkResult
import com.lanvaria.ionicapp410897.network.mutations.BlockContactMutation
import com.lanvaria.ionicapp410897.network.mutations.UnsubscribeContactMutation
import com.lanvaria.ionicapp410897.network.mutations.contacts.BulkCreateContactsMutation
import com.lanvaria.ionicapp410897.network.mutations.contacts.CreateNewContactMutation
import com.lanvaria.ionicapp410897.network.mutations.contacts.UpdateContactMutation
import com.lanvaria.ionicapp410897.network.mutations.contacts.UpdateContactTagsMutation
import com.lanvaria.ionicapp410897.network.mutations.contacts.UpsertContactMutation
import com.lanvaria.ionicapp410897.network.queries.GetEventGroupsQuery
import com.lanvaria.ionicapp410897.network.queries.contacts.GetContactParsedNameAndAttributesQuery
import com.lanvaria.ionicapp410897.network.queries.contacts.ListContactsQuery
import com.lanvaria.ionicapp410897.network.queries.contacts.ListOfContactStatusQuery
import com.lanvaria.ionicapp410897.network.queries.contacts.SearchContactsQuery
import com.lanvaria.ionicapp410897.network.queries.contacts.TagsQuery
import com.lanvaria.ionicapp410897.ui.phones.callHistory.PhonesContactModel
import com.lanvaria.ionicapp410897.ui.search.SearchContactsSort
import com.lanvaria.ionicapp410897.utils.PaginationResult
import com.lanvaria.ionicapp410897.utils.emoji.EmojiMapManager
import kotlinx.coroutines.delay
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Because the class is a singleton, the attribute cache and upload state below are shared by every
 * caller that injects it.
 */
@Singleton
class ContactsRepo @Inject constructor(
    private val dataDogWrapper: DataDogWrapper,
    private val graphQLService: GraphQLService,
    private val mapEvent: MapContactEventDtoToModelUseCase,
    private val amplitudeWrapper: AmplitudeWrapper,
    private val recentlyCreatedNotesCache: RecentlyCreatedNotesCache,
    private val emojiMapManager: EmojiMapManager,
    private val locationsRepo: LocationsRepo,
    private val locationManager: LocationManager,
) {

    // region Upload Contacts Polling
    private val uploadingList = mutableListOf<DeviceContact>()
    /**
     * Set together with uploadingList on a successful upload; null means no upload is awaited, and
     * both polling methods stop early when it is null.
     */
    private var uploadingLocationUid: String? = null
    // endregion

    val attributesByContactIdCache = mutableMapOf<String, List<CustomAttribute>>()
    /**
     * Read-only view of the same map object, not a snapshot, so later writes to the cache show
     * through it.
     */
    val attributesByContactId: Map<String, List<CustomAttribute>> get() = attributesByContactIdCache

    /**
     * Only the attribute cache is cleared; pending upload state in uploadingList and
     * uploadingLocationUid is left as is.
     */
    fun clearData() {
        attributesByContactIdCache.clear()
    }

    /**
     * Returns one page of contacts with the server's cursor as nextCursor, and as a side effect
     * refreshes the cached attributes of every contact on the page.
     */
    suspend fun searchForContacts(
        search: String?,
        cursor: String?,
        pageSize: Int = 20,
        sort: SearchContactsSort = SearchContactsSort.Alphabetical,
    ): NetworkResult<PaginationResult<String?, GeneralContactEntity>> {
        try {
            val request = SearchContactsQuery.get(
                search = search, cursor = cursor, pageSize = pageSize, sort = sort
            )
            val response = graphQLService.postRequest(request.first, request.second)
            val contactsResponse =
                Gson().fromJson(response.body(), SearchContactsResponse::class.java)
            // When data or paginatedContacts is null, the run branch logs the response's error
            // message and returns an Error with an empty Exception.
            contactsResponse.data?.paginatedContacts?.let { paginatedContacts ->
                paginatedContacts.contacts.orEmpty().forEach {
                    // Keyed by channelId and overwritten each time. A null attributes list caches
                    // an empty list, and null entries or ones whose toUiModel gives null are
                    // dropped; e.g. [a, null] caches [a.toUiModel()] if that is non-null.
                    attributesByContactIdCache[it.channelId] =
                        it.attributes?.mapNotNull { inputCustomAttribute ->
                            inputCustomAttribute?.toUiModel()
                        }.orEmpty()
                }
                // This return leaves the whole function from inside let, so the run branch below
                // is reached only when the chain before let is null.
                return NetworkResult.Success(
                    PaginationResult(
                        nextCursor = paginatedContacts.cursor,
                        items = paginatedContacts.contacts.orEmpty()
                    )
                )

            } ?: run {
                dataDogWrapper.logError(
                    "searchForContacts() error: ${getErrorMessage(response)}"
                )
                return NetworkResult.Error(Exception())
            }
        } catch (e: Exception) {
            // Catches failures from the request, from Gson parsing, and from reading fields of a
            // null parse result.
            dataDogWrapper.logError("searchForContacts() error", e)
            return NetworkResult.Error(e)
        }
    }

    /**
     * Uses only the first cycle's statuses, replaces each emoji description with the emoji from
     * emojiMapManager, and splits them into open and closed lists.
     */
    suspend fun fetchAllContactStatesList(): NetworkResult<ContactStatusUiModel?> {
        try {
            val listOfContactStatusQueryObject = ListOfContactStatusQuery.get()
            val response = graphQLService.postRequest(listOfContactStatusQueryObject)
            val responseBodyContactStatus = Gson().fromJson(
                response.body(),
                ListCyclesResponse::class.java
            ).data

            // The chain ends in a plain let, not ?.let, so a null anywhere still reaches
            // getContactStatusSorted. That yields null, both isNullOrEmpty checks pass, and the
            // result is the "No contact status items" Error.
            responseBodyContactStatus?.listCycles?.cycles?.firstOrNull()?.statuses?.map {
                it.copy(emoji = emojiMapManager.getEmojiFromDescription(it.emoji))
            }.let { cycleStatuses ->
                val contactStatusUiModel = getContactStatusSorted(cycleStatuses)
                // Error only when both lists are null or empty; e.g. two open statuses and no
                // closed ones still gives Success.
                return when {
                    contactStatusUiModel?.openStatuses.isNullOrEmpty() &&
                            contactStatusUiModel?.closedStatuses.isNullOrEmpty() -> NetworkResult.Error(
                        Exception("No contact status items")
                    )

                    else -> NetworkResult.Success(contactStatusUiModel)
                }
            }
        } catch (e: java.lang.Exception) {
            // Unlike the other methods, this one returns the exception without logging it.
            return NetworkResult.Error(e)
        }
    }

    /**
     * Only statuses typed "open" or "closed" are kept. Open ones are sorted by order ascending,
     * and closed ones keep the server order reversed. A null or empty input gives null.
     */
    private fun getContactStatusSorted(statusItems: List<ContactStatus>?): ContactStatusUiModel? {
        return when {
            statusItems.isNullOrEmpty() -> null
            else -> {
                return ContactStatusUiModel(
                    openStatuses = statusItems.filter {
                        // The type match is exact and case-sensitive, so a status typed "Open"
                        // ends up in neither list. sortedBy is stable, so open statuses with equal
                        // order keep their server order.
                        it.type == "open"
                    }.sortedBy {
                        it.order
                    },
                    closedStatuses = statusItems.filter {
                        it.type == "closed"
                    }.reversed()
                )
            }
        }
    }

    /**
     * Uses the query's default paging and maps each contact to ContactEntity. Unlike
     * searchForContacts, it does not touch the attribute cache.
     */
    suspend fun searchContacts(search: String?): NetworkResult<List<ContactEntity>> {
        try {
            val request = SearchContactsQuery.get(search = search)
            val response = graphQLService.postRequest(request.first, request.second)
            val data = Gson().fromJson(response.body(), SearchContactsResponse::class.java)
            return data?.data?.paginatedContacts?.contacts?.let {
                NetworkResult.Success(it.map { d -> d.toContactEntity() })
            } ?: run {
                dataDogWrapper.logError(
                    "searchContacts() error: ${getErrorMessage(response)}"
                )
                NetworkResult.Error(Exception(response.errorBody().toString()))
            }
        } catch (e: Exception) {
            dataDogWrapper.logError("ContactsRepo.searchContacts error", e)
            // The caught exception is wrapped as text in a new Exception, so callers get its
            // toString and not the original object.
            return NetworkResult.Error(Exception(e.toString()))
        }
    }

    /**
     * Has no try/catch, so any exception from the service or from locationsRepo reaches the
     * caller. Each contact's conversationLocations is trimmed to the user's locations.
     */
    suspend fun searchContactsV1(search: String?): List<SearchedContactV1> {
        val request = SearchContactsQuery.getV1(search)
        val response = graphQLService.searchContactsV1Request(
            request.first,
            request.second,
            "ContactsRepo.searchContactsV1",
            emptyMap()
        )

        // Falls back to a single-element list with the current location when the repo returns no
        // uids; e.g. user locations [L1] turn a contact's [L1, L2, null] into [L1].
        val userLocations = locationsRepo.searchAllLocationUids()
            .ifEmpty {
                listOf(locationManager.getCurrentLocationUid())
            }

        // Null contacts are dropped. A contact whose conversationLocations is null keeps null, not
        // an empty list.
        return response.listContacts.contacts
            .filterNotNull()
            .map { contact ->
                contact.copy(
                    conversationLocations = contact.conversationLocations
                        ?.filterNotNull()
                        ?.filter { loc ->
                            loc.locationUid in userLocations
                        }
                )
            }
    }

    /**
     * Same paging flow as searchForContacts but with isPhoneCall = true. Contacts whose
     * toPhonesContactModel gives null are left out, and the attribute cache is not updated.
     */
    suspend fun searchPhonesContacts(
        search: String?,
        cursor: String? = null
    ): NetworkResult<PaginationResult<String?, PhonesContactModel>> {
        try {
            val request = SearchContactsQuery.get(
                search = search,
                cursor = cursor,
                isPhoneCall = true
            )
            val response = graphQLService.postRequest(request.first, request.second)
            val contactsResponse =
                Gson().fromJson(response.body(), SearchContactsResponse::class.java)
            contactsResponse.data?.paginatedContacts?.let { paginatedContacts ->
                return NetworkResult.Success(
                    PaginationResult(
                        nextCursor = paginatedContacts.cursor,
                        items = paginatedContacts.contacts?.mapNotNull {
                            it.toPhonesContactModel()
                        }.orEmpty()
                    )
                )
            } ?: run {
                dataDogWrapper.logError(
                    "searchPhonesContacts() error: ${getErrorMessage(response)}"
                )
                return NetworkResult.Error(Exception())
            }
        } catch (e: Exception) {
            dataDogWrapper.logError("searchPhonesContacts() error", e)
            return NetworkResult.Error(e)
        }
    }

    /**
     * A null tags field is an Error, but an empty list is a Success; organizationHasTags depends
     * on that split.
     */
    suspend fun getTags(): NetworkResult<List<Tag>> {
        try {
            val query = TagsQuery.get()
            val response = graphQLService.postRequest(query)
            val responseBody = Gson().fromJson(response.body(), TagsResponse::class.java)
            // let, not ?.let, so the null case is handled inside the block and the block's value
            // is returned directly.
            return responseBody.data?.tags.let {
                if (it == null) {
                    dataDogWrapper.logError(
                        "ContactsRepo.getTags error: ${getErrorMessage(response)}"
                    )
                    NetworkResult.Error(Exception(response.errorBody().toString()))
                } else NetworkResult.Success(it)
            }
        } catch (e: Exception) {
            dataDogWrapper.logError("ContactsRepo.getTags error", e)
            return NetworkResult.Error(Exception(e.toString()))
        }
    }

    /**
     * Both a failed request and an empty tag list give false, so callers cannot tell them apart.
     */
    suspend fun organizationHasTags(): Boolean {
        return when (val result = getTags()) {
            is NetworkResult.Success -> {
                result.data.isNotEmpty()
            }

            is NetworkResult.Error -> {
                false
            }
        }
    }

    /**
     * Success is decided only by a non-null blockContactChannel id, and the value returned is the
     * blocked flag the caller passed, not a state read back from the server.
     */
    suspend fun blockUnblockContact(
        blocked: Boolean,
        contactChannelUid: String?,
        amplitudeLocationUid: String?
    ): NetworkResult<Boolean> {
        try {
            val request = BlockContactMutation.get(
                blocked = blocked, contactChannelUid = contactChannelUid
            )
            val response = graphQLService.postRequest(request.first, request.second)
            val responseBody: BlockContactChannelResponse? = Gson()
                .fromJson(response.body(), BlockContactChannelResponse::class.java)
            val blockedResponseUid = responseBody?.data?.blockContactChannel?.id
            if (blockedResponseUid == null) {
                dataDogWrapper.logError(
                    "blockUnblockContact() error: ${getErrorMessage(response)}"
                )
                return NetworkResult.Error(Exception(getErrorMessage(response)))
            } else {
                // The same analytics event name is sent whether blocked is true or false.
                amplitudeWrapper.trackEvent(
                    name = "messenger inbox conversation blocked",
                    locationUid = amplitudeLocationUid
                )
                return NetworkResult.Success(blocked)
            }
        } catch (e: Exception) {
            dataDogWrapper.logError("blockUnblockContact() error", e)
            return NetworkResult.Error(e)
        }
    }

    /**
     * Success is decided only by a non-null optOutContact id; the returned true carries no server
     * data.
     */
    suspend fun unsubscribeContact(
        conversationId: String?,
        username: String?,
        amplitudeLocationUid: String?
    ): NetworkResult<Boolean> {
        try {
            val request = UnsubscribeContactMutation.get(
                conversationId = conversationId, username = username
            )
            val response = graphQLService.postRequest(request.first, request.second)
            val responseBody = Gson().fromJson(
                response.body(),
                UnsubscribeContactResponse::class.java
            )
            val contactID = responseBody.data?.optOutContact?.id
            if (contactID == null) {
                dataDogWrapper.logError(
                    "unsubscribeUser() error: ${getErrorMessage(response)}"
                )
                return NetworkResult.Error(Exception(getErrorMessage(response)))
            } else {
                amplitudeWrapper.trackEvent(
                    name = "messenger inbox conversation unsubscribed",
                    locationUid = amplitudeLocationUid
                )
                return NetworkResult.Success(true)
            }
        } catch (e: Exception) {
            dataDogWrapper.logError("unsubscribeUser() error", e)
            return NetworkResult.Error(e)
        }
    }

    /**
     * Null arguments are sent as empty strings and tags as an empty list. There is no try/catch,
     * so service exceptions reach the caller, and failure is reported only as false.
     */
    suspend fun createNewContact(
        name: String?,
        phone: String?,
        email: String?,
        locationUid: String?,
        organizationId: String?,
        tags: List<String>?,
    ): Boolean {
        val mutation = CreateNewContactMutation.get(
            name = name.orEmpty(),
            phone = phone.orEmpty(),
            email = email.orEmpty(),
            location = locationUid.orEmpty(),
            organizationId = organizationId.orEmpty(),
            tags = tags.orEmpty()
        )

        val response =
            graphQLService.createNewContactRequest(
                mutation.first,
                mutation.second,
                "ContactsRepo.createNewContact",
                emptyMap()
            )

        // Any non-null requestUid counts as created. The analytics event gets the locationUid as
        // passed, which may be null.
        response.upsertContact?.requestUid?.let {
            amplitudeWrapper.trackEvent(
                name = "contacts new contact created",
                locationUid = locationUid
            )
            return true
        } ?: run {
            dataDogWrapper.logError(
                "ContactsRepo.createNewContact error: null requestUid"
            )
            return false
        }
    }

    /**
     * Sends the full contact through the upsert mutation keyed by uid, while the cache entry is
     * keyed by the separate channelId.
     */
    suspend fun updateContactAttributes(
        uid: String?,
        channelId: String,
        name: String?,
        phoneNumbers: List<String>?,
        emails: List<String>?,
        attributes: List<CustomAttribute>,
        locationUids: List<String>?,
    ): NetworkResult<Boolean> {
        try {
            val request =
                UpsertContactMutation.get(
                    contactUid = uid,
                    name = name,
                    phoneNumbers = phoneNumbers.orEmpty(),
                    emails = emails.orEmpty(),
                    locationUids = locationUids.orEmpty(),
                    attributes = attributes
                )
            val response = graphQLService.postRequest(request.first, request.second)
            val responseBody = Gson().fromJson(
                response.body(),
                UpsertContactResponse::class.java
            )
            val requestUid = responseBody.data?.upsertContact?.requestUid
            if (requestUid == null) {
                dataDogWrapper.logError(
                    "ContactsRepo.updateContactAttributes error: ${getErrorMessage(response)}"
                )
                return NetworkResult.Error(Exception(getErrorMessage(response)))
            } else {
                // The cache is written only after the server returns a requestUid, and it stores
                // the attributes as sent, not values read back from the server.
                attributesByContactIdCache[channelId] = attributes
                return NetworkResult.Success(true)
            }
        } catch (e: Exception) {
            dataDogWrapper.logError("ContactsRepo.updateContactAttributes error", e)
            return NetworkResult.Error(e)
        }
    }

    /**
     * Success means only that updateContact returned a non-null requestUid.
     */
    suspend fun updateContact(
        name: String?,
        phone: String?,
        email: String?,
        identifier: String?
    ): NetworkResult<Boolean> {
        try {
            val request = UpdateContactMutation.get(
                name = name, phone = phone, email = email, identifier = identifier
            )
            val response = graphQLService.postRequest(request.first, request.second)
            val responseBody = Gson().fromJson(
                response.body(),
                UpdateContactResponse::class.java
            )
            responseBody.data?.updateContact?.requestUid?.let {
                return NetworkResult.Success(true)
            } ?: run {
                dataDogWrapper.logError(
                    "ContactsRepo.updateContact error: ${getErrorMessage(response)}"
                )
                return NetworkResult.Error(Exception(getErrorMessage(response)))
            }
        } catch (e: Exception) {
            dataDogWrapper.logError("ContactsRepo.updateContact error", e)
            return NetworkResult.Error(e)
        }
    }

    /**
     * Skips Gson parsing. Success needs an HTTP-successful response whose body text does not
     * contain "errors", and the returned string is always "Success".
     */
    suspend fun updateContactStatus(
        identifier: String?,
        contactStatusUid: String?
    ): NetworkResult<String> {
        try {
            val request = UpdateContactMutation.getUpdateContactStatus(
                identifier = identifier,
                newStatusUid = contactStatusUid
            )
            val response = graphQLService.postRequest(request.first, request.second)
            // A null body makes contains give null, and null != true is true, so an
            // HTTP-successful empty body counts as success. Any body holding the substring
            // "errors", even inside a data value, counts as failure.
            val isSuccess =
                response.isSuccessful && response.body()?.contains("errors") != true
            if (!isSuccess) {
                dataDogWrapper.logError(
                    "ContactsRepo.updateContactStatus error: ${getErrorMessage(response)}"
                )
                return NetworkResult.Error(Exception(getErrorMessage(response)))
            }
            return NetworkResult.Success("Success")
        } catch (e: Exception) {
            dataDogWrapper.logError("ContactsRepo.updateContactStatus error", e)
            return NetworkResult.Error(e)
        }
    }

    /**
     * Exactly which one of the four keys the query uses is up to FindContactQuery. There is no
     * try/catch, so service exceptions propagate.
     */
    suspend fun findContact(
        conversationUid: String? = null,
        contactUid: String? = null,
        email: String? = null,
        phoneNumber: String? = null,
    ): GeneralContactEntity {
        val request = FindContactQuery.get(
            conversationUid = conversationUid,
            contactUid = contactUid,
            email = email,
            phoneNumber = phoneNumber
        )
        val response = graphQLService.findContactRequest(
            request.first,
            request.second,
            "ContactsRepo.findContact error",
            emptyMap()
        )
        // apply returns the same entity after caching its attributes under its channelId, with
        // null entries and null toUiModel results dropped.
        return response.findContact.apply {
            attributesByContactIdCache[channelId] = attributes?.mapNotNull { it?.toUiModel() }.orEmpty()
        }
    }

    /**
     * Returns locally cached recently created notes first, followed by the mapped events of the
     * group titled exactly "Notes".
     */
    suspend fun getContactNotes(contactUid: String?): NetworkResult<List<ContactEventModel>> {
        try {
            val request = GetEventGroupsQuery.get(contactUid = contactUid)
            val response = graphQLService.postRequest(request.first, request.second)
            val responseData = Gson().fromJson(
                response.body(),
                EventGroupsResponse::class.java
            )
            val responseEventGroup = responseData.data?.listEventGroups
                ?: run {
                    dataDogWrapper.logError(
                        "getContactNotes() null data - ${getErrorMessage(response)}"
                    )
                    return NetworkResult.Error(Exception("null data from getContactNotes query"))
                }

            // When no group is titled "Notes", or it has no events, the let receives null and the
            // result is only the cached notes; e.g. two cached notes and no Notes group give a
            // list of two.
            responseEventGroup.firstOrNull {
                it.title == "Notes"
            }?.events?.mapNotNull {
                mapEvent(it)
            }.let {
                return NetworkResult.Success(
                    data = recentlyCreatedNotesCache.notes + it.orEmpty()
                )
            }
        } catch (e: Exception) {
            dataDogWrapper.logError("getContactNotes() error", e)
            return NetworkResult.Error(e)
        }
    }

    /**
     * Null tags are sent as an empty list. Success means only that updateTags came back non-null.
     */
    suspend fun updateContactTags(
        contactUid: String?,
        tags: List<String>?
    ): NetworkResult<Boolean> {
        try {
            val request = UpdateContactTagsMutation.get(
                contactUid = contactUid, tagUids = tags.orEmpty()
            )
            val response = graphQLService.postRequest(request.first, request.second)
            val responseData = Gson().fromJson(
                response.body(),
                UpdateContactTagsResponse::class.java
            )
            return responseData.data?.updateTags?.let {
                NetworkResult.Success(true)
            } ?: run {
                dataDogWrapper.logError(
                    "ContactsRepo.updateContactTags null data - " +
                            getErrorMessage(response)
                )
                return NetworkResult.Error(Exception(getErrorMessage(response)))
            }
        } catch (e: Exception) {
            dataDogWrapper.logError("ContactsRepo.updateContactTags error", e)
            return NetworkResult.Error(e)
        }
    }

    // region Upload Contacts
    suspend fun uploadContacts(
        contacts: List<DeviceContact>?,
        locationUid: String?,
        organizationId: String?
    ): NetworkResult<Boolean> {
        // Sends all device contacts in one bulk mutation. Only the SUCCESS status records them for
        // polling; any other status, including null, returns an Error and leaves any earlier
        // upload state untouched.
        try {
            val request = BulkCreateContactsMutation.get(
                deviceContacts = contacts.orEmpty(),
                locationUid = locationUid.orEmpty(),
                organizationUid = organizationId.orEmpty()
            )
            val response = graphQLService.postRequest(request.first, request.second)
            val requestResponse = Gson().fromJson(
                response.body(),
                BulkCreateContactsResponse::class.java
            )
            val uploadStatus = requestResponse.data
                ?.bulkCreateContacts
                ?.status
            return if (uploadStatus == BulkCreateContactUploadStatus.SUCCESS) {
                // Clear then addAll replaces the earlier batch, so a second successful upload
                // restarts polling with only the new contacts and location.
                uploadingList.clear()
                uploadingList.addAll(contacts.orEmpty())
                uploadingLocationUid = locationUid
                NetworkResult.Success(true)
            } else {
                dataDogWrapper.logError(
                    "uploadContacts() error - status: ${
                        requestResponse.data?.bulkCreateContacts?.status
                    } - ${getErrorMessage(response)}"
                )
                NetworkResult.Error(Exception(getErrorMessage(response)))
            }
        } catch (e: Exception) {
            dataDogWrapper.logError("uploadContacts() error", e)
            return NetworkResult.Error(Exception(e.toString()))
        }
    }

    /**
     * Number of uploaded contacts still awaited; it drops to 0 once stopUploadingPooling runs.
     */
    fun contactsUploadingCount(): Int {
        return uploadingList.size
    }

    /**
     * Lists up to pageSize contacts in one location that match any of the given phones or emails;
     * both polling methods use it.
     */
    private suspend fun searchContactsByPhoneEmail(
        phoneNumbers: List<String>?,
        emails: List<String>?,
        locationUid: String?,
        pageSize: Int
    ): NetworkResult<List<GeneralContactEntity>> {
        try {
            val request = ListContactsQuery.get(
                phoneNumbers = phoneNumbers.orEmpty(),
                emails = emails.orEmpty(),
                locationUid = locationUid,
                size = pageSize
            )

            val response = graphQLService.postRequest(request.first, request.second)
            val data = Gson().fromJson(response.body(), ListContactsResponse::class.java)

            data.data?.listContacts?.contacts?.let {
                return NetworkResult.Success(it)
            } ?: run {
                dataDogWrapper.logError(
                    "searchContactsByPhoneEmail() contacts is null: ${getErrorMessage(response)}"
                )
                return NetworkResult.Error(Exception(getErrorMessage(response)))
            }
        } catch (e: Exception) {
            dataDogWrapper.logError("searchContactsByPhoneEmail() error", e)
            return NetworkResult.Error(e)
        }
    }

    /**
     * A single non-waiting check. It returns true while some expected phone or email is still
     * missing, and it clears the upload state once everything is found.
     */
    suspend fun isUploadingContacts(): Boolean {
        val locationUid = uploadingLocationUid ?: return false
        if (uploadingList.isEmpty()) return false
        val (phones, emails) = getUploadingPhonesAndEmails()
        // The page holds more results than searched values; e.g. 3 phones and 2 emails give 3 + 2
        // + 10 = 15.
        val pageSize = (phones.size + emails.size + 10)
        return when (val result = searchContactsByPhoneEmail(phones, emails, locationUid, pageSize)) {
            is NetworkResult.Success -> {
                val contactsFound = checkPhonesAndEmails(phones, emails, result.data)


                if (contactsFound) {
                    stopUploadingPooling()
                }

                // A search error falls to the branch below and gives false without clearing state,
                // so the upload still looks pending to the next poll.
                !contactsFound
            }
            is NetworkResult.Error -> {
                // ignore error
                false
            }
        }
    }

    // region Uploading Contacts Polling
    suspend fun listenForUploadedContacts(): NetworkResult<List<GeneralContactEntity>> {
        // Polls every 2000 ms until all expected values are found, until the third failed search,
        // or until the upload state is cleared. The phones and emails are read once here, so the
        // values searched stay fixed for the whole loop.
        val pollRetryMax = 3
        var count = 0
        val (phones, emails) = getUploadingPhonesAndEmails()

        // With nothing awaited, it fails at once, before any delay.
        if (contactsUploadingCount() <= 0) {
            dataDogWrapper.logError(
                "listenForUploadedContacts() unexpected return while waiting to upload contacts"
            )
            return NetworkResult.Error(Exception("unexpected return while waiting to upload contacts"))
        }

        delay(2000)
        while (true) {
            // Reread on each pass because stopUploadingPooling or a new upload can change it
            // during the delay.
            val locationUid = uploadingLocationUid
            if (locationUid == null) {
                return NetworkResult.Error(Exception("uploadingLocationUid is null"))
            }
            val pageSize = (phones.size + emails.size + 10)
            when (val result = searchContactsByPhoneEmail(phones, emails, locationUid, pageSize)) {
                is NetworkResult.Success -> {
                    val contactsFound = checkPhonesAndEmails(phones, emails, result.data)

                    if (contactsFound) {
                        stopUploadingPooling()
                        return result
                    }
                }
                is NetworkResult.Error -> {
                    // Errors are counted over the whole loop and not reset by passes that succeed
                    // without a match; e.g. Error, miss, Error, Error returns on the fourth pass.
                    // Misses alone never end the loop.
                    count++
                    if (count >= pollRetryMax) {
                        stopUploadingPooling()
                        return result
                    }
                }
            }
            // Catches state cleared between passes, for example by isUploadingContacts finding
            // every contact and calling stopUploadingPooling.
            if (contactsUploadingCount() <= 0) {
                dataDogWrapper.logError(
                    "listenForUploadedContacts() unexpected return while waiting to upload contacts"
                )
                return NetworkResult.Error(Exception("unexpected return while waiting to upload contacts"))
            }
            delay(2000)
        }
    }

    /**
     * Yields one search value per contact: its email when present, otherwise its phone. A contact
     * with neither adds nothing, and duplicates are kept.
     */
    fun getUploadingPhonesAndEmails(): Pair<List<String>, List<String>> {
        val phones = mutableListOf<String>()
        val emails = mutableListOf<String>()

        uploadingList.forEach {
            val phone = it.selectedPhoneNumber
            val email = it.selectedEmail
            // The first two branches both add only the email; e.g. a contact with phone P and
            // email E adds E, and one with only P adds P.
            when {
                email != null && phone != null -> {
                    emails.add(email)
                }
                email != null -> {
                    emails.add(email)
                }
                phone != null -> {
                    phones.add(phone)
                }
            }
        }
        return Pair(phones, emails)
    }

    /**
     * Found phones and emails are pooled across all contacts, so a match does not need the
     * expected values on the same contact. Phones match by substring and emails by exact,
     * case-sensitive equality. Empty expected lists give true.
     */
    fun checkPhonesAndEmails(
        expectedPhoneNumbers: List<String>,
        expectedEmails: List<String>,
        foundContacts: List<GeneralContactEntity>
    ): Boolean {
        val phonesFound = mutableListOf<String>()
        val emailsFound = mutableListOf<String>()
        foundContacts.forEach {
            it.phoneNumbers?.forEach {
                phonesFound.add(it)
            }

            it.emails?.forEach {
                emailsFound.add(it)
            }
        }

        // The phone check runs first and returns false before any email is checked.
        val phonesMatching = checkPhoneNumbers(expectedPhoneNumbers, phonesFound)
        if (!phonesMatching) return false

        expectedEmails.forEach {
            if (emailsFound.contains(it).not()) return false
        }

        return true
    }

    /**
     * Every expected number must appear inside some found number; e.g. found "+15551234567"
     * contains expected "5551234567" and matches. An empty expected list gives true.
     */
    private fun checkPhoneNumbers(expected: List<String>, actual: List<String>): Boolean {
        expected.forEach { expectedNumber ->
            val isNumberInList = actual.any { numberInList ->
                numberInList.contains(expectedNumber)
            }
            if (!isNumberInList) {
                return false
            }
        }
        return true
    }

    /**
     * Clears both fields together. Afterwards isUploadingContacts returns false, the upload count
     * is 0, and a running listenForUploadedContacts ends with an Error at its next count check.
     */
    fun stopUploadingPooling() {
        uploadingList.clear()
        uploadingLocationUid = null
    }

    // endregion

    suspend fun getInfoForConversation(conversationUid: String?): Pair<String?, Map<String, String?>> {
        // Returns the contact's parsedName and its non-null attributes converted with toMap. Both
        // a missing contact and any exception give (null, empty map), the same as a contact that
        // has neither.
        try {
            val request = GetContactParsedNameAndAttributesQuery.get(conversationUid)
            val response = graphQLService.postRequest(request.first, request.second)
            val responseBody = Gson().fromJson(
                response.body(),
                GetContactInfoResponse::class.java
            )
            val result = responseBody.data?.findContact
            if (result == null) {
                dataDogWrapper.logError(
                    "ContactsRepo.getParsedName() null data", null,
                    mapOf("responseBody" to (response.body() ?: response.errorBody()?.string()))
                )
                return Pair(null, emptyMap())
            }
            return Pair(result.parsedName, result.attributes?.filterNotNull()?.toMap().orEmpty())
        } catch (e: Exception) {
            dataDogWrapper.logError("ContactsRepo.getParsedName() error", e)
            return Pair(null, emptyMap())
        }
    }
}

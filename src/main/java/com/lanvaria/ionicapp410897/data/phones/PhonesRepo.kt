package com.lanvaria.ionicapp410897.data.phones

import com.google.gson.Gson
import com.lanvaria.ionicapp410897.DataDogWrapper
import com.lanvaria.ionicapp410897.DataStoreWrapper
import com.lanvaria.ionicapp410897.LocationManager
import com.lanvaria.ionicapp410897.common.ApplicationEventBus
import com.lanvaria.ionicapp410897.common.AutoSignInEvent
import com.lanvaria.ionicapp410897.common.DoNotDisturbPublisher
import com.lanvaria.ionicapp410897.common.FeatureFlagsWrapper
import com.lanvaria.ionicapp410897.common.UserInitiatedSignInEvent
import com.lanvaria.ionicapp410897.common.daos.RecentTransferDeviceDao
import com.lanvaria.ionicapp410897.common.di.IO
import com.lanvaria.ionicapp410897.common.di.Main
import com.lanvaria.ionicapp410897.common.di.ProcessLifecycleScope
import com.lanvaria.ionicapp410897.common.dtos.VoiceDeviceDtoType
import com.lanvaria.ionicapp410897.common.dtos.VoiceDevicesDto
import com.lanvaria.ionicapp410897.common.dtos.VoiceDevicesDtoWrapper
import com.lanvaria.ionicapp410897.common.dtos.VoiceOrganizationStatusQueryDto
import com.lanvaria.ionicapp410897.common.queries.VoiceDevicesQuery
import com.lanvaria.ionicapp410897.common.queries.VoiceOrganizationStatusQuery
import com.lanvaria.ionicapp410897.common.retrofit.GraphQLService
import com.lanvaria.ionicapp410897.common.retrofit.getErrorMessage
import com.lanvaria.ionicapp410897.data.LocationsRepo
import com.lanvaria.ionicapp410897.domain.LocationModel
import com.lanvaria.ionicapp410897.domain.phones.MapPhonesCallDtoToModelUseCase
import com.lanvaria.ionicapp410897.domain.phones.MapVoicemailDtoToVoicemailModelUseCase
import com.lanvaria.ionicapp410897.domain.phones.TranscriptModel
import com.lanvaria.ionicapp410897.dto.AddOwnSoftphoneDevicesToAllCallGroupsDTO
import com.lanvaria.ionicapp410897.dto.AddOwnSoftphoneDevicesToAllCallGroupsResponse
import com.lanvaria.ionicapp410897.dto.CreateSoftphoneExtensionResponse
import com.lanvaria.ionicapp410897.dto.SetUpVoiceFreemiumResponseResponse
import com.lanvaria.ionicapp410897.dto.SubmitCallFeedbackResponse
import com.lanvaria.ionicapp410897.dto.UpdateCallResponse
import com.lanvaria.ionicapp410897.dto.phones.CallHistoryResponse
import com.lanvaria.ionicapp410897.dto.phones.GenerateCallRecordingResponse
import com.lanvaria.ionicapp410897.dto.phones.GetUsersPhonesExtensionsResponse
import com.lanvaria.ionicapp410897.dto.phones.PhonesDeviceDto
import com.lanvaria.ionicapp410897.dto.phones.PhonesDevicesResponse
import com.lanvaria.ionicapp410897.dto.phones.PhonesEnabledLocationDto
import com.lanvaria.ionicapp410897.dto.phones.PhonesPlanModel
import com.lanvaria.ionicapp410897.dto.phones.PhonesPlanResponse
import com.lanvaria.ionicapp410897.dto.phones.VoiceDeviceEntity
import com.lanvaria.ionicapp410897.dto.phones.VoiceEnabledLocationsResponse
import com.lanvaria.ionicapp410897.dto.phones.VoicePhoneNumberEntity
import com.lanvaria.ionicapp410897.dto.phones.VoiceRecordingResponse
import com.lanvaria.ionicapp410897.dto.phones.VoicemailHistoryResponse
import com.lanvaria.ionicapp410897.entities.RecentTransferDeviceEntity
import com.lanvaria.ionicapp410897.network.NetworkResult
import com.lanvaria.ionicapp410897.network.mutations.phones.AddOwnSoftphoneDevicesToAllPrimaryCallGroups
import com.lanvaria.ionicapp410897.network.mutations.phones.CreateAiFeedbackMutation
import com.lanvaria.ionicapp410897.network.mutations.phones.CreateSoftphoneExtensionMutation
import com.lanvaria.ionicapp410897.network.mutations.phones.GenerateCallSummaryMutation
import com.lanvaria.ionicapp410897.network.mutations.phones.GetUserSoftphoneDevices
import com.lanvaria.ionicapp410897.network.mutations.phones.SetUpUserForVoiceFreemiumMutation
import com.lanvaria.ionicapp410897.network.mutations.phones.SubmitCallQualityFeedbackMutation
import com.lanvaria.ionicapp410897.network.mutations.phones.TransferCallMutation
import com.lanvaria.ionicapp410897.network.mutations.phones.UpdateCallMutation
import com.lanvaria.ionicapp410897.network.queries.phones.CallHistoryQuery
import com.lanvaria.ionicapp410897.network.queries.phones.PhonesDevicesWithExtensionsQuery
import com.lanvaria.ionicapp410897.network.queries.phones.PhonesEnabledLocationsQuery
import com.lanvaria.ionicapp410897.network.queries.phones.PhonesPlanQuery
import com.lanvaria.ionicapp410897.network.queries.phones.VoiceRecordingQuery
import com.lanvaria.ionicapp410897.ui.phones.TwilioWrapper
import com.lanvaria.ionicapp410897.ui.phones.activeCall.BadCallOption
import com.lanvaria.ionicapp410897.ui.phones.callDetails.CallSummaryModel
import com.lanvaria.ionicapp410897.ui.phones.callHistory.PhonesCallModel
import com.lanvaria.ionicapp410897.ui.phones.callHistory.VoicemailModel
import com.lanvaria.ionicapp410897.ui.phones.telecom.PhoneAccountHelper
import java.util.Date
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * One shared instance, so the three in-memory caches below are seen by every caller and live for
 * the whole process until clearPhonesLocations runs.
 */
@Singleton
class PhonesRepo @Inject constructor(
    private val graphQLService: GraphQLService,
    private val mapPhonesCallDtoToModel: MapPhonesCallDtoToModelUseCase,
    private val mapVoicemailDtoToVoicemailModel: MapVoicemailDtoToVoicemailModelUseCase,
    private val phonesDevicesDao: VoiceDevicesDao,
    private val phoneNumbersDao: VoicePhoneNumbersDao,
    private val locationManager: LocationManager,
    private val locationsRepo: LocationsRepo,
    internal val dataDogWrapper: DataDogWrapper,
    private val dataStoreWrapper: DataStoreWrapper,
    private val recentTransferDeviceDao: RecentTransferDeviceDao,
    private val eventBus: ApplicationEventBus,
    @ProcessLifecycleScope private val processScope: CoroutineScope,
    @Main private val uiDispatcher: CoroutineDispatcher,
    @IO private val ioDispatcher: CoroutineDispatcher,
    internal val phoneAccountHelper: PhoneAccountHelper,
    internal val dndPublisher: DoNotDisturbPublisher,
    internal val twilioWrapper: TwilioWrapper,
    private val featureFlagsWrapper: FeatureFlagsWrapper
) {
    /**
     * This stays null until getPhonesPlan fetches from the network.
     */
    var userHasPhoneSeat: Boolean? = null
    /**
     * This map is keyed by location uid, and entries with a blank uid are never stored. A refetch
     * adds or overwrites entries, and only clearPhonesLocations removes them.
     */
    val phonesLocationsMap = mutableMapOf<String, LocationModel>()
    /**
     * This map is keyed by the raw number string. A missing key is read as no access.
     */
    val phoneNumberAccessMap = mutableMapOf<String, Boolean>()
    /**
     * A null value means the location has no phones plan. An absent key means the plan was never
     * fetched.
     */
    var cachedPhonesPlan = mutableMapOf<String, PhonesPlanModel?>()

    /**
     * Only the in-memory caches are cleared. The stored VOICE_ENABLED flag and the DAO tables are
     * left as they are.
     */
    fun clearPhonesLocations() {
        phonesLocationsMap.clear()
        phoneNumberAccessMap.clear()
        cachedPhonesPlan.clear()
    }

    /**
     * Registers with the eventBus to receive events about login and updating of phones plan details.
     */
    fun initialize() {
        // Each sign-in sets up the phones for the signed-in user: locations, Telecom and Twilio.
        processScope.launch(uiDispatcher) {
            eventBus.observableEvents
                .filter { it is UserInitiatedSignInEvent || it is AutoSignInEvent }
                .collect(PhonesSetupCollector(this@PhonesRepo))
        }
        // The collection runs on the main dispatcher for the life of the process. Events are
        // handled one at a time, so each plan fetch and device update finishes before the next
        // event.
        processScope.launch(uiDispatcher) {
            // Observe the received application events continuously
            eventBus.observableEvents
                .filter { it is PodiumLoginStateChangedEvent || it is PhonesPlanUpdateEvent }
                .collect { event ->
                    when (event) {
                        is PodiumLoginStateChangedEvent -> {
                            // We don't want to get the plan for crunchy users
                            if (!event.crunchyModeEnabled) {
                                // forceRefresh bypasses cachedPhonesPlan, since a login change can
                                // change the plan.
                                getPhonesPlan(locationUid = event.locationUid, forceRefresh = true)
                                // Both calls return failures as NetworkResult.Error instead of
                                // throwing, so one failing location does not end the collection.
                                updateDevices(event.locationUid)
                            }
                        }

                        is PhonesPlanUpdateEvent -> {
                            // Location uids that differ only in case are fetched once, using the
                            // first spelling seen. For example, ["AbC", "abc", "xyz"] handles
                            // "AbC" and "xyz".
                            event.locationUid
                                .distinctBy { it.lowercase() }
                                .forEach { locationUid ->
                                    getPhonesPlan(locationUid = locationUid, forceRefresh = true)
                                    updateDevices(locationUid)
                                }
                        }

                        else -> {}
                    }
                }
        }
    }

    /**
     * Returns the cached phones locations, fetching them from the voiceEnabledLocations endpoint first if none are cached.
     * @return List<LocationModel>
     */
    suspend fun getPhonesEnabledLocations(): List<LocationModel> {
        // anytime from anywhere that someone wants phones locations, it is generally the first thing they
        // do when navigating to any phones screen.  They typically show an error message if we throw an
        // exception that bubbles up here, so if we can simply prevent that from happening
        // That should eliminate most of the possibilities where users would see the error screen be displayed

        // if we don't have locations, fetch them, otherwise just fallback to cached data only, if an exception occurs.
        if (phonesLocationsMap.isEmpty()) {
            // If this fails, the map stays empty, an empty list is returned, and the next call
            // tries again.
            try {
                fetchAndCachePhonesEnabledLocations()
            } catch (e: Exception) { /* fallback to cached data */
            }
        }
        // This is a snapshot copy, in the order the locations were first cached.
        return phonesLocationsMap.values.toList()
    }

    /**
     * Fetches all phones locations from the voiceEnabledLocations endpoint and caches them locally
     * @return List<LocationModel>
     */
    private suspend fun fetchAndCachePhonesEnabledLocations(): List<LocationModel> = withContext(ioDispatcher) {
        // The request runs on the IO dispatcher.
        val phonesLocations = graphQLService.reifiedPostRequest<VoiceEnabledLocationsResponse>(
            queryString = PhonesEnabledLocationsQuery.get(),
            variables = null,
            runType = "PhonesRepo.fetchPhonesEnabledLocations - link",
            tags = mapOf("product" to "phones")
        )

        // An empty response stores false and returns without touching phonesLocationsMap, so
        // previously cached locations remain. Otherwise, phone numbers are synced before mapping
        // so that stored lastUsed times carry into the models.
        if (phonesLocations.voiceEnabledLocations.isEmpty()) {
            // if there are no locations, we shouldn't show the feature
            dataStoreWrapper.saveBoolean(DataStoreWrapper.VOICE_ENABLED, false)
            emptyList()
        } else {
            // Sync the phone numbers to save last used information
            val syncedPhoneNumbers = syncPhoneNumbers(phonesLocations.voiceEnabledLocations)
            // map the locations to include the synced phone numbers
            val locations = phonesLocations.voiceEnabledLocations.map { locationDto ->
                locationDto.toModel(podiumPhoneNumbers = syncedPhoneNumbers.filter { it.locationUid == locationDto.uid })
            }
            // save the fact that phones is active for the user.
            dataStoreWrapper.saveBoolean(DataStoreWrapper.VOICE_ENABLED, true)
            // Cache locations
            locations.filter { it.uid.isNotBlank() }.forEach { phonesLocationsMap[it.uid] = it }
            // Save user access
            saveUserAccess(phonesLocations.voiceEnabledLocations)

            // The returned list includes locations with a blank uid, although the cache skips
            // them.
            locations
        }
    }

    /**
     * Saves the user access of phone numbers to a map for quick look ups.
     */
    private fun saveUserAccess(voiceEnabledLocations: List<PhonesEnabledLocationDto>) {
        // When a number appears under several locations, the last one wins. A null userHasAccess
        // is stored as false.
        voiceEnabledLocations.forEach { item ->
            item.voicePhoneNumbers?.forEach {
                phoneNumberAccessMap[it.number] = it.userHasAccess ?: false
            }
        }
    }

    /**
     * The fetch runs first so that VOICE_ENABLED is written before setupTwilio reads it.
     */
    internal suspend fun setupPhones() {
        try {
            // On failure, isPhonesEnabled falls back to a previously stored flag, or retries the
            // fetch when none was ever stored.
            fetchAndCachePhonesEnabledLocations()
        } catch (e: Exception) {
            // Twilio is still set up when the locations can't be fetched
        }
        setupTwilio()
    }

    /**
     * The flag is read once, and both launched jobs use that value. The two jobs run
     * independently, with no ordering between the phone account setup and the Twilio
     * initialisation.
     */
    private suspend fun setupTwilio() {
        val phonesEnabled = isPhonesEnabled()

        // Setup the Telecom account
        processScope.launch(ioDispatcher) {
            if (phonesEnabled) {
                try {
                    // Only SecurityException is caught here. Any other exception escapes to
                    // processScope.
                    setupTwilioRegistration(phonesEnabled)
                } catch (e: SecurityException) {
                    dataDogWrapper.logError("Failed to setup phone account", e)
                }
            }
        }

        // Initialize Twilio
        processScope.launch(uiDispatcher) {
            if (phonesEnabled) {
                try {
                    // dndPublisher.initialize only runs after twilioWrapper.initialize returns
                    // normally. A failure in either is logged, not rethrown.
                    twilioWrapper.initialize()
                    dndPublisher.initialize()
                } catch (e: Exception) {
                    dataDogWrapper.logError("Failed to initialize twilio", e)
                }
            } else {
                dataDogWrapper.logWarning("User does not have phones enabled. Will not initialize Twilio.")
            }
        }
    }

    /**
     * Gets all devices for the given location and saves them locally for
     * persistent storage. The devices are returned as a List<VoiceDeviceEntity> upon a successful API call.
     */
    suspend fun updateDevices(locationUidIn: String? = null): NetworkResult<List<VoiceDeviceEntity>> {
        // An explicit uid wins over the current location. If neither is available, an error is
        // returned without a network call.
        val locationUid = locationUidIn ?: locationManager.getCurrentLocation()?.uid
        ?: return NetworkResult.Error(Exception("updateDevices: null locationUid"))

        return try {
            val (devicesQuery, devicesVariables) = PhonesDevicesWithExtensionsQuery.get(locationUid)
            val response = graphQLService.postRequest(devicesQuery, devicesVariables)
            // A missing data section returns the response's error message and leaves the DAO
            // untouched.
            val phonesDevicesEntities =
                Gson().fromJson(response.body(), PhonesDevicesResponse::class.java).data
                    ?.voiceDevicesWithExtensions
                    ?: return NetworkResult.Error(Exception(getErrorMessage(response)))

            // Sync devices with local database to ensure we both save and delete accordingly
            val localDevicesMapUids = phonesDevicesDao.getAllDevicesUids(locationUid)
                .associateWith { false }.toMutableMap()

            // Get the devices entities to save to local database
            val devicesEntities = phonesDevicesEntities.map { apiDevice ->
                // Retrieve the latest used time of the local device, if it exists
                val localDevice = phonesDevicesDao.getDevice(apiDevice.uid)?.latestUsed

                // Update uid map
                localDevicesMapUids[apiDevice.uid] = true

                // Map the DTO to Entity
                apiDevice.toEntity(localDevice)
            }

            // Delete devices that never updated, they were deleted on the server
            val uidsToDelete = localDevicesMapUids.filter { !it.value }.keys.toList()
            // Deletes run before the save, and only for devices of this location. For example,
            // local {A, B, C} and API {B, D} deletes A and C, then writes B and D with B keeping
            // its latestUsed.
            uidsToDelete.forEach { phonesDevicesDao.deleteDevice(it) }

            // Save devices to local database
            phonesDevicesDao.updateDevices(devicesEntities)

            // Everything went well, return the devices
            NetworkResult.Success(devicesEntities)

        } catch (e: Exception) {
            // Everything went wrong, return the error
            NetworkResult.Error(e)
        }
    }

    suspend fun updateDevice(deviceEntity: VoiceDeviceEntity) {
        phonesDevicesDao.updateDevice(deviceEntity)
    }

    /**
     * Gets all devices of the given type for the given location.
     * The devices are returned as a List<VoiceDevicesDto> upon a successful API call.
     */
    suspend fun getDevices(providerUid: String, deviceNameType: VoiceDeviceDtoType): List<VoiceDevicesDto> {
        val (devicesQuery, devicesVariables) = VoiceDevicesQuery.get(listOf(providerUid), deviceNameType)
        // Null entries in the reply are dropped.
        return graphQLService.reifiedPostRequest<VoiceDevicesDtoWrapper>(
            queryString = devicesQuery,
            variables = devicesVariables,
            runType = "Error PhonesRepo.getDevices()",
            tags = mapOf("product" to "phones")
        ).voiceDevices.filterNotNull()
    }

    /**
     * Syncs phone numbers from API locations with the local database.
     *
     * - Keeps the lastUsed times of numbers that already exist locally
     * - Removes numbers that no longer exist on the server
     * - Saves all numbers returned by the server
     *
     * @param voiceEnabledLocations List of locations from the API
     * @return List of all phone numbers synced with preserved lastUsed times
     */
    private suspend fun syncPhoneNumbers(voiceEnabledLocations: List<PhonesEnabledLocationDto>): List<VoicePhoneNumberEntity> {
        // Return early if no locations to process
        if (voiceEnabledLocations.isEmpty()) return emptyList()

        // Get existing phone numbers from local database
        val existingPhoneNumbers = phoneNumbersDao.getAllPhoneNumbers()

        // Get all phone numbers from API locations
        val apiPhoneNumbers = voiceEnabledLocations.flatMap { it.voicePhoneNumbers ?: emptyList() }

        // Create a map to track which phone numbers we've processed
        val processedUids = existingPhoneNumbers.map { it.uid }.associateWith { false }.toMutableMap()

        // Process all phone numbers from API, updating existing ones and adding new ones
        val updatedNumbers = apiPhoneNumbers.map { apiNumber ->
            val existing = phoneNumbersDao.getVoicePhoneNumber(apiNumber.uid)

            // API uids that were never stored locally are added to the map as true, so only
            // pre-existing uids can be left false. For example, local {A, B} and API {B, C}
            // deletes A and saves B and C.
            processedUids[apiNumber.uid] = true

            // Map the DTO to Entity with preserved lastUsed
            apiNumber.toEntity(existing?.lastUsed)
        }

        // Delete phone numbers that were not in the API response (no longer available)
        val uidsToDelete = processedUids.filter { !it.value }.keys.toList()
        // getAllPhoneNumbers is not filtered by location, so numbers belonging to locations
        // missing from this response are deleted too, not only numbers dropped from a returned
        // location.
        uidsToDelete.forEach { uid ->
            phoneNumbersDao.deleteVoicePhoneNumber(uid)
        }

        // Update all phone numbers in the database
        phoneNumbersDao.updateVoicePhoneNumbers(updatedNumbers)

        return updatedNumbers
    }

    suspend fun submitCallerFeedback(
        isGoodCall: Boolean,
        message: String?,
        callSid: String?,
        issuesReported: List<BadCallOption>
    ): NetworkResult<Unit> {
        try {
            val (q, v) = SubmitCallQualityFeedbackMutation.get(
                liked = isGoodCall,
                usersComments = message,
                resourceId = callSid,
                itemsWrongWithCall = issuesReported
            )
            val response = graphQLService.postRequest(q, v)

            val rawResponse = response.body()
            val submitCallFeedbackResponse = Gson().fromJson(rawResponse, SubmitCallFeedbackResponse::class.java)
            // A missing voiceCreateUserFeedback counts as failure, and the raw body is logged with
            // the warning.
            if (submitCallFeedbackResponse.data?.voiceCreateUserFeedback == null) {
                dataDogWrapper.logWarning("submit call feedback response null $rawResponse", attributes = mapOf("product" to "phones"))
                return NetworkResult.Error(Exception("submit call feedback response null"))
            }

            return NetworkResult.Success(Unit)
        } catch (e: Exception) {
            dataDogWrapper.logWarning("submit call feedback exception", e, attributes = mapOf("product" to "phones"))
            return NetworkResult.Error(Exception("submit call feedback response null"))
        }

    }

    /**
     * A flag that was never saved reads as not seen.
     */
    suspend fun hasSeenPhonesFtuxAutoStart(): Boolean = dataStoreWrapper.getBoolean(DataStoreWrapper.VOICE_FTUX_SEEN_AUTO_START) == true
    suspend fun setSeenPhonesFtuxAutoStart() {
        dataStoreWrapper.saveBoolean(DataStoreWrapper.VOICE_FTUX_SEEN_AUTO_START, true)
    }

    suspend fun hasSeenPhonesFreemiumFtuxAutoStart(): Boolean = dataStoreWrapper.getBoolean(DataStoreWrapper.VOICE_FREEMIUM_FTUX_SEEN_AUTO_START) == true
    suspend fun setSeenPhonesFreemiumFtuxAutoStart() {
        dataStoreWrapper.saveBoolean(DataStoreWrapper.VOICE_FREEMIUM_FTUX_SEEN_AUTO_START, true)
    }

    /**
     * A stored flag wins even if stale. The network is only consulted when the flag was never
     * written. That fetch also fills the location cache, and it yields false if the fetch fails
     * before writing.
     */
    suspend fun isPhonesEnabled(): Boolean = dataStoreWrapper.getBoolean(DataStoreWrapper.VOICE_ENABLED) ?: run {
        try {
            fetchAndCachePhonesEnabledLocations()
        } catch (e: Exception) {
            // fall back to the stored flag
        }
        dataStoreWrapper.getBoolean(DataStoreWrapper.VOICE_ENABLED) ?: false
    }

    /**
     * Checks if the user has access to the provided phone number.
     * @param phoneNumber The phone number to check.
     * @return True if the user has access to the phone number, false otherwise.
     */
    fun userHasAccessToNumber(phoneNumber: String) = phoneNumberAccessMap[phoneNumber] ?: false

    /**
     * Retrieves the most recently used phone number from cached locations.
     *
     * It:
     * 1. Gets all cached locations
     * 2. Finds the location with the most recently used phone number
     * 3. Returns that location and its most recently used phone number
     *
     * @return Pair of LocationModel and PhoneNumberEntity representing the most recently
     *         used phone number, with null values if no location/number is found
     */
    suspend fun getMostRecentPodiumPhoneNumber(): Pair<LocationModel?, VoicePhoneNumberEntity?> {
        // Get cached phones locations
        val phonesLocations = phonesLocationsMap.values.toList()

        // Get last used location
        val lastUsedLocationUid = locationManager.getCurrentLocationUid()
        // Find the entity by the uid
        var firstLocation = phonesLocations.find { it.uid == lastUsedLocationUid }
        // If we couldn't find the entity with the last used uid then use the first one.
            ?: phonesLocations.firstOrNull()

        // Start with the first phone number of that location
        var firstPhoneNumber = firstLocation?.podiumPhoneNumbers?.firstOrNull()

        // Pick any number that has been used more recently.
        phonesLocations.forEach { location ->
            location.podiumPhoneNumbers.forEach { number ->
                if ((number.lastUsed ?: 0L) > (firstPhoneNumber?.lastUsed ?: 0L)) {
                    // The comparison is strict, so ties keep the earlier pick, and a null lastUsed
                    // counts as 0. If no number was ever used, the current location's first number
                    // stays selected. A number used at any time beats it, even in another
                    // location.
                    firstLocation = location
                    firstPhoneNumber = number
                }
            }
        }

        // This is (null, null) when nothing is cached. It is (location, null) when the chosen
        // location has no numbers and no other number has a lastUsed above 0.
        return Pair(firstLocation, firstPhoneNumber)
    }

    suspend fun createSoftphoneExtension(): NetworkResult<Int> {
        return try {
            val response = graphQLService.postRequest(CreateSoftphoneExtensionMutation.get())
            val rawResponse = response.body()
            val extension =
                Gson().fromJson(rawResponse, CreateSoftphoneExtensionResponse::class.java).data?.voiceCreateSoftphoneExtension
            // Both a null extension and 0 are treated as failure.
            return if (extension != null && extension != 0) {
                NetworkResult.Success(extension)
            } else {
                dataDogWrapper.logError("createSoftphoneExtension() error: ${response.errorBody()}")
                NetworkResult.Error(Exception("${response.errorBody()}"))
            }
        } catch (e: Exception) {
            dataDogWrapper.logError("createSoftphoneExtension() error", e)
            NetworkResult.Error(e)
        }
    }

    suspend fun addOwnSoftphoneDevicesToAllPrimaryCallGroups(): NetworkResult<AddOwnSoftphoneDevicesToAllCallGroupsDTO?> {
        return try {
            val response = graphQLService.postRequest(AddOwnSoftphoneDevicesToAllPrimaryCallGroups.get())
            val rawResponse = response.body()
            val payload =
                Gson().fromJson(rawResponse, AddOwnSoftphoneDevicesToAllCallGroupsResponse::class.java)
            // Any occurrence of "error", in any letter case, anywhere in the body counts as
            // failure. The body is parsed first, so malformed JSON goes to the catch instead.
            return if (rawResponse?.contains("Error", ignoreCase = true) == true) {
                dataDogWrapper.logError("addOwnSoftphoneDevicesToAllPrimaryCallGroups() error: ${response.errorBody()}")
                NetworkResult.Error(Exception("${response.errorBody()}"))
            } else {
                NetworkResult.Success(payload.data)
            }
        } catch (e: Exception) {
            dataDogWrapper.logError("addOwnSoftphoneDevicesToAllPrimaryCallGroups() error", e)
            NetworkResult.Error(e)
        }
    }

    suspend fun getUsersSoftphoneDevices(): NetworkResult<List<PhonesDeviceDto>> {
        return try {
            val response = graphQLService.postRequest(GetUserSoftphoneDevices.get())
            val rawResponse = response.body()

            val extensionsPayload =
                Gson().fromJson(rawResponse, GetUsersPhonesExtensionsResponse::class.java)

            // An extension of 0 means no extension has been assigned yet.
            val devices = extensionsPayload.data?.voiceUserSoftphoneDevices
                ?.filterNotNull()
                ?.filter { it.extension != 0 }
            if (!devices.isNullOrEmpty()) {
                NetworkResult.Success(devices)
            } else {
                val result = extensionsPayload.data?.voiceUserSoftphoneDevices?.filterNotNull()
                // The returned devices still carry extension 0. createSoftphoneExtension logs its
                // own failures.
                if (!result.isNullOrEmpty()) {
                    // The devices have no extension yet, so create one; its result is not used
                    createSoftphoneExtension()
                    NetworkResult.Success(result)
                } else {
                    // This branch covers a missing list, an empty list and a list of only null
                    // entries.
                    dataDogWrapper.logError("getUsersSoftphoneDevices() error: ${response.errorBody()}")
                    NetworkResult.Error(Exception("${response.errorBody()}"))
                }
            }
        } catch (e: Exception) {
            dataDogWrapper.logError("getUsersSoftphoneDevices() error", e)
            NetworkResult.Error(e)
        }
    }

    /**
     * Fetches the locally stored phone number with the given uid.
     *
     * @param uid The UID of the phone number
     * @return The phone number, or null if it isn't stored
     */
    suspend fun getPodiumPhoneNumber(uid: String?): VoicePhoneNumberEntity? {
        return uid?.let { phoneNumbersDao.getVoicePhoneNumber(it) }
    }

    /**
     * Updates the last used timestamp for a phone number in the database.
     * This keeps track of which numbers are used most recently for any given location.
     * Also updates the in-memory cache so changes are immediately available.
     *
     * @param phoneNumber The phone number that was used
     */
    suspend fun updatePodiumPhoneNumberUsage(phoneNumber: VoicePhoneNumberEntity?) {
        // Return early when there is no phone number to update
        val phoneNumberWithLastUsed = phoneNumber?.copy(lastUsed = Date().time) ?: return
        // The database is written first. If the location is not cached, only the database changes.
        phoneNumbersDao.updateVoicePhoneNumber(phoneNumberWithLastUsed)

        // The cached location is replaced with a copy rather than mutated. A number absent from
        // its cached list is not added.
        phonesLocationsMap[phoneNumber.locationUid]?.let { phoneLoc ->
            // Create a new list with the updated phone number
            val updatedPhoneNumbers = phoneLoc.podiumPhoneNumbers.map { phone ->
                if (phone.uid == phoneNumberWithLastUsed.uid) phoneNumberWithLastUsed else phone
            }

            // Create a new location with the updated phone numbers
            val updatedLocation = phoneLoc.copy(podiumPhoneNumbers = updatedPhoneNumbers)

            // Update the map with the new location
            phonesLocationsMap[phoneNumber.locationUid] = updatedLocation
        }
    }

    suspend fun getPaginatedCallHistory(
        cursor: String?,
        displayType: PhonesDisplayTypeFilter
    ): Pair<List<PhonesCallModel>, String?> {
        // Prepare query and variables for pagination
        val (callHistoryQuery, callHistoryVariables) = CallHistoryQuery.get(
            cursor = cursor,
            displayType = displayType
        )

        // Request
        val callHistoryResponse = graphQLService.reifiedPostRequest<CallHistoryResponse>(
            queryString = callHistoryQuery,
            variables = callHistoryVariables,
            runType = "PhonesRepo.getPaginatedCallHistory",
            tags = mapOf("type" to displayType.name, "product" to "phones")
        )

        // Only the first history entry is read. Callers pass the returned cursor back, and a null
        // cursor means there are no more pages.
        val callHistory = callHistoryResponse.voiceCallHistory?.firstOrNull()
        val callHistoryEdges = callHistory?.edges

        if (callHistory == null || callHistoryEdges == null) {
            dataDogWrapper.logError("PhonesRepo.getPaginatedCallHistory - No calls found", attributes = mapOf("type" to displayType.name))
            // A missing history or edge list throws. An empty edge list returns an empty page
            // instead.
            throw Exception("No calls found")
        }

        // Map
        val event = callHistoryEdges.mapNotNull { edge ->
            val node = edge?.node
            // Null edges are passed to the mapper as null nodes, and anything it maps to null is
            // dropped.
            mapPhonesCallDtoToModel(node)
        }

        val lastCursor = if (callHistory.pageInfo?.hasNextPage == true) {
            callHistoryResponse.voiceCallHistory.firstOrNull()?.pageInfo?.endCursor
        } else {
            null
        }

        return Pair(event, lastCursor)
    }

    suspend fun getPaginatedVoicemails(
        cursor: String?,
    ): Pair<List<VoicemailModel>, String?> {
        // Prepare query and variables for pagination
        val (callHistoryQuery, callHistoryVariables) = CallHistoryQuery.get(
            cursor = cursor,
            displayType = PhonesDisplayTypeFilter.VOICEMAIL
        )

        // Request
        val callHistoryResponse =
            graphQLService.reifiedPostRequest<VoicemailHistoryResponse>(
                queryString = callHistoryQuery,
                variables = callHistoryVariables,
                runType = "PhonesRepo.getPaginatedVoicemails",
                tags = mapOf("product" to "phones")
            )
        // This follows the same paging rules as getPaginatedCallHistory, always with the VOICEMAIL
        // filter.
        val callHistory = callHistoryResponse.voiceCallHistory?.firstOrNull()
        val callHistoryEdges = callHistory?.edges

        if (callHistory == null || callHistoryEdges == null) {
            dataDogWrapper.logError("PhonesRepo.getPaginatedVoicemails - No voicemails found")
            throw Exception("No voicemails found")
        }
        // Map
        val voicemails = callHistoryEdges.mapNotNull { edge ->
            val node = edge?.node
            mapVoicemailDtoToVoicemailModel(node)
        }

        val lastCursor = if (callHistory.pageInfo?.hasNextPage == true) {
            callHistoryResponse.voiceCallHistory.firstOrNull()?.pageInfo?.endCursor
        } else {
            null
        }

        return Pair(voicemails, lastCursor)
    }

    /**
     * This never fetches. It returns the cached copy of the location rather than the instance
     * passed in, and null only when the cache is empty.
     */
    fun ensurePhonesEnabledLocationSelected(
        location: LocationModel?
    ): LocationModel? {
        // No need to fetch lists explicitly - in-memory map already has them
        return location?.uid?.let { uid ->
            phonesLocationsMap[uid]
        }
            // Fallback if fetched lists are empty or selected uid isn't in fetched lists
            ?: phonesLocationsMap.values.firstOrNull()
    }

    suspend fun transferCall(callSid: String, to: String): NetworkResult<Boolean> {
        return try {
            val (q, v) = TransferCallMutation.get(callSid, to)
            val response = graphQLService.postRequest(q, v)
            // Success is decided by the HTTP status alone. The body is not parsed, so errors
            // reported inside a 2xx reply still yield Success(true).
            if (response.isSuccessful) {
                NetworkResult.Success(true)
            } else {
                NetworkResult.Error(Exception(getErrorMessage(response)))
            }
        } catch (e: Exception) {
            NetworkResult.Error(e)
        }
    }

    suspend fun getPhonesPlan(
        locationUid: String,
        forceRefresh: Boolean = false
    ): NetworkResult<PhonesPlanModel?> {
        // containsKey rather than a null check, so a cached "no plan" (null) is served without a
        // network call. Error results are never cached, so they are retried on the next call.
        return if (!forceRefresh && cachedPhonesPlan.containsKey(locationUid)) {
            NetworkResult.Success(cachedPhonesPlan[locationUid])
        } else {
            try {
                val (q, v) = PhonesPlanQuery.get(locationUid)
                val response = graphQLService.postRequest(q, v)
                val phonesPlanResponse =
                    Gson().fromJson(response.body(), PhonesPlanResponse::class.java)
                // This is assigned before the key or message is checked, so every network fetch
                // overwrites it, including error replies, whatever location the fetch was for.
                userHasPhoneSeat = phonesPlanResponse.data?.phonesPlan?.userHasSeatAtLocation
                val phonesPlanDto = phonesPlanResponse.data?.phonesPlan

                phonesPlanDto?.let { dto ->
                    if (dto.key == "no_phones_plan") {
                        // The "no_phones_plan" key is cached as null and reported as
                        // Success(null).
                        cachedPhonesPlan[locationUid] = null
                        NetworkResult.Success(null)
                    } else if (dto.message != null) {
                        val error = Exception("PhonesPlanQuery error: ${dto.key}: ${dto.title}: ${dto.message}")
                        // no need to record exception here, it's recorded upstream when the owning coroutine exception handler is triggered
                        NetworkResult.Error(error)
                    } else {
                        val phonesPlanModel = dto.toModel()
                        dto.let {
                            cachedPhonesPlan[locationUid] =
                                phonesPlanModel
                        }
                        NetworkResult.Success(phonesPlanModel)
                    }

                } ?: NetworkResult.Error(Exception(getErrorMessage(response)))
            } catch (e: Exception) {
                // no need to record exception here, it's recorded upstream when the owning coroutine exception handler is triggered
                NetworkResult.Error(e)
            }
        }
    }

    /**
     * Sets up a user for freemium usage.
     *
     * This operation:
     * 1. Uses the FREEMIUM_V1 plan UID
     * 2. Gets the current location UID
     * 3. Executes the SetUpUserForVoiceFreemiumMutation with the plan and location UIDs
     *
     * @return NetworkResult containing the user extension on success, or error details on failure
     */
    suspend fun setupUserForFreemium(): NetworkResult<Int> {
        // This is a fixed plan uid that is sent as-is.
        val freemiumPlanUid = "FREEMIUM_V1"
        val locationUid = locationManager.getCurrentLocationUid()
        return try {
            val (q, v) = SetUpUserForVoiceFreemiumMutation.get(
                freemiumPlanUid,
                locationUid
            )
            val response =
                graphQLService.postRequest(q, v)
            val setupUserForFreemiumResponse =
                Gson().fromJson(response.body(), SetUpVoiceFreemiumResponseResponse::class.java)
            val setupUserForFreemium = setupUserForFreemiumResponse.data?.setUpUserForVoiceFreemium
                ?: return NetworkResult.Error(Exception(getErrorMessage(response)))

            // A message takes precedence over ext, even when ext is present.
            setupUserForFreemium.message?.let { message ->
                val error =
                    Exception("SetUpUserForVoiceFreemiumMutation error: ${setupUserForFreemium.key}: ${setupUserForFreemium.title}: ${message}")
                // no need to record exception here, it's recorded upstream when the owning coroutine exception handler is triggered
                return NetworkResult.Error(error)
            }

            setupUserForFreemium.ext?.let { ext ->
                NetworkResult.Success(ext)
            } ?: return NetworkResult.Error(Exception("SetUpUserForVoiceFreemiumMutation ext is null"))

        } catch (e: Exception) {
            // no need to record exception here, it's recorded upstream when the owning coroutine exception handler is triggered
            NetworkResult.Error(e)
        }
    }

    suspend fun canViewFreemium(): Boolean {
        val locationUid = locationManager.getCurrentLocationUid()
        // A successful lookup with null data counts as false.
        return when (val result = locationsRepo.findLocation(locationUid.orEmpty())) {
            is NetworkResult.Success -> result.data?.canViewFreemium == true

            is NetworkResult.Error -> {
                dataDogWrapper.logError("phones freemium: error getting location flag", result.exception)
                false
            }
        }
    }

    suspend fun getRecordingTranscript(uid: String): TranscriptModel {
        // Prepare query for fetching voice recording
        val (voiceRecordingQuery, voiceRecordingVariables) = VoiceRecordingQuery.get(uid)

        val voiceRecordingResponse =
            graphQLService.reifiedPostRequest<VoiceRecordingResponse>(
                queryString = voiceRecordingQuery,
                variables = voiceRecordingVariables,
                runType = "PhonesRepo.getRecordingTranscript",
                tags = mapOf("product" to "phones")
            )
        // The feature flag is passed into the mapping, which decides how the recording is
        // converted.
        return voiceRecordingResponse.voiceRecording.toModel(
            featureFlagsWrapper.shouldHandleCallDetailsUnauthorizedException
        )
    }

    /**
     * Makes an api call signalling the call as having been updated.
     * @return NetworkResult.Success(true) if the request was successful, NetworkResult.Error(Exception) if the request fails
     */
    suspend fun updateCall(externalId: String): NetworkResult<Boolean> {
        try {
            // Make the network call and parse response
            val (q, v) = UpdateCallMutation.get(externalId)
            val response = graphQLService.postRequest(q, v)
            val message =
                Gson().fromJson(response.body(), UpdateCallResponse::class.java).data?.updateCall?.message

            // Only a non-blank message counts as failure. A null or blank message is success.
            if (message?.isNotBlank() == true) {
                dataDogWrapper.logWarning("Failed to update call")
                return NetworkResult.Error(
                    Exception()
                )
            }

            return NetworkResult.Success(true)

        } catch (e: Exception) {
            dataDogWrapper.logWarning("Failed to update call", e)
            return NetworkResult.Error(e)
        }
    }

    /**
     * This call is uncached and has no side effects, unlike fetchAndCachePhonesEnabledLocations.
     * Exceptions are not caught here.
     */
    suspend fun getPhones(): List<PhonesEnabledLocationDto> = graphQLService.reifiedPostRequest<VoiceEnabledLocationsResponse>(
        queryString = PhonesEnabledLocationsQuery.get(), variables = null, runType = "PhonesRepo.getPhones", tags = mapOf("product" to "phones")
    ).voiceEnabledLocations

    fun getRecentTransferDevices(): Flow<List<RecentTransferDeviceEntity>> = recentTransferDeviceDao.getRecentDevices()

    suspend fun saveRecentTransferDevice(entity: RecentTransferDeviceEntity) {
        recentTransferDeviceDao.insertRecentDevice(entity)
    }

    suspend fun isMultiLocationOrg(): Boolean {

        val result = graphQLService.reifiedPostRequest<VoiceOrganizationStatusQueryDto>(
            queryString = VoiceOrganizationStatusQuery.get(),
            variables = null,
            runType = "Error getting VoiceOrganizationStatus",
            tags = mapOf("product" to "phones")
        )

        // A missing status counts as false.
        return result.voiceOrganizationStatus?.multiLocPhonesEnabled ?: false
    }

    suspend fun sendCallSummaryFeedback(
        summaryUid: String,
        isPositive: Boolean = true,
        textFeedback: String? = null
    ) {
        val (feedbackMutation, feedbackVariables) = CreateAiFeedbackMutation.get(summaryUid, isPositive, textFeedback)
        // The reply is parsed as Any and discarded. Request failures are not caught here.
        graphQLService.reifiedPostRequest<Any>(
            queryString = feedbackMutation,
            variables = feedbackVariables,
            runType = "PhonesRepo.sendCallSummaryFeedback",
            tags = mapOf("call_summary_uid" to summaryUid, "product" to "phones")
        )
    }

    /**
     * Generates an AI summary of a recording if one doesn't exist.
     *
     * @param uid Unique identifier of the recording to summarize
     * @return The call summary
     */
    suspend fun getCallSummary(
        uid: String
    ): CallSummaryModel {
        val (summaryMutation, summaryVariables) = GenerateCallSummaryMutation.get(uid)
        return graphQLService.reifiedPostRequest<GenerateCallRecordingResponse>(
            queryString = summaryMutation,
            variables = summaryVariables,
            runType = "PhonesRepo.getCallSummary",
            tags = mapOf("product" to "phones")
        ).generateCallSummary.toModel()
    }
}

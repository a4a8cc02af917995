/*
 * Loads call-transfer candidates into a single TransferModel StateFlow and carries out the
 * transfer the user picks. Candidates are phones, softphones, team members, desk phones, call
 * groups and recent devices, all read from PhonesRepo. Each load runs in its own coroutine and
 * merges its result through a TransferCallModelFactory update method, so the loads may finish in
 * any order. Transfers go through CallsManager, and the fragment is told to close through one-shot
 * events on LiveData. onStart must run before the candidate lists are filled, and the dial-pad
 * path checks typed text as either a short extension or a phone number before transferring.
 */
package com.lanvaria.ionicapp410897.ui.phones.transfer

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanvaria.ionicapp410897.CurrentUserRepo
import com.lanvaria.ionicapp410897.LocationManager
import com.lanvaria.ionicapp410897.common.dtos.VoiceDeviceDtoType
import com.lanvaria.ionicapp410897.data.phones.PhonesRepo
import com.lanvaria.ionicapp410897.dto.phones.VoiceDeviceEntity
import com.lanvaria.ionicapp410897.network.NetworkResult
import com.lanvaria.ionicapp410897.ui.phones.CallsManager
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent
import com.lanvaria.ionicapp410897.utils.PhoneAndEmailValidator
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class TransferViewModel @Inject constructor(
    private val modelFactory: TransferCallModelFactory,
    private val phonesRepo: PhonesRepo,
    private val callsManager: CallsManager,
    private val locationManager: LocationManager,
    private val currentUserRepo: CurrentUserRepo,
    private val activeCallCountryCodeHelper: ActiveCallCountryCodeHelper,
    private val phoneAndEmailValidator: PhoneAndEmailValidator
) : ViewModel() {

    /**
     * Events are set with value rather than postValue, which works because viewModelScope
     * coroutines run on the main dispatcher, as LiveData.setValue requires.
     */
    private val eventPublisher = MutableLiveData<FragmentUIEvent<TransferFragment>>()
    val observableEvents: LiveData<FragmentUIEvent<TransferFragment>> get() = eventPublisher

    /**
     * Every change goes through update, whose compare-and-set loop keeps the concurrent load
     * coroutines from overwriting each other's merges.
     */
    private val mutableModel = MutableStateFlow(modelFactory.createInitialState())
    val observableModel: StateFlow<TransferModel> get() = mutableModel

    /**
     * Guards onStart so repeated calls don't relaunch the loads or attach a second collector to
     * the recent-devices flow.
     */
    private var hasStarted = false

    fun onStart(locationUid: String?) {
        if (hasStarted) return
        hasStarted = true

        viewModelScope.launch {

            // An explicit location uid wins over the current location; if both are null, the three
            // location-scoped lists below are never fetched.
            val locUid = locationUid ?: locationManager.getCurrentLocation()?.uid
            val uid = currentUserRepo.getUserUid()
            // A blank uid leaves currentUserUid at whatever the factory's initial state holds.
            if (uid.isNotBlank()) {
                mutableModel.update { state ->
                    state.copy(
                        currentUserUid = uid
                    )
                }
            }

            // If this lookup throws, the exception is swallowed and the multi-location flag keeps
            // its initial value.
            try {
                val isMultiLocationOrg = phonesRepo.isMultiLocationOrg()
                mutableModel.update { state ->
                    modelFactory.updateWithIsMultiLocationOrg(
                        model = state,
                        isMultiLocationOrg = isMultiLocationOrg
                    )
                }
            } catch (e: Exception) {
            }

            // Each of these launches its own coroutine, so they run concurrently and this
            // coroutine does not wait for them.
            observeRecentDevicesList()
            fetchRegularPhonesDeviceList()

            // All three lists are keyed by the same location uid.
            locUid?.let { locationUid ->
            fetchTeamMemberDeviceList(locationUid = locationUid)
            fetchDeskPhoneDeviceList(locationUid = locationUid)
            fetchCallGroupDeviceList(locationUid = locationUid)
            }

        }

    }

    fun fetchRegularPhonesDeviceList() {
        viewModelScope.launch {
            try {
                val phonesList = phonesRepo.getPhones()
                // Any result other than NetworkResult.Success becomes an empty softphone list,
                // whereas an exception from getPhones skips the whole update.
                val usersSoftphoneList = phonesRepo.getUsersSoftphoneDevices() as? NetworkResult.Success
                val userSoftPhoneDevices = usersSoftphoneList?.data ?: listOf()
                mutableModel.update { state ->
                    modelFactory.updateWithPhoneNumbers(
                        model = state,
                        phones = phonesList,
                        softPhoneList = userSoftPhoneDevices
                    )
                }
            } catch (e: Exception) {
            }
        }
    }

    fun fetchCallGroupDeviceList(locationUid: String) {
        viewModelScope.launch {
            try {
                // The location uid is passed as the provider uid; on an exception the model keeps
                // its previous call-group list.
                val receptionists = phonesRepo.getDevices(
                    providerUid = locationUid,
                    deviceNameType = VoiceDeviceDtoType.CALL_GROUP
                )
                mutableModel.update { state ->
                    modelFactory.updateWithCallGroups(
                        model = state,
                        callGroups = receptionists
                    )
                }
            } catch (e: Exception) {
            }
        }
    }

    fun fetchDeskPhoneDeviceList(locationUid: String) {
        viewModelScope.launch {
            try {
                val deskPhones = phonesRepo.getDevices(
                    providerUid = locationUid,
                    deviceNameType = VoiceDeviceDtoType.SIP_DEVICE
                )
                mutableModel.update { state ->
                    modelFactory.updateWithDeskPhones(
                        model = state,
                        deskPhones = deskPhones
                    )
                }
            } catch (e: Exception) {
            }
        }
    }

    fun fetchTeamMemberDeviceList(locationUid: String) {
        viewModelScope.launch {
            try {
                val teamMembers = phonesRepo.getDevices(
                    providerUid = locationUid,
                    deviceNameType = VoiceDeviceDtoType.SOFTPHONE_DEVICE
                )
                mutableModel.update { state ->
                    modelFactory.updateWithTeamMembers(
                        model = state,
                        teamMembers = teamMembers
                    )
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * The collector runs until viewModelScope is cancelled, and each emission replaces the
     * recent-devices part of the model.
     */
    fun observeRecentDevicesList() {
        viewModelScope.launch {
            phonesRepo.getRecentTransferDevices()
                .collect { recentTransferDevices ->

                    mutableModel.update { state ->
                        modelFactory.updateWithRecentDevices(
                            model = state,
                            recentTransferDevices = recentTransferDevices
                        )
                    }
                }
        }
    }

    fun onTransferClicked(device: VoiceDeviceEntity) {
        // Without an active call nothing is transferred; the screen is simply closed.
        if (!callsManager.hasActiveCall()) {
            eventPublisher.value = NavigateBackEvent()
            return
        }

        viewModelScope.launch {
            val prefix = "*"
            val extension = device.extension
            // The extension is prefixed with a star, e.g. extension 104 is dialed as "*104".
            val transferNumber = "$prefix$extension"
            callsManager.transferCall(transferNumber)
            // Stamps the device with the current epoch milliseconds once transferCall has
            // returned, then persists it through updateDevice.
            val updatedDevice = device.copy(
                latestUsed = Date().time
            )
            phonesRepo.updateDevice(updatedDevice)
            eventPublisher.value = NavigateBackEvent()
        }
    }

    fun onTransferClicked(target: TransferTarget) {
        if (!callsManager.hasActiveCall()) {
            eventPublisher.value = NavigateBackEvent()
            return
        }

        viewModelScope.launch {

            // Short targets are extensions; longer ones are dialed as international numbers
            val transferTarget = target.transferTarget()
            // Examples: "12" becomes "*12", "+15551234567" is kept as is, and "15551234567"
            // becomes "+15551234567".
            val transferNumber = when {
                transferTarget.length <= 3 -> "*$transferTarget"
                transferTarget.startsWith("+") -> transferTarget
                else -> "+$transferTarget"
            }

            callsManager.transferCall(transferNumber)
            eventPublisher.value = NavigateBackEvent()
        }
    }

    /**
     * When the device yields no recent-transfer entity (null), nothing is saved.
     */
    fun saveToRecentTransfer(device: VoiceTransferDevice) {
        viewModelScope.launch {
            device.toRecentTransferDeviceEntity()?.let {
                phonesRepo.saveRecentTransferDevice(entity = it)
            }
        }
    }

    /**
     * Only the text is stored here; this method does no filtering itself.
     */
    fun onSearchTextChanged(searchText: String) {
        mutableModel.update { state -> state.copy(searchField = searchText) }
    }

    fun onShowDialer(showDialer: Boolean) = mutableModel.update { state ->
        modelFactory.updateWithShowDialer(
            model = state,
            showDialer = showDialer
        )
    }

    fun onKeyPadPress(key: String) = mutableModel.update { state ->
        modelFactory.updateWithKeyPadPress(
            model = state,
            key = key
        )
    }

    fun onKeyPadBackPress() = mutableModel.update { state ->
        modelFactory.updateWithKeyPadBackPress(
            model = state
        )
    }

    /**
     * Reads dialerText from the current snapshot rather than inside update, so a keypress landing
     * at the same moment is not seen.
     */
    fun onDialPadTransferClick() {
        val text = mutableModel.value.dialerText

        // Text of three or fewer characters is treated as an extension, matching the
        // three-character rule in onTransferClicked(target). For example, "105" is looked up as
        // 105, while non-numeric text such as "*1" is looked up as null.
        if (text.length <= 3) {
            val internalDevice = mutableModel.value.isValidExtension(
                targetExtension = text.toIntOrNull()
            )
            if (internalDevice != null) {
                onTransferClicked(
                    target = internalDevice
                )
                // Saving runs in its own coroutine and does not wait for the transfer coroutine.
                saveToRecentTransfer(internalDevice)
            } else {
                // An unmatched short entry only raises the invalid-extension flag; no transfer is
                // attempted.
                mutableModel.update { state ->
                    modelFactory.updateWithShowInvalidExtension(
                        model = state,
                        showInvalidExtension = true
                    )
                }
            }
        } else {
            when {
                // The number is validated against the user's country code.
                !phoneAndEmailValidator.isValidPhoneNumber(
                    phoneNumber = text,
                    country = activeCallCountryCodeHelper.getUserCountryCode()
                ) -> {
                    mutableModel.update { state ->
                        modelFactory.updateWithShowInvalidPhoneNumber(
                            model = state
                        )
                    }
                }

                else -> {
                    // Only a ten-character entry gets the numeric country code prepended. For
                    // example, "1" plus "5551234567" gives "15551234567", which onTransferClicked
                    // then dials as "+15551234567".
                    val phoneNumber = if (text.length == 10) {
                        activeCallCountryCodeHelper.getNumericCountryCode() + text
                    } else text
                    onTransferClicked(
                        target = object : TransferTarget {
                            override fun transferTarget(): String {
                                return phoneNumber
                            }
                        }
                    )
                }
            }
        }
    }
}

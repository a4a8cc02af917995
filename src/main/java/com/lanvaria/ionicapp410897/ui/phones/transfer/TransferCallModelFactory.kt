/*
 * Builds and updates immutable TransferModel snapshots for a call-transfer screen, and each update
 * method returns a copy of the model it is given with one aspect changed. createInitialState
 * supplies the tab titles, and the list updaters turn DTOs or stored recent entries into
 * VoiceTransferDevice subtypes with display subtitles, deduplicated by uid. The list mappers read
 * isMultiLocationOrg and currentUserUid from the passed model at call time, so those fields must
 * be set before a list is built for the list to reflect them. The dialer methods edit dialerText
 * and clear or raise the validation flags.
 */
package com.lanvaria.ionicapp410897.ui.phones.transfer

import android.telephony.PhoneNumberUtils
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.ResourcesProvider
import com.lanvaria.ionicapp410897.common.dtos.VoiceDevicesDto
import com.lanvaria.ionicapp410897.dto.phones.PhonesDeviceDto
import com.lanvaria.ionicapp410897.dto.phones.PhonesEnabledLocationDto
import com.lanvaria.ionicapp410897.dto.phones.VoicePhoneNumberDto
import com.lanvaria.ionicapp410897.entities.RecentTransferDeviceEntity
import dagger.Reusable
import javax.inject.Inject

/**
 * The class holds no state besides resourcesProvider, so a reused instance gives the same results
 * for the same inputs.
 */
@Reusable
class TransferCallModelFactory @Inject constructor(
    private val resourcesProvider: ResourcesProvider,
) {
    fun createInitialState(): TransferModel {
        // The list order fixes the tab order: recent, team members, desk phone, call groups, then
        // phone numbers.
        return TransferModel(
            tabRowList = listOf(
                resourcesProvider.getString(R.string.call_transfer_recent_tab_title),
                resourcesProvider.getString(R.string.call_transfer_team_members_tab_title),
                resourcesProvider.getString(R.string.call_transfer_desk_phone_tab_title),
                resourcesProvider.getString(R.string.call_transfer_call_groups_tab_title),
                resourcesProvider.getString(R.string.call_transfer_phone_numbers_tab_title),
            ),
        )
    }

    /**
     * Subtitles already built are not rebuilt here; only lists mapped after this call use the new
     * flag.
     */
    fun updateWithIsMultiLocationOrg(
        model: TransferModel,
        isMultiLocationOrg: Boolean,
    ) = model.copy(isMultiLocationOrg = isMultiLocationOrg)

    /**
     * Hiding the dialer clears dialerText, dialerTarget and the invalid-extension flag, so
     * reopening starts empty; for example, "12" with a target becomes "" and null. Showing it
     * keeps all three. showInvalidNumberMessage is left unchanged either way.
     */
    fun updateWithShowDialer(
        model: TransferModel,
        showDialer: Boolean,
    ) = model.copy(
        showDialer = showDialer,
        showInvalidExtension = showDialer && model.showInvalidExtension,
        dialerText = if (showDialer) model.dialerText else "",
        dialerTarget = if (showDialer) model.dialerTarget else null,
    )

    fun updateWithShowInvalidExtension(
        model: TransferModel,
        showInvalidExtension: Boolean,
    ) = model.copy(
        showInvalidExtension = showInvalidExtension
    )

    /**
     * Entries with no extension and entries belonging to the current user are dropped. distinctBy
     * keeps the first entry for each uid, and because a null uid maps to "", all null-uid entries
     * collapse into one.
     */
    fun updateWithTeamMembers(
        model: TransferModel,
        teamMembers: List<VoiceDevicesDto>,
    ) = model.copy(
        teamMembers = teamMembers.filter { it.extension != null }
            .filter { it.userUid != model.currentUserUid }.map {
                // The prefix is looked up again for every entry rather than once per call.
                val extensionPrefix =
                    resourcesProvider.getString(R.string.call_transfer_extension_label_prefix)
                // The location is shown only in multi-location orgs and only when it is not blank;
                // for example, with the prefix "Ext", location "Main" and extension 204 give
                // "Main・Ext 204", otherwise "Ext 204".
                val subTitle = if (model.isMultiLocationOrg && !it.locationName.isNullOrBlank()) {
                    "${it.locationName}・$extensionPrefix ${it.extension}"
                } else {
                    "$extensionPrefix ${it.extension}"
                }
                // Of the three extension-based device types built here, only team members carry an
                // avatarUrl, with a missing one stored as "".
                VoiceTransferDevice.TeamMemberDevice(
                    displayTitle = it.displayName ?: "",
                    displaySubtitle = subTitle,
                    extension = it.extension ?: 0,
                    locationUid = it.locationUid ?: "",
                    uid = it.uid ?: "",
                    userUid = it.userUid ?: "",
                    locationName = it.locationName ?: "",
                    avatarUrl = it.avatarUrl ?: ""
                )
            }.distinctBy { it.uid }
    )

    /**
     * Filtering, subtitle format and deduplication match updateWithTeamMembers, but the result is
     * a DeskPhoneDevice list.
     */
    fun updateWithDeskPhones(
        model: TransferModel,
        deskPhones: List<VoiceDevicesDto>,
    ) = model.copy(
        deskPhones = deskPhones.filter { it.extension != null }
            .filter { it.userUid != model.currentUserUid }.map {
                val extensionPrefix =
                    resourcesProvider.getString(R.string.call_transfer_extension_label_prefix)
                val subTitle = if (model.isMultiLocationOrg && !it.locationName.isNullOrBlank()) {
                    "${it.locationName}・$extensionPrefix ${it.extension}"
                } else {
                    "$extensionPrefix ${it.extension}"
                }
                VoiceTransferDevice.DeskPhoneDevice(
                    displayTitle = it.displayName ?: "",
                    displaySubtitle = subTitle,
                    extension = it.extension ?: 0,
                    locationUid = it.locationUid ?: "",
                    uid = it.uid ?: "",
                    userUid = it.userUid ?: "",
                    locationName = it.locationName ?: ""
                )
            }.distinctBy { it.uid }
    )

    /**
     * Filtering, subtitle format and deduplication again match updateWithTeamMembers, producing
     * CallGroupDevice entries.
     */
    fun updateWithCallGroups(
        model: TransferModel,
        callGroups: List<VoiceDevicesDto>,
    ) = model.copy(
        callGroups = callGroups.filter { it.extension != null }
            .filter { it.userUid != model.currentUserUid }.map {
                val extensionPrefix =
                    resourcesProvider.getString(R.string.call_transfer_extension_label_prefix)
                val subTitle = if (model.isMultiLocationOrg && !it.locationName.isNullOrBlank()) {
                    "${it.locationName}・$extensionPrefix ${it.extension}"
                } else {
                    "$extensionPrefix ${it.extension}"
                }
                VoiceTransferDevice.CallGroupDevice(
                    displayTitle = it.displayName ?: "",
                    displaySubtitle = subTitle,
                    extension = it.extension ?: 0,
                    locationUid = it.locationUid ?: "",
                    uid = it.uid ?: "",
                    userUid = it.userUid ?: "",
                    locationName = it.locationName ?: ""
                )
            }.distinctBy { it.uid }
    )

    /**
     * Each location's numbers are flattened into one list. A location whose voicePhoneNumbers is
     * null adds nothing, and blank numbers are skipped. The title falls back from the nickname, to
     * the location name, to the formatted number, to "". Every entry gets extension 0 and an empty
     * userUid. If softPhoneList is empty, any() is false for every number, so phones ends up
     * empty. Duplicates by uid across locations keep the first one.
     */
    fun updateWithPhoneNumbers(
        model: TransferModel,
        phones: List<PhonesEnabledLocationDto>,
        softPhoneList: List<PhonesDeviceDto>,
    ) = model.copy(
        phones = phones.flatMap { phonesEnabledLocation ->
            phonesEnabledLocation.voicePhoneNumbers?.filter { voicePhoneNumber -> !voicePhoneNumber.number.isNullOrBlank() }
                ?.map { voicePhoneNumber ->
                    val subTitle = if (model.isMultiLocationOrg && !phonesEnabledLocation.name.isNullOrBlank()) {
                        "${phonesEnabledLocation.name}・ ${
                            PhoneNumberUtils.formatNumber(
                                voicePhoneNumber.number
                            )
                        }"
                    } else {
                        // If formatting yields null, the raw number is shown instead.
                        PhoneNumberUtils.formatNumber(voicePhoneNumber.number)
                            ?: voicePhoneNumber.number
                    }
                    // uid and phoneNumber come straight from the DTO with no fallback, and
                    // isPrivate defaults to false when it is absent.
                    VoiceTransferDevice.PhoneNumbersDevice(
                        displayTitle = voicePhoneNumber.nickname ?: phonesEnabledLocation.name
                        ?: PhoneNumberUtils.formatNumber(voicePhoneNumber.number) ?: "",
                        displaySubtitle = subTitle,
                        extension = 0,
                        locationUid = phonesEnabledLocation.uid ?: "",
                        uid = voicePhoneNumber.uid,
                        userUid = "",
                        locationName = phonesEnabledLocation.name ?: "",
                        isPrivate = voicePhoneNumber.isPrivate ?: false,
                        phoneNumber = voicePhoneNumber.number
                    )
                }?.filter {
                    // Kept when at least one user device differs in both extension and display name
                    softPhoneList.any { userDevice ->
                        userDevice.extension != it.extension && userDevice.displayName != it.displayTitle
                    }
                }
                ?: emptyList()
        }.distinctBy { it.uid }
    )

    /**
     * Only the current user's entries are filtered out; there is no extension filter, because
     * stored entries can be phone numbers. The stored subtitle is used as is, with null becoming
     * "", rather than rebuilt from isMultiLocationOrg.
     */
    fun updateWithRecentDevices(
        model: TransferModel,
        recentTransferDevices: List<RecentTransferDeviceEntity>,
    ) = model.copy(
        recentTransfers = recentTransferDevices.filter { it.userUid != model.currentUserUid }.map {
            // The stored itemIconType and avatarUrl pass through unchanged, so the recent tab
            // shows what was saved.
            VoiceTransferDevice.RecentDevice(
                displayTitle = it.displayName,
                itemIconType = it.itemIconType,
                displaySubtitle = it.subtitle ?: "",
                avatarUrl = it.avatarUrl,
                extension = it.extension,
                locationUid = it.locationUid,
                uid = it.uid,
                userUid = it.userUid,
                locationName = it.locationName,
                isPrivate = it.isPrivate,
                phoneNumber = it.phoneNumber,
            )
        }.distinctBy { it.uid }
    )

    /**
     * The key is appended, so "12" plus "3" gives "123". Both error flags are cleared, so any
     * shown error disappears as soon as the user edits.
     */
    fun updateWithKeyPadPress(
        model: TransferModel,
        key: String,
    ) = model.copy(
        dialerText = model.dialerText + key,
        showInvalidExtension = false,
        showInvalidNumberMessage = false
    )

    /**
     * dropLast(1) on an empty string returns "", so backspace on an empty dialer leaves it empty.
     * The error flags are cleared just as on a key press.
     */
    fun updateWithKeyPadBackPress(model: TransferModel) = model.copy(
        dialerText = model.dialerText.dropLast(1),
        showInvalidExtension = false,
        showInvalidNumberMessage = false
    )

    /**
     * Only the number message is raised; it stays until a keypad press or backspace clears it,
     * because updateWithShowDialer does not touch it.
     */
    fun updateWithShowInvalidPhoneNumber(model: TransferModel) = model.copy(
        showInvalidNumberMessage = true
    )
}

/*
 * Models the kinds of targets a voice call can be transferred to, as one sealed hierarchy that
 * implements TransferTarget. Every variant carries the same display, extension and location
 * fields. All but RecentDevice convert themselves into a RecentTransferDeviceEntity with an icon
 * type for their variant and the current time. By default the base class dials the extension and
 * matches search text against the title, the location name and the extension. PhoneNumbersDevice
 * and RecentDevice override both of these behaviours.
 */
package com.lanvaria.ionicapp410897.ui.phones.transfer

import com.lanvaria.ionicapp410897.entities.RecentTransferDeviceEntity
import java.util.Date

/**
 * Being sealed, the variants are fixed to the ones nested here, so a `when` over a
 * VoiceTransferDevice can be exhaustive without an else branch.
 */
sealed class VoiceTransferDevice : TransferTarget {
    abstract val displayTitle: String
    abstract val displaySubtitle: String
    /**
     * Used as a dial string and a search field through its decimal text, so 1042 becomes "1042".
     */
    abstract val extension: Int
    abstract val locationUid: String
    abstract val uid: String
    abstract val userUid: String
    abstract val locationName: String

    /**
     * The result is nullable only so RecentDevice can return null. Each call builds a new entity
     * stamped with `Date()` at that moment, so calling it twice gives different timestamps.
     */
    abstract fun toRecentTransferDeviceEntity(): RecentTransferDeviceEntity?

    data class TeamMemberDevice(
        override val displayTitle: String,
        override val displaySubtitle: String,
        override val extension: Int,
        override val locationUid: String,
        override val uid: String,
        override val userUid: String,
        override val locationName: String,
        val avatarUrl: String
    ) : VoiceTransferDevice() {
        // This is the only variant that fills avatarUrl. It passes null for isPrivate and
        // phoneNumber because a team member is reached by extension.
        override fun toRecentTransferDeviceEntity(): RecentTransferDeviceEntity {
            return RecentTransferDeviceEntity(
                uid = uid,
                displayName = displayTitle,
                extension = extension,
                locationUid = locationUid,
                userUid = userUid,
                locationName = locationName,
                itemIconType = ItemIconType.USER_AVATAR,
                avatarUrl = avatarUrl,
                isPrivate = null,
                phoneNumber = null,
                subtitle = displaySubtitle,
                timestamp = Date(),
            )
        }
    }

    data class CallGroupDevice(
        override val displayTitle: String,
        override val displaySubtitle: String,
        override val extension: Int,
        override val locationUid: String,
        override val uid: String,
        override val userUid: String,
        override val locationName: String
    ) : VoiceTransferDevice() {
        /**
         * Same mapping as TeamMemberDevice, except the icon is CALL_GROUP and no avatar is passed.
         */
        override fun toRecentTransferDeviceEntity(): RecentTransferDeviceEntity {
            return RecentTransferDeviceEntity(
                uid = uid,
                displayName = displayTitle,
                extension = extension,
                locationUid = locationUid,
                userUid = userUid,
                locationName = locationName,
                itemIconType = ItemIconType.CALL_GROUP,
                avatarUrl = null,
                isPrivate = null,
                phoneNumber = null,
                subtitle = displaySubtitle,
                timestamp = Date(),
            )
        }
    }

    data class DeskPhoneDevice(
        override val displayTitle: String,
        override val displaySubtitle: String,
        override val extension: Int,
        override val locationUid: String,
        override val uid: String,
        override val userUid: String,
        override val locationName: String
    ) : VoiceTransferDevice() {
        /**
         * Same mapping again, with the DESK_PHONE icon and no avatar.
         */
        override fun toRecentTransferDeviceEntity(): RecentTransferDeviceEntity {
            return RecentTransferDeviceEntity(
                uid = uid,
                displayName = displayTitle,
                extension = extension,
                locationUid = locationUid,
                userUid = userUid,
                locationName = locationName,
                itemIconType = ItemIconType.DESK_PHONE,
                avatarUrl = null,
                isPrivate = null,
                phoneNumber = null,
                subtitle = displaySubtitle,
                timestamp = Date(),
            )
        }
    }

    data class PhoneNumbersDevice(
        override val displayTitle: String,
        override val displaySubtitle: String,
        override val extension: Int,
        override val locationUid: String,
        override val uid: String,
        override val userUid: String,
        override val locationName: String,
        val isPrivate: Boolean,
        val phoneNumber: String
    ) : VoiceTransferDevice() {
        /**
         * The icon is chosen by the flag: isPrivate true gives PRIVATE_PHONE_NUMBER and false
         * gives PHONE_NUMBER. The flag and the number are also copied into the entity.
         */
        override fun toRecentTransferDeviceEntity(): RecentTransferDeviceEntity {
            return RecentTransferDeviceEntity(
                uid = uid,
                displayName = displayTitle,
                extension = extension,
                locationUid = locationUid,
                userUid = userUid,
                locationName = locationName,
                itemIconType =
                if (isPrivate) ItemIconType.PRIVATE_PHONE_NUMBER else ItemIconType.PHONE_NUMBER,
                avatarUrl = null,
                isPrivate = isPrivate,
                subtitle = displaySubtitle,
                phoneNumber = phoneNumber,
                timestamp = Date(),
            )
        }

        /**
         * Dials the stored phone number instead of the extension, and does so even when that
         * number is empty.
         */
        override fun transferTarget(): String {
            return phoneNumber
        }

        override fun matchesSearch(searchText: String): Boolean {
            // Extends the base match with the subtitle and the phone number, both
            // case-insensitive. For example, "555" matches the number "+1 555 0100" even if no
            // title or extension contains it.
            return super.matchesSearch(searchText) || this.displaySubtitle.contains(searchText, true) || this.phoneNumber.contains(searchText, true)
        }
    }

    data class RecentDevice(
        override val displayTitle: String,
        override val displaySubtitle: String,
        override val extension: Int,
        override val locationUid: String,
        override val uid: String,
        override val userUid: String,
        override val locationName: String,
        val itemIconType: ItemIconType,
        val avatarUrl: String?,
        val isPrivate: Boolean?,
        val phoneNumber: String?
    ) : VoiceTransferDevice() {
        /**
         * Always returns null, so any caller that persists recents must handle a missing entity
         * for this variant.
         */
        override fun toRecentTransferDeviceEntity(): RecentTransferDeviceEntity? {
            return null
        }

        // Prefer the phone number when present, otherwise fall back to the extension
        override fun transferTarget(): String {
            // `isNullOrEmpty` smart-casts phoneNumber to a non-null String in the else branch. A
            // null or "" number with extension 12 yields "12".
            return if (phoneNumber.isNullOrEmpty()) extension.toString() else phoneNumber
        }

        override fun matchesSearch(searchText: String): Boolean {
            // Adds the subtitle to the base match but, unlike PhoneNumbersDevice, does not search
            // phoneNumber.
            return super.matchesSearch(searchText) || this.displaySubtitle.contains(searchText, true)
        }
    }

    /**
     * This default is what TeamMemberDevice, CallGroupDevice and DeskPhoneDevice use.
     */
    override fun transferTarget(): String = extension.toString()

    /**
     * All checks ignore case. An empty searchText matches every device, because `contains("")` is
     * true. The extension is matched as digits, so "04" matches 1042.
     */
    open fun matchesSearch(searchText: String): Boolean {
        return this.displayTitle.contains(searchText, true) || this.locationName.contains(
            searchText,
            true
        ) || this.extension.toString().contains(searchText, true)
    }
}

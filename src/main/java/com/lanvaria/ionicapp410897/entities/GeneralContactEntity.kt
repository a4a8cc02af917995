/*
 * Holds one contact record with optional lists of phone numbers, emails, conversation uids and
 * location uids, and builds the app's other contact models from it by taking the first usable
 * entry of each list. Phone numbers win over emails in both channel getters. Parceling is written
 * out by hand: writeToParcel and Creator.createFromParcel must handle the fields in exactly the
 * same order. Each nullable object, object list, number or enum gets an int marker first, 0 for
 * null and 1 for present.
 */
package com.lanvaria.ionicapp410897.entities

import android.os.Parcel
import android.os.Parcelable
import com.lanvaria.ionicapp410897.dto.ContactStatus
import com.lanvaria.ionicapp410897.ui.conversations.conversationsList.viewState.ChannelType
import com.lanvaria.ionicapp410897.ui.phones.callHistory.PhonesContactModel
import kotlinx.parcelize.parcelableCreator

data class GeneralContactEntity(
    val attributes: List<ContactAttribute?>? = null,
    val address: GeneralContactAddress? = null,
    val conversationUids: List<String>? = null,
    val emails: List<String>? = null,
    val insertedAt: String? = null,
    val locationUids: List<String>? = null,
    val name: String? = null,
    val organizationUid: Double? = null,
    val phoneNumbers: List<String>? = null,
    val tags: List<ContactTag?>? = null,
    val uid: String? = null,
    val updatedAt: String? = null,
    val primaryChannelType: ChannelType? = null,
    val avatarImageUrl: String? = null,
    val status: ContactStatus? = null
) : Parcelable {

    // First phone number if there is one, otherwise the first email, otherwise empty.
    val channelId: String
        get() = phoneNumbers?.takeIf { it.isNotEmpty() }?.firstOrNull()
            ?: emails?.takeIf { it.isNotEmpty() }?.firstOrNull()
            ?: ""

    /**
     * Uses the same order as channelId. A contact with both phones and emails reports PHONE. An
     * empty phone list falls through to the email check, and when neither list has entries the
     * result is UNKNOWN.
     */
    val channelType: ChannelType
        get() = when {
            phoneNumbers != null && phoneNumbers.isNotEmpty() -> ChannelType.PHONE
            emails != null && emails.isNotEmpty() -> ChannelType.EMAIL
            else -> ChannelType.UNKNOWN
        }

    fun toContactEntity(
        conversationId: String? = null,
        conversationUid: String? = null,
        phoneNumber: String? = null,
        locationUid: String? = null
    ): ContactEntity {
        // The email always comes from the contact's own list, because there is no parameter to
        // override it. It may be null.
        val email = emails?.firstOrNull()
        // Each argument passed in takes priority over the contact's own list. For example, a null
        // conversationUid with conversationUids ["a","b"] gives "a", and when both are missing the
        // result is an empty string. conversationId has no fallback in the contact, so it stays
        // empty unless the caller supplies it.
        val phone = phoneNumber ?: phoneNumbers?.firstOrNull()
        val conversationIdValue = conversationId ?: ""
        val conversationUidValue = conversationUid ?: conversationUids?.firstOrNull() ?: ""
        val locationUidValue = locationUid ?: locationUids?.firstOrNull() ?: ""
        
        return ContactEntity.create(
            fullName = name,
            email = email,
            phone = phone,
            id = conversationIdValue,
            conversationUid = conversationUidValue,
            uid = uid,
            locationUid = locationUidValue
        )
    }

    fun toPhonesContactModel(): PhonesContactModel? {
        val contactUid = uid ?: ""
        val contactName = name ?: ""
        // A null phone list returns null, so callers get no model for contacts without phones.
        val phoneNumbersList = phoneNumbers ?: return null
        // Blank entries are skipped, so ["", " ", "555"] yields "555", and a list with only blank
        // entries returns null.
        val primaryPhoneNumber = phoneNumbersList.firstNotNullOfOrNull { it.takeIf { it.isNotBlank() } } ?: return null

        return PhonesContactModel(
            uid = contactUid,
            name = contactName,
            phoneNumber = primaryPhoneNumber
        )
    }

    /**
     * Reads fields in the order writeToParcel writes them. A field added or moved in only one of
     * the two shifts every later read and corrupts the rest of the object.
     */
    class Creator : Parcelable.Creator<GeneralContactEntity> {
        override fun createFromParcel(parcel: Parcel): GeneralContactEntity {
            return GeneralContactEntity(
                attributes = if (parcel.readInt() == 0) null else parcel.let { source ->
                    val count = source.readInt()
                    // By this point the presence marker and the element count have been read. Each
                    // element then carries its own 0/1 marker, so null entries survive the round
                    // trip.
                    val list = mutableListOf<ContactAttribute?>()
                    repeat(count) {
                        list.add(if (source.readInt() == 0) null else ContactAttribute.CREATOR.createFromParcel(source))
                    }
                    list
                },
                address = if (parcel.readInt() == 0) null else GeneralContactAddress.CREATOR.createFromParcel(parcel),
                conversationUids = parcel.createStringArrayList(),
                emails = parcel.createStringArrayList(),
                insertedAt = parcel.readString(),
                locationUids = parcel.createStringArrayList(),
                name = parcel.readString(),
                organizationUid = if (parcel.readInt() == 0) null else parcel.readDouble(),
                phoneNumbers = parcel.createStringArrayList(),
                tags = if (parcel.readInt() == 0) null else parcel.let { source ->
                    val count = source.readInt()
                    // Decoded the same way as attributes: presence marker, then count, then a
                    // marker before each element.
                    val list = mutableListOf<ContactTag?>()
                    repeat(count) {
                        list.add(if (source.readInt() == 0) null else parcelableCreator<ContactTag>().createFromParcel(source))
                    }
                    list
                },
                uid = parcel.readString(),
                updatedAt = parcel.readString(),
                primaryChannelType = if (parcel.readInt() == 0) null else ChannelType.valueOf(parcel.readString()!!),
                avatarImageUrl = parcel.readString(),
                status = if (parcel.readInt() == 0) null else parcelableCreator<ContactStatus>().createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<GeneralContactEntity?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GeneralContactEntity> = Creator()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            if (attributes == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The size is written after the presence marker so the reader knows how many
                // element entries follow.
                writeInt(attributes.size)
                attributes.forEach {
                    if (it == null) {
                        writeInt(0)
                    } else {
                        writeInt(1)
                        it.writeToParcel(dest, flags)
                    }
                }
            }

            if (address == null) {
                writeInt(0)
            } else {
                writeInt(1)
                address.writeToParcel(dest, flags)
            }

            // writeStringList encodes null itself, and createStringArrayList returns null for it,
            // so plain string lists need no separate marker.
            writeStringList(conversationUids)
            writeStringList(emails)
            writeString(insertedAt)
            writeStringList(locationUids)
            writeString(name)

            if (organizationUid == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The marker is needed because a primitive double has no null value of its own.
                writeDouble(organizationUid)
            }

            writeStringList(phoneNumbers)

            if (tags == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(tags.size)
                tags.forEach {
                    if (it == null) {
                        writeInt(0)
                    } else {
                        writeInt(1)
                        it.writeToParcel(dest, flags)
                    }
                }
            }

            writeString(uid)
            writeString(updatedAt)

            if (primaryChannelType == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // Only the constant name is written, so renaming a ChannelType constant breaks
                // reading parcels written with the old name.
                writeString(primaryChannelType.name)
            }

            writeString(avatarImageUrl)

            if (status == null) {
                writeInt(0)
            } else {
                writeInt(1)
                status.writeToParcel(dest, flags)
            }
        }
    }

    /**
     * Zero signals that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int = 0
}

/*
 * Models a contact in a conversation, derives a display label from its name or its channel, and
 * moves between Android components as a Parcelable. The `create` factory picks a channel type from
 * the first non-blank channel field and fills `channelUniqueIdentifier` from it.
 * `contactViewState` turns the name and channel type into a `DisplayNameType`, and `displayName`
 * reads the field that type points to. `writeToParcel` and the Parcel constructor must read and
 * write the same fields in the same order.
 */
package com.lanvaria.ionicapp410897.entities

import android.os.Parcel
import android.os.Parcelable
import com.lanvaria.ionicapp410897.ui.conversations.conversationsList.viewState.ChannelType

data class ContactEntity (
    val fullName: String?,
    val id: String?,
    val channelType: ChannelType,
    val conversationId: String,
    val conversationUid: String,
    val email: String? = null,
    val phone: String? = null,
    val facebook :String? = null,
    val google :String? = null,
    val channelUniqueIdentifier: String? = null,
    val avatarImageUrl: String? = null,
    val contactChannelUid: String? = null,
    val blockedAt: String? = null,
    val optedOutAt: String? = null,
    val uid: String? = null,
    val locationUid: String? = null,
): Parcelable {

   /**
    * Splits on single spaces, so "Ana Lee" gives "Ana", a leading space gives "", and a null name
    * gives null.
    */
   val firstName: String? get() = fullName?.split(" ")?.firstOrNull()

    /**
     * A non-blank name always wins over the channel, so "Ana" on EMAIL gives Name, while "  " on
     * EMAIL gives NamelessEmail.
     */
    val contactViewState: DisplayNameType
        get() {
            return when {
                !fullName.isNullOrBlank() -> {
                    DisplayNameType.Name
                }
                else -> {
                    // A blank name falls back to the channel. INSTAGRAM, UNKNOWN and the other
                    // channels are shown like a phone contact.
                    when (channelType) {
                        ChannelType.PHONE -> DisplayNameType.NamelessPhone
                        ChannelType.EMAIL -> DisplayNameType.NamelessEmail
                        ChannelType.FACEBOOK -> DisplayNameType.Facebook
                        ChannelType.GOOGLE -> DisplayNameType.Google
                        ChannelType.INSTAGRAM -> DisplayNameType.NamelessPhone
                        ChannelType.UNKNOWN -> DisplayNameType.NamelessPhone
                        else -> DisplayNameType.NamelessPhone
                    }
                }
            }
        }

    /**
     * Every branch falls back to "" rather than null. The Nameless cases read
     * `channelUniqueIdentifier`, which `create` copies from the phone or email field. INSTAGRAM
     * and UNKNOWN also land here and get "" from `create`.
     */
    val displayName: String
        get() {
            return when (contactViewState) {
                DisplayNameType.Name -> {
                    fullName ?: ""
                }
                DisplayNameType.Facebook -> facebook ?: ""

                DisplayNameType.Google -> google ?: ""

                else -> {
                    channelUniqueIdentifier ?: ""
                }
            }
        }


    companion object {
        /**
         * `instagram` only affects the channel type; it is not stored. `contactChannelUid`,
         * `blockedAt` and `optedOutAt` stay null, and the conversation ids default to "".
         */
        fun create(fullName: String?,
                   email: String?,
                   phone: String?,
                   id: String? = null,
                   facebook: String? = null,
                   google: String? = null,
                   instagram: String? = null,
                   conversationId: String = "",
                   conversationUid: String = "",
                   channelUniqueIdentifier: String? =null,
                   avatarImageUrl: String? = null,
                   uid: String?=null,
                   locationUid: String? = null,

        ): ContactEntity {

            // The first non-blank channel, in priority order, decides the channel type
            val channelType = when {
                !phone.isNullOrBlank() -> {
                    ChannelType.PHONE
                }
                !email.isNullOrBlank() -> {
                    ChannelType.EMAIL
                }
                !facebook.isNullOrBlank() -> {
                    ChannelType.FACEBOOK
                }
                !google.isNullOrBlank() -> {
                    ChannelType.GOOGLE
                }
                !instagram.isNullOrBlank() -> {
                    ChannelType.INSTAGRAM
                }
                else -> ChannelType.UNKNOWN
            }
            val uniqueIdentifierEntity = channelUniqueIdentifier?: when (channelType) {
                ChannelType.PHONE -> phone ?: ""
                ChannelType.EMAIL -> email ?: ""
                ChannelType.FACEBOOK -> facebook ?: ""
                ChannelType.GOOGLE -> google ?: ""
                else -> ""
            }

            return ContactEntity(
                fullName = fullName,
                id = id,
                conversationId = conversationId,
                conversationUid = conversationUid,
                channelType = channelType,
                email = email,
                phone = phone,
                facebook = facebook,
                google = google,
                channelUniqueIdentifier = uniqueIdentifierEntity,
                avatarImageUrl = avatarImageUrl,
                uid = uid,
                locationUid = locationUid
            )
        }

        @JvmField val CREATOR = object : Parcelable.Creator<ContactEntity> {
            override fun createFromParcel(parcel: Parcel): ContactEntity {
                return ContactEntity(parcel)
            }

            // Returns an array of nulls of the requested size, for the framework to fill.
            override fun newArray(size: Int): Array<ContactEntity?> {
              return arrayOfNulls(size)

            }
        }

    }

    /**
     * The channel type is written by enum name so the constructor can rebuild it with `valueOf`.
     * Adding, removing or reordering a write here needs the same change in the Parcel constructor.
     * `flags` is ignored.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(fullName)
        parcel.writeString(id)
        parcel.writeString(channelType.name)
        parcel.writeString(conversationId)
        parcel.writeString(conversationUid)
        parcel.writeString(email)
        parcel.writeString(phone)
        parcel.writeString(facebook)
        parcel.writeString(google)
        parcel.writeString(channelUniqueIdentifier)
        parcel.writeString(avatarImageUrl)
        parcel.writeString(contactChannelUid)
        parcel.writeString(blockedAt)
        parcel.writeString(optedOutAt)
        parcel.writeString(uid)
        parcel.writeString(locationUid)


    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents():Int {
        return 0
    }



    /**
     * Reads in exactly the order `writeToParcel` writes. The `!!` reads throw if the stored value
     * is null, and `valueOf` throws on a name that is not in `ChannelType`.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        ChannelType.valueOf(parcel.readString()!!),
        conversationId = parcel.readString()!!,
        conversationUid = parcel.readString()!!,
        email = parcel.readString(),
        phone = parcel.readString(),
        facebook = parcel.readString(),
        google = parcel.readString(),
        channelUniqueIdentifier = parcel.readString(),
        avatarImageUrl = parcel.readString(),
        contactChannelUid = parcel.readString(),
        blockedAt = parcel.readString(),
        optedOutAt = parcel.readString(),
        uid = parcel.readString(),
        locationUid = parcel.readString(),
    )
}

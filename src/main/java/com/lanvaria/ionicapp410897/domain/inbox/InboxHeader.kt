/*
 * Makes the inbox header model Parcelable by hand. writeToParcel writes the six fields in a fixed
 * order, and the nested Creator reads them back in that same order. The type is stored by its enum
 * name.
 */
package com.lanvaria.ionicapp410897.domain.inbox

import android.os.Parcel
import android.os.Parcelable
import com.lanvaria.ionicapp410897.domain.InboxItemType

/**
 * Model that represents a header that should be displayed in the inbox.
 * */
data class InboxHeader(
    val title: String?,
    val type: InboxItemType = InboxItemType.Custom,
    val uid: String = "",
    val id: String = "",
    val isConversationClosed: Boolean = false,
    val contactStatusEmoji: String? = null,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(title)
            writeString(type.name)
            writeString(uid)
            writeString(id)
            // The Boolean is written as 1 or 0, and the reader treats any non-zero value as true.
            writeInt(if (isConversationClosed) 1 else 0)
            writeString(contactStatusEmoji)
        }
    }

    class Creator : Parcelable.Creator<InboxHeader> {
        /**
         * Reads must follow the write order exactly. The non-null reads for type, uid and id
         * depend on writeToParcel having written non-null strings, which holds because those
         * properties are non-nullable.
         */
        override fun createFromParcel(parcel: Parcel) = InboxHeader(
            title = parcel.readString(),
            type = InboxItemType.valueOf(parcel.readString()!!),
            uid = parcel.readString()!!,
            id = parcel.readString()!!,
            isConversationClosed = parcel.readInt() != 0,
            contactStatusEmoji = parcel.readString(),
        )

        override fun newArray(size: Int) = arrayOfNulls<InboxHeader>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InboxHeader> = Creator()
    }
}

/*
 * Carries one scheduled message's data (ids, body, rich items, send times, subject, sender)
 * through an Android Parcel using a hand-written Parcelable. writeToParcel and
 * CREATOR.createFromParcel must handle the same fields in the same order, because the parcel holds
 * only positional values. Each nullable nested object is preceded by an int flag, 0 for null and
 * nonzero for present. The nested ScheduledMessageUser writes and reads itself, while
 * RichItemsModel is read back through the parcelize parcelableCreator.
 */
package com.lanvaria.ionicapp410897.ui.scheduledMessages

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class ScheduledMessageModel (

    val uid: String = "",
    val channelUniqueIdentifier: String? = null,
    val contactName: String? = null,
    val conversationUid: String? = null,
    val messageBody: String? = null,
    val richItems: List<RichItemsModel?>? = null,
    val isoSendAt: String? = null,
    val formattedSendAt: String = "",
    val subject: String? = null,
    val user: ScheduledMessageUser? = null,
    val userUid: String? = null
): Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ScheduledMessageModel> {
            override fun createFromParcel(parcel: Parcel): ScheduledMessageModel {
                // Arguments are read positionally in the same order writeToParcel writes them. uid
                // and formattedSendAt are non-null, so their reads are asserted with !!, which
                // throws if the parcel holds null there.
                return ScheduledMessageModel(
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    // Presence flag, then the item count, then a presence flag before each item
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        // For example, the list [a, null] was written as 1, 2, 1, a's fields, 0,
                        // and is rebuilt here as a two-element list whose second entry is null.
                        List(parcel.readInt()) {
                            // The parcelize creator must read exactly the fields that the item's
                            // own writeToParcel wrote, or every later read in this object shifts.
                            if (parcel.readInt() == 0) null else parcelableCreator<RichItemsModel>().createFromParcel(parcel)
                        }
                    },
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readString(),
                    if (parcel.readInt() != 0) ScheduledMessageUser.CREATOR.createFromParcel(parcel) else null,
                    parcel.readString()
                )
            }

            // Returns a typed array filled with nulls, which the Parcel fills when reading arrays
            // of this type.
            override fun newArray(size: Int): Array<ScheduledMessageModel?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(uid)
        dest.writeString(channelUniqueIdentifier)
        dest.writeString(contactName)
        dest.writeString(conversationUid)
        dest.writeString(messageBody)
        // A null list writes only the flag 0 and no count, while an empty list writes 1 and then
        // the count 0, so the two cases stay distinct after reading.
        if (richItems == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(richItems.size)
            richItems.forEach { richItem ->
                if (richItem == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    richItem.writeToParcel(dest, flags)
                }
            }
        }
        dest.writeString(isoSendAt)
        dest.writeString(formattedSendAt)
        dest.writeString(subject)
        // The reader takes any nonzero flag as present, so writing 1 here pairs with the != 0
        // check in createFromParcel.
        if (user == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            user.writeToParcel(dest, flags)
        }
        dest.writeString(userUid)
    }

}

/*
 * Holds a message sender's uid, name parts and avatar URL, and flattens them into a Parcel as four
 * nullable strings in declaration order, which CREATOR reads back in the same order. fullName
 * builds a display name from whichever name parts are non-null.
 */
package com.lanvaria.ionicapp410897.ui.scheduledMessages

import android.os.Parcel
import android.os.Parcelable

data class ScheduledMessageUser(

    val uid: String?,
    val firstName: String?,
    val lastName: String?,
    val avatarUrl: String?

): Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ScheduledMessageUser> {
            override fun createFromParcel(parcel: Parcel): ScheduledMessageUser {
                return ScheduledMessageUser(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<ScheduledMessageUser?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(uid)
        dest.writeString(firstName)
        dest.writeString(lastName)
        dest.writeString(avatarUrl)
    }

    /**
     * Examples: "Ann" and "Lee" give "Ann Lee", "Ann" and null give "Ann", null and "Lee" give
     * "Lee", and two nulls give null. Empty strings are not skipped, so "" and "Lee" give " Lee".
     */
    val fullName: String? get() {

        return this.firstName ?.let {
            if (this.lastName != null) {

                "$it ${this.lastName}"
            } else it
        } ?: this.lastName

    }
}

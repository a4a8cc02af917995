/*
 * Describes a payment line item and makes it Parcelable by hand, so it can be written to and
 * rebuilt from an Android Parcel.
 */
package com.lanvaria.ionicapp410897.entities

import android.os.Parcel
import android.os.Parcelable

data class PaymentItem(var description: String? = null,
    var amount: Int,
    var id: String,
    var requiresShipping: Boolean = false) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here must match the read order in createFromParcel. The boolean travels as
     * an int, 1 for true.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(description)
        parcel.writeInt(amount)
        parcel.writeString(id)
        parcel.writeInt(if (requiresShipping) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<PaymentItem> {
        override fun createFromParcel(parcel: Parcel): PaymentItem {
            // id is read with !!, so a parcel holding a null id throws while the item is rebuilt.
            return PaymentItem(
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readString()!!, parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<PaymentItem?> {
            return arrayOfNulls(size)
        }
    }
}

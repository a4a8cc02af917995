/*
 * Holds a nullable longitude and latitude filled by Gson and parcels them so that a missing value
 * survives the round trip. Each coordinate goes out as an int flag followed by the double when
 * present, lon first and then lat. The CREATOR reads them back in that order.
 */
package com.lanvaria.ionicapp410897.entities

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class GeneralContactAddressLocation(
    @SerializedName("lon")
    val lon: Double? = null,

    @SerializedName("lat")
    val lat: Double? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * A Parcel has no null double, so the flag lets a missing coordinate come back as null rather
     * than 0.0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each value is preceded by a presence flag
        if (lon == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(lon)
        }
        if (lat == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(lat)
        }
    }

    companion object CREATOR : Parcelable.Creator<GeneralContactAddressLocation> {
        override fun createFromParcel(parcel: Parcel): GeneralContactAddressLocation {
            // The first flag and double pair fills lon and the second fills lat; for example, a
            // stream of 1, 10.7, 0 gives lon 10.7 and lat null.
            return GeneralContactAddressLocation(
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble()
            )
        }

        override fun newArray(size: Int): Array<GeneralContactAddressLocation?> {
            return arrayOfNulls(size)
        }
    }

}

/*
 * Holds a contact postal address whose fields Gson fills from JSON keys of the same names, and
 * turns it into multi-line display text or a geo: URI for map apps. It also writes itself to an
 * Android Parcel and reads itself back through the CREATOR. The reader takes values in exactly the
 * order writeToParcel wrote them, so both must change together.
 */
package com.lanvaria.ionicapp410897.entities

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class GeneralContactAddress(
    @SerializedName("country")
    val country: String? = null,

    @SerializedName("city")
    val city: String? = null,

    @SerializedName("postalCode")
    val postalCode: String? = null,

    @SerializedName("addressLine1")
    val addressLine1: String? = null,

    @SerializedName("addressLine2")
    val addressLine2: String? = null,

    @SerializedName("location")
    val location: GeneralContactAddressLocation? = null,

    @SerializedName("state")
    val state: String? = null
) : Parcelable {

    val displayString: String
        get() {
            // For example, city "Oslo" with no state or postal code gives "Oslo,  ", which is
            // kept; with all three null the text is ", ", which trims to "," and is dropped.
            val locationString = "${city ?: ""}, ${state ?: ""} ${postalCode ?: ""}"
            // Null and blank parts are skipped, so an address with no usable fields yields an
            // empty string.
            return listOfNotNull(
                addressLine1,
                addressLine2,
                if (locationString.trim() == ",") null else locationString,
                country
            )
                .filter { it.isNotBlank() } // Filter out blank strings
                .joinToString(separator = "\n") // Join lines with newline characters
                .ifEmpty { "" }
        }

    val googleMapsIntentUri: String
        get() {
            // If percent-encoding throws, addressKey becomes null and the URI carries coordinates
            // only.
            val addressKey = listOfNotNull(addressLine1, addressLine2, city, state, postalCode, country)
                .filter { it.isNotBlank() }
                .joinToString(separator = ", ")
                .let { runCatching { Uri.encode(it) }.getOrNull() }

            // Without a location the coordinates fall back to "0,0"
            val coordinates = if (location != null) "${location.lat},${location.lon}" else "0,0"
            // For example, lat 59.9, lon 10.7 and key "Main St" give "geo:59.9,10.7?q=Main%20St".
            return if (addressKey != null) "geo:$coordinates?q=$addressKey"
            else {
                "geo:$coordinates"
            }
        }


    override fun describeContents(): Int = 0

    /**
     * Values go out in constructor order, with the location's flag and fields sitting between
     * addressLine2 and state.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(country)
        parcel.writeString(city)
        parcel.writeString(postalCode)
        parcel.writeString(addressLine1)
        parcel.writeString(addressLine2)
        // Presence flag followed by the location's own fields
        if (location == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            location.writeToParcel(parcel, flags)
        }
        parcel.writeString(state)
    }

    /**
     * Constructor arguments are evaluated left to right, so each readString lands in the field
     * written at that position; a flag of 0 means no location, and any other value reads a nested
     * location.
     */
    companion object CREATOR : Parcelable.Creator<GeneralContactAddress> {
        override fun createFromParcel(parcel: Parcel): GeneralContactAddress {
            return GeneralContactAddress(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else GeneralContactAddressLocation.CREATOR.createFromParcel(parcel),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<GeneralContactAddress?> {
            return arrayOfNulls(size)
        }
    }

}

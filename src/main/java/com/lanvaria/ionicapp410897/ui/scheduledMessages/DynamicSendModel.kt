/*
 * Holds a data string, a list of KeysModel and an optional url as a Parcelable. The parcel
 * constructor must read fields in the order writeToParcel writes them: data, key count, each key,
 * then url.
 */
package com.lanvaria.ionicapp410897.ui.scheduledMessages

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class DynamicSendModel(
    val data: String,
    val keys: List<KeysModel>,
    val url: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        mutableListOf<KeysModel>().apply {
            // The count written before the keys sets how many KeysModel entries are read back. An
            // empty list writes 0 and reads back empty.
            repeat(parcel.readInt()) {
                add(parcelableCreator<KeysModel>().createFromParcel(parcel))
            }
        },
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(data)
        parcel.writeInt(keys.size)
        keys.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DynamicSendModel> {
        override fun createFromParcel(parcel: Parcel): DynamicSendModel = DynamicSendModel(parcel)
        override fun newArray(size: Int): Array<DynamicSendModel?> = arrayOfNulls(size)
    }
}

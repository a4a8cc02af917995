/*
 * Carries one review with its optional locations and its replies, and writes it to and reads it
 * from an Android Parcel field by field. writeToParcel and createFromParcel must keep the same
 * order: the strings, then the date as a Serializable, then the rating as a double. After that
 * come a presence flag and count for locations, then a count followed by the replies. Replies are
 * handled by ResponseModel. Locations are read with the Parcelize creator and written with their
 * own writeToParcel.
 */
package com.lanvaria.ionicapp410897.ui.reviews

import android.os.Parcel
import android.os.Parcelable
import com.lanvaria.ionicapp410897.domain.LocationModel
import kotlinx.parcelize.parcelableCreator
import org.joda.time.DateTime

data class ReviewModel(
    val author: String,
        val avatarUrl: String?,
        val body: String,
        val publishDate: DateTime?,
        val rating: Double,
        val reviewUrl: String?,
        val siteName: String?,
        val source: String?,
        val uid: String?,
        val locations: List<LocationModel>?,
        val responses: List<ResponseModel>
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<ReviewModel> {
        override fun createFromParcel(parcel: Parcel): ReviewModel {
            return ReviewModel(
                author = parcel.readString()!!,
                avatarUrl = parcel.readString(),
                body = parcel.readString()!!,
                publishDate = parcel.readSerializable() as DateTime?,
                rating = parcel.readDouble(),
                reviewUrl = parcel.readString(),
                siteName = parcel.readString(),
                source = parcel.readString(),
                uid= parcel.readString(),
                locations = if (parcel.readInt() == 0) {
                    // A leading 0 means locations was null. An empty list is written as 1 then 0
                    // and comes back empty, not null.
                    null
                } else {
                    mutableListOf<LocationModel>().apply {
                        repeat(parcel.readInt()) {
                            add(parcelableCreator<LocationModel>().createFromParcel(parcel))
                        }
                    }
                },
                responses = mutableListOf<ResponseModel>().apply {
                    repeat(parcel.readInt()) {
                        // Each reply's creator also reads that reply's nested replies, so the
                        // whole tree is consumed here.
                        add(ResponseModel.CREATOR.createFromParcel(parcel))
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<ReviewModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(author)
        out.writeString(avatarUrl)
        out.writeString(body)
        out.writeSerializable(publishDate)
        out.writeDouble(rating)
        out.writeString(reviewUrl)
        out.writeString(siteName)
        out.writeString(source)
        out.writeString(uid)
        if (locations == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(locations.size)
            locations.forEach {
                it.writeToParcel(out, flags)
            }
        }
        out.writeInt(responses.size)
        responses.forEach {
            it.writeToParcel(out, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}

/*
 * Carries one reply to a review, along with its own nested replies, and converts it by hand to and
 * from an Android Parcel. writeToParcel writes the fields in declaration order. It puts a presence
 * flag before each nullable number and a count before the child list. createFromParcel reads them
 * back in exactly that order, so the two methods must always change together. Nested replies go
 * through the same two methods recursively, depth-first.
 */
package com.lanvaria.ionicapp410897.ui.reviews

import android.os.Parcel
import android.os.Parcelable
import org.joda.time.DateTime

data class ResponseModel(
    val authorExternalId: String?,
    val authorName: String?,
    val body: String?,
    val externalId: String?,
    val likeCount: Int?,
    val liked: Boolean?,
    val parentResponseUid: String?,
    val publishDate: DateTime?,
    val responses: List<ResponseModel>,
    val thirdPartyReviewId: String?,
    val uid: String?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<ResponseModel> {
        /**
         * Each read takes the next value from the stream, and named arguments run in the order
         * they are written. Reordering these lines would therefore shift every later field.
         */
        override fun createFromParcel(parcel: Parcel): ResponseModel {
            return ResponseModel(
                authorExternalId = parcel.readString(),
                authorName = parcel.readString(),
                body = parcel.readString(),
                externalId = parcel.readString(),
                // A leading 0 marks a null value, otherwise the value follows
                likeCount = if (parcel.readInt() == 0) null else parcel.readInt(),
                liked = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parentResponseUid = parcel.readString(),
                publishDate = parcel.readSerializable() as DateTime?,
                responses = mutableListOf<ResponseModel>().apply {
                    // The count written before the children sets how many recursive reads run. A
                    // count of 0 gives an empty list, never null.
                    repeat(parcel.readInt()) {
                        add(createFromParcel(parcel))
                    }
                },
                thirdPartyReviewId = parcel.readString(),
                uid = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ResponseModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(authorExternalId)
        out.writeString(authorName)
        out.writeString(body)
        out.writeString(externalId)
        if (likeCount == null) { out.writeInt(0) }
        else { out.writeInt(1); out.writeInt(likeCount) }
        // For liked = false this writes 1 then 0, which stays distinct from a null liked written
        // as a single 0.
        if (liked == null) { out.writeInt(0) }
        else { out.writeInt(1); out.writeInt(if (liked) 1 else 0) }
        out.writeString(parentResponseUid)
        out.writeSerializable(publishDate)
        out.writeInt(responses.size)
        responses.forEach {
            it.writeToParcel(out, flags)
        }
        out.writeString(thirdPartyReviewId)
        out.writeString(uid)
    }

    override fun describeContents(): Int {
        return 0
    }
}

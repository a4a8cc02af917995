/*
 * ContactAttribute holds a contact's custom attribute with every field nullable, turns it into a
 * CustomAttribute UI model picked by its data type, and serializes itself through a hand-written
 * Parcelable. writeToParcel and Creator.createFromParcel form a pair: both must handle the fields
 * in the same order, using the same 0/1 presence markers for nullable values. CREATOR exposes the
 * Creator to Android's Parcel machinery.
 */
package com.lanvaria.ionicapp410897.entities

import android.os.Parcel
import android.os.Parcelable
import com.lanvaria.ionicapp410897.utils.formatToString
import com.lanvaria.ionicapp410897.utils.parseDate
import java.util.TimeZone
import kotlinx.parcelize.parcelableCreator

data class ContactAttribute(
    val attributeUid: String?,
    val dataType: ContactAttributeType?,
    val label: String?,
    val value: String?,
    val selectedValues: List<AvailableAttribute>?,
    val availableValues: List<AvailableAttribute>?,
    val unitOfMeasure: String?,
    val immutable: Boolean?
) : Parcelable {

    /**
     * Dispatches on dataType, and a null or unlisted type falls through to plain text. Null uid
     * and label become empty strings and null immutable becomes false in every branch.
     */
    fun toUiModel(): CustomAttribute {
        return when(dataType) {
            // Lowercasing before toBoolean means "TRUE" yields true, while null or any non-"true"
            // text yields false.
            ContactAttributeType.BOOLEAN -> CustomAttribute.Bool(
                uid = this.attributeUid.orEmpty(),
                label = this.label.orEmpty(),
                immutable = this.immutable ?: false,
                value = this.value?.lowercase().toBoolean()
            )
            ContactAttributeType.MULTI_SELECT -> CustomAttribute.MultiSelect(
                uid = this.attributeUid.orEmpty(),
                label = this.label.orEmpty(),
                immutable = this.immutable ?: false,
                selectedValues = this.selectedValues.orEmpty(),
                availableAttributes = this.availableValues.orEmpty()
            )
            // Only the first selected value is kept, so a null or empty list gives no selection.
            ContactAttributeType.SINGLE_SELECT -> CustomAttribute.SingleSelect(
                uid = this.attributeUid.orEmpty(),
                label = this.label.orEmpty(),
                immutable = this.immutable ?: false,
                selectedValue = this.selectedValues?.firstOrNull(),
                availableAttributes = this.availableValues.orEmpty()
            )
            // The stored value is reparsed and rewritten as eight digits (month, day, year) in
            // UTC, and an unparseable value becomes null rather than being passed through.
            ContactAttributeType.DATETIME -> CustomAttribute.TextBased.Date(
                uid = this.attributeUid.orEmpty(),
                label = this.label.orEmpty(),
                immutable = this.immutable ?: false,
                value = this.value?.let { it.parseDate()?.formatToString("MMddyyyy", TimeZone.getTimeZone("UTC")) }
            )
            // INTEGER and FLOAT build the same Numeric model and differ only in
            // isIntegerExclusive, and a missing unit reaches UnitOfMeasure.from as an empty
            // string.
            ContactAttributeType.INTEGER -> CustomAttribute.TextBased.Numeric(
                uid = this.attributeUid.orEmpty(),
                label = this.label.orEmpty(),
                immutable = this.immutable ?: false,
                value = this.value.orEmpty(),
                isIntegerExclusive = true,
                unitOfMeasure = UnitOfMeasure.from(this.unitOfMeasure.orEmpty())
            )
            ContactAttributeType.FLOAT -> CustomAttribute.TextBased.Numeric(
                uid = this.attributeUid.orEmpty(),
                label = this.label.orEmpty(),
                immutable = this.immutable ?: false,
                value = this.value.orEmpty(),
                isIntegerExclusive = false,
                unitOfMeasure = UnitOfMeasure.from(this.unitOfMeasure.orEmpty())
            )
            // UUID values are shown as ordinary text and keep the raw value, exactly as the
            // fallback branch does.
            ContactAttributeType.UUID, ContactAttributeType.STRING ->
                CustomAttribute.TextBased.Text(
                    uid = this.attributeUid.orEmpty(),
                    label = this.label.orEmpty(),
                    immutable = this.immutable ?: false,
                    value = this.value
                )
            else -> CustomAttribute.TextBased.Text(
                uid = this.attributeUid.orEmpty(),
                label = this.label.orEmpty(),
                immutable = this.immutable ?: false,
                value = this.value
            )
        }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(attributeUid)
        // Each nullable field gets a marker int, 0 for null or 1 followed by the value. The enum
        // is written by name so the reader can rebuild it with valueOf.
        if(dataType == null)
            out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeString(dataType.name)
        }
        out.writeString(label)
        out.writeString(value)
        if(selectedValues == null)
            out.writeInt(0)
        else {
            out.writeInt(1)
            // The count precedes the elements so the reader knows how many AvailableAttribute
            // entries to read.
            out.writeInt(selectedValues.size)
            selectedValues.forEach { it.writeToParcel(out, flags) }
        }
        if(availableValues == null)
            out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(availableValues.size)
            availableValues.forEach { it.writeToParcel(out, flags) }
        }
        out.writeString(unitOfMeasure)
        if(immutable == null)
            out.writeInt(0)
        else {
            out.writeInt(1)
            // The Boolean is stored as an int, 1 for true and 0 for false, after its presence
            // marker.
            out.writeInt(if(immutable) 1 else 0)
        }
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<ContactAttribute> {
        /**
         * Named arguments are evaluated in the order they are written here, so this order must
         * match writeToParcel exactly or every later read is misaligned.
         */
        override fun createFromParcel(parcel: Parcel) = ContactAttribute(
            attributeUid = parcel.readString(),
            dataType = if(parcel.readInt() == 0) null else ContactAttributeType.valueOf(parcel.readString()!!),
            label = parcel.readString(),
            value = parcel.readString(),
            selectedValues = if(parcel.readInt() == 0) null else {
                // Each element is read through AvailableAttribute's own creator, matching the
                // writeToParcel call used for it when writing.
                List(parcel.readInt()) { parcelableCreator<AvailableAttribute>().createFromParcel(parcel) }
            },
            availableValues = if(parcel.readInt() == 0) null else {
                List(parcel.readInt()) { parcelableCreator<AvailableAttribute>().createFromParcel(parcel) }
            },
            unitOfMeasure = parcel.readString(),
            immutable = if(parcel.readInt() == 0) null else parcel.readInt() != 0
        )
        override fun newArray(size: Int): Array<ContactAttribute?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ContactAttribute> = Creator()
    }
}

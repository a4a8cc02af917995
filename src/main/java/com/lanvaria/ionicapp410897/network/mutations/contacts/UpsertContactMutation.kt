/*
 * Builds the full contact upsert input from a profile edit. The uid, name and locations go in
 * directly. Each custom attribute is turned into a list of string values according to its kind,
 * and it is added only when that list is not empty. Phone and email lists are likewise added only
 * when they are not empty.
 */
package com.lanvaria.ionicapp410897.network.mutations.contacts

import com.lanvaria.ionicapp410897.entities.CustomAttribute
import com.lanvaria.ionicapp410897.ui.util.toJsonArray
import com.lanvaria.ionicapp410897.utils.formatToString
import com.lanvaria.ionicapp410897.utils.parseDate
import org.json.JSONArray
import org.json.JSONObject
import java.util.TimeZone

object UpsertContactMutation {

    fun get(
        contactUid: String?,
        name: String?,
        phoneNumbers: List<String>,
        emails: List<String>,
        locationUids: List<String>,
        attributes: List<CustomAttribute>
    ): Pair<String, JSONObject> {
        val query = """mutation UpsertContactAndroid(${'$'}input: ContactProfileInput) {
    upsertContact(input: ${'$'}input) {
        requestUid
    }
}"""

        // Under org.json, a null contactUid or name removes that key instead of storing null.
        val variables = JSONObject()
            .put("uid", contactUid)
            .put("name", name)
            .put("locationUids", locationUids.toJsonArray())

        // The attributes key is always present, holding an empty array when no attribute has a
        // value.
        variables.put(
            "attributes",
            JSONArray().apply {
                attributes.forEach {
                    // A when takes the first matching branch, so the Date case is checked ahead of
                    // the general TextBased case. A boolean becomes "true" or "false", a single
                    // select gives its selected uid, and a multi select gives every selected uid.
                    // For example, two chosen options give two values. filterNotNull then drops a
                    // null text value or an empty single selection.
                    val attributeValues =
                        when (it) {
                            is CustomAttribute.TextBased.Date ->
                                listOf(
                                    // Stored dates are parsed as "MMddyyyy" and reformatted
                                    // with the default output format; unparsable values become "".
                                    it.value?.parseDate(
                                        "MMddyyyy",
                                        // This is the timezone of the user's device
                                        TimeZone.getDefault()
                                    )?.formatToString() ?: ""
                                )

                            is CustomAttribute.TextBased ->
                                listOf(it.value)

                            is CustomAttribute.Bool ->
                                listOf(it.value.toString())

                            is CustomAttribute.SingleSelect ->
                                listOf(
                                    it.selectedValue?.uid
                                )

                            is CustomAttribute.MultiSelect ->
                                it.selectedValues.map { it.uid }
                        }.filterNotNull()

                    // Attributes without any value are left out of the input.
                    if (attributeValues.isNotEmpty()) {
                        put(
                            JSONObject()
                                .put("attributeUid", it.uid)
                                .put("values", attributeValues.toJsonArray())
                        )
                    }
                }
            }
        )

        // Unlike CreateNewContactMutation, an empty phone or email list leaves its key out
        // entirely.
        if (phoneNumbers.isNotEmpty()) {
            variables.put("phoneNumbers", phoneNumbers.toJsonArray())
        }

        if (emails.isNotEmpty()) {
            variables.put("emails", emails.toJsonArray())
        }

        return Pair(query, variables)
    }
}

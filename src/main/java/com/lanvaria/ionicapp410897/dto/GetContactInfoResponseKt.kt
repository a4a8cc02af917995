/*
 * Turns a list of contact attributes into a map from normalized label placeholders to display
 * strings. Each label is lowercased, whitespace runs become underscores, and any other character
 * outside a-z, 0-9 and underscore is dropped. The value's form depends on the attribute's data
 * type.
 */
@file:JvmName("GetContactInfoResponseKt")

package com.lanvaria.ionicapp410897.dto

import com.lanvaria.ionicapp410897.entities.ContactAttributeType
import com.lanvaria.ionicapp410897.utils.formatToString
import com.lanvaria.ionicapp410897.utils.parseDate
import java.util.TimeZone

// Keys are the normalized attribute labels wrapped in colons, e.g. ":first_name:".
fun List<AttributeDto>.toMap(): Map<String, String?> {
    val result = mutableMapOf<String, String?>()
    // An attribute with a null label is skipped; the return leaves only this iteration, not the
    // function.
    this.forEach { attr ->
        val key = attr.label?.lowercase()
            ?.replace("\\s+".toRegex(), "_")
            ?.replace("[^a-z0-9_]".toRegex(), "")
            ?.let { ":$it:" } ?: return@forEach
        val value = when (attr.dataType) {
            ContactAttributeType.SINGLE_SELECT,
            ContactAttributeType.MULTI_SELECT -> {
                // Null option labels are dropped and the rest are joined with ", "; null
                // selectedValues gives a null value.
                attr.selectedValues?.mapNotNull { it?.label }
                    ?.joinToString(", ")
            }

            ContactAttributeType.BOOLEAN -> {
                attr.value?.lowercase()
            }

            ContactAttributeType.DATETIME -> {
                // A null value, or a null result from parseDate, leaves the entry null; otherwise
                // the date is formatted in UTC, e.g. "January 5, 2024".
                attr.value?.parseDate()?.let { date ->
                    val timeZone = TimeZone.getTimeZone("UTC")
                    date.formatToString("MMMM d, yyyy", timeZone)
                }
            }

            else -> {
                attr.value
            }
        }
        // A later attribute whose label normalizes to the same key overwrites the earlier value;
        // for example, "First Name" and "first  name" both become ":first_name:".
        result[key] = value
    }
    return result
}

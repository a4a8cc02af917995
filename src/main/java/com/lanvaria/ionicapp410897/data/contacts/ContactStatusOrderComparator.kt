/*
 * Sorts ContactStatus values by their order field, lowest first, wherever a comparator is
 * accepted.
 */
package com.lanvaria.ionicapp410897.data.contacts

import com.lanvaria.ionicapp410897.dto.ContactStatus

internal class ContactStatusOrderComparator : Comparator<ContactStatus> {
    override fun compare(
        c1: ContactStatus,
        c2: ContactStatus
    ): Int = compareValues(c1.order, c2.order)
}

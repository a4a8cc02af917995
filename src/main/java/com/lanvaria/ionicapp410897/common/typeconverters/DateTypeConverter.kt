/*
 * Converts nullable Dates to and from epoch milliseconds; null in either direction yields null.
 */
package com.lanvaria.ionicapp410897.common.typeconverters

import java.util.Date

class DateTypeConverter {

        fun toDate(dateLong: Long?): Date? {
            return dateLong?.let { Date(it) }
        }

        fun fromDate(date: Date?): Long? {
            return date?.time?.toLong()
        }
    }

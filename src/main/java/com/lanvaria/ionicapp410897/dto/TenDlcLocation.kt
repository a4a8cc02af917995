/*
 * Nests the optional TenDlcDto details under a single tenDlcLocation field.
 */
package com.lanvaria.ionicapp410897.dto

data class TenDlcLocation(
	val tenDlcLocation: TenDlcDto?,
)

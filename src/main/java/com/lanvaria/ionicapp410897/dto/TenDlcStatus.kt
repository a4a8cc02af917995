/*
 * Values that TenDlcDto.status derives from registration text, with Unknown covering null or
 * unrecognised values.
 */
package com.lanvaria.ionicapp410897.dto

enum class TenDlcStatus {
	Approved,
	Failed,
	Pending,
	Unknown,
}

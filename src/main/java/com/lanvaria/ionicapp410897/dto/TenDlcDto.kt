/*
 * Carries nullable TenDlc location flags and maps the raw registration status text to
 * TenDlcStatus.
 */
package com.lanvaria.ionicapp410897.dto

data class TenDlcDto(
	val hasTollFreeNumber: Boolean?,
	val isTenDlcLocation: Boolean?,
	val registrationStatus: String?,//PENDING, FAILED, APPROVED
	val shouldBlockComposer: Boolean?,

) {

	/**
	 * Matching is exact and case-sensitive, so "approved" or a null status yields Unknown.
	 */
	val status: TenDlcStatus
		get() = when (registrationStatus) {
			"FAILED" -> TenDlcStatus.Failed
			"APPROVED" -> TenDlcStatus.Approved
			"PENDING" -> TenDlcStatus.Pending
			else -> TenDlcStatus.Unknown
		}

}

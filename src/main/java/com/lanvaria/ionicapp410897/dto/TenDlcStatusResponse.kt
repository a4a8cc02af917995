/*
 * Outer wrapper whose nullable data field holds the TenDlcLocation payload.
 */
package com.lanvaria.ionicapp410897.dto

data class TenDlcStatusResponse(
	val data: TenDlcLocation?,
)

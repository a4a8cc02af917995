/*
 * Holds recurring-invoice settings and turns them into a JSON request object.
 */
package com.lanvaria.ionicapp410897.dto

import org.json.JSONObject

data class RecurringInvoiceInputDto(
    val interval: RecurringInterval,
    val intervalComplement: Int,
    val totalToSend: Int,
) {
    /**
     * Each put returns the same JSONObject, so the calls chain, and the keys match the property
     * names.
     */
    fun toJSONInput(): JSONObject {
        return JSONObject()
            .put("interval", this.interval)
            .put("intervalComplement", this.intervalComplement)
            .put("totalToSend", this.totalToSend)
    }
}

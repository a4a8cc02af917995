// Stand-in for Amplitude Experiment, which no registry serves: only the members the app calls.
package com.amplitude.experiment.util

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/** Nested maps and lists become nested JSON; null is returned when a value cannot be held by JSON. */
fun Map<String, Any?>.toJSONObject(): JSONObject? = try {
    toJsonValue(this) as JSONObject
} catch (e: JSONException) {
    null
}

private fun toJsonValue(value: Any?): Any = when (value) {
    null -> JSONObject.NULL
    is Map<*, *> -> JSONObject().apply { value.forEach { (key, item) -> put(key.toString(), toJsonValue(item)) } }
    is Iterable<*> -> JSONArray().apply { value.forEach { put(toJsonValue(it)) } }
    is Array<*> -> JSONArray().apply { value.forEach { put(toJsonValue(it)) } }
    else -> value
}

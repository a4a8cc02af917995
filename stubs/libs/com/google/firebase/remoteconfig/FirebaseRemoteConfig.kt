// Stand-in for Firebase Remote Config, which no registry serves: only the members the app calls.
package com.google.firebase.remoteconfig

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import org.xmlpull.v1.XmlPullParser

/**
 * Serves the in-app defaults. There is no Remote Config server here, so a fetch never brings new
 * values and the defaults stay active.
 */
class FirebaseRemoteConfig private constructor(private val context: Context) {
    @Volatile
    private var values: Map<String, String> = emptyMap()

    /** The settings only pace fetches, and there is no server to fetch from. */
    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void> = Tasks.forResult(null)

    /** Reads a <defaultsMap> of <entry><key/><value/></entry> from the given XML resource. */
    fun setDefaultsAsync(resourceId: Int): Task<Void> {
        val defaults = mutableMapOf<String, String>()
        context.resources.getXml(resourceId).use { parser ->
            var tag: String? = null
            var key: String? = null
            var value: String? = null
            while (parser.next() != XmlPullParser.END_DOCUMENT) {
                when (parser.eventType) {
                    XmlPullParser.START_TAG -> tag = parser.name
                    XmlPullParser.TEXT -> when (tag) {
                        "key" -> key = parser.text.trim()
                        "value" -> value = parser.text
                    }
                    XmlPullParser.END_TAG -> {
                        if (parser.name == "entry" && key != null) {
                            defaults[key] = value ?: ""
                            key = null
                            value = null
                        }
                        tag = null
                    }
                }
            }
        }
        values = defaults
        return Tasks.forResult(null)
    }

    /** Completes with false: no fetched values are newer than the active ones. */
    fun fetchAndActivate(): Task<Boolean> = Tasks.forResult(false)

    fun getBoolean(key: String): Boolean = values[key]?.trim().toBoolean()

    fun getString(key: String): String = values[key] ?: ""

    companion object {
        @Volatile
        private var instance: FirebaseRemoteConfig? = null

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = instance ?: synchronized(this) {
            instance ?: FirebaseRemoteConfig(FirebaseApp.getInstance().applicationContext).also { instance = it }
        }
    }
}

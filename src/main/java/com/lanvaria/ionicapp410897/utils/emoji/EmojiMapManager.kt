/*
 * Looks up emoji text by a description key in a bundled JSON map. The map's "emojis" object is
 * parsed once, when the singleton is built. A lookup takes the entry's first skin's code point
 * text and converts it to a UTF-16 string. A missing key, a bad entry or an empty skins list gives
 * an empty string.
 */
package com.lanvaria.ionicapp410897.utils.emoji

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class EmojiMapManager @Inject constructor() {
    /**
     * A missing "emojis" member or a non-object root throws here, at construction.
     */
    private var rootObject: JsonObject = JsonParser.parseString(EmojiRawData.getEmojiAsJsonString()).asJsonObject.asJsonObject.get("emojis").asJsonObject
    fun getEmojiFromDescription(description: String?): String {
        return getEmojiUtf16FromUnicode(getUniCodeFromEmojiMap(description))
    }

    // Turns a code point list like "U+1F600-U+FE0F" into its UTF-16 string; "" when any part is not hex
    @OptIn(ExperimentalStdlibApi::class)
    fun getEmojiUtf16FromUnicode(unicode: String?): String {
        if (unicode.isNullOrBlank()) return ""
        val unicodeCodeList = unicode.replace("U+", "").split("-")
        var stringResult = ""
        unicodeCodeList.toList().forEach {
            val intData = try {
                it.hexToInt()
            } catch (e: Exception) {
                return ""
            }
            stringResult += String(Character.toChars(intData))
        }
        return stringResult
    }

    private fun getUniCodeFromEmojiMap(description: String?): String? {
        if (description.isNullOrBlank()) return null
        val emoji = try {
            // A missing key makes get return null, so the call throws and the catch returns null.
            val valueString = rootObject.asJsonObject.get(description).asJsonObject.toString()
            if (valueString.isBlank()) return null
            Gson().fromJson(valueString, EmojiMapperDto::class.java)
        } catch (e: Exception) {
            return null
        }
        return emoji.skins.firstOrNull()?.unified
    }
}

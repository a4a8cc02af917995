/*
 * Serves a fixed table of emoji names and their code points as a JSON string. Each call builds the
 * tree afresh from the ordered map. Every name gets exactly one skin entry.
 */
package com.lanvaria.ionicapp410897.utils.emoji

import com.google.gson.JsonArray
import com.google.gson.JsonObject

/**
 * Emoji known by name, as EmojiMapManager reads them: {"emojis": {name: {"skins": [{"unified":
 * code points}]}}}. Code points are hex, joined by '-'.
 */
object EmojiRawData {
    /**
     * linkedMapOf keeps insertion order, so the JSON lists emoji in this order. A repeated key
     * would replace the earlier value in its original slot. A value with two code points joins
     * them with '-'.
     */
    private val unifiedByName = linkedMapOf(
        "grinning" to "1f600", "smiley" to "1f603", "smile" to "1f604", "grin" to "1f601",
        "laughing" to "1f606", "joy" to "1f602", "wink" to "1f609", "blush" to "1f60a",
        "heart_eyes" to "1f60d", "sunglasses" to "1f60e", "thinking_face" to "1f914",
        "neutral_face" to "1f610", "slightly_frowning_face" to "1f641", "cry" to "1f622",
        "sob" to "1f62d", "angry" to "1f620", "scream" to "1f631", "sleeping" to "1f634",
        "mask" to "1f637", "face_with_thermometer" to "1f912", "+1" to "1f44d", "-1" to "1f44e",
        "ok_hand" to "1f44c", "clap" to "1f44f", "wave" to "1f44b", "pray" to "1f64f",
        "raised_hands" to "1f64c", "muscle" to "1f4aa", "handshake" to "1f91d", "eyes" to "1f440",
        "heart" to "2764-fe0f", "broken_heart" to "1f494", "fire" to "1f525", "star" to "2b50",
        "sparkles" to "2728", "tada" to "1f389", "rocket" to "1f680", "trophy" to "1f3c6",
        "100" to "1f4af", "white_check_mark" to "2705", "heavy_check_mark" to "2714-fe0f",
        "x" to "274c", "warning" to "26a0-fe0f", "no_entry" to "26d4", "question" to "2753",
        "exclamation" to "2757", "hourglass" to "231b", "hourglass_flowing_sand" to "23f3",
        "alarm_clock" to "23f0", "stopwatch" to "23f1-fe0f", "calendar" to "1f4c6",
        "date" to "1f4c5", "spiral_calendar_pad" to "1f5d3-fe0f", "phone" to "260e-fe0f",
        "telephone_receiver" to "1f4de", "iphone" to "1f4f1", "email" to "1f4e7",
        "envelope" to "2709-fe0f", "speech_balloon" to "1f4ac", "memo" to "1f4dd",
        "bell" to "1f514", "pushpin" to "1f4cc", "mag" to "1f50d", "lock" to "1f512",
        "key" to "1f511", "bulb" to "1f4a1", "chart_with_upwards_trend" to "1f4c8",
        "moneybag" to "1f4b0", "money_with_wings" to "1f4b8", "dollar" to "1f4b5",
        "credit_card" to "1f4b3", "receipt" to "1f9fe", "package" to "1f4e6", "house" to "1f3e0",
        "office" to "1f3e2", "car" to "1f697", "truck" to "1f69a", "wrench" to "1f527",
        "hammer" to "1f528", "hammer_and_wrench" to "1f6e0-fe0f", "toolbox" to "1f9f0",
        "large_green_circle" to "1f7e2", "large_yellow_circle" to "1f7e1",
        "red_circle" to "1f534", "large_blue_circle" to "1f535", "white_circle" to "26aa",
        "black_circle" to "26ab", "palm_tree" to "1f334", "coffee" to "2615",
        "sunny" to "2600-fe0f", "umbrella" to "2614", "zzz" to "1f4a4",
    )

    /**
     * For example, "fire" to "1f525" becomes "fire":{"skins":[{"unified":"1f525"}]} inside the
     * emojis object.
     */
    fun getEmojiAsJsonString(): String {
        val emojis = JsonObject()
        unifiedByName.forEach { (name, unified) ->
            val skin = JsonObject().apply { addProperty("unified", unified) }
            emojis.add(name, JsonObject().apply { add("skins", JsonArray().apply { add(skin) }) })
        }
        // Gson's toString gives compact JSON with the whole table under the single top-level key
        // "emojis".
        return JsonObject().apply { add("emojis", emojis) }.toString()
    }
}

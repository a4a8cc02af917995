/*
 * Converts a nullable voice recording payload into a TranscriptModel. toModel fills each field
 * with a fallback and calls mapWordsIntoPhrases. That method walks the transcript items once,
 * keeping one open PhraseModel that grows through appendContent and appendPunctuation. A copy of
 * it is added to the result whenever the speaker changes or the last item is reached.
 */
package com.lanvaria.ionicapp410897.dto.phones

import com.lanvaria.ionicapp410897.domain.phones.PhraseModel
import com.lanvaria.ionicapp410897.domain.phones.TranscriptModel
import com.lanvaria.ionicapp410897.utils.parseDate
import com.lanvaria.ionicapp410897.utils.secondsToDuration
import com.lanvaria.ionicapp410897.utils.toIntSeconds

data class VoiceRecordingDto(
    val callTranscript: CallTranscriptDto?,
    val call: CallDto?,
    val duration: Int?,
    val unsignedUrl: String?,
    val presignedUrl: String?,
    val uid: String?,
    val transcriptText: String?,
    val message: String?,
    val key: String?,
    val title: String?
) {
    /**
     * Missing uid and speaker labels become empty strings, and the presigned URL wins over the
     * unsigned one. isUnauthorized needs handleUnauthorizedException plus "unauthorized" in
     * message or key, in any case; a null field never matches.
     */
    fun toModel(handleUnauthorizedException: Boolean): TranscriptModel {
        return TranscriptModel(
            uid = uid ?: "",
            phrases = mapWordsIntoPhrases(),
            callDate = call?.timestamp?.parseDate(),
            duration = duration.toString(),
            contactName = callTranscript?.contactLabel ?: "",
            businessContactName = callTranscript?.businessDeviceLabel ?: "",
            voicemailText = transcriptText,
            audioUrl = presignedUrl ?: unsignedUrl,
            isUnauthorized = handleUnauthorizedException && (message.equals("unauthorized", ignoreCase = true) || key.equals("unauthorized", ignoreCase = true))
        )
    }

    // Groups consecutive transcript words of the same speaker into phrases
    private fun mapWordsIntoPhrases() = mutableListOf<PhraseModel>()
        .also { phrases ->
            var previousSpeaker: String? = null
            // Translates the raw speaker codes into display labels; a code outside these two keys
            // gives an empty speaker name below.
            val transcriptSpeakersMap = mapOf(
                "contact" to callTranscript?.contactLabel,
                "business_device" to callTranscript?.businessDeviceLabel
            )
            var currentPhrase: PhraseModel? = null
            callTranscript?.items?.filterNotNull()?.forEachIndexed { index, wordDto ->
                when {
                    // Opens a new phrase on each speaker change, including the first word, since
                    // previousSpeaker starts as null. A word with a null speaker arriving while no
                    // phrase is open falls to the branches below and is dropped.
                    wordDto.speaker != previousSpeaker -> {
                        if (currentPhrase != null) {
                            // The closing phrase takes its end time from the word that starts the
                            // next phrase: a phrase ending at 3 s, followed by a word ending at 4
                            // s, is stored with 4 s.
                            phrases.add(
                                currentPhrase!!.copy(endTime = wordDto.endTime?.toIntSeconds()?.secondsToDuration())
                            )
                        }
                        previousSpeaker = wordDto.speaker
                        currentPhrase = PhraseModel(
                            startTime = wordDto.startTime?.toIntSeconds()?.secondsToDuration(),
                            endTime = wordDto.endTime?.toIntSeconds()?.secondsToDuration(),
                            content = wordDto.content ?: "",
                            speaker = transcriptSpeakersMap[wordDto.speaker] ?: ""
                        )
                    }
                    wordDto.type == "punctuation" -> {
                        if (currentPhrase != null) {
                            currentPhrase?.appendPunctuation(newContent = wordDto.content ?: "")
                        }
                    }
                    else -> {
                        if (currentPhrase != null) {
                            currentPhrase?.appendContent(newContent = wordDto.content ?: "")
                        }
                    }
                }
                // Flushes the open phrase once the index equals lastIndex of the items list, so
                // the final speaker's words are kept.
                if (index == (callTranscript.items.lastIndex) && currentPhrase != null) {
                    phrases.add(currentPhrase!!.copy(endTime = wordDto.endTime?.toIntSeconds()?.secondsToDuration()))
                }
            }
        }

    /**
     * Joins words with one space, so "Hello" then "world" gives "Hello world".
     */
    private fun PhraseModel.appendContent(newContent: String) {
        content = "$content $newContent"
    }

    /**
     * Punctuation attaches with no space, so "Hello world" then "." gives "Hello world.".
     */
    private fun PhraseModel.appendPunctuation(newContent: String) {
        content = "$content$newContent"
    }
}

/*
 * Builds and sends generation requests for two AI features, AI replies and quick replies, through
 * GutenbergApi on the IO dispatcher. Both wrap the location uid and conversation id into a
 * "system_inputs" object, add a project slug, a fixed source value and a cache token, then post
 * with a Bearer token from AuthRepo. The reply token depends on a retry counter kept in this
 * instance, while the quick-reply token carries the current time, so each call gets a fresh token.
 */
package com.lanvaria.ionicapp410897.common.retrofit.gutenberg

import com.lanvaria.ionicapp410897.common.di.IO
import com.lanvaria.ionicapp410897.ui.auth.AuthRepo
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import org.json.JSONObject
import retrofit2.Response

class GutenbergAiService @Inject constructor(
    private val gutenbergApi: GutenbergApi,
    @IO private val ioDispatcher: CoroutineDispatcher,
    private val authRepo: AuthRepo,
) {
    /**
     * Retry counter shared by all generateAiReply calls on this instance, across conversations;
     * the shown code only ever increments it.
     */
    private var triesCount = 0

    suspend fun generateAiReply(
        locationUid: String,
        conversationId: String,
        isRetry: Boolean
    ): Response<String> {
        return withContext(ioDispatcher) {
            // Incremented before the token is built, so a retry changes it, e.g. "loc1-conv9-0"
            // becomes "loc1-conv9-1", while repeated non-retry calls reuse the same token.
            if (isRetry) {
                triesCount++
            }

            val cacheToken = "$locationUid-$conversationId-$triesCount"
            val authToken = authRepo.getValidatedAuthToken()

            val location = JSONObject().put("uid", locationUid)

            val conversation = JSONObject().put("id", conversationId)

            val systemInputs = JSONObject()
                .put("location",location)
                .put("conversation", conversation)

            val params = JSONObject()
                .put(PROJECT_SLUG_KEY, AI_REPLY_SLUG)
                .put(CACHE_TOKEN_KEY, cacheToken)
                .put(SOURCE_KEY, SOURCE_VALUE)
                .put(INPUTS_KEY, systemInputs)

            val postBody = params.toString()

            gutenbergApi.postRequest(
                postBody,
                "$BEARER $authToken",
            )
        }
    }

    suspend fun generateAiQuickReplies(
        locationUid: String,
        conversationId: String,
    ): Response<String> {
        return withContext(ioDispatcher) {
            // The epoch-millisecond prefix gives tokens such as "<millis>-android-loc1-conv9",
            // differing per call.
            val timestamp = Date().time
            val cacheToken = "$timestamp-android-$locationUid-$conversationId"
            val authToken = authRepo.getValidatedAuthToken()

            val location = JSONObject().put("uid", locationUid)

            val conversation = JSONObject().put("id", conversationId)

            val systemInputs = JSONObject()
                .put("location",location)
                .put("conversation", conversation)

            // The same slug goes in as both project and prompt slug; the reply request sends no
            // prompt slug.
            val params = JSONObject()
                .put(PROJECT_SLUG_KEY, AI_QUICK_REPLIES_SLUG)
                .put(PROMPT_SLUG_KEY, AI_QUICK_REPLIES_SLUG)
                .put(CACHE_TOKEN_KEY, cacheToken)
                .put(SOURCE_KEY, SOURCE_VALUE)
                .put(INPUTS_KEY, systemInputs)

            val postBody = params.toString()

            gutenbergApi.postRequest(
                postBody,
                "$BEARER $authToken",
            )
        }
    }

    /**
     * Field names and values of the generate request body shared by both methods.
     */
    companion object {
        const val AI_REPLY_SLUG = "inbox-message-replies"
        const val AI_QUICK_REPLIES_SLUG = "inbox-quick-replies"
        const val BEARER = "Bearer"

        const val PROJECT_SLUG_KEY = "project_slug"
        const val PROMPT_SLUG_KEY = "prompt_slug"
        const val INPUTS_KEY = "system_inputs"
        const val CACHE_TOKEN_KEY = "cache_token"
        const val SOURCE_KEY = "source"
        const val SOURCE_VALUE = "inbox-mobile-android"
    }
}

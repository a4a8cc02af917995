package com.lanvaria.ionicapp410897.data.conversations

import android.net.Uri
import com.google.common.annotations.VisibleForTesting
import com.google.gson.Gson
import com.lanvaria.ionicapp410897.AmplitudeWrapper
import com.lanvaria.ionicapp410897.DataDogWrapper
import com.lanvaria.ionicapp410897.LocationManager
import com.lanvaria.ionicapp410897.common.retrofit.GraphQLService
import com.lanvaria.ionicapp410897.common.retrofit.getErrorMessage
import com.lanvaria.ionicapp410897.dto.MessageResponseDTO
import com.lanvaria.ionicapp410897.dto.conversations.ConversationItemDto
import com.lanvaria.ionicapp410897.network.NetworkResult
import com.lanvaria.ionicapp410897.network.mutations.conversations.SendMessageMutation
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ConversationsRepo @Inject constructor(
    private val dataDogWrapper: DataDogWrapper,
    private val graphQLService: GraphQLService,
    private val amplitudeWrapper: AmplitudeWrapper,
    private val locationManager: LocationManager,
) {
    private suspend fun getPresignedUrlAndSend(
        media: Uri,
        fileType: String,
        conversationId: String,
        senderName: String,
        useShortLink: Boolean,
        locationUid: String?,
        senderUserUid: String,
        recipientName: String,
        messageText: String,
        subject: String,
        recipientConversationUid: String,
        lastClickedTemplateUid: String,
    ): NetworkResult<ConversationItemDto> {
        // Any exception from the lookup, the upload or the send is logged and returned as an Error
        // instead of being thrown to the caller.
        try {
            // The upload and send run only when the presigned URL lookup succeeds. A lookup Error
            // is returned unchanged.
            return when (val it = getPresignedUrl(fileType, conversationId)) {
                is NetworkResult.Success -> {
                    // data holds the S3 key first and the presigned URL second
                    upLoadMediaToS3AndSend(
                        media,
                        it.data.second,
                        fileType,
                        it.data.first,
                        messageText,
                        subject,
                        senderName,
                        useShortLink,
                        locationUid,
                        senderUserUid,
                        recipientName,
                        recipientConversationUid,
                        lastClickedTemplateUid,
                    )
                }
                is NetworkResult.Error -> it
            }
        } catch (e: Exception) {
            dataDogWrapper.logError("getPresignedUrlAndSend() error", e)
            return NetworkResult.Error(e)
        }
    }

    /**
     * This is public only so tests can call it. In normal use it is reached after the media
     * upload.
     */
    @VisibleForTesting
    suspend fun sendS3MediaAsMessage(
        messageText: String,
        recipientConversationUid: String,
        recipientName: String,
        subject: String,
        richItemUrl: String,
        senderName: String,
        senderUserUid: String,
        fileType: String,
        locationUid: String?,
        lastClickedTemplateUid: String,
    ): NetworkResult<ConversationItemDto> {
        try {
            // A null locationUid falls back to the current location, and the failure event below
            // uses the same fallback. All three timestamps are sent as null.
            val (query, variables) = SendMessageMutation.get(
                message = messageText,
                subject = subject,
                sentTimestampUTC = null,
                billTimestampUTC = null,
                expiryDateUTC = null,
                locationUid = locationUid ?: locationManager.getCurrentLocationUid(),
                senderName = senderName,
                userUid = senderUserUid,
                userIdentity = recipientName,
                conversationUid = recipientConversationUid,
                richItemUrl = richItemUrl,
                richItemMimeType = fileType,
                lastClickedButtonRefNumber = lastClickedTemplateUid
            )
            val response = graphQLService.postRequest(query, variables)
            // The body is cast to String before parsing. A null or non-String body throws here,
            // and the catch below turns that into an Error.
            val messageResponseDto = Gson().fromJson(
                response.body() as String,
                MessageResponseDTO::class.java
            )
            // Only the first returned item becomes the result. A null anywhere in this chain, or
            // an empty item list, falls through to the error branch.
            messageResponseDto?.data?.conversationItems?.items?.firstOrNull()?.let {
                return NetworkResult.Success(
                    it.toModel(
                        senderName,
                        messageResponseDto.data.conversationItems.conversation,
                        subject,
                    )
                )
            } ?: run {
                dataDogWrapper.logError(
                    "sendS3MediaAsMessage() error: " + getErrorMessage(response)
                )
                // The failure is tracked only when the response had no item, not when an exception
                // was thrown.
                amplitudeWrapper.trackEvent(
                    eventType = "messenger inbox failed to send list selected",
                    sourceLocationUid = locationUid ?: locationManager.getCurrentLocationUid()
                )
                return NetworkResult.Error(Exception(getErrorMessage(response)))
            }
        } catch (e: Exception) {
            dataDogWrapper.logError("sendS3MediaAsMessage() error", e)
            return NetworkResult.Error(e)
        }
    }

}

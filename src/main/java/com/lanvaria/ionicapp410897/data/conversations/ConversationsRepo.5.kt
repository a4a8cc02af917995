package com.lanvaria.ionicapp410897.data.conversations

import android.net.Uri
import com.google.gson.Gson
import com.lanvaria.ionicapp410897.AmplitudeWrapper
import com.lanvaria.ionicapp410897.DataDogWrapper
import com.lanvaria.ionicapp410897.LocationManager
import com.lanvaria.ionicapp410897.common.retrofit.GraphQLService
import com.lanvaria.ionicapp410897.common.retrofit.getErrorMessage
import com.lanvaria.ionicapp410897.data.S3MediaRepo
import com.lanvaria.ionicapp410897.dto.MessageResponseDTO
import com.lanvaria.ionicapp410897.network.NetworkResult
import com.lanvaria.ionicapp410897.network.mutations.conversations.SendMessageInNewConversation
import com.lanvaria.ionicapp410897.ui.conversations.details.ComposerMediaState
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ConversationsRepo @Inject constructor(
    private val dataDogWrapper: DataDogWrapper,
    private val graphQLService: GraphQLService,
    private val amplitudeWrapper: AmplitudeWrapper,
    private val locationManager: LocationManager,
    private val s3MediaRepo: S3MediaRepo,
) {

    /**
     * Sends a message with media, starting a new conversation
     * @param closeAfterSending indicates if you should close the conversation after sending the message
     *
     * @return the conversation uid and the number of Media items that failed to create short URLs.
     */
    suspend fun sendMediaMessageInNewConversation(
        text: String,
        subject: String?,
        closeAfterSending: Boolean,
        mediaToSend: MutableList<SendingMedia>,
        senderName: String?,
        senderUserUid: String?,
        recipientName: String?,
        channelType: String,
        channelUniqueIdentifier: String,
        locationUid: String?,
    ): NetworkResult<MediaMessageSendResult> {
        var modifiedMessageText: String = text
        var mediaItemsFailedForShortUrl = 0
        // mediaToSend is changed in place, so the caller's list loses its short-link items. They
        // stay removed even if the request below fails.
        val indexesToRemove = mutableListOf<Int>()
        try {
            // Try to get short urls for media items marked with "useShortLink"
            // and add them to the message text
            for ((index, mediaItem) in mediaToSend.withIndex()) {
                if (mediaItem.useShortLink) {
                    val shortLink = s3MediaRepo.createShortLink(mediaItem.url)
                    when (shortLink) {
                        null -> mediaItemsFailedForShortUrl++
                        else -> {
                            // Blank text is replaced rather than appended to, so the message never
                            // starts with a newline. "" plus links A and B gives "A\nB". "Hi" plus
                            // the same links gives "Hi\nA\nB".
                            if (modifiedMessageText.isBlank()) {
                                modifiedMessageText = shortLink
                            } else {
                                modifiedMessageText += ("\n" + shortLink)
                            }
                        }
                    }
                    // The index is recorded whether or not a short link was made. A failed item is
                    // therefore dropped from the attachments too, and only counted in
                    // mediaItemsFailedForShortUrl.
                    indexesToRemove.add(index)
                }
            }
            // Remove from the highest index down so earlier removals don't shift the later ones.
            // With indexes [1, 3], removing 1 first would move the item at 3 to 2.
            indexesToRemove.reversed().forEach { mediaToSend.removeAt(it) }

            // An explicit locationUid takes precedence over the current location.
            val finalLocationUid = locationUid ?: locationManager.getCurrentLocationUid()
            val requestBodyQueryPair =
                SendMessageInNewConversation.get(
                    messageText = modifiedMessageText,
                    subject = subject,
                    media = mediaToSend,
                    locationUid = finalLocationUid,
                    senderName = senderName,
                    senderUsername =  senderUserUid,
                    recipientName = recipientName,
                    channelType = channelType,
                    channelIdentifier = channelUniqueIdentifier,
                    shouldCloseAfterSending = closeAfterSending,
                )
            val response =
                graphQLService.postRequest(
                    requestBodyQueryPair.first,
                    requestBodyQueryPair.second,
                )
            val responseMap =
                Gson().fromJson(response.body() as String, MessageResponseDTO::class.java)
            // Success requires a conversation uid in the parsed body. Any other response is
            // logged, tracked and returned as an Error.
            if (responseMap.data?.conversationItems?.conversation?.uid != null) {
                val postResult = MediaMessageSendResult(
                    conversationUid = responseMap.data.conversationItems.conversation.uid,
                    countFailedToCreateShortUrl =  mediaItemsFailedForShortUrl
                )
                return NetworkResult.Success(postResult)
            } else {
                dataDogWrapper.logError(
                    message = "sendMediaMessageInNewConversation() error: data is null -  ${response.getErrorMessage()}"
                )
                val properties = "messenger inbox failed to send list selected"
                amplitudeWrapper.trackEvent(properties, locationManager.getCurrentLocationUid())
                return NetworkResult.Error(Exception(response.getErrorMessage()))
            }
        } catch (e: java.lang.Exception) {
            dataDogWrapper.logError("sendMediaMessageInNewConversation() error.", e)
            return NetworkResult.Error(e)
        }
    }

    /**
     * Gets a pre-signed URL and uploads the user's file to S3 through it, if necessary,
     * before the file gets posted to the backend
     *
     * @return the URL of the uploaded media without its query string, or the media's existing URL
     */
    suspend fun getPresignedUrlAndUploadMedia(
        media: ComposerMediaState,
        conversationId: String?,
    ): NetworkResult<String> {
        try {
            val mediaUri: Uri? = media.uri
            val fileType = media.fileType
            // CASE - sending the file directly, no pre-signed URL needed
            if (mediaUri == null || fileType == null) {
                val mediaUrl = media.url
                if (mediaUrl != null) {
                    return NetworkResult.Success(mediaUrl)
                }
                dataDogWrapper.logError(
                    "getPresignedUrlAndUploadMedia() error: Trying to send media " +
                        "without URI neither URL"
                )
                return NetworkResult.Error(Exception("getPresignedUrlAndUploadMedia - Trying to send media without URI neither URL"))
            }

            // CASE - getting the pre-signed URL
            val uploadMediaInfo =
                when (
                    val presignedUrlResult =
                        getPresignedUrl(fileType = fileType, conversationId = conversationId)
                ) {
                    is NetworkResult.Success -> {
                        presignedUrlResult.data
                    }
                    is NetworkResult.Error -> {
                        // A pre-signed URL failure is returned unchanged, and no upload is
                        // attempted.
                        return presignedUrlResult
                    }
                }
            val presignedUrl = uploadMediaInfo.first
            val fileName = uploadMediaInfo.second

            // CASE - upload the media file to S3
            uploadMediaToS3(
                mediaUri = mediaUri,
                fileType = fileType,
                fileName = fileName,
                presignedUrl = presignedUrl,
            )

            // CASE - already uploaded to S3, send back the public url so it can be posted to backend
            return NetworkResult.Success(presignedUrl.split("?").first())
        } catch (e: java.lang.Exception) {
            dataDogWrapper.logError("getPresignedUrlAndUploadMedia() error: $e")
            return NetworkResult.Error(e)
        }
    }


}

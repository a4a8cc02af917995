package com.lanvaria.ionicapp410897.data.conversations

import android.net.Uri
import android.webkit.MimeTypeMap
import com.google.gson.Gson
import com.lanvaria.ionicapp410897.DataDogWrapper
import com.lanvaria.ionicapp410897.common.retrofit.GraphQLService
import com.lanvaria.ionicapp410897.data.S3MediaRepo
import com.lanvaria.ionicapp410897.dto.PresignedUrlResponse
import com.lanvaria.ionicapp410897.dto.conversations.ConversationItemDto
import com.lanvaria.ionicapp410897.network.NetworkResult
import com.lanvaria.ionicapp410897.network.mutations.conversations.CreateConversationPresignedUrlMutation
import com.lanvaria.ionicapp410897.utils.GetPathFromUriExtension
import java.io.File
import java.util.UUID
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.Pair
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.asRequestBody

@Singleton
class ConversationsRepo @Inject constructor(private val dataDogWrapper: DataDogWrapper, private val graphQLService: GraphQLService, private val getPath: GetPathFromUriExtension, private val s3MediaRepo: S3MediaRepo) {

    companion object

    /**
     * Uploads the media to its presigned URL, then sends the unsigned URL either as a short link
     * or as a media message.
     */
    private suspend fun upLoadMediaToS3AndSend(
        mediaUri: Uri,
        fileName: String,
        fileType: String,
        presignedUrl: String,
        messageText: String,
        subject: String,
        senderName: String,
        useShortLink: Boolean,
        locationUid: String,
        senderUserUid: String,
        recipientName: String,
        recipientConversationUid: String,
        lastClickedTemplateUid: String
        ): NetworkResult<ConversationItemDto> {
        try {
            uploadMediaToS3(mediaUri, fileType, fileName, presignedUrl)
            // Strip the query string (signature) from the presigned URL
            val url = presignedUrl.split("?").first()
            // With useShortLink, messageText, subject and fileType are dropped. Only the short
            // link goes out as the message text.
            return if (useShortLink) {
                sendMediaAsShortLink(
                    url,
                    senderName,
                    locationUid,
                    senderUserUid,
                    recipientName,
                    recipientConversationUid,
                    lastClickedTemplateUid
                )
            } else {
                sendS3MediaAsMessage(
                    messageText,
                    recipientConversationUid,
                    recipientName,
                    subject,
                    url,
                    senderName,
                    senderUserUid,
                    fileType,
                    locationUid,
                    lastClickedTemplateUid
                )
            }
        } catch (e: Exception) {
            // Exceptions from either send path are logged and returned as Error rather than
            // thrown.
            dataDogWrapper.logError("upLoadMediaToS3() error", e)
            return NetworkResult.Error(e)
        }
    }


    suspend fun getPresignedUrl(fileType: String, conversationId: String): NetworkResult<Pair<String, String>> {
        try {
            // A random UUID names each upload, so repeated sends of the same file get distinct
            // names. For example, "image/jpeg" gives "<uuid>.jpg"; a MIME type with no known
            // extension yields null, so the name ends in ".null".
            val uuid = UUID.randomUUID()
            val fileExtension = MimeTypeMap.getSingleton().getExtensionFromMimeType(fileType)
            val fileName = "$uuid.$fileExtension"
            val gqlPair = CreateConversationPresignedUrlMutation.get(
                conversationId, fileType, fileName
            )
            val response = graphQLService.postRequest(gqlPair.first, gqlPair.second)
            val data =
                Gson().fromJson(response.body(), PresignedUrlResponse::class.java).data
            val createPresignedUrl = data?.createPresignedUrl
            // A blank URL is rejected the same way as a missing one.
            if (createPresignedUrl.isNullOrBlank()) {
                val ex = Exception("URL from PresignedUrlResponse is null")
                dataDogWrapper.logError("getPresignedUrl() error: ${ex.message}")
                return NetworkResult.Error(ex)
            }
            // The caller gets back (presigned URL, file name). That same file name should be
            // passed to uploadMediaToS3 so the Content-Disposition matches the key requested here.
            return NetworkResult.Success(Pair(createPresignedUrl, fileName))
        } catch (e: Exception) {
            dataDogWrapper.logError("getPresignedUrl()", e)
            return NetworkResult.Error(e)
        }

    }

    suspend fun uploadMediaToS3(
        mediaUri: Uri,
        fileType: String,
        fileName: String,
        presignedUrl: String
    ): NetworkResult<Boolean> {

        val file = getPath(mediaUri)?.let {
            File(it)
        }
        val requestBody = file?.asRequestBody(fileType.toMediaType())
        val contentDisposition = "attachment; filename=\"$fileName\""
        val response =
            requestBody?.let {
                graphQLService.uploadFile(fileType, contentDisposition, presignedUrl, it)
            }
        when {
            // Retrofit sets errorBody only for non-2xx responses, so this is checked first. Any
            // response without one counts as success.
            response?.errorBody() != null -> {
                dataDogWrapper.logError("upLoadMediaToS3() error: " + response.errorBody())
                return NetworkResult.Error(Exception(response.errorBody().toString()))
            }
            // This also covers a Uri that getPath could not resolve: no request is made, and the
            // failure is reported as "null body".
            response == null -> {
                dataDogWrapper.logError("upLoadMediaToS3() error: upLoadMediaToS3: null body")
                return NetworkResult.Error(Exception("upLoadMediaToS3: null body"))
            }
            else -> {
                return NetworkResult.Success(true)
            }
        }
    }


    private suspend fun sendMediaAsShortLink(
        url: String, senderName: String, locationUid: String, senderUserUid: String,
        recipientName: String, recipientConversationUid: String, lastClickedTemplateUid: String
    ): NetworkResult<ConversationItemDto> {
        try {
            val shortLinkUrl = s3MediaRepo.createShortLink(url)
            // If no short link is created, nothing is sent.
            if (shortLinkUrl != null) {
                return sendMessage(
                    shortLinkUrl, recipientConversationUid, senderName, null,
                    locationUid, senderUserUid, recipientName, false, lastClickedTemplateUid
                )
            } else {
                return NetworkResult.Error(Exception("ShortLinkMutation returned null"))
            }
        } catch (e: Exception) {
            dataDogWrapper.logError("sendMediaAsShortLink() error", e)
            return NetworkResult.Error(e)
        }

    }

}

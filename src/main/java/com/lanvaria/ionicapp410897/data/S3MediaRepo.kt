/*
 * Uploads a composer attachment to a presigned URL obtained through a GraphQL request and returns
 * what is needed to send it as a message; it also asks the backend for a short link. uploadMedia
 * checks the media, picks the chat or conversation presigned-URL request by fromTeamchat, streams
 * the local file to that URL, then reads its size and pixel bounds. Both presigned-URL helpers
 * invent a random UUID file name, and that name travels with the URL into the upload header and
 * the result. Failures are logged through dataDogWrapper and returned as NetworkResult.Error
 * rather than thrown.
 */
package com.lanvaria.ionicapp410897.data

import android.graphics.BitmapFactory
import android.net.Uri
import android.webkit.MimeTypeMap
import com.google.gson.Gson
import com.lanvaria.ionicapp410897.DataDogWrapper
import com.lanvaria.ionicapp410897.VideoCompressor
import com.lanvaria.ionicapp410897.common.retrofit.GraphQLService
import com.lanvaria.ionicapp410897.common.retrofit.getErrorMessage
import com.lanvaria.ionicapp410897.domain.conversations.MediaMessageType
import com.lanvaria.ionicapp410897.dto.PresignedUrlResponse
import com.lanvaria.ionicapp410897.dto.ShortLinkResponse
import com.lanvaria.ionicapp410897.network.NetworkResult
import com.lanvaria.ionicapp410897.network.mutations.SendImageInputDto
import com.lanvaria.ionicapp410897.network.mutations.conversations.CreateConversationPresignedUrlMutation
import com.lanvaria.ionicapp410897.network.mutations.conversations.ShortLinkMutation
import com.lanvaria.ionicapp410897.network.queries.CreateChatPresignedUrlQuery
import com.lanvaria.ionicapp410897.ui.conversations.details.ComposerMediaState
import com.lanvaria.ionicapp410897.utils.GetPathFromUriExtension
import java.io.File
import java.util.UUID
import javax.inject.Inject
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.asRequestBody

class S3MediaRepo @Inject constructor(
    private val videoCompressor: VideoCompressor,
    private val graphQLService: GraphQLService,
    private val dataDogWrapper: DataDogWrapper,
    private val getPath: GetPathFromUriExtension
) {
    suspend fun uploadMedia(
        media: ComposerMediaState,
        conversationId: String,
        fromTeamchat: Boolean = false,
    ): NetworkResult<SendImageInputDto> {
        // Missing uri or fileType fails before any network call is made.
        val uri = media.uri ?: return NetworkResult.Error(
            Exception("Failed to upload image to S3: media.uri is null")
        )
        val fileType = media.fileType ?: return NetworkResult.Error(
            Exception("Failed to upload image to S3: media.fileType is null")
        )
        return try {
            // A blank conversation id is sent as "new"
            val presignedUrlResponse = if (!fromTeamchat) {
                getConversationPresignedUrl(conversationId.ifBlank { "new" }, fileType)
            } else {
                getChatPresignedUrl(conversationId.ifBlank { "new" }, fileType)
            }
            // Any non-Success result is cast to Error; if that cast failed, the ClassCastException
            // would be caught by the catch below.
            if (presignedUrlResponse !is NetworkResult.Success) {
                dataDogWrapper.logError("S3MediaRepo presignedURL error", (presignedUrlResponse as NetworkResult.Error).exception)
                return NetworkResult.Error(presignedUrlResponse.exception)
            }
            // The first value is the upload URL and the second is the generated file name, which
            // is reused in the Content-Disposition header and in the returned DTO.
            val (presignedUrl, fileName) = presignedUrlResponse.data
            // When the path cannot be resolved, file, body and response are all null, no upload is
            // attempted, and the null check below still takes the success branch.
            val file = getPath(uri)?.let { File(it) }
            val body = file?.asRequestBody(fileType.toMediaType())
            val response = body?.let { b ->
                graphQLService.uploadFile(fileType, "attachment; filename=\"$fileName\"", presignedUrl, b)
            }
            // Success means the response has no error body; this also holds when response is null.
            if (response?.errorBody() == null) {
                val fileSize = file?.length()
                // Video dimensions are read from the uri through the compressor, while image
                // dimensions are decoded from the resolved file.
                val bounds = if (media.type == MediaMessageType.Video) {
                    getVideoBounds(uri)
                } else {
                    getImageBounds(file)
                }
                NetworkResult.Success(
                    SendImageInputDto(
                        presignedUrl.split("?").first(),
                        fileSize?.toInt() ?: 0,
                        fileName,
                        bounds.second,
                        bounds.first,
                        fileType
                    )
                )
            } else {
                dataDogWrapper.logError(
                    "S3MediaRepo uploadMedia() error: ${response.errorBody()}"
                )
                NetworkResult.Error(Exception("Failed to upload image to S3:\n${response.errorBody()}"))
            }
        } catch (e: Exception) {
            dataDogWrapper.logError("S3MediaRepo uploadMedia() exception", e)
            e.printStackTrace()
            NetworkResult.Error(e)
        }
    }

    /**
     * Returns (width, height), or (0, 0) if reading the video info throws.
     */
    private fun getVideoBounds(uri: Uri) = try {
        videoCompressor.getVideoInfo(uri).run { Pair(width, height) }
    } catch (ex: Exception) {
        Pair(0, 0)
    }

    private fun getImageBounds(file: File?) = try {
        file?.let {
            val options = BitmapFactory.Options().apply {
                // With inJustDecodeBounds set, decodeFile only fills outWidth and outHeight
                // without allocating pixels; if the file cannot be decoded, Android reports -1 for
                // both.
                inJustDecodeBounds = true
            }
            BitmapFactory.decodeFile(file.absolutePath, options)
            Pair(options.outWidth, options.outHeight)
        } ?: Pair(0, 0)
    } catch (ex: Exception) {
        Pair(0, 0)
    }

    /**
     * The chat request sends only the conversation id and extension, and the generated name is
     * returned to the caller without being part of the query.
     */
    private suspend fun getChatPresignedUrl(
        conversationId: String,
        fileType: String
    ): NetworkResult<Pair<String, String>> {
        try {
            // An unknown MIME type gives an empty extension, so the name ends in a bare dot, such
            // as "1b2c….".
            val extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(fileType) ?: ""
            val fileName = "${UUID.randomUUID()}.$extension"
            val (queryStr, variables) = CreateChatPresignedUrlQuery.get(conversationId, extension)
            val response = graphQLService.postRequest(queryStr, variables)
            // A null body makes Gson return null, and the NullPointerException on the next line is
            // caught below and returned as an Error.
            val responseData = Gson().fromJson(response.body(), PresignedUrlResponse::class.java)
            val presignedUrl = responseData.data?.createPresignedUrl
            // A null or blank URL counts as failure, and the message comes from getErrorMessage on
            // the raw response.
            return if (!presignedUrl.isNullOrBlank()) {
                responseData.fileName = fileName
                NetworkResult.Success(Pair(presignedUrl, fileName))
            } else {
                dataDogWrapper.logError("getChatPresignedUrl() error: ${response.errorBody()}")
                NetworkResult.Error(Exception("Failed to get media presigned URL:\n${getErrorMessage(response)}"))
            }
        } catch (e: Exception) {
            dataDogWrapper.logError("getChatPresignedUrl() error", e)
            return NetworkResult.Error(e)
        }
    }

    /**
     * Unlike the chat request, this one also sends the MIME type and the generated file name to
     * the server.
     */
    private suspend fun getConversationPresignedUrl(
        conversationId: String,
        fileType: String
    ): NetworkResult<Pair<String, String>> {
        try {
            val extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(fileType) ?: ""
            val fileName = "${UUID.randomUUID()}.$extension"
            val (queryStr, variables) = CreateConversationPresignedUrlMutation.get(conversationId, fileType, fileName)
            val response = graphQLService.postRequest(queryStr, variables)
            val responseData = Gson().fromJson(response.body(), PresignedUrlResponse::class.java)
            val presignedUrl = responseData.data?.createPresignedUrl
            return if (!presignedUrl.isNullOrBlank()) {
                responseData.fileName = fileName
                NetworkResult.Success(Pair(presignedUrl, fileName))
            } else {
                dataDogWrapper.logError("getConversationPresignedUrl() error: ${response.errorBody()}")
                NetworkResult.Error(Exception("Failed to get media presigned URL:\n${getErrorMessage(response)}"))
            }
        } catch (e: Exception) {
            dataDogWrapper.logError("getConversationPresignedUrl() error", e)
            return NetworkResult.Error(e)
        }
    }

    /**
     * Returns the parsed short link, or null when the request or parsing throws; a blank or
     * missing link is logged but still returned as received.
     */
    suspend fun createShortLink(url: String) : String? {
        return try {
            val (queryStr, variables) = ShortLinkMutation.get(url)
            val response = graphQLService.postRequest(queryStr, variables)
            val responseData = Gson().fromJson(response.body(), ShortLinkResponse::class.java)
            val shortLink = responseData.data?.shortLink
            if (shortLink.isNullOrBlank()) {
                dataDogWrapper.logError("createShortLink() error: ${response.errorBody()}")
            }
            shortLink
        } catch (e: Exception) {
            dataDogWrapper.logError("createShortLink() error", e)
            null
        }
    }
}

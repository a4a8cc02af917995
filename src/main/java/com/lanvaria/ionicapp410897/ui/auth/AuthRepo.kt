/*
 * Signs users in through password (with an optional multi-factor step), SSO, Google and Apple, and
 * keeps the resulting auth token and refresh token both in memory and in the data store. Login
 * methods send GraphQL requests through graphQLService, parse the bodies with Gson and pass any
 * token to saveAuthToken or saveRefreshToken, which update the in-memory fields. autoSignIn and
 * getValidatedAuthToken first reload those fields from the data store, then check the JWT. If it
 * has expired they fall back to the refresh token, a new Google token or, for Apple, a cleared
 * flag. getValidatedAuthToken runs under a mutex so that only one caller refreshes at a time, and
 * it records what it tried in tokenRefreshInfo.
 */
package com.lanvaria.ionicapp410897.ui.auth

import com.google.gson.Gson
import com.lanvaria.ionicapp410897.AmplitudeWrapper
import com.lanvaria.ionicapp410897.DataDogWrapper
import com.lanvaria.ionicapp410897.DataStoreWrapper
import com.lanvaria.ionicapp410897.ResourcesProvider
import com.lanvaria.ionicapp410897.common.di.IO
import com.lanvaria.ionicapp410897.common.retrofit.getErrorMessage
import com.lanvaria.ionicapp410897.common.retrofit.GraphQLService
import com.lanvaria.ionicapp410897.data.conversations.ConversationsRepo
import com.lanvaria.ionicapp410897.domain.auth.LoginWithGoogleUseCase
import com.lanvaria.ionicapp410897.dto.AppleJwtLoginResponse
import com.lanvaria.ionicapp410897.dto.PasswordLoginResponse
import com.lanvaria.ionicapp410897.dto.RefreshIdTokenData
import com.lanvaria.ionicapp410897.dto.RefreshIdTokenResponse
import com.lanvaria.ionicapp410897.entities.SsoResponse
import com.lanvaria.ionicapp410897.entities.WhiteLabelData
import com.lanvaria.ionicapp410897.entities.WhiteLabelResponse
import com.lanvaria.ionicapp410897.network.NetworkResult
import com.lanvaria.ionicapp410897.network.mutations.authentication.AppleJwtLoginMutation
import com.lanvaria.ionicapp410897.network.mutations.authentication.AuthenticateWithPasswordMutation
import com.lanvaria.ionicapp410897.network.mutations.authentication.RefreshIdTokenMutation
import com.lanvaria.ionicapp410897.network.queries.auth.GetSsoQuery
import com.lanvaria.ionicapp410897.network.queries.auth.GetWhiteLabelQuery
import com.lanvaria.ionicapp410897.ui.auth.enterPassword.MfaResponseModel
import com.lanvaria.ionicapp410897.ui.auth.social.google.GoogleSignInClientWrapper
import dagger.Lazy
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import org.json.JSONObject

@Singleton
class AuthRepo @Inject constructor(
    private val dataStoreWrapper: DataStoreWrapper,
    @IO private val ioDispatcher: CoroutineDispatcher,
    internal val amplitudeWrapper: AmplitudeWrapper,
    private val conversationsRepo: Lazy<ConversationsRepo>,
    private val googleSignInWrapper: GoogleSignInClientWrapper,
    private val loginWithGoogleUseCase: LoginWithGoogleUseCase,
    internal val graphQLService: GraphQLService,
    internal val dataDogWrapper: DataDogWrapper,
    private val isJwtExpired: IsJwtExpiredUseCase,
    internal val resourcesProvider: ResourcesProvider
) {
    /**
     * Set to true by getValidatedAuthToken the first time it finds an expired JWT, and never reset
     * to false in this class.
     */
    var initialJwtExpired = false
    /**
     * Replaced on every getUserSsoDetailsRequest call, including with null when the response has
     * no white label, and read there to decide whether SSO is allowed.
     */
    var whiteLabelData: WhiteLabelData? = null

    /**
     * An empty string means no token is held; setTokenDataFromCache, the save methods and logout
     * are what change it here.
     */
    var authToken: String = ""

    /**
     * Sent by refreshAuthToken; a blank value makes that refresh fail at once without a network
     * call.
     */
    var refreshToken: String = ""

    var locationId: String = ""

    var emailOrPhone: String = ""

    /**
     * Guards getValidatedAuthToken, so concurrent callers wait for the first caller's check or
     * refresh instead of each refreshing the token.
     */
    private val refreshTokenMutex = Mutex()
    /**
     * A trace of the last refresh attempt, built in pieces by getUpdatedToken, for example "apple
     * token refresh attempt. " plus the refresh message plus ": success".
     */
    var tokenRefreshInfo = ""

    suspend fun makeLoginRequest(
        emailOrPhone: String,
        password: String,
        recaptchaToken: String
    ): NetworkResult<MfaResponseModel?> {
        return try {
            val (query, jsonString) = AuthenticateWithPasswordMutation.get(
                emailOrPhone = emailOrPhone,
                password = password,
                recaptchaToken
            )
            val response = graphQLService.postAuthRequest(
                query,
                jsonString
            )

            val gson = Gson()
            val loginResponse: PasswordLoginResponse =
                gson.fromJson(response.body().toString(), PasswordLoginResponse::class.java)

            // Every field is read null-safely, so a missing data or passwordLoginV2 object gives
            // null tokens, which lead to the error branch below.
            val multiFactorAuthToken = loginResponse.data?.passwordLoginV2?.mfaToken
            val authToken = loginResponse.data?.passwordLoginV2?.idToken
            val refreshToken = loginResponse.data?.passwordLoginV2?.refreshToken
            val channel = loginResponse.data?.passwordLoginV2?.channel

            // An MFA token takes priority over any idToken in the same response. A Success
            // carrying a model means a second factor is still needed, while Success(null) means
            // the user is fully signed in.
            if (!multiFactorAuthToken.isNullOrBlank()) {
                return NetworkResult.Success(
                    MfaResponseModel(
                        token = multiFactorAuthToken,
                        channelType = channel
                    )
                )
            }

            return if (!authToken.isNullOrBlank()) {
                saveAuthToken(authToken)
                // A missing refresh token is only logged; the login still succeeds, but
                // refreshAuthToken will later fail for lack of one.
                if (!refreshToken.isNullOrBlank()) {
                    saveRefreshToken(refreshToken)
                } else {
                    dataDogWrapper.logError("makeLoginRequest: refreshToken is ${if (refreshToken == null) "null" else "blank"}")
                }
                amplitudeWrapper.trackEvent("password login success", null)
                NetworkResult.Success(null)
            } else {
                amplitudeWrapper.trackEvent("password login error", null)
                dataDogWrapper.logError("makeLoginRequest: auth token blank - error: ${response.getErrorMessage()}")
                NetworkResult.Error(Exception("Auth token blank"))
            }
        } catch (exception: Exception) {
            // Network, parsing and null errors all end here and become an Error, so callers never
            // see a thrown exception.
            dataDogWrapper.logError("makeLoginRequest: auth token blank - error", exception)
            NetworkResult.Error(exception)
        }
    }

    suspend fun setTokensFromSso(auth: String, refresh: String) {
        // The success event is tracked before the tokens are checked, and blank tokens are only
        // logged. saveAuthToken then ignores a blank auth token, while saveRefreshToken still
        // stores a blank refresh token in memory.
        amplitudeWrapper.trackEvent("passwordless login success", null)
        if (auth.isBlank()) {
            dataDogWrapper.logError("setTokensFromSso: auth is blank")
        }
        if (refresh.isBlank()) {
            dataDogWrapper.logError("setTokensFromSso: refreshToken is blank")
        }
        saveAuthToken(auth)
        saveRefreshToken(refresh)
    }

    /**
     * Runs on the IO dispatcher and uses the in-memory refreshToken as it stands. Callers that
     * need cached values must call setTokenDataFromCache first, as autoSignIn and
     * getValidatedAuthToken do.
     */
    suspend fun refreshAuthToken(): NetworkResult<RefreshIdTokenData> = withContext(ioDispatcher) {
        try {
            if (refreshToken.isBlank()) {
                dataDogWrapper.logError("refreshAuthToken: refreshToken is blank")
                return@withContext NetworkResult.Error(Exception("refreshAuthToken: refreshToken is blank"))
            }

            val (query, jsonString) = RefreshIdTokenMutation.get(refreshToken)

            val response = graphQLService.postAuthRequest(
                query,
                jsonString
            )

            val gson = Gson()
            val refreshIdTokenResponse: RefreshIdTokenResponse =
                gson.fromJson(response.body().toString(), RefreshIdTokenResponse::class.java)

            val token: String? = refreshIdTokenResponse.data?.refreshIdToken?.idToken

            if (token.isNullOrBlank()) {
                dataDogWrapper.logError("refreshAuthToken: received null or blank token")
                return@withContext NetworkResult.Error(Exception("refreshAuthToken: received null or blank token"))
            }

            // Only the auth token is replaced; refreshToken is kept as it was, so the same refresh
            // token is reused next time.
            saveAuthToken(token)

            // On success the returned data always holds a non-blank idToken, which getUpdatedToken
            // relies on.
            NetworkResult.Success(refreshIdTokenResponse.data)
        } catch (exception: Exception) {
            dataDogWrapper.logError("refreshAuthToken: error", exception)
            NetworkResult.Error(exception)
        }
    }

    suspend fun getUserSsoDetailsRequest(emailOrPhone: String): NetworkResult<String> {
        try {
            val query = GetSsoQuery.get(emailOrPhone)
            val response = graphQLService.postAuthRequest(
                query
            )
            val gson = Gson()
            val ssoResponse: SsoResponse =
                gson.fromJson(response.body().toString(), SsoResponse::class.java)
            // A missing redirect URL becomes "", which counts as a failure in the check below.
            val redirectUrl = ssoResponse.data?.userSsoDetails?.redirectUrl ?: ""

            // check for white label before returning the SSO URL
            whiteLabelQuery(emailOrPhone)

            // SSO succeeds only when there is a URL and no white label. For example, a valid URL
            // plus a white-label logo gives an Error, and the caller can read the branding from
            // whiteLabelData.
            return if (redirectUrl.isNotBlank() && whiteLabelData == null) {
                NetworkResult.Success(redirectUrl)
            } else {
                dataDogWrapper.logError("getUserSsoDetailsRequest() error: ${response.getErrorMessage()}")
                NetworkResult.Error(Exception())
            }
        } catch (exception: Exception) {
            dataDogWrapper.logError("getUserSsoDetailsRequest() error", exception)
            return NetworkResult.Error(exception)
        }
    }

    private suspend fun whiteLabelQuery(emailOrPhone: String) {
        val whiteLabelQuery = GetWhiteLabelQuery.get(emailOrPhone)
        val whiteLabelLoginResponse = graphQLService.postAuthRequest(
            whiteLabelQuery
        )
        val gson = Gson()
        val whiteLabelResponseObject = gson.fromJson(
            whiteLabelLoginResponse.body().toString(),
            WhiteLabelResponse::class.java
        )

        // Only logoUrl and termsAndConditions are copied; an absent whiteLabel object leaves
        // whiteLabelData null.
        whiteLabelData = whiteLabelResponseObject.data?.whiteLabel?.let {
            WhiteLabelData(
                logoUrl = it.logoUrl,
                terms = it.termsAndConditions
            )
        }
    }

    /**
     * This method and the two below only move the delegated request onto the IO dispatcher and
     * return its result unchanged.
     */
    suspend fun requestCodeForgotPassword(emailOrPhone: String): NetworkResult<Boolean> =
        withContext(ioDispatcher) {
            return@withContext requestCodeForgotPasswordRequest(emailOrPhone)
        }

    suspend fun loginWithForgotPasswordCode(
        code: String,
        emailOrPhone: String
    ): NetworkResult<Boolean> = withContext(ioDispatcher) {
        return@withContext loginWithForgotPasswordCodeRequest(code, emailOrPhone)
    }

    suspend fun loginWithMultiFactorAuthCode(
        code: String,
        userIdentifier: String
    ): NetworkResult<LoginWithCodeResponseData> = withContext(ioDispatcher) {
        return@withContext loginWithMultiFactorAuthCodeRequest(code, userIdentifier)
    }

    /**
     * On success only the returned auth token is saved; no refresh token comes from this path, so
     * later renewals go through refreshGoogleToken.
     */
    suspend fun loginWithGoogle(idToken: String): NetworkResult<String> {
        return when (val result = loginWithGoogleUseCase(idToken)) {
            is NetworkResult.Success -> {
                val token = result.data
                saveAuthToken(token)
                result
            }

            is NetworkResult.Error -> {
                result
            }
        }
    }

    suspend fun loginWithApple(idToken: String): NetworkResult<String> {
        return try {
            val (graphql: String, body: JSONObject) = AppleJwtLoginMutation.get(idToken)
            val response = graphQLService.postAuthRequest(graphql, body)
            // A body that contains the text "errors", or a non-2xx response, returns an Error
            // before parsing. This path neither logs nor touches the Apple sign-in flag.
            if ((response.body() as String?)?.contains("errors") == true || !response.isSuccessful) {
                return NetworkResult.Error(Exception(response.getErrorMessage()))
            }
            val gson = Gson()
            val appleResponse =
                gson.fromJson(response.body().toString(), AppleJwtLoginResponse::class.java)
            val token = appleResponse.data?.appleJwtLogin?.idToken

            if (!token.isNullOrBlank()) {
                // The flag records Apple sign-in so that autoSignIn and getUpdatedToken can tell
                // this session apart, since no refresh token is saved here.
                dataStoreWrapper.saveBoolean(DataStoreWrapper.IS_SIGNED_IN_WITH_APPLE, true)
                saveAuthToken(token)
                NetworkResult.Success(token)
            } else {
                dataStoreWrapper.saveBoolean(DataStoreWrapper.IS_SIGNED_IN_WITH_APPLE, false)
                dataDogWrapper.logError("loginWithApple() error: ${response.getErrorMessage()}")
                NetworkResult.Error(Exception("loginWithApple error: message=${appleResponse.data?.appleJwtLogin?.message} status=${appleResponse.data?.appleJwtLogin?.status}"))
            }
        } catch (exception: Exception) {
            dataDogWrapper.logError("loginWithApple() error", exception)
            NetworkResult.Error(exception)
        }
    }

    suspend fun autoSignIn(): Boolean {
        return withContext(ioDispatcher) {
            // Reloads both tokens from the data store, so this works right after startup, when the
            // in-memory fields are still empty.
            setTokenDataFromCache()
            val authToken = this@AuthRepo.authToken
            // check JWT
            val tokenIsExpired = isJwtExpired(authToken) { error ->
                dataDogWrapper.logError(error.toString())
            }
            // Falls back in a fixed order: a valid JWT, then the refresh token, then a new Google
            // token. For example, an expired JWT with a stored refresh token returns true only if
            // refreshAuthToken succeeds, and Google is not tried if it fails.
            if (!tokenIsExpired) {
                return@withContext true // JWT token is valid
            } else {
                if (refreshToken.isNotBlank()) {
                    // check for refresh token, fetch if needed
                    return@withContext refreshAuthToken() is NetworkResult.Success

                } else if (googleSignInWrapper.isSignedIn()) {
                    // check for google token, fetch if needed
                    val googleToken = refreshGoogleToken()
                    return@withContext !googleToken.isNullOrBlank()

                } else {
                    // check if apple token exists
                    val isSignedInWithApple = dataStoreWrapper.getBoolean(DataStoreWrapper.IS_SIGNED_IN_WITH_APPLE)

                    // the Apple token can't be refreshed here, so clear the Apple signed in state
                    if (isSignedInWithApple == true) {
                        // With no refresh token and no Google session, an Apple session cannot be
                        // renewed here. The flag is cleared and false returned, so the user must
                        // sign in again.
                        dataStoreWrapper.saveBoolean(DataStoreWrapper.IS_SIGNED_IN_WITH_APPLE, false)
                    }
                    return@withContext false
                }
            }
        }
    }

    suspend fun getValidatedAuthToken(): String? = refreshTokenMutex.withLock {
        // Cleared on each call so that the trace only describes this attempt.
        tokenRefreshInfo = ""

        // A blank in-memory refresh token is taken to mean the fields were never loaded, so both
        // tokens are read back from the data store. An existing non-blank refresh token keeps the
        // in-memory auth token as it is.
        if (refreshToken.isBlank()) {
            setTokenDataFromCache()
        }

        val jwt = authToken

        val isExpired = isJwtExpired(jwt) { error ->
            dataDogWrapper.logError(error.toString())
        }

        if (!isExpired) {
            return@withLock jwt
        } else {
            initialJwtExpired = true
            // Null here means no fresh token could be obtained; the caller decides what to do with
            // that.
            return@withLock getUpdatedToken()
        }
    }

    private suspend fun getUpdatedToken(): String? {
        // A Google session takes priority, and its outcome is not recorded beyond the message set
        // here.
        if (googleSignInWrapper.isSignedIn()) {
            tokenRefreshInfo = "refreshing google token. see refreshGoogleToken error logs."
            return refreshGoogleToken()
        }

        // Apple sign-in only adds a note and a warning; control still falls through to the
        // refresh-token attempt below.
        if (dataStoreWrapper.getBoolean(DataStoreWrapper.IS_SIGNED_IN_WITH_APPLE) == true) {
            tokenRefreshInfo = "apple token refresh attempt. "
            dataDogWrapper.logWarning("GraphQLService: tried to refresh token for Apple")
        }

        tokenRefreshInfo = tokenRefreshInfo + "refreshing examplecorp token"
        val refreshResponse = refreshAuthToken()
        return when (refreshResponse) {
            is NetworkResult.Success -> {
                tokenRefreshInfo += ": success"
                // refreshAuthToken has already saved this token, so it is only returned here.
                refreshResponse.data.refreshIdToken?.idToken
            }

            is NetworkResult.Error -> {
                tokenRefreshInfo += ": ${refreshResponse.exception}"
                dataDogWrapper.logWarning("getUpdatedToken() in auth repo error refreshAuthToken")
                null
            }
        }
    }

    /**
     * Returns null when there is no new Google ID token or when the exchange fails; on success
     * loginWithGoogle has already saved the new auth token.
     */
    private suspend fun refreshGoogleToken(): String? =
        googleSignInWrapper.getNewGoogleToken()?.let { googleIdToken ->

            when (val loginResponse = loginWithGoogle(googleIdToken)) {
                is NetworkResult.Success -> {
                    loginResponse.data
                }

                is NetworkResult.Error -> {
                    null
                }
            }
        }

    /**
     * Only the in-memory fields are cleared. The values stored under AUTH_TOKEN and REFRESH_TOKEN,
     * the Apple flag, emailOrPhone and whiteLabelData are left as they are. The lazy
     * ConversationsRepo is resolved here if it has not been yet.
     */
    fun logout() {
        authToken = ""
        refreshToken = ""
        locationId = ""
        conversationsRepo.get().disconnectIncomingMessagesSocket()
    }

    /**
     * Overwrites both fields, using "" for any key that has no stored value.
     */
    private suspend fun setTokenDataFromCache() {
        authToken = getAuthTokenCached()
        refreshToken = getRefreshTokenCached()
    }

    suspend fun saveAuthToken(token: String?) {
        // A null or blank token leaves both the in-memory value and the stored value unchanged,
        // and is only logged.
        if (!token.isNullOrBlank()) {
            authToken = token
            dataStoreWrapper.saveString(DataStoreWrapper.AUTH_TOKEN, token)
        } else {
            dataDogWrapper.logError("saveAuthToken(): token is null or blank: [$token]")
        }
    }

    suspend fun saveRefreshToken(token: String) {
        // Unlike saveAuthToken, the in-memory value is always replaced, even with a blank string.
        // Only a non-blank value is written to the data store.
        refreshToken = token
        if (!token.isNullOrBlank()) {
            dataStoreWrapper.saveString(DataStoreWrapper.REFRESH_TOKEN, token)
        } else {
            dataDogWrapper.logError("AuthRepo saveRefreshToken(): token is blank")
        }
    }

    private suspend fun getAuthTokenCached(): String {
        return dataStoreWrapper.getString(DataStoreWrapper.AUTH_TOKEN) ?: ""
    }

    private suspend fun getRefreshTokenCached(): String {
        return dataStoreWrapper.getString(DataStoreWrapper.REFRESH_TOKEN) ?: ""
    }
}

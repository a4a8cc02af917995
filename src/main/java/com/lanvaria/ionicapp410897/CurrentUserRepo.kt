/*
 * Keeps the signed-in user's profile as JSON in DataStore and refreshes it from a GraphQL user
 * query when the cache is missing or incomplete, or when a refresh is forced. getUser, getUserUid
 * and getUserName read the cache first and fall back to refreshUser. refreshUser saves the
 * response through saveUserEntity and then rereads the cache, so callers get whatever was stored.
 * acceptTermsOfService sends a terms mutation and, on success, writes the updated terms fields
 * back into the cached entity. Failures are logged through dataDogWrapper and returned as null or
 * NetworkResult.Error instead of being thrown.
 */
package com.lanvaria.ionicapp410897

import com.google.gson.Gson
import com.lanvaria.ionicapp410897.common.di.IO
import com.lanvaria.ionicapp410897.common.retrofit.GraphQLService
import com.lanvaria.ionicapp410897.common.retrofit.getErrorMessage
import com.lanvaria.ionicapp410897.dto.AccountStatus
import com.lanvaria.ionicapp410897.dto.AccountStatusResponse
import com.lanvaria.ionicapp410897.dto.UpdateUserResponse
import com.lanvaria.ionicapp410897.dto.UserDto
import com.lanvaria.ionicapp410897.dto.UserResponse
import com.lanvaria.ionicapp410897.entities.CurrentUserEntity
import com.lanvaria.ionicapp410897.network.NetworkResult
import com.lanvaria.ionicapp410897.network.mutations.user.UpdateTermsMutation
import com.lanvaria.ionicapp410897.network.queries.user.AccountStatusQuery
import com.lanvaria.ionicapp410897.network.queries.user.UserQuery
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.joda.time.DateTime

@Singleton
class CurrentUserRepo @Inject constructor(
    private val dataStoreWrapper: DataStoreWrapper,
    private val graphQLService: GraphQLService,
    @IO private val ioDispatcher: CoroutineDispatcher,
    private val dataDogWrapper: DataDogWrapper,
    private val gson: Gson
) {
    /**
     * Serializes getUser so concurrent callers do not each start their own refresh; the other
     * public methods do not take this lock.
     */
    private val getUserMutex = Mutex()

    suspend fun getUser(forceRefresh: Boolean = false): CurrentUserEntity? = withContext(ioDispatcher) {
        getUserMutex.withLock {
            val user = if (forceRefresh) refreshUser() else getCachedUser()

            // When no refresh was forced, a missing cache or a cached user whose
            // acceptedLatestTerms is null triggers one refresh. A forced refresh is returned as it
            // is, even if its terms flag is null.
            return@withContext if (!forceRefresh && user?.acceptedLatestTerms == null) {
                refreshUser()
            } else {
                user
            }
        }
    }

    suspend fun getUserUid(): String = withContext(ioDispatcher) {
        // A blank uid counts as absent; if the refresh also yields nothing, the empty string is
        // returned.
        val uid = getCachedUser()?.uid ?: ""
        if (uid.isNotBlank()) {
            uid
        } else {
            refreshUser()?.uid ?: ""
        }
    }

    suspend fun getUserName(): String = withContext(ioDispatcher) {
        // Same cache-then-refresh rule as getUserUid, applied to displayName.
        val name = getCachedUser()?.displayName ?: ""
        if (name.isNotBlank()) {
            name
        } else {
            refreshUser()?.displayName ?: ""
        }
    }

    suspend fun acceptTermsOfService(): NetworkResult<Boolean> {
        return try {
            // The success path copies the cached user, so without one the method returns an error
            // and never calls the network.
            val currentUser = getCachedUser() ?: return NetworkResult.Error(Exception("cached user is null"))
            // The same timestamp string goes into the mutation and into the local copy, so the
            // server and the cache record the same acceptance time.
            val time = DateTime().toString()
            val (query, variables) = UpdateTermsMutation.get(time)
            val response  = graphQLService.postRequest(query, variables)
            val object2 = gson.fromJson(response.body(), UpdateUserResponse::class.java)

            // Only a non-null updatedUser counts as success. The cache is then patched locally
            // rather than refetched.
            if (object2.data?.updatedUser != null) {
                saveCurrentUserEntity(
                    currentUser.copy(
                        acceptedLatestTerms = true,
                        termsLastAcceptedAt = time
                    )
                )
                NetworkResult.Success(true)
            } else {
                dataDogWrapper.logWarning("Failed to accept new ToS")
                // The error message is taken from the response, not from the parsed body.
                NetworkResult.Error(Exception(response.getErrorMessage()))
            }
        } catch (e: Exception) {
            dataDogWrapper.logWarning("Failed to accept new ToS", e)
            NetworkResult.Error(e)
        }
    }

    /**
     * Any failure is logged and reported as null, which callers cannot tell apart from
     * a response without accountStatus.
     */
    suspend fun getAccountStatus(): AccountStatus? {
        return try {
            val query = AccountStatusQuery.get()
            val response = graphQLService.postRequest(query)

            val jsonObject = gson.fromJson(response.body(), AccountStatusResponse::class.java)
            jsonObject.data?.accountStatus
        } catch (e: Exception) {
            dataDogWrapper.logError("CurrentUserRepo.getAccountStatus error", e)
            null
        }
    }

    private suspend fun getCachedUser(): CurrentUserEntity? {
        // Any parse failure becomes null, which the callers above treat as "no cache" and usually
        // answer with a refresh.
        val json = dataStoreWrapper.getString(DataStoreWrapper.JSON_USER)
        try {
            return gson.fromJson(json, CurrentUserEntity::class.java)
        } catch (e: Exception) {
            return null
        }
    }

    private suspend fun saveUserEntity(user: UserDto?) {
        val uid = user?.uid
        val organizationUid = user?.organizationUid
        // Without a uid or organizationUid nothing is written, so the previously cached user stays
        // in place.
        if (user == null || uid == null || organizationUid == null) return

        saveCurrentUserEntity(
            CurrentUserEntity(
                uid = uid,
                firstName = user.firstName,
                lastName = user.lastName,
                countryCodes = user.countryCodes?.filterNotNull(),
                paymentAccounts = user.accounts?.filterNotNull(),
                organizationName = user.organization?.businessName,
                organizationUid = organizationUid,
                notificationSecretKey = user.notificationSecretKey,
                email = user.email,
                role = user.pendoUserLevel?.roleName,
                roleSlug = user.pendoUserLevel?.roleSlug,
                avatarUrl = user.avatarUrl,
                acceptedLatestTerms = user.hasAcceptedLatestTerms,
                termsLastAcceptedAt = user.termsLastAcceptedAt,
                isFromAustralia = user.countryCodes?.contains("AU") ?: false,
                userGroupUids = user.userGroupUids ?: emptyList(),
                isAvailableOnMessenger = user.isAvailableOnMessenger ?: false
            )
        )
    }

    private suspend fun saveCurrentUserEntity(currentUserEntity: CurrentUserEntity) {
        val json = Gson().toJson(currentUserEntity)
        // Replaces the entire stored entity under JSON_USER; no fields are merged with the
        // previous value.
        dataStoreWrapper.saveString(DataStoreWrapper.JSON_USER, json)
    }

    private suspend fun refreshUser(): CurrentUserEntity? {
        try {
            val query = UserQuery.get()
            val response = graphQLService.postRequest(query)

            val object1 = Gson().fromJson(response.body(), UserResponse::class.java)
            // A response without userV2 is logged with its body, and the old cache is kept.
            if (object1.data?.userV2 != null) {
                saveUserEntity(object1.data.userV2)
            } else {
                dataDogWrapper.logError("CurrentUserRepo refreshUser failed", attributes = mapOf("response" to response.body()))
            }
            // Returning the reread cache means a failed refresh still yields the previously cached
            // user, or null if none exists.
            return getCachedUser()
        } catch (e: Exception) {
            dataDogWrapper.logError("CurrentUserRepo refreshUser failed", e)
        }
        return getCachedUser()
    }
}

/*
 * Wraps an optional Preferences DataStore with typed suspend reads and writes plus Flow views, and
 * holds the shared key constants in the companion. Every suspend method except
 * clearUserSessionRelatedKeys switches to the injected IO dispatcher, runs one edit or takes one
 * snapshot of data, and logs any exception as a warning through dataDogWrapper instead of
 * throwing. When the Optional holds no store, reads yield null or the given default and writes do
 * nothing. The two flow methods build their flows at once but read preferences only when a caller
 * collects them.
 */
package com.lanvaria.ionicapp410897

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import com.lanvaria.ionicapp410897.common.di.IO
import java.util.Optional
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.jvm.optionals.getOrNull
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

/**
 * Scoped as a singleton, so everything that injects it shares this wrapper and its store; the
 * store comes in as an Optional, and each method treats an empty one as a no-op rather than an
 * error.
 */
@Singleton
class DataStoreWrapper @Inject constructor(
    @IO private val ioDispatcher: CoroutineDispatcher,
    private val dataDogWrapper: DataDogWrapper,
    private val dataStore: Optional<DataStore<Preferences>>,
) {
    /**
     * Returns true whenever no exception escapes, which includes the case where the store is
     * absent and nothing was written; it returns false only when the edit throws.
     */
    suspend fun saveString(key: Preferences.Key<String>, value: String): Boolean {
        return withContext(ioDispatcher) {
            try {
                // DataStore edit applies the change as one transaction and suspends until it is
                // persisted, so a true result means the write is on disk.
                dataStore.getOrNull()?.edit { sharedPreferences ->
                    sharedPreferences[key] = value
                } ?: return@withContext true
                return@withContext true
            } catch (e: Exception) {
                dataDogWrapper.logWarning("Failed to save string to dataStore", e)
                return@withContext false
            }
        }
    }

    suspend fun getString(key: Preferences.Key<String>): String? {
        return withContext(ioDispatcher) {
            try {
                // data emits the current preferences and then every later change; firstOrNull
                // takes just the first emission, so this returns the value stored now instead of
                // waiting for changes, and a missing key gives null.
                return@withContext dataStore.getOrNull()?.data?.map { preferences ->
                    preferences[key]
                }?.firstOrNull() ?: return@withContext null
            } catch (e: Exception) {
                dataDogWrapper.logWarning("Failed to get string from dataStore", e)
                return@withContext null
            }
        }
    }

    /**
     * Emits the raw string stored under the key, or null while it is unset, and emits again after
     * each write to the store; flowOn moves the upstream reading and mapping onto the IO
     * dispatcher.
     */
    fun getStringListFlow(key: Preferences.Key<String>): Flow<String?> {
        return try {
            dataStore.getOrNull()?.data
                ?.map { preferences ->
                    preferences[key]
                }?.flowOn(ioDispatcher) ?: flowOf(null)
        } catch (e: Exception) {
            // The try only guards building the flow; reading happens later, when the flow is
            // collected.
            dataDogWrapper.logWarning("Failed to get string flow from dataStore", e)
            flowOf(null)
        }
    }

    /**
     * Removes every key in the store, including those clearUserSessionRelatedKeys leaves in place.
     */
    suspend fun clear(): Any? {
        return withContext(ioDispatcher) {
            try {
                dataStore.getOrNull()?.edit { sharedPreferences ->
                    sharedPreferences.clear()
                }
            } catch (e: Exception) {
                dataDogWrapper.logWarning("Failed to clear dataStore", e)
            }
        }
    }

    /**
     * Removes the keys listed in ClearUserSessionRelatedKeys.kt; every other key stays stored. This
     * is not wrapped in withContext, so it runs in the caller's context.
     */
    suspend fun clearUserSessionRelatedKeys() {
        try {
            // The lambda parameter shadows the field, so the edit runs on the unwrapped store.
            dataStore.getOrNull()?.let { dataStore ->
                dataStore.edit { preferences ->
                    preferences.clearUserSessionRelatedKeys()
                }
            }
        } catch (e: Exception) {
            dataDogWrapper.logWarning("Failed to clear user session related dataStore keys", e)
        }
    }

    /**
     * Unlike saveString and saveLong, this reports no Boolean outcome; the result is whatever the
     * block yields, and it is null when no store is present.
     */
    suspend fun saveBoolean(key: Preferences.Key<Boolean>, isChecked: Boolean?): Any? {
        return withContext(ioDispatcher) {
            try {
                // The edit still runs for a null value but leaves the preferences as they were;
                // for example saveBoolean(VOICE_ENABLED, null) keeps a stored true.
                dataStore.getOrNull()?.edit { sharedPreferences ->
                    // A null value leaves the stored entry untouched
                    if (isChecked != null) {
                        sharedPreferences[key] = isChecked
                    }
                }
            } catch (e: Exception) {
                dataDogWrapper.logWarning("Failed to save boolean to dataStore", e)
            }
        }
    }

    /**
     * A missing key or an absent store both give null, so callers cannot tell the two apart.
     */
    suspend fun getBoolean(key: Preferences.Key<Boolean>): Boolean? {
        return withContext(ioDispatcher) {
            try {
                return@withContext dataStore.getOrNull()?.data?.map { preferences ->
                    preferences[key]
                }?.firstOrNull() ?: return@withContext null
            } catch (e: Exception) {
                dataDogWrapper.logWarning("Failed to get boolean from dataStore", e)
                return@withContext false
            }
        }
    }

    suspend fun saveInt(key: Preferences.Key<Int>, value: Int?): Any? {
        return withContext(ioDispatcher) {
            try {
                dataStore.getOrNull()?.edit { sharedPreferences ->
                    // A null value leaves the stored entry untouched
                    if (value != null) {
                        sharedPreferences[key] = value
                    }
                }
            } catch (e: Exception) {
                dataDogWrapper.logWarning("Failed to save int to dataStore", e)
            }
        }
    }

    /**
     * No elvis fallback is needed here: the safe-call chain already yields null for an absent
     * store or a missing key.
     */
    suspend fun getInt(key: Preferences.Key<Int>): Int? {
        return withContext(ioDispatcher) {
            try {
                return@withContext dataStore.getOrNull()?.data?.map { preferences ->
                    preferences[key]
                }?.firstOrNull()
            } catch (e: Exception) {
                dataDogWrapper.logWarning("Failed to get int from dataStore", e)
                return@withContext null
            }
        }
    }

    /**
     * Same result rule as saveString; a null value also returns true even though nothing is
     * written.
     */
    suspend fun saveLong(key: Preferences.Key<Long>, value: Long?): Boolean {
        return withContext(ioDispatcher) {
            try {
                dataStore.getOrNull()?.edit { sharedPreferences ->
                    // A null value leaves the stored entry untouched
                    if (value != null) {
                        sharedPreferences[key] = value
                    }
                } ?: return@withContext true
                return@withContext true
            } catch (e: Exception) {
                dataDogWrapper.logWarning("Failed to save long to dataStore", e)
                return@withContext false
            }
        }
    }

    suspend fun getLong(key: Preferences.Key<Long>): Long? {
        return withContext(ioDispatcher) {
            try {
                return@withContext dataStore.getOrNull()?.data?.map { preferences ->
                    preferences[key]
                }?.firstOrNull() ?: return@withContext null
            } catch (e: Exception) {
                dataDogWrapper.logWarning("Failed to get long from dataStore", e)
                return@withContext null
            }
        }
    }

    /**
     * Each emission substitutes defaultValue for a missing key; for example
     * getKeyAsFlow(MESSAGES_SENT_NUMBER, 0) emits 0 until the first saveInt for that key, then the
     * stored count. There is no flowOn, so reading runs on the collector's dispatcher.
     */
    fun <T> getKeyAsFlow(key: Preferences.Key<T>, defaultValue: T): Flow<T> {
        return try {
            dataStore.getOrNull()?.data
                ?.map { preferences ->
                    preferences[key] ?: defaultValue
                } ?: flowOf(defaultValue)
        } catch (e: Exception) {
            // This path logs an error, whereas every other method logs a warning.
            dataDogWrapper.logError("Failed to get key as flow from dataStore", e)
            flowOf(defaultValue)
        }
    }

    /**
     * DataStore identifies each entry by the name string together with its type, so renaming a
     * property is harmless, but changing a name string leaves values already stored under the old
     * name unreachable.
     */
    companion object  {
        val LOCATION = stringPreferencesKey("CURRENT_LOCATION")
        val AUTH_TOKEN = stringPreferencesKey("AUTH_TOKEN")
        val REFRESH_TOKEN = stringPreferencesKey("REFRESH_TOKEN")
        val IS_SIGNED_IN_WITH_APPLE = booleanPreferencesKey("IS_SIGNED_IN_WITH_APPLE")
        val JSON_USER = stringPreferencesKey("JSON_USER")
        val PREVIOUS_PAYMENT_TYPE = stringPreferencesKey("PREVIOUS_PAYMENT_TYPE")
        val PREVIOUS_CARD_PRESENT_CHARGE_TYPE = stringPreferencesKey("PREVIOUS_CARD_PRESENT_CHARGE_TYPE")
        val PAST_SEARCHES = stringPreferencesKey("PAST_SEARCHES")
        /**
         * A plain String rather than a preferences key, so it cannot be passed to the typed
         * methods as it is.
         */
        const val LAST_READ_TIME_PREFIX = "lastMessage:"
        val LAST_SELECTED_SEARCH_TAB_INDEX = intPreferencesKey("LAST_SELECTED_SEARCH_TAB_INDEX")

        val LAST_OPENED_CONVERSATIONS_LIST = stringPreferencesKey("LAST_OPENED_CONVERSATIONS_LIST")
        val LAST_SELECTED_CONVERSATIONS_FILTER = stringPreferencesKey("LAST_SELECTED_CONVERSATIONS_FILTER")
        val HAS_SHOWN_BLUETOOTH_PERMISSIONS_RATIONALE = booleanPreferencesKey("HAS_SHOWN_BLUETOOTH_PERMISSIONS_RATIONALE")
        val HAS_SHOWN_LOCATION_PERMISSION_RATIONALE = booleanPreferencesKey("HAS_SHOWN_LOCATION_PERMISSION_RATIONALE")
        val HAS_SHOWN_READ_CONTACTS_PERMISSION_RATIONALE = booleanPreferencesKey("HAS_SHOWN_READ_CONTACTS_PERMISSION_RATIONALE")
        val HAS_SHOWN_CALL_LOG_PERMISSIONS_PROMPT = booleanPreferencesKey("HAS_SHOWN_CALL_LOG_PERMISSIONS_PROMPT")
        val VOICE_ENABLED = booleanPreferencesKey("VOICE_ENABLED")
        val VOICE_FTUX_SEEN_AUTO_START = booleanPreferencesKey("VOICE_FTUX_SEEN_AUTO_START")
        val VOICE_FREEMIUM_FTUX_SEEN_AUTO_START = booleanPreferencesKey("VOICE_FREEMIUM_FTUX_SEEN_AUTO_START")
        val DO_NOT_DISTURB_ENABLED = booleanPreferencesKey("DO_NOT_DISTURB_ENABLED")
        /**
         * An Int key; its type limits it at compile time to saveInt, getInt and getKeyAsFlow with
         * an Int default.
         */
        val MESSAGES_SENT_NUMBER = intPreferencesKey("MESSAGES_SENT_NUMBER")
        /**
         * A Long key, for use with saveLong, getLong or getKeyAsFlow.
         */
        val LAST_TIME_STAMP_IN_APP_REVIEW = longPreferencesKey("LAST_TIME_STAMP_IN_APP_REVIEW")

        val HAS_SEEN_SCHEDULED_MESSAGE_FTUX = booleanPreferencesKey("HAS_SEEN_SCHEDULED_MESSAGE_FTUX")
        val HAS_SEEN_WAIT_LIST = booleanPreferencesKey("HAS_SEEN_WAIT_LIST")
        val IS_ON_WAIT_LIST = booleanPreferencesKey("IS_ON_WAIT_LIST")
        val MARKED_TEAMCHAT_AS_UNREAD = booleanPreferencesKey("MARKED_TEAMCHAT_AS_UNREAD")

        // Last selected billing location and payment account in payments flow
        val PAYMENTS_SELECTED_BILLING_LOCATION = stringPreferencesKey("PAYMENTS_SELECTED_BILLING_LOCATION")
        val PAYMENTS_SELECTED_BILLING_BANK_ACCOUNT = stringPreferencesKey("PAYMENTS_SELECTED_BILLING_BANK_ACCOUNT")

        // Has the user seen the reviews page
        val HAS_SEEN_REVIEWS_PAGE = booleanPreferencesKey("FIRST_TIME_VISITING_REVIEWS_PAGE")
        /**
         * The stored name differs from the property name; code must go through the property, and
         * the string must stay as it is to keep existing values readable.
         */
        val HAS_LAUNCHED_APP_BEFORE = booleanPreferencesKey("HAS_LOGGED_IN_BEFORE")
        /**
         * The name string must be kept exactly as written, or values saved under it are no longer
         * found.
         */
        val HAS_SEEN_INTRODUCTION_FTUX = booleanPreferencesKey("HAS_SEEN_INTRODUTION_FTUX")
        /**
         * Held as a string key, so it is read and written with getString and saveString, not the
         * Long methods.
         */
        val TEN_DLC_TIME_STAMP = stringPreferencesKey("TEN_DLC_TIME_STAMP")
        val HAS_SHOWN_TAP_TO_PAY_MODAL = booleanPreferencesKey("HAS_SHOWN_TAP_TO_PAY_MODAL")
        val CAN_SHOW_TAP_TO_PAY_BANNER = booleanPreferencesKey("CAN_SHOW_TAP_TO_PAY_BANNER")

        /**
         * Stored as a Long, so it must be written with saveLong; a string or int written under the
         * same name would be a separate entry.
         */
        val LAST_SEEN_ENABLE_NOTIFICATIONS = longPreferencesKey("LAST_SEEN_ENABLE_NOTIFICATIONS")
        val LAST_ONESIGNAL_SUBSCRIBE_ATTEMPT_MILLIS = longPreferencesKey("LAST_ONESIGNAL_SUBSCRIBE_ATTEMPT_MILLIS")

        val HAS_SHOWN_DAILY_FOLLOW_UP_ASSIGNED_TO_ME_SURVEY = booleanPreferencesKey("HAS_SHOWN_DAILY_FOLLOW_UP_ASSIGNED_TO_ME_SURVEY")
        val HAS_SHOWN_DAILY_FOLLOW_UP_ALL_CONVERSATIONS_SURVEY = booleanPreferencesKey("HAS_SHOWN_DAILY_FOLLOW_UP_ALL_CONVERSATIONS_SURVEY")
        /**
         * A single string entry, so any structured content has to be encoded into one String
         * before saveString.
         */
        val USER_PERMISSIONS = stringPreferencesKey("USER_PERMISSIONS")
    }
}

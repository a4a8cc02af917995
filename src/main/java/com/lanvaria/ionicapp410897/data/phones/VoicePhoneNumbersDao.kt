/*
 * Defines Room access to the voice_phone_numbers table, which, unlike voice_devices, has no
 * location filter: reads return the whole table or one row by uid, and writes upsert.
 */
package com.lanvaria.ionicapp410897.data.phones

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.lanvaria.ionicapp410897.dto.phones.VoicePhoneNumberEntity

/**
 * Data Access Object for [VoicePhoneNumberEntity]
 */
@Dao
interface VoicePhoneNumbersDao {
    /**
     * @return all [VoicePhoneNumberEntity] saved inside the voice_phone_numbers table
     */
    @Query("SELECT * FROM voice_phone_numbers")
    suspend fun getAllPhoneNumbers(): List<VoicePhoneNumberEntity>

    /**
     * REPLACE overwrites any row that conflicts on a key, so existing numbers are updated rather
     * than duplicated; numbers missing from the list stay stored.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateVoicePhoneNumbers(phoneNumber: List<VoicePhoneNumberEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateVoicePhoneNumber(phoneNumber: VoicePhoneNumberEntity)

    /**
     * Returns null when no row has this uid.
     */
    @Query("SELECT * FROM voice_phone_numbers WHERE uid = :uid")
    suspend fun getVoicePhoneNumber(uid: String): VoicePhoneNumberEntity?

    @Query("DELETE FROM voice_phone_numbers WHERE uid = :uid")
    suspend fun deleteVoicePhoneNumber(uid: String)
}

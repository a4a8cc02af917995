/*
 * Defines Room access to the voice_devices table: reads are either scoped by locationId or keyed
 * by uid, and both writes upsert.
 */
package com.lanvaria.ionicapp410897.data.phones

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.lanvaria.ionicapp410897.dto.phones.VoiceDeviceEntity
import kotlinx.coroutines.flow.Flow

/**
 * Data Access Object for [VoiceDeviceEntity]
 */
@Dao
interface VoiceDevicesDao {
    /**
     * @return all [VoiceDeviceEntity] saved for the given [locationUid]
     */
    @Query("SELECT * FROM voice_devices WHERE locationId = :locationUid")
    fun getAllDevices(locationUid: String): Flow<List<VoiceDeviceEntity>>

    /**
     * With REPLACE, a row that conflicts on a key is deleted and reinserted, so this upserts the
     * list; stored devices missing from the list are left untouched.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateDevices(devices: List<VoiceDeviceEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateDevice(device: VoiceDeviceEntity)

    /**
     * Returns an empty list when the location has no devices.
     */
    @Query("SELECT uid FROM voice_devices WHERE locationId = :locationUid")
    suspend fun getAllDevicesUids(locationUid: String): List<String>
    @Query("DELETE FROM voice_devices WHERE uid = :uid")
    suspend fun deleteDevice(uid: String)

    /**
     * Returns null when no row has this uid.
     */
    @Query("SELECT * FROM voice_devices WHERE uid = :uid")
    suspend fun getDevice(uid: String): VoiceDeviceEntity?
}

/*
 * Declares storage for recently used transfer devices: a suspending insert and delete for a single
 * entity, and a Flow that emits the current device list.
 */
package com.lanvaria.ionicapp410897.common.daos

import com.lanvaria.ionicapp410897.entities.RecentTransferDeviceEntity
import kotlinx.coroutines.flow.Flow

interface RecentTransferDeviceDao {
  suspend fun insertRecentDevice(recentDevice: RecentTransferDeviceEntity)

  suspend fun deleteRecentDevice(recentDevice: RecentTransferDeviceEntity)

  fun getRecentDevices(): Flow<List<RecentTransferDeviceEntity>>
}

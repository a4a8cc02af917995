/*
 * Room DAO that loads one message by id, clears the table and upserts rows.
 */
package com.lanvaria.ionicapp410897.data.conversations.daos

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.lanvaria.ionicapp410897.data.conversations.MessageEntity

/**
 * Room DAO for locally stored `MessageEntity` rows.
 */
@Dao
interface MessagesDao {
    /**
     * Not a suspend function, so it blocks the caller; Room rejects such queries on the main
     * thread by default.
     */
    @Query("SELECT * FROM MessageEntity WHERE id = :id")
    fun getById(id: String): MessageEntity

    @Query("DELETE FROM MessageEntity")
    suspend fun deleteAll()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun save(message: MessageEntity)

}

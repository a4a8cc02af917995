package com.lanvaria.ionicapp410897.data.conversations.daos

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.lanvaria.ionicapp410897.data.conversations.ConversationEntity

/**
 * Room DAO for locally stored `ConversationEntity` records, with deletes by UID or of all rows.
 */
@Dao
interface ConversationsDao {
    /**
     * Deleting a uid that is not stored changes nothing.
     */
    @Query("DELETE FROM ConversationEntity WHERE uid=:uid")
    suspend fun deleteByUid(uid: String)

    @Query("DELETE FROM ConversationEntity")
    suspend fun deleteAll()

    /**
     * REPLACE makes save an upsert: an existing row with the same primary key is deleted and the
     * new one inserted.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun save(conversation: ConversationEntity)
}

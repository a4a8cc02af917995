/*
 * Room DAO for conversations with a failed message: reads all rows or one by uid, deletes by uid
 * or all, and saves with replace.
 */
package com.lanvaria.ionicapp410897.data.conversations.daos

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.lanvaria.ionicapp410897.data.conversations.ConversationWithFailedMessageEntity

/**
 * Room DAO for conversations that have a failed message, stored as
 * `ConversationWithFailedMessageEntity` records.
 */
@Dao
interface ConversationsWithFailedMessageDao {
    @Query("SELECT * FROM ConversationWithFailedMessageEntity")
    suspend fun getAll(): List<ConversationWithFailedMessageEntity>

    @Query("SELECT * FROM ConversationWithFailedMessageEntity WHERE uid =:uid")
    suspend fun getByUid(uid: String): ConversationWithFailedMessageEntity

    @Query("DELETE FROM ConversationWithFailedMessageEntity WHERE uid=:uid")
    suspend fun deleteByUid(uid: String)

    @Query("DELETE FROM ConversationWithFailedMessageEntity")
    suspend fun deleteAll()

    /**
     * With REPLACE, saving a record whose primary key already exists overwrites the stored row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun save(conversation: ConversationWithFailedMessageEntity)
}

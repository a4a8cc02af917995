/*
 * Room DAO that streams recent conversations, newest first, and saves or deletes them.
 */
package com.lanvaria.ionicapp410897.data.conversations.daos

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.lanvaria.ionicapp410897.data.conversations.ConversationWithDate
import com.lanvaria.ionicapp410897.data.conversations.RecentConversationEntity
import kotlinx.coroutines.flow.Flow

/**
 * Room DAO for the recent-conversation table, exposing its rows as an observable list.
 */
@Dao
interface RecentConversationsDao {
    /**
     * The Flow emits again whenever the table changes; rows are read from RecentConversationEntity
     * and mapped into ConversationWithDate.
     */
    @Query("SELECT * FROM RecentConversationEntity ORDER BY createdDate desc")
    fun getAll(): Flow<List<ConversationWithDate>>

    @Query("DELETE FROM RecentConversationEntity WHERE uid=:uid")
    suspend fun deleteByUid(uid: String)

    @Query("DELETE FROM RecentConversationEntity")
    suspend fun deleteAll()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun save(conversation: RecentConversationEntity)
}

/*
 * Declares the Room database as an abstract RoomDatabase whose abstract methods each hand out one
 * DAO. The DAOs cover messages, conversations (plain, recent and those with failed messages),
 * recent transfer devices, voice phone numbers and voice devices. Callers reach the stored data
 * only through these accessors.
 */
package com.lanvaria.ionicapp410897.data

import androidx.room.RoomDatabase
import com.lanvaria.ionicapp410897.common.daos.RecentTransferDeviceDao
import com.lanvaria.ionicapp410897.data.conversations.daos.ConversationsDao
import com.lanvaria.ionicapp410897.data.conversations.daos.ConversationsWithFailedMessageDao
import com.lanvaria.ionicapp410897.data.conversations.daos.MessagesDao
import com.lanvaria.ionicapp410897.data.conversations.daos.RecentConversationsDao
import com.lanvaria.ionicapp410897.data.phones.VoiceDevicesDao
import com.lanvaria.ionicapp410897.data.phones.VoicePhoneNumbersDao

abstract class AppDatabase : RoomDatabase() {
    abstract fun messagesDao(): MessagesDao

    abstract fun conversationsDao(): ConversationsDao
    abstract fun recentTransferDevicesDao(): RecentTransferDeviceDao
    abstract fun recentConversationDao(): RecentConversationsDao
    abstract fun conversationWithFailedMessageDao(): ConversationsWithFailedMessageDao
    abstract fun voicePhoneNumbersDao(): VoicePhoneNumbersDao
    abstract fun voiceDevicesDao(): VoiceDevicesDao
}

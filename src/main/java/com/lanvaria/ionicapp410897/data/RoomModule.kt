/*
 * Supplies the Room database and its DAOs for dependency injection. The database is a scoped
 * singleton, and every DAO provider takes it as a parameter, so all DAOs come from the same
 * database instance.
 */
package com.lanvaria.ionicapp410897.data

import android.content.Context
import androidx.room.Room
import com.lanvaria.ionicapp410897.common.daos.RecentTransferDeviceDao
import com.lanvaria.ionicapp410897.data.conversations.daos.ConversationsDao
import com.lanvaria.ionicapp410897.data.conversations.daos.ConversationsWithFailedMessageDao
import com.lanvaria.ionicapp410897.data.conversations.daos.MessagesDao
import com.lanvaria.ionicapp410897.data.conversations.daos.RecentConversationsDao
import com.lanvaria.ionicapp410897.data.phones.VoiceDevicesDao
import com.lanvaria.ionicapp410897.data.phones.VoicePhoneNumbersDao
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton

@Module
class RoomModule {

    @Provides
    @Singleton
    fun provideRoomDatabase(
        @ApplicationContext context: Context,
    ): AppDatabase {
        // With destructive fallback, an upgrade that has no migration path makes Room drop and
        // recreate the tables, which discards stored rows, rather than failing to open the
        // database.
        return Room
            .databaseBuilder(context, AppDatabase::class.java, "lanvaria-database")
            .fallbackToDestructiveMigration()
            .build()
    }

    @Provides
    fun provideConversationsDao(appDatabase: AppDatabase): ConversationsDao = appDatabase.conversationsDao()

    @Provides
    fun provideMessagesDao(appDatabase: AppDatabase): MessagesDao = appDatabase.messagesDao()

    @Provides
    fun provideRecentConversationsDao(appDatabase: AppDatabase): RecentConversationsDao =
        appDatabase.recentConversationDao()

    @Provides
    fun provideVoiceDevicesDao(appDatabase: AppDatabase): VoiceDevicesDao = appDatabase.voiceDevicesDao()

    @Provides
    fun provideVoicePhoneNumbersDao(appDatabase: AppDatabase): VoicePhoneNumbersDao =
        appDatabase.voicePhoneNumbersDao()

    /**
     * This provider and the next are scoped singletons, so their DAO reference is reused across
     * injections; the unscoped providers above ask the database again each time.
     */
    @Provides
    @Singleton
    fun provideRecentTransferDeviceDao(appDatabase: AppDatabase): RecentTransferDeviceDao =
        appDatabase.recentTransferDevicesDao()

    @Provides
    @Singleton
    fun provideConversationWithFailedMessageDao(appDatabase: AppDatabase): ConversationsWithFailedMessageDao =
        appDatabase.conversationWithFailedMessageDao()
}

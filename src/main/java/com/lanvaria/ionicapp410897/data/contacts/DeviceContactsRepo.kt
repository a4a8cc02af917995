/*
 * Reads device contacts and outgoing call history through the ContentResolver, with every query
 * running on the injected IO dispatcher. Contact lookups take two steps: a cursor of lookup keys
 * and names, then a separate query for each new key that collects deduplicated phone numbers and
 * emails. observeContactsWithPhoneOrEmail emits partial snapshots while scanning and a sorted
 * final one. getCallLog returns outgoing calls newest first, up to a limit.
 */
package com.lanvaria.ionicapp410897.data.contacts

import android.content.ContentResolver
import android.database.Cursor
import android.net.Uri
import android.provider.CallLog
import android.provider.ContactsContract.CommonDataKinds
import android.provider.ContactsContract.Contacts
import android.provider.ContactsContract.Contacts.DISPLAY_NAME
import android.provider.ContactsContract.Contacts.LOOKUP_KEY
import android.provider.ContactsContract.Data
import android.telephony.PhoneNumberUtils

import com.lanvaria.ionicapp410897.common.di.IO
import com.lanvaria.ionicapp410897.entities.DeviceCallLogEntry
import com.lanvaria.ionicapp410897.entities.DeviceContact
import com.lanvaria.ionicapp410897.entities.DeviceContactPhoneNumber
import com.lanvaria.ionicapp410897.entities.DeviceContacts

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class DeviceContactsRepo @Inject constructor(
  private val contentResolver: ContentResolver,
  @IO private val ioDispatcher: CoroutineDispatcher
) {

  fun observeContactsWithPhoneOrEmail(): Flow<DeviceContacts> = flow {
    val cursor = contentResolver.query(
      Data.CONTENT_URI,
      arrayOf(LOOKUP_KEY, DISPLAY_NAME),
      null,
      null,
      "$DISPLAY_NAME ASC"
    ) ?: return@flow

    // Keyed by lookup key because Data rows repeat once per data item, so the containsKey check
    // runs the per-contact query only once per contact.
    val contactsMap = mutableMapOf<String, DeviceContact>()

    cursor.moveToFirst()
    while (!cursor.isAfterLast) {
      // Contact id and name
      val lookupKey = if (cursor.isNull(0)) null else cursor.getString(0)
      val name = if (cursor.isNull(1)) null else cursor.getString(1)

      if (lookupKey != null && name != null) {
        if (!contactsMap.containsKey(lookupKey)) {
          val contact = getContactWithPhoneOrEmail(name, lookupKey)
          // Both branches store the same contact, so a contact is kept if it has at least one
          // email or one phone number.
          if (contact != null && !contact.emails.isNullOrEmpty()) {
            contactsMap[lookupKey] = contact
          } else if (contact != null && !contact.phoneNumbers.isNullOrEmpty()) {
            contactsMap[lookupKey] = contact
          }
        }
        // The size is checked on every row, including repeat rows for stored contacts, so the
        // first 20 sizes and every multiple of 100 can emit the same snapshot several times.
        if (contactsMap.size <= 20 || contactsMap.size % 100 == 0) {
          emit(DeviceContacts(true, contactsMap.values.toList()))
        }
      }
      cursor.moveToNext()
    }
    // The final snapshot has its flag set to false and is re-sorted by name in Kotlin. The close
    // comes after this emit, so if the collector stops early, the cursor is not closed.
    emit(DeviceContacts(false, contactsMap.values.sortedBy { it.name }))
    cursor.close()
  }.flowOn(ioDispatcher)

  suspend fun searchContact(searchString: String): List<DeviceContact> = withContext(ioDispatcher) {
    // Uri.encode keeps characters such as slashes in the search text from splitting the filter
    // path.
    val searchUri = Uri.withAppendedPath(Contacts.CONTENT_FILTER_URI, Uri.encode(searchString))
    val cursor = contentResolver.query(
      searchUri,
      arrayOf(LOOKUP_KEY, DISPLAY_NAME),
      null,
      null,
      null
    ) ?: return@withContext emptyList()
    return@withContext cursor.getContactsFromCursor()
  }

  suspend fun getCallLog(limit: Int = 100): List<DeviceCallLogEntry> = withContext(ioDispatcher) {
    val callLogEntryList = mutableListOf<DeviceCallLogEntry>()
    val cursor = contentResolver.query(
      CallLog.Calls.CONTENT_URI, arrayOf(CallLog.Calls.NUMBER, CallLog.Calls.DATE, CallLog.Calls.TYPE),
      CallLog.Calls.TYPE + " = '" + CallLog.Calls.OUTGOING_TYPE + "'", null, CallLog.Calls.DATE + " DESC") ?: return@withContext callLogEntryList

    cursor.moveToFirst()
    while (!cursor.isAfterLast) {
      val number = cursor.getString(0)
      val date = cursor.getLong(1)
      // Blank numbers are skipped and do not count toward the limit.
      if (number.isNotBlank()) callLogEntryList.add(
        DeviceCallLogEntry(
          number, date
        )
      )
      // Checked after each row, so with a limit of 100 the loop stops at exactly 100 entries; a
      // negative limit never matches, and the whole log is read.
      if (callLogEntryList.size == limit) {
        break
      }
      cursor.moveToNext()
    }
    cursor.close()

    return@withContext callLogEntryList
  }

  // --- Private ---

  private suspend fun Cursor.getContactsFromCursor(): List<DeviceContact> {
    // Unlike the observe flow, every contact whose data query succeeds is kept, even with no phone
    // or email. This also closes the receiver cursor.
    val contactsMap = mutableMapOf<String, DeviceContact>()

    this.moveToFirst()
    while (!this.isAfterLast) {
      val lookupKey = this.getString(0)
      // A null display name becomes an empty name here instead of skipping the row.
      val name = this.getString(1) ?: ""

      if (!contactsMap.containsKey(lookupKey)) {
        val contact = getContactWithPhoneOrEmail(name, lookupKey)
        contact?.let { contactsMap[lookupKey] = it }
      }

      this.moveToNext()
    }
    this.close()
    return contactsMap.values.toList()
  }

  private suspend fun getContactWithPhoneOrEmail(name: String, lookupKey: String): DeviceContact? =
    withContext(ioDispatcher) {

      // The lookup key is a bound argument, and sorting by MIMETYPE groups the phone rows and the
      // email rows.
      val dataCursor = contentResolver.query(
        Data.CONTENT_URI,
        arrayOf(LOOKUP_KEY, Data.MIMETYPE, Data.DATA1),
        "$LOOKUP_KEY = ? AND (${Data.MIMETYPE} = '" + CommonDataKinds.Phone.CONTENT_ITEM_TYPE + "' OR ${Data.MIMETYPE} = '" + CommonDataKinds.Email.CONTENT_ITEM_TYPE + "')",
        arrayOf(lookupKey),
        Data.MIMETYPE
      ) ?: return@withContext null

      val phoneNumbers = mutableListOf<String>()
      val emails = mutableListOf<String>()

      dataCursor.moveToFirst()
      while (!dataCursor.isAfterLast) {
        // Safety check that lookupKey is the same
        if (dataCursor.getString(0) != lookupKey) {
          dataCursor.moveToNext()
          continue
        }
        val dataType = dataCursor.getString(1)
        val data = dataCursor.getString(2)
        when (dataType) {
          // Numbers are normalized before the duplicate check, so formatted and unformatted copies
          // of one number collapse into one entry.
          CommonDataKinds.Phone.CONTENT_ITEM_TYPE -> PhoneNumberUtils.normalizeNumber(data)
            ?.let { if (!phoneNumbers.contains(it)) phoneNumbers.add(it) }
          CommonDataKinds.Email.CONTENT_ITEM_TYPE -> data?.let { if (!emails.contains(it)) emails.add(it) }
        }

        dataCursor.moveToNext()
      }
      dataCursor.close()

      val phoneNumberModels = phoneNumbers.map { phoneNumber -> DeviceContactPhoneNumber(phoneNumber) }
      // Returned even when both lists are empty; callers decide whether to keep it.
      val contact = DeviceContact(lookupKey, name, phoneNumberModels, emails)
      return@withContext contact
    }
}

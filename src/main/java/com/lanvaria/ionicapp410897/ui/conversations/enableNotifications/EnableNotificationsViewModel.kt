/*
 * Backs the enable-notifications screen by asking OneSignal for notification permission and
 * publishing a navigate-back event through LiveData once permission is granted. Each start saves
 * the current time under a DataStore key, while the permission observer is added on the first
 * start and removed in onCleared, so one registration lasts for the view model's lifetime.
 */
package com.lanvaria.ionicapp410897.ui.conversations.enableNotifications

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanvaria.ionicapp410897.DataStoreWrapper
import com.lanvaria.ionicapp410897.notifications.OneSignalWrapper
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent
import com.onesignal.notifications.IPermissionObserver
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class EnableNotificationsViewModel @Inject constructor(
    private val eventFactory: EnableNotificationsEventFactory,
    private val oneSignalWrapper: OneSignalWrapper,
    private val dataStoreWrapper: DataStoreWrapper
) : ViewModel(),
    IPermissionObserver {

    private val eventPublisher = MutableLiveData<FragmentUIEvent<EnableNotificationsFragment>>()
    val eventObservable: LiveData<FragmentUIEvent<EnableNotificationsFragment>> = eventPublisher
    /**
     * Lives in the view model, so it stays set across fragment restarts and configuration changes.
     */
    private var hasStarted = false

    override fun onNotificationPermissionChange(permission: Boolean) {
        // A denied permission publishes nothing, and the screen stays open.
        if (permission) {
            eventPublisher.value = eventFactory.createNavigateBackEvent()
        }
    }

    fun onStart() {
        viewModelScope.launch {
            // Runs on every start because it comes before the hasStarted check; the stored value
            // is epoch milliseconds.
            dataStoreWrapper.saveLong(
                DataStoreWrapper.LAST_SEEN_ENABLE_NOTIFICATIONS,
                Date().time
            )
        }
        if (hasStarted) return
        hasStarted = true
        oneSignalWrapper.addPermissionObserver(this)
    }

    fun requestNotificationPermission() {
        oneSignalWrapper.requestPermission()
    }

    override fun onCleared() {
        super.onCleared()
        oneSignalWrapper.removePermissionObserver(this)
    }
}

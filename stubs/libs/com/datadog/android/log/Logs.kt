// Stand-in for Datadog Logs 2.x (dd-sdk-android-logs), which no registry serves: only the members the app calls.
package com.datadog.android.log

object Logs {
    /** Logs go to logcat only here, so there is no remote feature to start. */
    @JvmStatic
    fun enable(logsConfiguration: LogsConfiguration) {
    }
}

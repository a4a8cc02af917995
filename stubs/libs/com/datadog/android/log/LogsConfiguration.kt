// Stand-in for Datadog Logs 2.x (dd-sdk-android-logs), which no registry serves: only the members the app calls.
package com.datadog.android.log

class LogsConfiguration private constructor() {
    class Builder {
        fun build(): LogsConfiguration = LogsConfiguration()
    }
}

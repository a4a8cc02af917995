// Stand-in for Datadog Logs 2.x (dd-sdk-android-logs), which no registry serves: only the members the app calls.
package com.datadog.android.log

import android.util.Log

/** Writes to android.util.Log; there is no remote intake here, so the remote-only options have no effect. */
class Logger private constructor(private val name: String, private val logcatLogsEnabled: Boolean) {

    fun i(message: String, throwable: Throwable?, attributes: Map<String, Any?>) {
        log(Log.INFO, message, throwable, attributes)
    }

    fun w(message: String, throwable: Throwable?, attributes: Map<String, Any?>) {
        log(Log.WARN, message, throwable, attributes)
    }

    fun e(message: String, throwable: Throwable?, attributes: Map<String, Any?>) {
        log(Log.ERROR, message, throwable, attributes)
    }

    private fun log(priority: Int, message: String, throwable: Throwable?, attributes: Map<String, Any?>) {
        if (!logcatLogsEnabled) return
        val text = if (attributes.isEmpty()) message else "$message $attributes"
        Log.println(priority, name, if (throwable == null) text else text + "\n" + Log.getStackTraceString(throwable))
    }

    class Builder {
        private var name = "Datadog"
        private var logcatLogsEnabled = false

        fun setName(name: String): Builder = apply { this.name = name }

        fun setLogcatLogsEnabled(enabled: Boolean): Builder = apply { logcatLogsEnabled = enabled }

        fun setNetworkInfoEnabled(enabled: Boolean): Builder = this

        fun setRemoteSampleRate(sampleRate: Float): Builder = this

        fun setBundleWithTraceEnabled(enabled: Boolean): Builder = this

        fun build(): Logger = Logger(name, logcatLogsEnabled)
    }
}

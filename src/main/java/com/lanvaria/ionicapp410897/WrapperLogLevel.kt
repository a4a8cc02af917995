/*
 * Three log severities, ordered from Info up to Error.
 */
package com.lanvaria.ionicapp410897

enum class WrapperLogLevel {
    Info, Warn, Error,
}

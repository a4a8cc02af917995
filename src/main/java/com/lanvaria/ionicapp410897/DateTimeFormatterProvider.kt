/*
 * Dagger module that supplies five Joda-Time formatters. Each has its own @Named qualifier, so an
 * injection site asks for one layout by name. @Reusable lets Dagger cache a built formatter and
 * reuse it rather than create one for each injection.
 */
package com.lanvaria.ionicapp410897

import dagger.Module
import dagger.Provides
import dagger.Reusable

import javax.inject.Named

import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter

@Module
class DateTimeFormatterProvider {

    @Provides
    @Reusable
    @Named("TzMillis")
    fun provideIsoTzMillisFormatter(): DateTimeFormatter {
        // The quoted 'Z' is a literal letter, so input must end in Z and no offset is read from
        // it.
        return DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'")
    }

    @Provides
    @Reusable
    @Named("TzNoMillis")
    fun provideIsoTzNoMillisFormatter(): DateTimeFormatter {
        return DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss'Z'")
    }

    @Provides
    @Reusable
    @Named("ZMillis")
    fun provideIsoZFormatter(): DateTimeFormatter {
        return DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss.SSSSSS'Z'")
    }

    @Provides
    @Reusable
    @Named("ZNoMillis")
    fun provideIsoZNoMillisFormatter(): DateTimeFormatter {
        return DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss'Z'")
    }

    @Provides
    @Reusable
    @Named("TNoMillis")
    fun provideIsoTMillisFormatter(): DateTimeFormatter {
        // Here Z is unquoted, so it is a zone-offset field rather than the literal letter used by
        // the other four patterns.
        return DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ssZ")
    }
}

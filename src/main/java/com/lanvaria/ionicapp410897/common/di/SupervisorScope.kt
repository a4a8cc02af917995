/*
 * Qualifier that selects the shared SupervisorJob scope running on the Default dispatcher.
 */
package com.lanvaria.ionicapp410897.common.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class SupervisorScope

/*
 * Qualifier that selects the Dispatchers.IO binding and is kept at runtime.
 */
package com.lanvaria.ionicapp410897.common.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class IO

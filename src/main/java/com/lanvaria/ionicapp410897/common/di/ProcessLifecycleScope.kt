/*
 * Qualifier that selects the coroutine scope bound to the whole process lifecycle.
 */
package com.lanvaria.ionicapp410897.common.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class ProcessLifecycleScope

package com.lanvaria.ionicapp410897.common.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * Qualifier annotation for the main scope and dispatcher
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class Main

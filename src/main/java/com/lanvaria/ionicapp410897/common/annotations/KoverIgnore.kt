/*
 * Marker annotation for files, classes and properties, kept in class files but not visible to
 * reflection.
 */
package com.lanvaria.ionicapp410897.common.annotations

@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FILE, AnnotationTarget.CLASS, AnnotationTarget.PROPERTY)
annotation class KoverIgnore

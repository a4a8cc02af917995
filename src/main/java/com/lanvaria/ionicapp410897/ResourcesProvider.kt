/*
 * Resolves string and plural resources through the application context, so classes without a
 * Context can still build localized text.
 */
package com.lanvaria.ionicapp410897

import android.content.Context
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ResourcesProvider @Inject constructor(
    @ApplicationContext
    val context: Context) {
    fun getString(@StringRes stringResId: Int): String = context.getString(stringResId)

    fun getString(@StringRes stringResId: Int, arg: Any): String = context.getString(stringResId, arg)

    /**
     * The list is spread as varargs, so listOf("a", 2) fills %1$s with "a" and %2$d with 2.
     */
    fun getString(@StringRes stringResId: Int, formatArgs: List<Any>): String = context.getString(stringResId, *formatArgs.toTypedArray())

    /**
     * The quantity both picks the plural form and fills the only format argument: 3 picks the form
     * for 3 and fills %d with 3.
     */
    fun getPlural(@PluralsRes pluralResId: Int, quantity: Int): String = context.resources.getQuantityString(pluralResId, quantity, quantity)

    fun getPlural(@PluralsRes pluralResId: Int, quantity: Int, formatArgs: List<Any> = emptyList()): String =
        context.resources.getQuantityString(pluralResId, quantity, *formatArgs.toTypedArray())
}

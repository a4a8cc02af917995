/*
 * Models typed attribute values as a closed hierarchy, so a when over CustomAttribute can cover
 * the Bool, MultiSelect, SingleSelect and three TextBased variants without an else branch. Each
 * variant carries uid, label and immutable; held values are vars, while option lists are vals.
 */
package com.lanvaria.ionicapp410897.entities

sealed class CustomAttribute {
    abstract val uid: String
    abstract val label: String
    abstract val immutable: Boolean

    data class Bool(
        override val uid: String,
        override val label: String,
        override val immutable: Boolean,
        var value: Boolean
    ): CustomAttribute()

    data class MultiSelect(
        override val uid: String,
        override val label: String,
        override val immutable: Boolean,
        var selectedValues: List<AvailableAttribute>,
        val availableAttributes: List<AvailableAttribute>,
    ): CustomAttribute()

    /**
     * selectedValue may be null, whereas MultiSelect keeps its selection as a list.
     */
    data class SingleSelect(
        override val uid: String,
        override val label: String,
        override val immutable: Boolean,
        var selectedValue: AvailableAttribute?,
        val availableAttributes: List<AvailableAttribute>,
    ): CustomAttribute()

    /**
     * Stores its value as nullable text, so Numeric and Date values stay raw strings.
     */
    sealed class TextBased(): CustomAttribute() {
        abstract var value: String?

        data class Text(
            override val uid: String,
            override val label: String,
            override val immutable: Boolean,
            override var value: String? = null,
        ): TextBased()

        data class Numeric(
            override val uid: String,
            override val label: String,
            override val immutable: Boolean,
            override var value: String?,
            val isIntegerExclusive: Boolean,
            val unitOfMeasure: UnitOfMeasure? = null
        ): TextBased()

        /**
         * Unlike Text, value has no default here and must be passed, even as null; hasError
         * defaults to false.
         */
        data class Date(
            override val uid: String,
            override val label: String,
            override val immutable: Boolean,
            override var value: String?,
            val hasError: Boolean = false
        ): TextBased()
    }
}

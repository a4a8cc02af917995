/*
 * Orders templates by their favorite flag using compareValues, which uses natural order and ranks
 * null lowest; for a Boolean flag, false comes before true, so favorites sort last ascending.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details

import com.lanvaria.ionicapp410897.ui.conversations.details.bottomSheets.TemplateUiModel

import kotlin.comparisons.compareValues

class TemplateFavoriteComparator :
    Comparator<TemplateUiModel> {
    override fun compare(o1: TemplateUiModel, o2: TemplateUiModel) =
        compareValues(o1.isFavorite, o2.isFavorite)
}

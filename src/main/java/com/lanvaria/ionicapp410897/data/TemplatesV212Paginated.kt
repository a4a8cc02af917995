/*
 * One page of templates, plus the cursor that TemplatesRepo stores for requesting the next page.
 */
package com.lanvaria.ionicapp410897.data

data class TemplatesV212Paginated(
    val cursor: String?,
    val templates: List<TemplateDto?>?
)

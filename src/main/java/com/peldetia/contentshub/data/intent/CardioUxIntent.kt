/*
 * Holds the extra key under which categories are passed in an Intent.
 */
package com.peldetia.contentshub.data.intent

object CardioUxIntent {

    const val CATEGORIES_EXTRA = "category_exra"

}

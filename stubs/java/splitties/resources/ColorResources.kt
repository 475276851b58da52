/*
 * Stand-in for the one call the app makes of splitties-resources (not served by any Maven
 * repository): Context.color(colorRes) in package splitties.resources. Written from its callers;
 * it returns the colour of the resource, resolved through the context's theme.
 */
package splitties.resources

import android.content.Context

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

fun Context.color(@ColorRes colorRes: Int): Int = ContextCompat.getColor(this, colorRes)

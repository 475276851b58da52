/*
 * Gives ViewPager2 pages a zoom-out look while they scroll. The pager passes each page a position,
 * which is 0 when centred and -1 or 1 one page away. Scale, sideways shift and alpha all come from
 * the distance from centre, and MIN_SCALE and MIN_ALPHA set their floors.
 */
package com.peldetia.contentshub.ui.utils.ux

import android.view.View

import androidx.viewpager2.widget.ViewPager2

import kotlin.math.abs
import kotlin.math.max

/**
 * Pages shrink and fade as they move away from the centre. Pages fully off screen (position below
 * -1 or above 1) are made transparent.
 */
class ZoomOutPageTransformer : ViewPager2.PageTransformer {

    override fun transformPage(page: View, position: Float) {
        page.apply {
            val pageWidth = width
            val pageHeight = height
            when {
                position < -1 -> {
                    alpha = 0f
                }
                position <= 1 -> {
                    // A distance of 0.1 gives a scale of 0.9; from 0.15 outward, 1 - abs(position)
                    // falls below 0.85, so MIN_SCALE holds.
                    val scaleFactor = max(MIN_SCALE, 1 - abs(position))
                    val vertMargin = pageHeight * (1 - scaleFactor) / 2
                    val horzMargin = pageWidth * (1 - scaleFactor) / 2
                    translationX = if (position < 0) {
                        horzMargin - vertMargin / 2
                    } else {
                        horzMargin + vertMargin / 2
                    }
                    scaleX = scaleFactor
                    scaleY = scaleFactor
                    // Maps scale linearly onto alpha: 0.85 gives 0.5 and 1 gives 1, so a page at
                    // scale 0.925 is 0.75 opaque.
                    alpha = (MIN_ALPHA + (((scaleFactor - MIN_SCALE) / (1 - MIN_SCALE)) * (1 - MIN_ALPHA)))
                }
                else -> {
                    alpha = 0f
                }
            }
        }
    }

    companion object {
        private const val MIN_SCALE = 0.85f
        private const val MIN_ALPHA = 0.5f
    }
}

/*
 * Splits the divider into two steps that must agree. getItemOffsets reserves the drawable's
 * intrinsic height under each item except the last, and onDraw paints the drawable into that gap,
 * just below each child's bottom margin. Both steps read divider, which is loaded once when the
 * decoration is built.
 */
package com.peldetia.contentshub.ui.view.list

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View

import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws the drawable as a divider below every row but the last, inset by left and right pixels
 * from the list's padding. Its height is the drawable's intrinsic height.
 */
class DividerItemDecoration(
    context: Context,
    @DrawableRes drawableRes: Int,
    private val left: Int,
    private val right: Int
) : RecyclerView.ItemDecoration() {

    /**
     * !! throws NullPointerException at construction if ContextCompat returns no drawable for
     * drawableRes.
     */
    private val divider: Drawable = ContextCompat.getDrawable(context, drawableRes)!!

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val dividerLeft = parent.paddingLeft + left
        val dividerRight = parent.width - parent.paddingRight - right
        // Iterates over attached children, not adapter items, and skips the last one: with 4
        // children on screen, dividers go under children 0, 1 and 2.
        for (i in 0 until parent.childCount - 1) {
            val child = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams
            val top = child.bottom + params.bottomMargin
            divider.setBounds(dividerLeft, top, dividerRight, top + divider.intrinsicHeight)
            divider.draw(c)
        }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // With 5 items, positions 0 to 3 get the divider's height as a bottom offset and position
        // 4 gets an empty rect.
        if (parent.getChildAdapterPosition(view) < state.itemCount - 1) {
            outRect.set(0, 0, 0, divider.intrinsicHeight)
        } else {
            outRect.setEmpty()
        }
    }
}

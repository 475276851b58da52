/*
 * Reads a column width and a default span count from XML attributes and installs a
 * GridLayoutManager that starts with the default span. After each measure pass it resets the span
 * count from the measured width, but only when a positive column width was set. All three
 * constructors call init, so the manager exists before the first onMeasure.
 */
package com.peldetia.contentshub.ui

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.peldetia.contentshub.R

/**
 * Grid RecyclerView whose span count adapts to the measured width and the configured column width.
 */
class AutoFitRecyclerView : RecyclerView {

    /**
     * The default of -1 turns off auto-fitting, so the grid keeps defaultSpan.
     */
    private var columnWidth = -1

    private var defaultSpan = 1

    private var margin = 0

    private lateinit var manager: GridLayoutManager

    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        // Attribute values come only from attrs, because no default style attribute or resource is
        // passed.
        var array = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.AutoFitRecyclerView,
            0,
            0
        )

        try {
            columnWidth = array.getDimensionPixelSize(R.styleable.AutoFitRecyclerView_columnWidth, -1)
            defaultSpan = array.getInteger(R.styleable.AutoFitRecyclerView_defaultSpanCount, 1)
        } finally {
            // The finally block returns the TypedArray even if a read throws.
            array.recycle()
        }

        manager = GridLayoutManager(context, defaultSpan)
        layoutManager = manager
    }

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        super.onMeasure(widthSpec, heightSpec)

        if (columnWidth > 0) {
            // As many columns as fit in the measured width, at least one
            val spanCount = 1.coerceAtLeast(measuredWidth / (columnWidth))
            // For example, a width of 1000 px with 300 px columns gives 3 spans, while 200 px
            // gives 0, which is raised to 1.
            manager.spanCount = spanCount
        }
    }
}

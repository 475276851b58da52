package com.peldetia.contentshub.ui.view.ratingbar

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatRatingBar

/**
 * Star rating shown from rating. It only shows the value, so it takes no input and no focus.
 */
class SimpleRatingBar : AppCompatRatingBar {

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        init()
    }

    private fun init() {
        setIsIndicator(true)
    }
}

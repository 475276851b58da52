/*
 * Binds one app entry's title and icon resource into a list row, and swaps the row container's
 * background as the row gains and loses focus so focus-based navigation shows which row is
 * selected.
 */
package com.peldetia.contentshub.ui.home._legacy.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.peldetia.contentshub.R
import com.peldetia.contentshub.ui.home._legacy.sub.DataApps

class AppsVideoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * Views are looked up once when the holder is created and reused on every onBind, so the
     * inflated layout must contain all four ids.
     */
    var iv_app_icon: ImageView = itemView.findViewById(R.id.iv_app_icon)
    var tv_app_title: TextView = itemView.findViewById(R.id.tv_app_title)
    var tv_app_rank_data: TextView = itemView.findViewById(R.id.tv_app_favorite_rank)
    var layout_app_item: ViewGroup = itemView.findViewById(R.id.layout_cdv_app_item)

    fun onBind(data: DataApps) {

        tv_app_title.text = data.title
        iv_app_icon.setImageResource(data.imageRes)

        itemView.setOnClickListener {

        }

        // Outline the item while it has focus, clear the background otherwise
        itemView.setOnFocusChangeListener { v, hasFocus ->

            if (hasFocus) {
                // The focus drawable goes on the inner container, not itemView, so the outline
                // follows that layout's bounds.
                layout_app_item.background = layout_app_item.resources.getDrawable(R.drawable.round_line_main_bodylist_focus)
            } else {
                layout_app_item.setBackgroundColor(layout_app_item.resources.getColor(R.color.transparent))
            }
        }
    }
}

/*
 * Fills one row from a DataApps entry: the title, the icon resource, the rank as text, and a
 * filled or outlined favorite icon chosen by isLike. The views are looked up once, when the holder
 * is built, and reused on every bind. Each bind also installs a focus listener that swaps the row
 * container's background between a focus outline and transparent.
 */
package com.peldetia.contentshub.ui.home._legacy.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.peldetia.contentshub.R
import com.peldetia.contentshub.ui.home._legacy.sub.DataApps

class AppsFavoriteViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    var iv_app_icon: ImageView = itemView.findViewById(R.id.iv_app_icon)
    var tv_app_title: TextView = itemView.findViewById(R.id.tv_app_title)
    var tv_app_rank_data: TextView = itemView.findViewById(R.id.tv_app_favorite_rank)
    var iv_is_like: ImageView = itemView.findViewById(R.id.iv_is_like)

    var layout_app_item: ViewGroup = itemView.findViewById(R.id.layout_cdv_app_item)

    fun onBind(data: DataApps) {

        tv_app_title.text = data.title
        iv_app_icon.setImageResource(data.imageRes)
        tv_app_rank_data.text = data.usrRank.toString()

        // Both branches set the icon, so a recycled row never keeps the previous entry's like
        // state.
        if(data.isLike) {
            iv_is_like.setImageResource(R.drawable.ic_favorite_24)
        } else {
            iv_is_like.setImageResource(R.drawable.ic_favorite_border_white_24)
        }

        itemView.setOnClickListener {
        }

        // A view holds only one focus listener, so each rebind replaces the old one instead of
        // adding another.
        itemView.setOnFocusChangeListener { view, hasFocus ->

            if(hasFocus) {
                layout_app_item.background = layout_app_item.resources.getDrawable(R.drawable.round_line_main_bodylist_focus)
            } else {
                layout_app_item.setBackgroundColor(layout_app_item.resources.getColor(R.color.transparent))
            }
        }
    }
}

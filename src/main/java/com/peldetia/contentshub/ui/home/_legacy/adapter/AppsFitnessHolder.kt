/*
 * Binds a DataApps entry into the shared item_favorite_apps row by setting the title, the icon and
 * the rank text. Unlike the other holders, it does not bind the like icon, so that view keeps
 * whatever the layout or a previous bind left in it. Focus changes flip the container background
 * between an outline drawable and transparent.
 */
package com.peldetia.contentshub.ui.home._legacy.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.peldetia.contentshub.R
import com.peldetia.contentshub.ui.home._legacy.sub.DataApps

class AppsFitnessHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    var iv_app_icon: ImageView = itemView.findViewById(R.id.iv_app_icon)
    var tv_app_title: TextView = itemView.findViewById(R.id.tv_app_title)
    var tv_app_rank_data: TextView = itemView.findViewById(R.id.tv_app_favorite_rank)

    var layout_app_item: ViewGroup = itemView.findViewById(R.id.layout_cdv_app_item)

    fun onBind(data: DataApps) {

        tv_app_title.text = data.title
        iv_app_icon.setImageResource(data.imageRes)
        // The rank value is turned into a string before display, so the TextView shows its plain
        // text form.
        tv_app_rank_data.text = data.usrRank.toString()

        itemView.setOnClickListener {
        }

        // Each bind sets this listener again, which replaces the one from the row's previous use.
        itemView.setOnFocusChangeListener { view, hasFocus ->

            if(hasFocus) {
                layout_app_item.background = layout_app_item.resources.getDrawable(R.drawable.round_line_main_bodylist_focus)
            } else {
                layout_app_item.setBackgroundColor(layout_app_item.resources.getColor(R.color.transparent))
            }
        }
    }
}

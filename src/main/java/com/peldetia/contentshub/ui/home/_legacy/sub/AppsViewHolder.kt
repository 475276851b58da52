/*
 * Holds one list row's icon and title views, looks them up once at construction, and fills them
 * from a DataApps entry on bind.
 */
package com.peldetia.contentshub.ui.home._legacy.sub

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.peldetia.contentshub.R

class AppsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    var iv_app_icon: ImageView
    var tv_app_title: TextView

    init {
        iv_app_icon = itemView.findViewById(R.id.iv_app_icon)
        tv_app_title = itemView.findViewById(R.id.tv_app_title)
    }

    /**
     * Only title and imageRes are used; every other DataApps field is ignored here.
     */
    fun onBind(data: DataApps) {
        tv_app_title.text = data.title
        iv_app_icon.setImageResource(data.imageRes)
    }
}

/*
 * Shows detail images in a RecyclerView, with each row inflated from item_app_detail.
 * AppDetailImageViewHolder.onBind loads the image from data.img and tags the view with the item
 * id. The adapter reads its backing list by position, and addDetailImage replaces that list's
 * contents in place.
 */
package com.peldetia.contentshub.ui.appdetail.adapter

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.peldetia.contentshub.R
import com.peldetia.contentshub.data.model.DetailImage
import com.peldetia.contentshub.ui.utils.ux.loadImage
import java.util.ArrayList

class NetAppDetailAdapter(private val appDetailList: ArrayList<DetailImage>) :
    RecyclerView.Adapter<NetAppDetailAdapter.AppDetailImageViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppDetailImageViewHolder {
        val view: View =
            LayoutInflater.from(parent.context).inflate(R.layout.item_app_detail, parent, false)
        return AppDetailImageViewHolder(view)
    }

    override fun onBindViewHolder(holder: AppDetailImageViewHolder, position: Int) {
        val tempItem = appDetailList[position]
        Log.w("jordan", "temp item value is : $tempItem")
        holder.onBind(appDetailList[position])
    }

    override fun getItemCount(): Int {
        return appDetailList.size
    }

    /**
     * Clears and then refills the same list object, so the list given to the constructor changes
     * too. An empty input leaves getItemCount at zero.
     */
    fun addDetailImage(appImages: List<DetailImage>) {
        val items = this.appDetailList
        items.clear()
        items.addAll(appImages)
    }

    class AppDetailImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private var ivAppDetailIco: AppCompatImageView = itemView.findViewById(R.id.iv_app_item_detail)

        fun onBind(data: DetailImage) {
            ivAppDetailIco.loadImage(data.img)
            // Stores the item id on the view so it can be read back from the view alone.
            ivAppDetailIco.tag = data.id
        }
    }
}

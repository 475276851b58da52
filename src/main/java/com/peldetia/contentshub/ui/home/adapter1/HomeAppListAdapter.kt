/*
 * Binds AppDoc entries to app cards and passes every user action to one Listener. The adapter
 * gives its listener to each holder it creates. On each bind, a holder resets the title, icon,
 * rating, favorite icon, button and click handlers from the new item, because holders are
 * recycled. setDocs only stores the list reference. getItemCount and onBindViewHolder read that
 * same list.
 */
package com.peldetia.contentshub.ui.home.adapter1

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.peldetia.contentshub.R
import com.peldetia.contentshub.data.model.AppDoc
import com.peldetia.contentshub.data.model.AppLaunchInfo
import com.peldetia.contentshub.ui.utils.ux.loadImage

class HomeAppListAdapter(
        private var listener: Listener? = null
) : RecyclerView.Adapter<HomeAppListAdapter.HomeAppViewHolder>() {

    /**
     * Stays null until setDocs is called. Until then getItemCount reports 0 and onBindViewHolder
     * binds nothing.
     */
    private var appDocs: ArrayList<AppDoc>? = null

    interface Listener {
        fun showDetail(id: String, category: String)
        fun onAddToFavorite(id: String)
        fun onRemoveFromFavorite(id: String)
        fun checkInstalled(packageName: String): Boolean
        fun startDownload(packageName: String)
        fun startApplication(packageName: String, launchInfo: AppLaunchInfo)
        fun onItemFocused(id: String)
    }

    /**
     * The listener comes from the adapter when the holder is created in onCreateViewHolder.
     */
    class HomeAppViewHolder(itemView: View, var listener:Listener?)
        : RecyclerView.ViewHolder(itemView) {

        private val _tag = javaClass.simpleName

        var iv_app_icon: ImageView = itemView.findViewById(R.id.iv_app_icon)
        var tv_app_title: TextView = itemView.findViewById(R.id.tv_app_title)
        var tv_app_rank_data: TextView = itemView.findViewById(R.id.tv_app_favorite_rank)
        var iv_is_like: ImageView = itemView.findViewById(R.id.iv_is_like)
        var layout_app_item: ViewGroup = itemView.findViewById(R.id.layout_cdv_app_item)
        var btn_start_download: Button= itemView.findViewById(R.id.btn_start_download)
        var appCardView: CardView = itemView.findViewById(R.id.cv_app_image)

        /**
         * Every handler is set again on each bind, so clicks and focus changes act on this item
         * and not on one the holder showed before.
         */
        fun onBind(data: AppDoc) {
            Log.w("riley", ">> [Cat1_adapter] onBind() ----####")

            // Short titles get an extra line so that every title takes two lines
            if (data.name != null && data.name.length != 0) {
                // For example, a 7-character name such as "Weather" becomes "Weather\n ", while a
                // name of 15 or more characters is shown unchanged.
                if (data.name.length < 15) {
                    tv_app_title.text = data.name + "\n "
                } else {
                    tv_app_title.text = data.name
                }
            } else
                tv_app_title.text = data.name

            loadImage(iv_app_icon, data.icon)
            // The rating count is shown as plain text in the rank view.
            tv_app_rank_data.text = data.rateCount.toString()

            if (data.isFavorite)
                iv_is_like.setImageResource(R.drawable.ic_favorite_24)
            else
                iv_is_like.setImageResource(R.drawable.ic_favorite_border_white_24)

            // The handler uses isFavorite as it was at bind time and does not change the icon
            // itself, so the icon only changes after the item is bound again.
            iv_is_like.setOnClickListener {
                if (data.isFavorite)
                    listener?.onRemoveFromFavorite(data.id)
                else
                    listener?.onAddToFavorite(data.id)
            }

            // Without a package name, this bind clears the download button listener and the item
            // click listener, so a recycled holder does not act on its previous app.
            data.packageName?.let { pkgName ->
                val installed = listener?.checkInstalled(pkgName) ?: false
                // Install state is checked once per bind. With no listener the app counts as not
                // installed, so the button shows the download label.
                if (!installed) {
                    btn_start_download.background = ContextCompat.getDrawable(itemView.context, R.drawable.round_app_detail_button)
                    btn_start_download.text = itemView.resources.getText(R.string.app_download)
                } else {
                    btn_start_download.background = ContextCompat.getDrawable(itemView.context, R.drawable.round_app_search_button_normal)
                    btn_start_download.text = itemView.resources.getText(R.string.app_start)
                }

                // The click uses the installed value from bind time, so it starts the app or
                // starts a download to match the label shown.
                btn_start_download.setOnClickListener {
                    if (installed)
                        listener?.startApplication(pkgName, data.launchInfo)
                    else
                        listener?.startDownload(pkgName)
                }

                // The item click opens the detail view with the category name, or an empty string
                // when there is no category, and then reports the item as focused.
                itemView.setOnClickListener {
                    Log.d(_tag, "Clicked - ${data.id}")
                    listener?.showDetail(data.id, data.category?.name ?: "")

                    listener?.onItemFocused(data.id)
                }
            } ?: run {
                Log.e(_tag, "Package name is not defined")
                btn_start_download.setOnClickListener(null)
                itemView.setOnClickListener(null)
            }

            // This is set whether or not there is a package name. It swaps the card background
            // between the focused outline and the normal one, and reports focus to the listener.
            itemView.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    layout_app_item.background = ContextCompat.getDrawable(layout_app_item.context, R.drawable.round_line_main_bodylist_focus)

                    listener?.onItemFocused(data.id)
                } else {
                    layout_app_item.background = ContextCompat.getDrawable(layout_app_item.context, R.drawable.round_main_bodylist_focus)
                }
            }
        }
    }

    /**
     * Each holder gets the listener the adapter holds at that moment.
     */
    override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
    ): HomeAppListAdapter.HomeAppViewHolder {
        return HomeAppViewHolder(LayoutInflater
                .from(parent.context)
                .inflate(
                        R.layout.item_home_apps,
                        parent,
                        false
                )
                , listener
        )
    }

    override fun onBindViewHolder(holder: HomeAppViewHolder, position: Int) {
        // If the list or the element at this position is null, nothing is bound and the holder
        // keeps its previous content.
        appDocs?.let { docs ->
            docs.get(position)?.let { doc ->
                Log.w("morgan","temp item value is : "+doc)
                holder.onBind(doc)
            }
        }
    }

    override fun getItemCount(): Int = appDocs?.size ?: 0

    /**
     * Only the reference is stored; the list is not copied, and the adapter sends no change
     * notification here.
     */
    fun setDocs(myApps: ArrayList<AppDoc>) {
        appDocs = myApps
    }
}

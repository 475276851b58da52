/*
 * Feeds a RecyclerView of app cards from a list of AppDoc held by reference. Every content change
 * (addApps, setFilter, clearAllAppData) edits the caller's ArrayList in place and then redraws the
 * whole list with notifyDataSetChanged. Each bound card shows the app's name and icon and
 * highlights its inner box while it has focus. Clicking a card adds an AppDetailFragment for that
 * app into the activity's container.
 */
package com.peldetia.contentshub.ui.search.adapter

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.peldetia.contentshub.R
import com.peldetia.contentshub.data.model.AppDoc
import com.peldetia.contentshub.ui.appdetail.AppDetailFragment
import com.peldetia.contentshub.ui.utils.ux.loadImage

/**
 * The list is cleared and refilled but never replaced, and getItemCount reads its size live, so
 * the count always matches the caller's ArrayList.
 */
class NetSearchAppViewAdapter(private val appDocs: ArrayList<AppDoc>) : RecyclerView.Adapter<NetSearchAppViewAdapter.NetSearchAppViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NetSearchAppViewAdapter.NetSearchAppViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself, while passing the
        // parent keeps the layout params of item_search_apps.
        return NetSearchAppViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_search_apps,parent,false))
    }

    override fun onBindViewHolder(holder: NetSearchAppViewAdapter.NetSearchAppViewHolder, position: Int) {
        // Writes a warning-level log line for every row bound, so scrolling a long list logs once
        // per row shown.
        Log.w("devtag11","temp item value is : ${appDocs.get(position)}")
        // Binding goes through onBind, so focused cards here get round_cardio_button_focus, not
        // the highlight used in setData.
        holder.onBind(appDocs.get(position))
    }

    override fun getItemCount(): Int = appDocs.size

    /**
     * Replaces contents, not the reference, so the caller's own list changes too; e.g. holding 3
     * apps and passing 5 leaves 5 in both.
     */
    fun addApps(myApps: List<AppDoc>) {
        appDocs.also {
            it.clear()
            it.addAll(myApps)
        }
        notifyDataSetChanged()
    }

    fun setFilter(appList: List<AppDoc>) {
        appDocs.clear()
        appDocs.addAll(appList)
        notifyDataSetChanged()
    }

    /**
     * Also empties the caller's list, leaving getItemCount at 0.
     */
    fun clearAllAppData() {
        appDocs.clear()
        notifyDataSetChanged()
    }

    inner class NetSearchAppViewHolder(appCardView: View): RecyclerView.ViewHolder(appCardView){
        /**
         * The root view of item_search_apps must be a ViewGroup, or this cast throws when the
         * holder is created.
         */
        public var cardView: ViewGroup = appCardView as ViewGroup
        public var tvAppName: AppCompatTextView = appCardView.findViewById(R.id.tv_card_app_name)
        public var ivAppGraphic: AppCompatImageView = appCardView.findViewById(R.id.iv_card_app_graphic)
        public var layoutInnerBox:ViewGroup = appCardView.findViewById(R.id.layout_search_app)

        /**
         * Listeners are set again on every bind, replacing those of the previous item, so a
         * recycled card opens and highlights the app it now shows. The click handler casts the
         * context to FragmentActivity, so the list must live in one, and it passes an empty
         * category name when category or its name is null.
         */
        fun onBind(data: AppDoc){
            tvAppName.text = data.name
            loadImage(imageView = ivAppGraphic, data.icon)
            // Open the app detail screen on top of the current container
            cardView.setOnClickListener {
                (it.context as FragmentActivity).supportFragmentManager
                    .beginTransaction()
                    .add(
                        R.id.container,
                        AppDetailFragment.newInstance(data.id,data.category?.name?:"")
                    )
                    .commit()
            }
            //On Focus change to highlight current App cardView
            cardView.setOnFocusChangeListener { view, hasFocus ->
                if(hasFocus){
                    // Gaining focus swaps in a drawable; losing focus sets a flat colour, which
                    // removes that drawable again.
                    layoutInnerBox.background = ResourcesCompat.getDrawable(view.resources, R.drawable.round_cardio_button_focus, null)

                }else{
                    layoutInnerBox.setBackgroundColor( ResourcesCompat.getColor(view.resources, R.color.search_black,null ))
                }
            }
        }
        /**
         * Does the same as onBind except that the focus highlight uses
         * round_cardio_search_item_focus.
         */
        fun setData(data: AppDoc, position: Int){
            tvAppName.text = data.name
            loadImage(imageView = ivAppGraphic, data.icon)
            // Open the app detail screen on top of the current container
            cardView.setOnClickListener {
                (it.context as FragmentActivity).supportFragmentManager
                    .beginTransaction()
                    .add(
                        R.id.container,
                        AppDetailFragment.newInstance(data.id,data.category?.name?:"")
                    )
                    .commit()
            }
            //On Focus change to highlight current App cardView
            cardView.setOnFocusChangeListener { view, hasFocus ->
                if(hasFocus){
                    layoutInnerBox.background = ResourcesCompat.getDrawable(view.resources, R.drawable.round_cardio_search_item_focus, null)

                }else{
                    layoutInnerBox.setBackgroundColor( ResourcesCompat.getColor(view.resources, R.color.search_black,null ))
                }
            }
        }
    }

}

/*
 * Feeds a ViewPager2 from a mutable list of prebuilt fragments, adding or removing at the end and
 * notifying the adapter of that single position.
 */
package com.peldetia.contentshub.ui.home._legacy.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class PagerFragmentStateAdapter(fragmentManager : FragmentManager, lifecycle : Lifecycle) : FragmentStateAdapter(fragmentManager,lifecycle) {

    var fragments: ArrayList<Fragment> = ArrayList()
    override fun getItemCount(): Int {
        return fragments.size
    }
    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }

    //to insert and remove fragments dynamically and change the view at runtime.
    fun addFragment(fragment: Fragment) {
        fragments.add(fragment)
        notifyItemInserted(fragments.size - 1)
    }

    fun removeFragment() {
        fragments.removeLast()
        // After removeLast the old last index equals the new size, e.g. with 3 fragments index 2
        // is removed and 2 is notified. An empty list throws NoSuchElementException.
        notifyItemRemoved(fragments.size)
    }
}

/*
 * Supplies ViewPager2 pages from a fixed list of fragments. The page count is the list size.
 * createFragment and getFragment both return the list's own instance at a position, so positions
 * must lie in 0 until size.
 */
package com.lanrilia.base.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * ViewPager2的fragment适配器
 */
class BaseFragmentAdapter(
        context: FragmentActivity,
        private val fragment: List<Fragment>
) : FragmentStateAdapter(context) {
    override fun getItemCount(): Int {
        return fragment.size
    }

    override fun createFragment(position: Int): Fragment {
        return fragment[position]

    }

    /**
     * Item ids and containment keep FragmentStateAdapter's default behaviour.
     */
    override fun containsItem(itemId: Long): Boolean {
        return super.containsItem(itemId)
    }

    override fun getItemId(position: Int): Long {
        return super.getItemId(position)
    }

    fun getFragment(position: Int): Fragment {
        return fragment[position]
    }
}

/* Stand-in for RollViewPager's item click listener (not served): the real index of the page. */
package com.jude.rollviewpager;

public interface OnItemClickListener {

    void onItemClick(int position);
}

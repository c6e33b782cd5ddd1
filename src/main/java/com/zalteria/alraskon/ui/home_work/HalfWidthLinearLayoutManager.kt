/*
 * Lays items out in a horizontal, non-reversed row and, after each layout pass, resizes both
 * children when exactly two items exist.
 */
package com.zalteria.alraskon.ui.home_work

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class HalfWidthLinearLayoutManager(context: Context) :
    LinearLayoutManager(
        context,
        RecyclerView.HORIZONTAL,
        false
    ) {
    // With exactly two items, each one takes half of the available width
    override fun onLayoutCompleted(state: RecyclerView.State?) {
        super.onLayoutCompleted(state)
        if (itemCount == 2) {
            getChildAt(0)?.apply {
                val lp = layoutParams as RecyclerView.LayoutParams
                // Integer halving minus this child's own margins; e.g. a 1081 px wide manager with
                // 8 px margins on each side gives 540 - 16 = 524.
                lp.width = this@HalfWidthLinearLayoutManager.width / 2 - lp.marginStart - lp.marginEnd
                layoutParams = lp
            }
            getChildAt(1)?.apply {
                val lp = layoutParams as RecyclerView.LayoutParams
                lp.width = this@HalfWidthLinearLayoutManager.width / 2 - lp.marginStart - lp.marginEnd
                layoutParams = lp
            }
        }
    }
}

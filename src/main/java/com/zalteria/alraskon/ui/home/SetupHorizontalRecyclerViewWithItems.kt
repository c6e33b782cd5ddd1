package com.zalteria.alraskon.ui.home

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Sets up the HorizontalAdapter for the RecyclerView with the given items.
 *
 * @param items The list of ser_HorizontalItem items to display in the RecyclerView.
 * @return The RecyclerView with the updated adapter.
 */
fun HomeFragment.setupHorizontalRecyclerViewWithItems(items: List<HomeFragment.ser_HorizontalItem>): RecyclerView {
    val adapter = HorizontalAdapter(items)
    val recyclerView = binding.horizontalRecyclerView
    // reverseLayout false keeps item order as given along the horizontal axis.
    recyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
    recyclerView.adapter = adapter
    // Each call adds one more decoration, so calling this again on the same view stacks the 16
    // spacing.
    recyclerView.addItemDecoration(Notif_HorizontalSpaceItemDecoration(16))
    return recyclerView
}

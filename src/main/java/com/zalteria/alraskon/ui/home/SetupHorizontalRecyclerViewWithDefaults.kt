/*
 * Builds five fixed service entries, each an icon drawable with a two-line Arabic label, and
 * passes them to setupHorizontalRecyclerViewWithItems, which gives binding.horizontalRecyclerView
 * a horizontal LinearLayoutManager, the adapter and a spacing decoration of 16, then returns it.
 */
package com.zalteria.alraskon.ui.home

import androidx.recyclerview.widget.RecyclerView
import com.zalteria.alraskon.R

/**
 * Sets up the HorizontalAdapter for the RecyclerView with default items.
 */
fun HomeFragment.setupHorizontalRecyclerViewWithDefaults(): RecyclerView {
    val defaultItems = listOf(
        HomeFragment.ser_HorizontalItem(R.drawable.ico_night, "طلب\nمطبوعاتي"),
        HomeFragment.ser_HorizontalItem(R.drawable.ico_home, "وظائف\nالفصل"),
        HomeFragment.ser_HorizontalItem(R.drawable.ico_note, "حاسبة\nعلاماتي"),
        HomeFragment.ser_HorizontalItem(R.drawable.ico_univer, "مواد\nالجامعة"),
        HomeFragment.ser_HorizontalItem(R.drawable.ico_link, "روابط\nالجامعة")
    )
    return setupHorizontalRecyclerViewWithItems(defaultItems)
}

/*
 * Shows ad slider pages from a fixed list of BannerItem, using the ItemBanner view binding. Title
 * and description are set directly. Each image is left to the loadImage function the caller passes
 * in, which receives the target ImageView and the URL.
 */
package com.zalteria.alraskon.ui.home

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.zalteria.alraskon.databinding.ItemBannerBinding

data class BannerItem(
    val title: String,
    val description: String,
    val imageUrl: String
)

/**
 * One page of the home ad slider (layout item_banner); the caller loads each image.
 */
class BannerAdapter(
    private val items: List<BannerItem>,
    private val loadImage: (ImageView, String) -> Unit
) : RecyclerView.Adapter<BannerAdapter.BannerViewHolder>() {

    class BannerViewHolder(val binding: ItemBannerBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        return BannerViewHolder(ItemBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: BannerViewHolder, position: Int) {
        val item = items[position]
        holder.binding.bannerTitle.text = item.title
        holder.binding.bannerDesc.text = item.description
        // Called on every bind, including rebinds of recycled holders. Until the loader sets the
        // new picture, the view may still show the previous page's image.
        loadImage(holder.binding.bannerImage, item.imageUrl)
    }

    override fun getItemCount(): Int = items.size
}

/*
 * Feeds a ListView with voices grouped under page headers. organizeItems flattens voices into
 * items, which the list-facing methods read: a PageHeader for each page_num, then that page's
 * voices. Playback positions, in contrast, are indexes into the ungrouped voices list, not into
 * items. Replacing data must go through updateData so items is rebuilt before the refresh. A play
 * click reports the prefixed voice path and the original index to onVoicePlayListener; the caller
 * marks the playing row with setCurrentlyPlaying.
 */
package com.zalteria.alraskon.ui.Viewer

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.zalteria.alraskon.R
import com.zalteria.alraskon.datab.Tvoice

class VoicesAdapter(
    private val context: Context,
    private var voices: List<Tvoice>,
    private var material_name: String,
    private val onVoicePlayListener: (String, Int) -> Unit // يمرر المسار والموقع الأصلي
) : BaseAdapter() {

    private val inflater: LayoutInflater = LayoutInflater.from(context)
    private var currentlyPlayingPosition: Int = -1 // الموقع الأصلي في القائمة
    private val items = mutableListOf<Any>() // Mixed list of headers and voices

    /**
     * Header row marker; holds the page number already converted to text.
     */
    private data class PageHeader(val pageNum: String)

    init {
        organizeItems()
    }

    /**
     * Example: voices v1 (page 3), v2 (page 1), v3 (page 3) become [header 1, v2, header 3, v1,
     * v3]. Pages are sorted by key, and voices keep their list order within a page.
     */
    private fun organizeItems() {
        items.clear()
        if (voices.isEmpty()) return

        // Group voices by page
        val voicesByPage = voices.groupBy { it.page_num }

        // Sort pages and create items list
        voicesByPage.entries.sortedBy { it.key }.forEach { (pageNum, pageVoices) ->
            // Add page header
            items.add(PageHeader(pageNum.toString()))

            // Add voices for this page
            items.addAll(pageVoices)
        }
    }

    /**
     * Rebuilds items before notifying so counts and positions match the new list.
     */
    fun updateData(newVoices: List<Tvoice>) {
        voices = newVoices
        organizeItems()
        notifyDataSetChanged()
    }

    override fun getCount(): Int = items.size

    override fun getItem(position: Int): Any {
        // The row's item: a page header or a voice
        return items[position]
    }

    /**
     * Headers use the hash of their page text and voices use Tvoice.id. Anything else falls back
     * to the row position.
     */
    override fun getItemId(position: Int): Long {
        return when (val item = items[position]) {
            is PageHeader -> item.pageNum.hashCode().toLong()
            is Tvoice -> item.id.toLong()
            else -> position.toLong()
        }
    }

    /**
     * Returned types must stay below getViewTypeCount, which ListView uses to keep separate
     * recycle pools.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is PageHeader -> 0 // Page header view type
            else -> 1 // Voice item view type
        }
    }

    override fun getViewTypeCount(): Int = 2 // We have 2 different view types

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return when (val item = items[position]) {
            is PageHeader -> {
                val headerView: View =
                    getPageHeaderView(item, convertView, parent)
                headerView
            }

            is Tvoice -> {
                val voiceView: View =
                    getVoiceView(item, position, convertView, parent)
                voiceView
            }

            else -> throw IllegalArgumentException("نوع عنصر غير معروف")
        }
    }

    private fun getPageHeaderView(
        header: PageHeader,
        convertView: View?,
        parent: ViewGroup
    ): View {
        val view: View
        val holder: PageHeaderViewHolder

        // A recycled view may come from the other row type. Checking the tag's holder class avoids
        // a bad cast.
        if (convertView == null || convertView.tag !is PageHeaderViewHolder) {
            view = inflater.inflate(R.layout.item_page_header_voice, parent, false)
            holder = PageHeaderViewHolder(view)
            view.tag = holder
        } else {
            view = convertView
            holder = view.tag as PageHeaderViewHolder
        }

        holder.pageHeaderTextView.text = "الصفحة: ${header.pageNum}"
        return view
    }

    private fun getVoiceView(
        voice: Tvoice,
        position: Int,
        convertView: View?,
        parent: ViewGroup
    ): View {
        val view: View
        val holder: VoiceViewHolder

        // Same recycling guard as for headers, here for voice rows.
        if (convertView == null || convertView.tag !is VoiceViewHolder) {
            view = inflater.inflate(R.layout.item_voice, parent, false)
            holder = VoiceViewHolder(view)
            view.tag = holder
        } else {
            view = convertView
            holder = view.tag as VoiceViewHolder
        }

        holder.nameTextView.text = voice.note ?: "صوت غير معروف"
        holder.pageTextView.text = "الصفحة: ${voice.page_num}"

        // Playback state is kept as an index into voices rather than items, because items also
        // contains header rows. indexOf returns the first equal element.
        val voicePositionInOriginalList = voices.indexOf(voice)
        // التحقق إذا كان هذا الصوت هو النشط حالياً
        if (voicePositionInOriginalList == currentlyPlayingPosition) {
            // الصوت قيد التشغيل حالياً

            holder.miniPlayButton.setImageResource(R.drawable.ico_pause_mini)
        } else {
            // الصوت غير نشط
            holder.miniPlayButton.setImageResource(R.drawable.ico_play_mini)
        }

        // The index is looked up at click time for the voice this row was bound to.
        holder.miniPlayButton.setOnClickListener {
            // تمرير المسار والموقع الأصلي للصوت
            val originalPosition = voices.indexOf(voice)
            onVoicePlayListener.invoke("https://audio.example/voices/" + voice.voice_path, originalPosition)
        }

        return view
    }

    /**
     * Any change away from or to a real index refreshes the whole list. Going from -1 to -1
     * refreshes nothing.
     */
    fun setCurrentlyPlaying(position: Int) {
        val previousPosition = currentlyPlayingPosition
        currentlyPlayingPosition = position

        if (previousPosition != -1) {
            notifyDataSetChanged()
        }
        if (position != -1) {
            notifyDataSetChanged()
        }
    }

    /**
     * Works on original-list indexes. With 5 voices, 3 gives 4, 4 gives -1, and -1 gives 0.
     */
    fun getNextVoicePosition(currentPosition: Int): Int {
        return if (currentPosition < voices.size - 1) {
            currentPosition + 1
        } else {
            -1 // لا يوجد صوت تالي
        }
    }

    /**
     * Clearing the index makes every row show the play icon after the refresh.
     */
    fun stopPlaying() {
        currentlyPlayingPosition = -1
        notifyDataSetChanged()
    }

    /**
     * Holders are stored in the row tag so recycled rows skip repeated findViewById lookups.
     */
    private class PageHeaderViewHolder(view: View) {
        val pageHeaderTextView: TextView = view.findViewById(R.id.pageHeaderTextView)
    }

    private class VoiceViewHolder(view: View) {
        val nameTextView: TextView = view.findViewById(R.id.voiceNameTextView)
        val pageTextView: TextView = view.findViewById(R.id.voicePageTextView)
        val noteTextView: TextView = view.findViewById(R.id.voiceNoteTextView)
        val miniAudioBubble: FrameLayout = view.findViewById(R.id.miniAudioBubble)
        val miniPlayButton: ImageView = view.findViewById(R.id.miniPlayButton)
            }
}

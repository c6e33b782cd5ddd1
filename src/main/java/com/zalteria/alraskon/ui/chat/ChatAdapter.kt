/*
 * Shows the chat as two kinds of rows, chosen by comparing each message's sender with user_id. The
 * view type picks the sent or received layout, and binding fills in the text, the time, an
 * optional quoted reply and a long-press menu. Deleting and replying are not done here. The menu
 * calls the onDelete and onReply functions the caller passed in, with the tapped Tchat.
 */
package com.zalteria.alraskon.ui.chat

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalteria.alraskon.R
import com.zalteria.alraskon.datab.Tchat

/**
 * The user's own messages (sender = user_id) on one side, support's on the other; a reply shows
 * the quoted text above. A long press offers reply, and delete for the user's own messages.
 */
class ChatAdapter(
    private val messages: List<Tchat>,
    private val user_id: Int,
    private val onDelete: (Tchat) -> Unit,
    private val onReply: (Tchat) -> Unit
) : RecyclerView.Adapter<ChatAdapter.MessageViewHolder>() {

    class MessageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val replyContainer: View = itemView.findViewById(R.id.replyContainer)
        val repliedMessageText: TextView = itemView.findViewById(R.id.repliedMessageText)
        val messageText: TextView = itemView.findViewById(R.id.messageText)
        val timeText: TextView = itemView.findViewById(R.id.timeText)
    }

    /**
     * sender is compared as text, so user 15 matches only the string "15" and not, for example,
     * "015".
     */
    private fun isMine(message: Tchat) = message.sender == user_id.toString()

    /**
     * Because the view type picks the layout in onCreateViewHolder, sent and received holders are
     * recycled separately and never rebound across kinds.
     */
    override fun getItemViewType(position: Int) = if (isMine(messages[position])) SENT else RECEIVED

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageViewHolder {
        val layout = if (viewType == SENT) R.layout.item_message_sent else R.layout.item_message_received
        return MessageViewHolder(LayoutInflater.from(parent.context).inflate(layout, parent, false))
    }

    override fun onBindViewHolder(holder: MessageViewHolder, position: Int) {
        val message = messages[position]
        holder.messageText.text = message.text1
        // Only the user's own messages show the status after the time.
        holder.timeText.text = if (isMine(message)) "${message.time1} · ${message.status}" else message.time1
        // Only an is_reply of exactly 1 shows the quote. replied_message is still written either
        // way, so a recycled row holds no stale text.
        holder.replyContainer.visibility = if (message.is_reply == 1) View.VISIBLE else View.GONE
        holder.repliedMessageText.text = message.replied_message
        // A new PopupMenu is built on every long press, so the delete item's visibility always
        // follows the message bound at that moment.
        holder.itemView.setOnLongClickListener { view ->
            PopupMenu(view.context, view).apply {
                inflate(R.menu.chat_message_options)
                menu.findItem(R.id.menu_delete).isVisible = isMine(message)
                setOnMenuItemClickListener { item ->
                    when (item.itemId) {
                        R.id.menu_delete -> onDelete(message)
                        R.id.menu_reply -> onReply(message)
                    }
                    // Returning true marks any menu item as handled.
                    true
                }
            }.show()
            // Returning true consumes the long press, so no click is delivered after it.
            true
        }
    }

    override fun getItemCount() = messages.size

    companion object {
        private const val SENT = 1
        private const val RECEIVED = 2
    }
}

package com.fenbeza.ui

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.fenbeza.platform.R

class ChatMessageAdapter(context: Context) : BaseAdapter() {
    private val inflater: LayoutInflater
    private val messages: MutableList<ChatMessage> = ArrayList()
    var useSmallLayout = false

    /**
     * Copies the messages, so later changes to newMessages show only after another call.
     */
    fun setMessages(newMessages: List<ChatMessage>) {
        messages.clear()
        messages.addAll(newMessages)
        notifyDataSetChanged()
    }

    override fun getCount(): Int {
        return messages.size
    }

    override fun getItem(position: Int): Any {
        return messages[position]
    }

    override fun getItemId(position: Int): Long {
        // Ids are positions, so they change whenever the list is replaced.
        return position.toLong()
    }

    @SuppressLint("SetTextI18n")
    override fun getView(position: Int, convertView: View?, root: ViewGroup): View? {
        var layout = convertView
        if (layout == null) {
            // useSmallLayout affects only newly inflated rows; recycled rows keep the layout they
            // were inflated with.
            layout = if (useSmallLayout) inflater.inflate(R.layout.chat_message_list_item_small, root, false) else inflater.inflate(R.layout.chat_message_list_item, root, false)
            layout.tag = ChatMessageHolder(this, layout)
        }
        val holder =
            layout!!.tag as ChatMessageHolder
        val message = messages[position]
        // Dealer messages are formatted and system messages shown raw, both in systemText with an
        // empty nickname. User messages get an "author: " prefix. Visibility is set in every
        // branch because rows are recycled.
        if (message.isFromSystem || message.isFromDealer) {
            holder.nickname.text = ""
            if (message.isFromDealer) {
                holder.systemText.text =
                    ChatPreviewFormatter.formatChatEntry(message, holder.nickname.context)
            } else {
                holder.systemText.text = message.text
            }
            holder.systemText.visibility = View.VISIBLE
            holder.userText.visibility = View.GONE
        } else {
            holder.nickname.text = message.author + ": "
            holder.userText.text = message.text
            holder.userText.visibility = View.VISIBLE
            holder.systemText.visibility = View.GONE
        }

        return layout
    }

    init {
        inflater = context
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    }
}

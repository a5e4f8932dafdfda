/*
 * Shows the table's chat history in a list and holds a text input for sending messages. The parent
 * must be a ChatFragment, whose table supplies pendingActions. Its items fill the adapter, and a
 * listener is attached to it while the fragment is resumed. The unsent draft is saved to the
 * engine session under "chatInput" on pause and restored on resume. sendMessage queues a
 * SendChatMessageAction for non-empty text, then clears the input and hides the keyboard.
 */
package com.fenbeza.ui

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import com.fenbeza.fragments.table.ChatHistoryFragmentInit2
import com.fenbeza.platform.R

class ChatHistoryFragment : EngineFragment() {
    private var smallLayout = false
    private lateinit var table: TablePlayer
    private lateinit var listAdapter: ChatMessageAdapter
    private lateinit var listView: ListView
    private lateinit var input: EditText
    /**
     * One listener instance per fragment, so the object attached in onResume is the same one
     * detached in onPause.
     */
    private val rawMessageListener: HistoryListener = ChatMessagesListener(this)
    private lateinit var inputPanel: View

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        smallLayout = ScreenBundles.isGridCompact(arguments!!)
        val parent = parentFragment as ChatFragment
        table = parent.getTable()
        // The adapter is built on attach with the compact flag already set, before onCreateView
        // gives it messages.
        listAdapter = ChatMessageAdapter(activity).apply { useSmallLayout = smallLayout }
    }

    override fun onCreateView(inf: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inf.inflate(R.layout.frag_chat_tab_history, container, false)!!
        inputPanel = ViewUtils3.find(root, R.id.chat_input_panel)
        listView = ViewUtils3.find(root, R.id.chat_history_list) as ListView
        listAdapter.setMessages(table.pendingActions.items)
        listView.adapter = listAdapter
        input = ViewUtils3.find(root, R.id.chat_input) as EditText
        if (smallLayout) {
            // In the compact layout the input loses its bottom margin.
            ViewUtils3.getMarginParams(input).bottomMargin = 0
        }

        (ViewUtils3.find(root, R.id.chat_send) as ViewStub).apply {
            // The compact layout inflates the send-button layout and the regular one inflates the
            // text-button layout.
            layoutResource = if (smallLayout) R.layout.chat_history_send_button else R.layout.chat_history_text_button
            // inflate() replaces the stub with the chosen layout and returns it, so the click
            // handler goes on the real button.
            ViewUtils3.onClick(inflate(), ChatHistoryFragmentInit2(this@ChatHistoryFragment))
        }

        input.setOnEditorActionListener(ChatSendActionListener(this))
        return root
    }

    override fun onResume() {
        super.onResume()
        table.pendingActions.attach(rawMessageListener)
        // The input panel is visible for a temporary table or while playing; otherwise it is
        // hidden.
        inputPanel.visibility = if (table.getTableKey().temporary || table.isPlaying()) View.VISIBLE else View.GONE
        // A missing attribute gives null, which setText shows as empty text.
        input.setText(engine.session.getAttribute("chatInput") as CharSequence?)
        // This scrolls the list to its last row, the newest message.
        listView.setSelection(listView.count - 1)
    }

    override fun onPause() {
        super.onPause()
        engine.session.setAttribute("chatInput", input.text.toString())
        table.pendingActions.detach(rawMessageListener)
    }

    companion object {
        private const val HISTORY_TAG = "mopo-chat.history"

        fun getInput(f: ChatHistoryFragment): EditText = f.input

        @JvmStatic
        fun sendMessage(f: ChatHistoryFragment, input: TextView) {
            val message = input.text.toString()
            // Empty text queues nothing, and the input and keyboard are left as they are.
            if (message.isNotEmpty()) {
                f.engine.eventBus.queueCallback(SendChatMessageAction(f.table.getTableKey(), message))
                input.text = ""
                val imm = input.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(input.windowToken, 0)
            }
        }

        @JvmStatic
        fun getListAdapter(f: ChatHistoryFragment): ChatMessageAdapter = f.listAdapter
    }
}

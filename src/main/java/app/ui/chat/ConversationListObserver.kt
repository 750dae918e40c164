/*
 * Passes each non-null conversation list it observes to the owner fragment's adapter, reversed
 * when it holds two or more items, and ignores null lists.
 */
package app.ui.chat

import androidx.lifecycle.Observer
import app.model.Conversation

class ConversationListObserver<T>(val owner: ChatFragment) : Observer<List<Conversation>?> {
    override fun onChanged(list: List<Conversation>?) {
        if (list != null) {
            val adapter: ConversationAdapter = ChatFragment.getAdapter(owner)
            val list2: List<Conversation>
            // Lists of size 0 or 1 skip reversal, since it would change nothing.
            if (list.size > 1) {
                // newest conversations first
                list2 = list.reversed()
            } else {
                list2 = list
            }
            adapter.setConversations(list2 as ArrayList<Conversation>)
        }
    }
}

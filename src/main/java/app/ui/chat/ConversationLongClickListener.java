/*
 * Handles a long press on a chat row by opening the add-conversation screen for the conversation
 * at that row's current adapter position.
 */
package app.ui.chat;

import android.view.View;

import app.model.Conversation;

import collections.h_2;

import java.util.ArrayList;

public final class ConversationLongClickListener implements View.OnLongClickListener {
    public ConversationLongClickListener(ConversationAdapter.ConversationViewHolder holder) {
        this.holder = holder;
    }

    public final boolean onLongClick(View it) {
        ConversationAdapter adapter = this.holder.getAdapter();
        ConversationNavigator navigator = adapter.listener;
        ArrayList<Conversation> conversations = adapter.conversations;
        if (conversations != null) {
            // The position is read at press time, so the item matches the row pressed even after
            // the list has shifted.
            Object item = conversations.get(this.holder.getAdapterPosition());
            h_2.a(item, "chats!![adapterPosition]");
            ((ConversationNavigatorImpl) navigator).openAddConversation((Conversation)item);
            // Returning true marks the long press as consumed, so no normal click follows it.
            return true;
        } else {
            h_2.a();
            throw null;
        }
    }
    public final ConversationAdapter.ConversationViewHolder holder;
}

/*
 * Handles a tap on a conversation row for one of two actions. Each click finds the row's adapter
 * through the holder, takes the adapter's navigator and conversation list, and picks the
 * conversation at the holder's current position. For action 0 the conversation goes to the
 * navigator's messages screen, and for action 1 to its edit form. Both branches do the same
 * lookup; only the final navigator call differs.
 */
package unnamed;

import android.view.View;

import app.model.Conversation;

import app.ui.chat.ConversationAdapter;
import app.ui.chat.ConversationNavigator;
import app.ui.chat.ConversationNavigatorImpl;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class ConversationItemClickListener implements View.OnClickListener {
    /**
     * 0 opens the conversation's messages, 1 opens it for editing. Other values throw a
     * NullPointerException.
     */
    public final int action;
    /**
     * Must be a ConversationAdapter.ConversationViewHolder.
     */
    public final Object holder;

    public final void onClick(View view) {
        switch(this.action) {
            case 0:
                ConversationAdapter.ConversationViewHolder holder = (ConversationAdapter.ConversationViewHolder) this.holder;
                // The navigator is cast to ConversationNavigatorImpl below, so any other listener
                // type on the adapter throws ClassCastException.
                ConversationNavigator navigator = holder.getAdapter().listener;
                // A holder that is not bound has adapter position -1, and the get below then
                // throws IndexOutOfBoundsException.
                ArrayList<Conversation> conversations = ((ConversationAdapter.ConversationViewHolder) this.holder).getAdapter().conversations;
                // A null list throws a NullPointerException here rather than failing later.
                if (conversations == null) {
                    Intrinsics.throwNpe();
                }

                // The conversation is looked up by the holder's current adapter position, not a
                // stored index.
                Conversation conversation = conversations.get(((ConversationAdapter.ConversationViewHolder) this.holder).getAdapterPosition());
                // Throws if the list holds null at that position, naming the expression in the
                // message.
                Intrinsics.checkExpressionValueIsNotNull(conversation, "chats!![adapterPosition]");
                ((ConversationNavigatorImpl) navigator).openMessages(conversation);
                break;
            // The same lookup as case 0; only the navigator call at the end differs.
            case 1:
                holder = (ConversationAdapter.ConversationViewHolder) this.holder;
                navigator = holder.getAdapter().listener;
                conversations = ((ConversationAdapter.ConversationViewHolder) this.holder).getAdapter().conversations;
                if (conversations == null) {
                    Intrinsics.throwNpe();
                }

                conversation = conversations.get(((ConversationAdapter.ConversationViewHolder) this.holder).getAdapterPosition());
                Intrinsics.checkExpressionValueIsNotNull(conversation, "chats!![adapterPosition]");
                ((ConversationNavigatorImpl) navigator).openAddConversation(conversation);
                break;
            default:
                throw null;
        }

    }

    /**
     * The holder is stored as Object and cast only on click, so a wrong type fails at the first
     * click, not here.
     */
    public ConversationItemClickListener(int action, Object holder) {
        this.action = action;
        this.holder = holder;
    }
}

/*
 * Opens the edit flow for the message in a view holder's row when that row is clicked.
 */
package app.chat.messages;

import android.view.View;

import app.model.Message;

public final class ItemClickListener implements View.OnClickListener {

    public final   MessageAdapter.DateViewHolder holder;




    public ItemClickListener(MessageAdapter.DateViewHolder holder) {
        this.holder = holder;
    }

    public final void onClick(View view) {
        MessageAdapter.DateViewHolder viewHolder = this.holder;
        // The position is read at click time, so the message matches the row's current place, and
        // a null message does nothing. The adapter's listener must be a MessageActionHandler or
        // the cast fails.
        Message message = viewHolder.adapter.getMessage(viewHolder.getPosition());
        if (message != null) {
            MessageActionHandler handler = (MessageActionHandler)this.holder.adapter.messageItemClickListener;
            handler.editMessage(message);
        }
    }
}

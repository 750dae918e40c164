/*
 * Passes a long-pressed row's message to MessageActionHandler.deleteMessage.
 */
package app.chat.messages;

import android.view.View;

import app.model.Message;

public final class ItemLongClickListener implements View.OnLongClickListener {

    public final MessageAdapter.DateViewHolder holder;


    public ItemLongClickListener(MessageAdapter.DateViewHolder holder) {
        this.holder = holder;
    }

    public final boolean onLongClick(View view) {
        MessageAdapter.DateViewHolder viewHolder = this.holder;
        // As in ItemClickListener, the message is looked up by the holder's current position, and
        // a null result skips the handler.
        Message message = viewHolder.adapter.getMessage(viewHolder.getPosition());
        if (message != null) {
            MessageActionHandler handler = (MessageActionHandler) this.holder.adapter.messageItemClickListener;
            handler.deleteMessage(message);
        }



        // Returns true even when no message was found, which marks the long press as consumed.
        return true;
    }
}

/*
 * Forwards a long press on a text row to deleteMessage for the message at the holder's current
 * position, and always returns true so the press is consumed and no ordinary click follows.
 */
package app.chat.messages;

import android.view.View;

import app.model.Message;

public final class MessageLongClickListener implements View.OnLongClickListener {
   public final MessageAdapter.MessageViewHolder viewHolder;

   @Override
   public final boolean onLongClick(View it) {
      Message message = viewHolder.adapter.getMessage(viewHolder.getAdapterPosition());
      if (message != null) ((MessageActionHandler)viewHolder.adapter.messageItemClickListener).deleteMessage(message);
      return true;
   }

   public MessageLongClickListener( MessageAdapter.MessageViewHolder viewHolder) {
      this.viewHolder = viewHolder;
   }

}

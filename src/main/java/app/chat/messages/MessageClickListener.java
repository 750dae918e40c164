/*
 * Forwards a tap on a text row to editMessage, looking up the message by the holder's adapter
 * position at tap time; an unbound holder (position -1) gets null and nothing is called.
 */
package app.chat.messages;

import android.view.View;

import app.model.Message;

public final class MessageClickListener implements View.OnClickListener {
   public final MessageAdapter.MessageViewHolder viewHolder;

   public MessageClickListener( MessageAdapter.MessageViewHolder viewHolder) {
      this.viewHolder = viewHolder;
   }

   @Override
   public final void onClick(View it) {
      Message message = viewHolder.adapter.getMessage(viewHolder.getAdapterPosition());
      if (message != null) ((MessageActionHandler) viewHolder.adapter.messageItemClickListener).editMessage(message);
   }
}

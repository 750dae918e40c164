/*
 * Forwards a tap on a voice row to editMessage, resolving the message from the holder's current
 * adapter position; an unbound holder yields a null message and nothing is called.
 */
package app.chat.messages;

import android.view.View;

import app.model.Message;

public final class VoiceClickListener implements View.OnClickListener {
   public final MessageAdapter.VoiceViewHolder viewHolder;

   public VoiceClickListener( MessageAdapter.VoiceViewHolder viewHolder) {
      this.viewHolder = viewHolder;
   }

   @Override
   public final void onClick(View it) {
      Message message = viewHolder.adapter.getMessage(viewHolder.getAdapterPosition());
      if (message != null) ((MessageActionHandler) viewHolder.adapter.messageItemClickListener).editMessage(message);
   }
}

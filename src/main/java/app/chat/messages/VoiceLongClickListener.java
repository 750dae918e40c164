/*
 * Forwards a long press on a voice row to deleteMessage for the message at the holder's current
 * position, and always returns true so the press is consumed and no tap follows.
 */
package app.chat.messages;

import android.view.View;

import app.model.Message;

public final class VoiceLongClickListener implements View.OnLongClickListener {
   public final MessageAdapter.VoiceViewHolder viewHolder;

   @Override
   public final boolean onLongClick(View it) {
      Message message = viewHolder.adapter.getMessage(viewHolder.getAdapterPosition());
      if (message != null) ((MessageActionHandler) viewHolder.adapter.messageItemClickListener).deleteMessage(message);
      return true;
   }

   public VoiceLongClickListener(MessageAdapter.VoiceViewHolder viewHolder) {
      this.viewHolder = viewHolder;
   }

}

/*
 * Each click on the send view calls the static MessageActivity.sendMessage with the activity given
 * at construction.
 */
package app.chat.messages;

import android.view.View;

import com.rensatec.fakemessenger.ui.message.MessageActivity;

public final class SendClickListener implements View.OnClickListener {

    public final MessageActivity activity;

    public SendClickListener( MessageActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View it) {
        MessageActivity.sendMessage(this.activity);
    }
}

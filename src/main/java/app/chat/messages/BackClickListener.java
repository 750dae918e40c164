/*
 * Closes the chat screen on click: each click calls finish on the MessageActivity passed in when
 * the listener was built.
 */
package app.chat.messages;

import android.view.View;

import com.rensatec.fakemessenger.ui.message.MessageActivity;

public final class BackClickListener implements View.OnClickListener {

    public final MessageActivity activity;

    public BackClickListener( MessageActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View it) {
        this.activity.finish();
    }
}

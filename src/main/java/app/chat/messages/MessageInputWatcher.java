/*
 * Switches the image on the activity's send button as the user types, judged from the text after
 * each change; the before and after callbacks do nothing.
 */
package app.chat.messages;

import android.text.Editable;
import android.text.TextWatcher;

import com.rensatec.fakemessenger.R;
import com.rensatec.fakemessenger.ui.message.MessageActivity;

import kotlin.text.StringsKt;

public final class MessageInputWatcher implements TextWatcher {


    public final MessageActivity activity;

    public MessageInputWatcher( MessageActivity activity) {
        this.activity = activity;
    }

    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    /**
     * The microphone icon shows only when trim returns an empty sequence. Null text or any
     * remaining characters show the send icon.
     */
    public void onTextChanged(CharSequence it, int start, int before, int count) {
        boolean isEmpty;

        if (it != null) {
            // Text made only of whitespace counts as empty, so three spaces still show the
            // microphone, while "a " shows the send icon.
            CharSequence trimmed = StringsKt.trim(it);
            isEmpty = trimmed != null && trimmed.length() == 0;
        } else {
            isEmpty = false;
        }

        // The button is fetched from the activity anew on every change.
        this.activity.getBtnSend().setImageResource(isEmpty ? R.drawable.ic_microphone : R.drawable.send);
    }

    public void afterTextChanged(Editable editable) {
    }
}

/*
 * Toggles the emoji popup held in a shared ObjectRef and swaps the activity's emoji icon to match.
 * The icon is chosen from the popup's state before the toggle, so opening the popup shows the
 * keyboard icon and closing it restores the smile icon.
 */
package app.chat.messages;


import android.content.Context;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.rensatec.fakemessenger.R;
import com.rensatec.fakemessenger.ui.message.MessageActivity;

import com.vanniktech.emoji.EmojiPopup;
import collections.h_2;
import kotlin.jvm.internal.Ref;

public final class EmojiToggleListener implements View.OnClickListener {

    public final MessageActivity activity;


    /**
     * The ref is read on every click rather than once, so a popup placed in it after construction
     * is still the one toggled.
     */
    public final Ref.ObjectRef<EmojiPopup> owner;

    public EmojiToggleListener(MessageActivity activity,   Ref.ObjectRef<EmojiPopup> owner) {
        this.activity = activity;
        this.owner = owner;
    }

    public final void onClick(View view) {
        EmojiPopup emojiPopup = (EmojiPopup)this.owner.element;
        h_2.a(emojiPopup, "emojiPopup");
        if (emojiPopup.isShowing()) {
            this.activity.getIvEmoji().setImageResource(R.drawable.ic_smile_emoji);
        } else {
            this.activity.getIvEmoji().setImageResource(R.drawable.ic_keyboard);
        }

       EmojiPopup popup = (EmojiPopup)this.owner.element;
       if (!popup.isShowing()){
            popup.show();
        }
        else{
            popup.dismiss();
        }

    }
}

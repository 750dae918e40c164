package app.chat.messages;

import a.v.O;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.rensatec.fakemessenger.R;
import com.rensatec.fakemessenger.ui.message.MessageActivity;

import b.i.a.n;
import b.i.a.r;
import collections.h_2;
import collections.m;

public final class EmojiToggleListener implements View.OnClickListener {

    public final MessageActivity activity;


    public final m owner;

    public EmojiToggleListener(MessageActivity activity,   m owner) {
        this.activity = activity;
        this.owner = owner;
    }

    public final void onClick(View view) {
        // The icon is picked from the state before toggling. If it is showing now, it is about to
        // close, so the smile icon comes back.
        n emojiPopup = (n)this.owner.a;
        h_2.a(emojiPopup, "emojiPopup");
        if (emojiPopup.f.isShowing()) {
            this.activity.getIvEmoji().setImageResource(R.drawable.ic_smile_emoji);
        } else {
            this.activity.getIvEmoji().setImageResource(R.drawable.ic_keyboard);
        }

       n popup = (n)this.owner.a;
       if (!popup.f.isShowing()){
            if (O.a(popup.b,popup.g)){
                // An m of -1 means the original IME options have not been saved yet. Repeated
                // opens therefore keep the first value.
                if (popup.m==-1){
                    popup.m=popup.g.getImeOptions();
                }
            }
            popup.g.setFocusableInTouchMode(true);
            popup.g.requestFocus();
            popup.h=true;

            InputMethodManager inputMethodManager=(InputMethodManager) popup.b.getSystemService(Context.INPUT_METHOD_SERVICE);


            if (O.a(popup.b,popup.g)){
                EditText editText=popup.g;
                // The added flag only takes effect on the field after restartInput.
                editText.setImeOptions(editText.getImeOptions()|EditorInfo.IME_FLAG_NO_EXTRACT_UI);


                if (inputMethodManager!=null){
                    inputMethodManager.restartInput(popup.g);
                }
            }
            if (inputMethodManager!=null){
                // receiver.a must point at this popup before the receiver is handed to
                // showSoftInput.
                r receiver=popup.n;
                receiver.a=popup;


                inputMethodManager.showSoftInput(popup.g,0,receiver);
            }
        }
        else{
            popup.a();
        }

    }
}

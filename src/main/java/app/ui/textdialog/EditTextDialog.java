/*
 * Shows a dialog for editing one string, filled in with the text given to the constructor.
 * onCreate lets TransparentDialog set up the window, then inflates the layout, fills the EditText
 * and gives each of the apply and cancel buttons an EditTextClickListener. getEditText and
 * getListener throw rather than return null when the view or the listener is not set.
 */
package app.ui.textdialog;

import app.ui.dialog.TransparentDialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.rensatec.fakemessenger.R;

import collections.h_2;

import unnamed.EditTextClickListener;

public final class EditTextDialog extends TransparentDialog {


    public String text;

    public EditText editText;

    public Button btnApply;
    public Button btnCancel;

    public EditTextDialog.Listener listener;

    public EditTextDialog(Context context, String text) {
        super(context);

        if (text == null) {
            h_2.a("text");
            throw null;
        }

        this.text = text;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs first so the window is set up before setContentView adds the layout.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_edit_text);

        View view = this.findViewById(R.id.et_text);
        if (view == null) {
            h_2.a();
            throw null;
        } else {
            this.editText = (EditText)view;
            // Fills the editor with the constructor's text, which could not be null at
            // construction.
            if (this.text != null) {
                editText.setText(text);
            }

            view = this.findViewById(R.id.btn_apply);
            if (view == null) {
                h_2.a();
                throw null;
            } else {
                this.btnApply = (Button)view;
                view = this.findViewById(R.id.btn_cancel);
                if (view == null) {
                    h_2.a();
                    throw null;
                } else {
                    this.btnCancel = (Button)view;

                    // Both buttons share EditTextClickListener and differ only by its first
                    // argument: 0 for apply and 1 for cancel.
                    this.btnApply.setOnClickListener(new EditTextClickListener(0, this));
                    this.btnCancel.setOnClickListener(new EditTextClickListener(1, this));

                }
            }
        }
    }

    /**
     * Static accessor that throws if onCreate has not run yet, because editText is only set there.
     */
    public static final EditText getEditText(EditTextDialog dialog) {
        EditText editText = dialog.editText;
        if (editText != null) {
            return editText;
        } else {
            h_2.b("editText");
            throw null;
        }
    }

    public final Listener getListener() {
        EditTextDialog.Listener listener = this.listener;
        if (listener != null) {
            return listener;
        } else {
            h_2.b("listener");
            throw null;
        }
    }


    public interface Listener {
    }
}

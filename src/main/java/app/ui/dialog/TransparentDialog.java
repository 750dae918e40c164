/*
 * Base dialog with no title, a transparent window background, and a layout as wide as the screen
 * and as tall as its content, all set before subclasses add their views.
 */
package app.ui.dialog;

import androidx.appcompat.app.AppCompatDialog;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;

import collections.h_2;

public class TransparentDialog extends AppCompatDialog {

    public TransparentDialog(Context context) {
        super(context, 0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The title feature has to be removed before any content is added, so this runs ahead of
        // super.onCreate and any subclass setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        if (getWindow() != null) {
            getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            h_2.a();
            throw null;
        }

        super.onCreate(savedInstanceState);
    }

}

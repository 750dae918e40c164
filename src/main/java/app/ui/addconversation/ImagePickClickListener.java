/*
 * Click handler for AddConversationActivity that starts the TedImagePicker image picker and passes
 * the chosen image to a PickedUriHandler.
 */
package app.ui.addconversation;

import android.content.Context;
import android.view.View;

import com.rensatec.fakemessenger.activities.AddConversationActivity;

import gun0912.tedimagepicker.builder.TedImagePicker;

/**
 * Opens a single-image picker, which first asks for the storage permission it needs.
 */
public final class ImagePickClickListener
implements View.OnClickListener
{
    public final AddConversationActivity activity;
    
    public ImagePickClickListener(final AddConversationActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(final View view) {
        // A new handler is made on each click; it holds this listener so the callback can reach
        // the activity.
        final PickedUriHandler pickedUriHandler = new PickedUriHandler(this);
        TedImagePicker.with(this.activity).start(pickedUriHandler);
    }
}

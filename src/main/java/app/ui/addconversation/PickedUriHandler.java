package app.ui.addconversation;

import android.net.Uri;

import com.rensatec.fakemessenger.activities.AddConversationActivity;

import h.c.b.h_2;
import h.c.b.i_2;
import h.k_2;

/**
 * Single-argument callback that receives the picked image uri for ImagePickClickListener's
 * activity.
 */
public final class PickedUriHandler
extends i_2
implements h.c.a.b_2
{
    public final ImagePickClickListener listener;
    
    public PickedUriHandler(final ImagePickClickListener listener) {
        super(1);
        this.listener = listener;
    }
    
    // keeps the picked image uri and shows it in the activity
    @Override
    public Object a(final Object o) {
        final Uri uri = (Uri)o;
        // A null uri fails fast here instead of being stored as a string.
        if (uri == null) {
            h_2.a("uri");
            throw null;
        }
        AddConversationActivity.setImageUri(this.listener.activity, uri.toString());
        this.listener.activity.getImageLoader().a(AddConversationActivity.getImageUri(this.listener.activity)).a(this.listener.activity.getImageView(), null);
        // Returns the shared unit value, since the callback has no result.
        return k_2.a;
    }
}

/*
 * Receives the Uri chosen in the image picker as a Kotlin one-argument function and updates
 * AddConversationActivity. It stores the uri as a string, then loads that stored value into the
 * activity's image view.
 */
package app.ui.addconversation;

import android.net.Uri;

import com.rensatec.fakemessenger.activities.AddConversationActivity;

import collections.h_2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class PickedUriHandler
extends Lambda<Unit>
implements kotlin.jvm.functions.Function1<Uri, Unit>
{
    public final ImagePickClickListener listener;
    
    public PickedUriHandler(final ImagePickClickListener listener) {
        // 1 is the function's arity, matching the single Uri parameter.
        super(1);
        this.listener = listener;
    }
    
    // keeps the picked image uri and shows it in the activity
    @Override
    public Unit invoke(final Uri uri) {
        // A null uri never reaches the activity; this branch ends in throw null, which raises
        // NullPointerException.
        if (uri == null) {
            h_2.a("uri");
            throw null;
        }
        // Stored before loading, because the load on the next line reads the uri back from the
        // activity.
        AddConversationActivity.setImageUri(this.listener.activity, uri.toString());
        this.listener.activity.getImageLoader().load(AddConversationActivity.getImageUri(this.listener.activity)).into(this.listener.activity.getImageView(), null);
        return Unit.INSTANCE;
    }
}

package app.ui.addconversation;

import android.content.Context;
import android.view.View;

import b.h.b.a.d_2;

import com.rensatec.fakemessenger.activities.AddConversationActivity;

import e.a.d.b.c_2;
import e.a.d.f_2;
import e.a.d.g_2;

import h.c.b.h_2;

/**
 * Opens a single-image picker after asking for external storage write permission.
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
        final e.a.d.b_2.a_2 builder = e.a.d.b_2.a(this.activity);
        // The handler keeps this listener so it can reach the activity when the uri arrives.
        final PickedUriHandler pickedUriHandler = new PickedUriHandler(this);
        builder.a = new e.a.d.a_2(pickedUriHandler);
        // Selection mode is set to single, so only one uri comes back.
        final c_2 single = c_2.SINGLE;
        if (single != null) {
            builder.b = single;
            final Context context = builder.v.get();
            // If the builder's context has already been released, the click does nothing.
            if (context != null) {
                // ask for the storage permission before picking
                final d_2 permissionRequest = new d_2(context, null);
                permissionRequest.b_4 = new String[] { "android.permission.WRITE_EXTERNAL_STORAGE" };
                final b.h.b.a.c_2 source = new b.h.b.a.c_2(permissionRequest);
                f.a.e.b.b_2.a(source, "source is null");
                // The permission result is handled by f_2 on success and g_2 on error, both using
                // this builder and context.
                f.a.g.a_2.a(new f.a.e.e.c.a_2(source)).a(new f_2(builder, context), new g_2(builder));
            }
            return;
        }
        h_2.a("<set-?>");
        throw null;
    }
}

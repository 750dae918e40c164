/*
 * Routes clicks on an image picker screen by an action code given at construction; the stored
 * activity must be a TedImagePickerActivity, since every branch casts it. Code 0 toggles the
 * navigation drawer, and codes 1 and 2 both act as a tap on the top done view by calling its
 * performClick.
 */
package unnamed;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import gun0912.tedimagepicker.TedImagePickerActivity;
import gun0912.tedimagepicker.R;

import kotlin.jvm.internal.Intrinsics;

import gun0912.tedimagepicker.extenstion.DrawerLayoutKt;

public final class PickerClickListener implements View.OnClickListener {
    /**
     * Values 0, 1 and 2 are handled; anything else makes onClick throw a NullPointerException.
     */
    public final int action;
    public final Object activity;

    public final void onClick(View view) {
        switch(this.action) {
            case 0:
                DrawerLayout drawerLayout = (DrawerLayout) ((TedImagePickerActivity) this.activity).findViewById(R.id.drawer_layout);
                // Throws if the drawer layout is not found in the activity's layout, before any
                // drawer call is made.
                Intrinsics.checkExpressionValueIsNotNull(drawerLayout, "binding.drawerLayout");
                // An open drawer is closed, a closed one is opened from the start edge, so each
                // click flips the drawer.
                if (DrawerLayoutKt.isOpen(drawerLayout)) {
                    DrawerLayoutKt.close(drawerLayout);
                } else if (!DrawerLayoutKt.isOpen(drawerLayout)) {
                    // 8388611 is Gravity.START
                    drawerLayout.openDrawer(8388611);
                }
                break;
            case 1:
                ((TedImagePickerActivity) this.activity).findViewById(R.id.view_done_top).performClick();
                break;
            case 2:
                ((TedImagePickerActivity) this.activity).findViewById(R.id.view_done_top).performClick();
                break;
            default:
                throw null;
        }

    }

    public PickerClickListener(int action, Object activity) {
        this.action = action;
        this.activity = activity;
    }
}

package unnamed;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import gun0912.tedimagepicker.TedImagePickerActivity;

import kotlin.jvm.internal.Intrinsics;

import util.view.DrawerUtils;

public final class PickerClickListener implements View.OnClickListener {
    /**
     * 0 toggles the drawer; 1 and 2 both complete the selection. Other values throw a
     * NullPointerException.
     */
    public final int action;
    public final Object activity;

    public final void onClick(View view) {
        switch(this.action) {
            case 0:
                DrawerLayout drawerLayout = TedImagePickerActivity.getBinding((TedImagePickerActivity) this.activity).drawerLayout;
                Intrinsics.checkExpressionValueIsNotNull(drawerLayout, "binding.drawerLayout");
                // Toggles the drawer: closes it when open, otherwise opens it.
                if (DrawerUtils.isDrawerOpen(drawerLayout)) {
                    DrawerUtils.closeDrawer(drawerLayout);
                } else if (!DrawerUtils.isDrawerOpen(drawerLayout)) {
                    // 8388611 is Gravity.START
                    drawerLayout.openDrawer(8388611);
                }
                break;
            case 1:
                // Two actions share this handler, so both views complete the selection the same
                // way.
                TedImagePickerActivity.onDoneClick((TedImagePickerActivity) this.activity);
                break;
            case 2:
                TedImagePickerActivity.onDoneClick((TedImagePickerActivity) this.activity);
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

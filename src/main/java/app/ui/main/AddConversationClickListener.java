/*
 * Handles the main screen's add button according to the selected tab. Tab 1 opens
 * AddConversationActivity for a result with request code 1000; tab 0 and any other position do
 * nothing.
 */
package app.ui.main;

import android.content.Intent;
import android.view.View;

import com.rensatec.fakemessenger.activities.AddConversationActivity;
import com.rensatec.fakemessenger.ui.main.MainActivity;

public final class AddConversationClickListener implements View.OnClickListener {

    public final MainActivity activity;


    public AddConversationClickListener(MainActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        switch(MainActivity.getTabLayout(activity).getSelectedTabPosition()) {
            case 0:
                break;
            case 1:
                Intent fabChat = new Intent(activity, AddConversationActivity.class);
                activity.startActivityForResult(fabChat, 1000);
        }

    }
}

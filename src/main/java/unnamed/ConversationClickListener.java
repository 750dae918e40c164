/*
 * Handles three kinds of clicks on a conversation edit screen, selected by the action code given
 * at construction; the stored activity must be an AddConversationActivity, since every branch
 * casts it. Codes 0 and 1 build a Conversation from the screen, return it to the caller with
 * result code 1000 and close the screen; code 2 opens a time picker.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.model.Conversation;

import com.rensatec.fakemessenger.activities.AddConversationActivity;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

public final class ConversationClickListener implements View.OnClickListener
{
    /**
     * 0 saves, 1 deletes, 2 opens the time picker; any other value makes onClick throw a
     * NullPointerException.
     */
    public final int action;
    public final Object activity;

    public final void onClick(View view) {
        String type;
        switch(this.action) {
            case 0:
                // An existing conversation on the screen means this save is an update, otherwise
                // an add.
                type = ((AddConversationActivity)this.activity).getConversation() != null ? "update" : "add";
                Conversation conversation = AddConversationActivity.buildConversation((AddConversationActivity)this.activity);
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // The caller reads the "bundle" extra and finds the conversation and the action
                // type under the "conversation" and "type" keys.
                bundle.putParcelable("conversation", conversation);
                bundle.putString("type", type);
                intent.putExtra("bundle", bundle);
                ((AddConversationActivity)this.activity).setResult(1000, intent);
                ((AddConversationActivity)this.activity).finish();
                break;
            case 1:
                String deleteType = "delete";
                // Delete returns the conversation built from the current screen, using the same
                // keys as save, with type "delete".
                Conversation chat2 = AddConversationActivity.buildConversation((AddConversationActivity)this.activity);

                Intent  intent11 = new Intent();
                Bundle bundle2 = new Bundle();
                bundle2.putParcelable("conversation", chat2);
                bundle2.putString("type", deleteType);
                intent11.putExtra("bundle", bundle2);
                ((AddConversationActivity)this.activity).setResult(1000, intent11);
                ((AddConversationActivity)this.activity).finish();
                break;
            case 2:
                // The activity is passed as the time-set callback; the dialog starts at 12:00 in
                // 24-hour mode.
                TimePickerDialog timePicker = TimePickerDialog.newInstance((AddConversationActivity)this.activity,
                    12, 0, true);
                FragmentManager fragmentManager = ((AddConversationActivity)this.activity).getSupportFragmentManager();
                timePicker.show(fragmentManager, "TAGGG");
                break;
            default:
                throw null;
        }

    }

    public ConversationClickListener(int action, Object activity) {
        this.action = action;
        this.activity = activity;
    }
}

/*
 * Pushes each non-null message list from an observed source into the activity's adapter, then
 * scrolls to the last item.
 */
package app.chat.messages;

import androidx.lifecycle.Observer;

import com.rensatec.fakemessenger.ui.message.MessageActivity;

import java.util.ArrayList;
import java.util.List;

public final class MessageListObserver<T> implements Observer {

    public final MessageActivity activity;

    public MessageListObserver(MessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object value) {
        List it = (List)value;

        if (it != null) {
            MessageAdapter adapter = this.activity.getAdapter();
            // The list must be an ArrayList or this cast fails. Scrolling uses the item count
            // minus one, so three messages scroll to position 2.
            adapter.messages = (ArrayList)it;
            adapter.notifyDataSetChanged();
            this.activity.getRvMessage().scrollToPosition(this.activity.getAdapter().getItemCount() - 1);
        }

    }
}

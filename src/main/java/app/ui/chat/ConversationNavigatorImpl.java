/*
 * Starts activities on behalf of ChatFragment. The chosen Conversation goes in as a Parcelable
 * under "conversation", inside a Bundle stored as the "bundle" extra. openMessages starts
 * MessageActivity without expecting a result. openAddConversation starts AddConversationActivity
 * with request code 1000, the same code the main screen's add button uses.
 */
package app.ui.chat;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import android.content.Intent;
import android.os.Bundle;

import app.model.Conversation;

import com.rensatec.fakemessenger.activities.AddConversationActivity;
import com.rensatec.fakemessenger.ui.message.MessageActivity;

import collections.h_2;

public final class ConversationNavigatorImpl implements ConversationNavigator {
    public final ChatFragment fragment;

    public ConversationNavigatorImpl(ChatFragment fragment) {
        this.fragment = fragment;
    }

    public void openMessages(Conversation conversation) {
        Intent intent;
        if (conversation != null) {
            intent = new Intent(fragment.getActivity(), MessageActivity.class);
            Bundle bundle = new Bundle();
            bundle.putParcelable("conversation", conversation);
            intent.putExtra("bundle", bundle);
            Fragment target = fragment;
            FragmentActivity host = target.getActivity();
            // Starting from a detached fragment throws an IllegalStateException that names the
            // fragment.
            if (host == null) {
                throw new IllegalStateException("Fragment " + target + " not attached to Activity");
            }
            // A negative request code means no result is delivered back to the fragment.
            host.startActivityFromFragment(target, intent, -1, null);
        } else {
            h_2.a("conversation");
            throw null;
        }
    }

    public void openAddConversation(Conversation conversation) {
        if (conversation == null) {
            h_2.a("conversation");
            throw null;
        }
        Intent intent = new Intent(fragment.getActivity(), AddConversationActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("conversation", conversation);
        intent.putExtra("bundle", bundle);
        Fragment target = fragment;
        FragmentActivity host = target.getActivity();
        if (host == null) {
            throw new IllegalStateException("Fragment " + target + " not attached to Activity");
        }
        // Request code 1000 sends the result of AddConversationActivity back to this fragment.
        host.startActivityFromFragment(target, intent, 1000, null);
    }
}

/*
 * Shows the conversation list as a vertical RecyclerView. When the view is created, it builds a
 * ChatViewModel through the injected factory. It then creates a ConversationAdapter over an empty
 * list, with a ConversationNavigatorImpl for row actions, and hands the adapter the injected
 * Picasso. Finally it observes the view model's conversation LiveData through
 * ConversationListObserver. providerFactory and picasso must be set before onViewCreated runs, or
 * setup ends by throwing.
 */
package app.ui.chat;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.di.ViewModelFactory;
import app.ui.fragment.InjectableFragment;
import app.model.Conversation;

import com.squareup.picasso.Picasso;

import com.rensatec.fakemessenger.R;

import collections.h_2;

import java.util.ArrayList;
import java.util.HashMap;

public final class ChatFragment extends InjectableFragment {
    public HashMap viewCache;
    public RecyclerView recyclerViewChat;
    public ConversationAdapter adapter;
    public ChatViewModel viewModel;

    /**
     * Read in onViewCreated to build the view model, so it must be non-null by then.
     */
    public ViewModelFactory providerFactory;

    public Picasso picasso;

    // Clears cached views when the view is destroyed.
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    // Inflates the chat list layout.
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        if (inflater != null) {
            return inflater.inflate(R.layout.fragment_chat, container, false);
        } else {
            h_2.a("inflater");
            throw null;
        }
    }

    // Sets up the chat list once the view exists.
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (view != null) {
            ViewModelFactory factory = providerFactory;
            if (factory == null) {
                h_2.b("providerFactory");
                throw null;
            }
            // The provider is scoped to this fragment, so the same ChatViewModel comes back each
            // time this fragment's view is recreated.
            viewModel = new ViewModelProvider(this, factory).get(ChatViewModel.class);
            View found = view.findViewById(R.id.rv_chat);
            h_2.a(found, "view.findViewById(R.id.rv_chat)");

            this.recyclerViewChat = (RecyclerView)found;
                FragmentActivity activity = this.getActivity();
                // The adapter starts with an empty list, so it shows no rows until another list is
                // supplied through setConversations.
                ArrayList<Conversation> conversationList = new ArrayList<>();
                // The navigator keeps this fragment so that row actions can start activities from
                // it.
                ConversationNavigator listener = new ConversationNavigatorImpl(this);
                adapter = new ConversationAdapter(activity, conversationList, listener);
                ConversationAdapter conversationAdapter = adapter;
                if (conversationAdapter == null) {
                    h_2.b("adapter");
                    throw null;
                }

                Picasso picasso = this.picasso;
                if (picasso == null) {
                    h_2.b("picasso");
                    throw null;
                }
                // Set before the adapter is attached to the list, since onBindViewHolder loads
                // every avatar through this Picasso.
                conversationAdapter.picasso = picasso;
                RecyclerView chatList = recyclerViewChat;
                if (chatList == null) {
                    h_2.b("recyclerViewChat");
                    throw null;
                }

                // Orientation 1 is vertical, and false keeps items in top-to-bottom order.
                chatList.setLayoutManager(new LinearLayoutManager(this.getActivity(), 1, false));
                chatList.setAdapter(adapter);


            ChatViewModel model = viewModel;
            if (model != null) {
                // The LiveData comes from the repository's DAO; if it is null, nothing is observed
                // and the list stays empty.
                LiveData conversations = model.getConversations();
                if (conversations != null) {
                    // Observing with the fragment's view as owner stops updates when the view is
                    // destroyed.
                    conversations.observe(getViewLifecycleOwner(), new ConversationListObserver(this));
                }
            }

        } else {
            h_2.a("view");
            throw null;
        }
    }

    /**
     * Static accessor for callers holding the fragment; it throws instead of returning null if
     * onViewCreated has not yet built the adapter.
     */
    public static final ConversationAdapter getAdapter(ChatFragment fragment) {
        ConversationAdapter conversationAdapter = fragment.adapter;
        if (conversationAdapter != null) {
            return conversationAdapter;
        } else {
            h_2.b("adapter");
            throw null;
        }
    }

    /**
     * Clears the cache the same way onDestroyView does.
     */
    @Override
    public void clearViewCache() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }
}

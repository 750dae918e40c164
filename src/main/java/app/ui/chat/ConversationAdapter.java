/*
 * Binds a list of Conversation items to chat rows in a RecyclerView. The adapter holds the list
 * and the Picasso used for avatars. Each ConversationViewHolder looks up its views once and wires
 * row click, long-click and avatar click listeners. Those listeners reach back to the adapter's
 * list and navigator through getAdapter. The list may be null, and then the adapter reports no
 * items; picasso must be set before any row binds.
 */
package app.ui.chat;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.Conversation;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import com.rensatec.fakemessenger.R;

import de.hdodenhof.circleimageview.CircleImageView;

import collections.h_2;

import java.util.ArrayList;

import unnamed.ConversationItemClickListener;

public final class ConversationAdapter extends RecyclerView.Adapter {

    public final Context context;
    public final ConversationNavigator listener;

    /**
     * Rows are read from this list by position, so changes to it show only after a notify call
     * such as the one in setConversations.
     */
    public ArrayList<Conversation> conversations;
    public Picasso picasso;

    /**
     * Swaps in the new list by reference and redraws every row, because notifyDataSetChanged gives
     * no per-item changes; a null list makes it throw.
     */
    public final void setConversations(ArrayList<Conversation> list) {
        if (list != null) {
            conversations = list;
            notifyDataSetChanged();
        } else {
            h_2.a("list");
            throw null;
        }
    }

    // Binds a conversation to its row.
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder != null) {
            ConversationViewHolder chatsViewHolder = (ConversationViewHolder) holder;

            ArrayList<Conversation> list = this.conversations;
            if (list == null) {
                h_2.a();
                throw null;
            }

            Conversation chat = list.get(position);
            String name = chat.name;
            String avatarUrl = chat.image;
            String lastMessage = chat.lastMessage;
            String time = chat.lastTime;
            RequestCreator requestCreator;
            // A conversation with no name stays laid out but hidden, so its row keeps its height
            // and the rows below do not move up.
            if(name == null) {
                chatsViewHolder.rowContainer.setVisibility(View.INVISIBLE);
            } else {
                chatsViewHolder.rowContainer.setVisibility(View.VISIBLE);
            }
            // TextUtils.isEmpty is true for both null and "", so either case falls back to the
            // bundled avatar_contact drawable.
            if (!TextUtils.isEmpty(avatarUrl)) {
                requestCreator = this.picasso.load(avatarUrl);
            } else {
                requestCreator = this.picasso.load(R.drawable.avatar_contact);
            }

            // With a null callback, the success or failure of the image load is not reported.
            requestCreator.into(chatsViewHolder.getAvatar(), null);

            chatsViewHolder.nameText.setText(name);
            chatsViewHolder.lastMsgText.setText(lastMessage);
            chatsViewHolder.timeText.setText(time);
        } else {
            h_2.a("chatsViewHolder");
            throw null;
        }
    }

    // Inflates a conversation row.
    @Override
    public androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewtype) {
        if (viewGroup != null) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_chat_recycler, viewGroup, false);
            h_2.a(view, "LayoutInflater.from(cont…cycler, viewGroup, false)");

            return new ConversationViewHolder(view);
        } else {
            h_2.a("viewGroup");
            throw null;
        }
    }

    // Number of conversations shown.
    @Override
    public int getItemCount() {
        int count;
        // A null list counts as zero items instead of failing.
        if (conversations != null) {
            ArrayList<Conversation> list = conversations;
            if (list == null) {
                h_2.a();
                throw null;
            }

            count = list.size();
        } else {
            count = 0;
        }

        return count;
    }

    /**
     * Only the click listener is required. The context feeds LayoutInflater.from in
     * onCreateViewHolder, and the list may be null until setConversations.
     */
    public ConversationAdapter(Context context, ArrayList<Conversation> conversations, ConversationNavigator chatItemClickListener) {
        super();

        if (chatItemClickListener != null) {
            this.context = context;
            this.conversations = conversations;
            this.listener = chatItemClickListener;
        } else {
            h_2.a("chatItemClickListener");
            throw null;
        }
    }

    /**
     * Inner, not static, so each holder can read the adapter's listener and return
     * ConversationAdapter.this.
     */
    public final class ConversationViewHolder extends RecyclerView.ViewHolder {

        public CircleImageView avatar;
        public TextView nameText;
        public TextView lastMsgText;
        public TextView timeText;
        public RelativeLayout rowContainer;

        public ConversationViewHolder(View itemView) {
            super(itemView);

            if (itemView == null) {
                h_2.a("itemView");
                throw null;
            } else {
                // The views are looked up once per holder and reused on every bind, so scrolling
                // calls no findViewById.
                View found = itemView.findViewById(R.id.profile_image);
                h_2.a(found, "itemView.findViewById(R.id.profile_image)");
                this.avatar = (CircleImageView)found;
                found = itemView.findViewById(R.id.tvName);
                h_2.a(found, "itemView.findViewById(R.id.tvName)");
                this.nameText = (TextView)found;
                found = itemView.findViewById(R.id.tvLastMsg);
                h_2.a(found, "itemView.findViewById(R.id.tvLastMsg)");
                this.lastMsgText = (TextView)found;
                found = itemView.findViewById(R.id.tvTime);
                h_2.a(found, "itemView.findViewById(R.id.tvTime)");
                this.timeText = (TextView)found;
                found = itemView.findViewById(R.id.chat_row_container);
                h_2.a(found, "itemView.findViewById(R.id.chat_row_container)");
                this.rowContainer = (RelativeLayout)found;

                // The row gets a ConversationItemClickListener built with 0, plus a long-click
                // handler that opens the add screen for its conversation.
                if (listener != null) {
                    itemView.setOnClickListener(new ConversationItemClickListener(0, this));

                    itemView.setOnLongClickListener(new ConversationLongClickListener(this));
                }

                // The avatar gets its own ConversationItemClickListener built with 1, added
                // outside the listener check.
                this.avatar.setOnClickListener(new ConversationItemClickListener(1, this));
            }

        }

        public final CircleImageView getAvatar() {
            return this.avatar;
        }

        // The adapter that owns this holder.
        public final ConversationAdapter getAdapter() {
            return ConversationAdapter.this;
        }

    }
}

/*
 * Turns a conversation's message list into RecyclerView rows of three kinds: date labels, text
 * bubbles and voice bubbles, each either outgoing or incoming. getItemViewType packs the kind, the
 * side and whether the row continues a run from the same side into one int. onCreateViewHolder
 * inflates the matching layout and picks the bubble background and spacer from that int, and
 * onBindViewHolder then fills in text, time, delivery icon or avatar. Row taps and long presses go
 * through separate listener classes back to the adapter's action callback. Avatars load through
 * imageLoader, which the constructor leaves unset.
 */
package app.chat.messages;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import com.rensatec.fakemessenger.R;
import com.vanniktech.emoji.EmojiTextView;

import java.util.ArrayList;

import app.model.Conversation;
import app.model.Message;

public final class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Backing list, read by position; when it is null the adapter reports zero items and
     * getMessage returns null.
     */
    public ArrayList<Message> messages;
    /**
     * Action callback; when it is null the holders attach no click listeners. The listener classes
     * cast it to MessageActionHandler, so it must implement that type for taps to be handled.
     */
    public final MessageActions messageItemClickListener;
    public final Context context;
    /**
     * Its image field supplies the avatar URL for incoming voice rows.
     */
    public final Conversation conversation;
    /**
     * Placement of the time/state block relative to tv_content, built once in the constructor and
     * shared by every bound text row.
     */
    public RelativeLayout.LayoutParams shortDetailsParams, longDetailsParams;
    /**
     * Not set by the constructor; while it is null, onBindViewHolder returns before loading any
     * voice avatar.
     */
    public Picasso imageLoader;

    public MessageAdapter(Context context, ArrayList<Message> messages, MessageActions messageItemClickListener, Conversation conversation) {
        this.context = context;
        this.messages = messages;
        this.messageItemClickListener = messageItemClickListener;
        this.conversation = conversation;
        // -2 is WRAP_CONTENT, and rules 3 and 19 are BELOW and ALIGN_END, so long messages get
        // their details on a line under the text, flush with its end edge.
        longDetailsParams = new RelativeLayout.LayoutParams(-2, -2);
        longDetailsParams.addRule(3, R.id.tv_content);
        longDetailsParams.addRule(19, R.id.tv_content);
        // Rules 17 and 8 are END_OF and ALIGN_BOTTOM, which put the details beside the last line
        // of a short message.
        shortDetailsParams = new RelativeLayout.LayoutParams(-2, -2);
        shortDetailsParams.addRule(17, R.id.tv_content);
        shortDetailsParams.addRule(8, R.id.tv_content);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view;
        RecyclerView.ViewHolder viewHolder;
        // 50 is the date label type returned by getItemViewType.
        if (viewType == 50) {
            view = LayoutInflater.from(context).inflate(R.layout.item_message_date_lable, viewGroup, false);
            viewHolder = new DateViewHolder(view);
        } else if (viewType == 2130 || viewType == 2240) {
            view = LayoutInflater.from(context).inflate(R.layout.item_message_recycler_outgoing, viewGroup, false);
            if (viewType == 2240)
                ((LinearLayout) view.findViewById(R.id.chat_row_container)).setBackgroundResource(R.drawable.outgoing_speech_bubble_repeat);
            else {
                View view_space = view.findViewById(R.id.view_space);
                view_space.setVisibility(0);
            }
            viewHolder = new MessageViewHolder(view);
        } else if (viewType == 1110 || viewType == 1220) {
            view = LayoutInflater.from(context).inflate(R.layout.item_message_recycler_incoming, viewGroup, false);
            if (viewType == 1220)
                ((LinearLayout) view.findViewById(R.id.chat_row_container)).setBackgroundResource(R.drawable.incoming_speech_bubble_repeat);
            else {
                View view_space = view.findViewById(R.id.view_space);
                view_space.setVisibility(0);
            }
            viewHolder = new MessageViewHolder(view);
        } else if (viewType == 2180 || viewType == 2290) {
            view = LayoutInflater.from(context).inflate(R.layout.item_message_recycler_voice_outgoing, viewGroup, false);
            if (viewType == 2290)
                ((LinearLayout) view.findViewById(R.id.chat_row_container)).setBackgroundResource(R.drawable.outgoing_speech_bubble_repeat);
            else {
                View view_space = view.findViewById(R.id.view_space);
                view_space.setVisibility(0);
            }
            viewHolder = new VoiceViewHolder(view);
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.item_message_recycler_voice_incoming, viewGroup, false);
            if (viewType == 1270)
                ((LinearLayout) view.findViewById(R.id.chat_row_container)).setBackgroundResource(R.drawable.incoming_speech_bubble_repeat);
            else {
                View view_space = view.findViewById(R.id.view_space);
                view_space.setVisibility(0);
            }
            viewHolder = new VoiceViewHolder(view);
        }
        // This overrides the visibility set in the branches above. For example, 2240 gives 240 /
        // 100 = 2 and hides the spacer (8 is GONE), while 2130 gives 130 / 100 = 1 and shows it (0
        // is VISIBLE), so a continuing row loses the spacer and the first row of a run keeps it.
        if (viewType % 1000 / 100 == 2) {
            View view_space = view.findViewById(R.id.view_space);
            view_space.setVisibility(8);
        } else {
            View view_space = view.findViewById(R.id.view_space);
            view_space.setVisibility(0);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        Message message = getMessage(i);
        if (message != null) {
            RequestCreator request;
            // Voice (3) and date (5) rows return from inside the switch. Every other type falls
            // through to the text-bubble binding below, which casts to MessageViewHolder.
            switch (message.type) {
                case 3:
                    VoiceViewHolder vvh = (VoiceViewHolder) viewHolder;
                    TextView textView = vvh.lengthText;
                    // For voice messages, content is the text shown in the length field.
                    textView.setText(message.content);
                    // Outgoing voice rows show the bundled avatar_contact drawable. Incoming ones
                    // load the conversation's image URL with that drawable as placeholder, and
                    // leave the ImageView untouched when the URL is null or empty.
                    if (message.outgoing) {
                        Picasso e = imageLoader;
                        // Returning here skips only the avatar, because the length text is already
                        // set.
                        if (e == null)
                            return;
                        request = e.load(R.drawable.avatar_contact);
                    } else if (conversation.image != null && conversation.image.length() != 0) {
                        Picasso e = imageLoader;
                        if (e == null)
                            return;
                        request = e.load(conversation.image);
                        request.placeholder(R.drawable.avatar_contact);
                    } else
                        return;
                    ImageView imageView = vvh.profileImage;
                    request.into(imageView, null);
                    return;
                case 5:
                    TextView dateView = ((DateViewHolder) viewHolder).dateText;
                    dateView.setText(message.content);
                    return;
            }
            MessageViewHolder holder = (MessageViewHolder) viewHolder;
            TextView textView = holder.contentText;
            textView.setText(message.content);
            textView = holder.timeText;
            textView.setText(message.time);
            // States 1, 2 and 3 map to the server-received, client-received and read icons; any
            // other value leaves the icon as it was on the recycled view.
            switch (message.deliveryState) {
                case 1:
                    holder.getStateIcon().setImageResource(R.drawable.msg_status_server_receive);
                    break;
                case 2:
                    holder.getStateIcon().setImageResource(R.drawable.msg_status_client_received);
                    break;
                case 3:
                    holder.getStateIcon().setImageResource(R.drawable.msg_status_client_read);
                    break;
            }
            // Null content ends binding with a NullPointerException after the text and time have
            // been set.
            Integer length = message.content != null ? message.content.length() : null;
            if (length == null) {
                throw new NullPointerException();
            }
            // Length is counted in chars: a 30-char message takes longDetailsParams and moves the
            // details below the text, while one of 25 chars or fewer keeps them beside it.
            if (length > 25) {
                LinearLayout linearLayout = holder.detailsContainer;
                linearLayout.setLayoutParams(longDetailsParams);
            } else {
                LinearLayout linearLayout = holder.detailsContainer;
                linearLayout.setLayoutParams(shortDetailsParams);
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return messages != null ? messages.size() : 0;
    }

    // View types: thousands digit 2 = outgoing, 1 = incoming; hundreds digit 2 = follows
    // a message from the same side, 1 = first of a run; 50 = date label.
    @Override
    public int getItemViewType(int position) {
        Message message = getMessage(position);
        // A null message throws instead of producing a type.
        if (message == null) {
            throw new NullPointerException();
        } else if (message.type == 5)
            return 50;
        else {
            // At position 0 this asks for -1, which getMessage maps to null, so the first row
            // always starts a run.
            Message previous = getMessage(position - 1);
            if (message.type == 1) {
                if (message.outgoing) {
                    // Only a date label before the message breaks the run, so an outgoing text
                    // following an outgoing voice message still counts as continuing. For example,
                    // outgoing text after outgoing text gives 2240, but after a date label it
                    // gives 2130.
                    if (previous != null && previous.outgoing && previous.type != 5)
                        return 2240;
                    return 2130;
                }
                if (previous != null && !previous.outgoing && previous.type != 5)
                    return 1220;
                return 1110;
            }
            if (message.type == 3) {
                if (message.outgoing) {
                    if (previous != null && previous.outgoing && previous.type != 5)
                        return 2290;
                    return 2180;
                }
                if (previous != null && !previous.outgoing && previous.type != 5)
                    return 1270;
                return 1160;
            }
        }
        // Types other than 1, 3 and 5 get -1.
        return -1;
    }

    /**
     * A negative position, such as RecyclerView.NO_POSITION (-1) from an unbound holder, or a null
     * list gives null. A position at or past the end throws from ArrayList.get.
     */
    public final Message getMessage(int position) {
        if ((position >= 0) && (messages != null))
            return (Message) messages.get(position);
        return null;
    }

    /**
     * Holds a text bubble's views, looked up once per inflated row and reused across binds.
     */
    public final class MessageViewHolder extends RecyclerView.ViewHolder {
        public EmojiTextView contentText;
        public ImageView stateIcon;
        public TextView timeText;
        public LinearLayout detailsContainer;
        // enclosing adapter, reached from the click listeners
        final MessageAdapter adapter = MessageAdapter.this;

        public MessageViewHolder(View itemView) {
            super(itemView);
            View view = itemView.findViewById(R.id.tv_content);
            contentText = (EmojiTextView) view;
            view = itemView.findViewById(R.id.tv_time);
            timeText = (TextView) view;
            view = itemView.findViewById(R.id.iv_state);
            stateIcon = (ImageView) view;
            view = itemView.findViewById(R.id.chat_row_container);
            LinearLayout rowContainer = (LinearLayout) view;
            view = itemView.findViewById(R.id.layout_details);
            detailsContainer = (LinearLayout) view;
            // Taps lead to editMessage and long presses to deleteMessage through the listener
            // classes, which resolve the message from the holder's current adapter position at the
            // moment of the click.
            if (messageItemClickListener != null) {
                itemView.setOnClickListener(new MessageClickListener(this));
                itemView.setOnLongClickListener(new MessageLongClickListener(this));
            }
        }

        public final ImageView getStateIcon() {
            return stateIcon;
        }
    }

    /**
     * Date label holder; its listeners go on the label text itself, not on the whole row.
     */
    public final class DateViewHolder extends RecyclerView.ViewHolder {
        public TextView dateText;
        // enclosing adapter, reached from the click listeners
        final MessageAdapter adapter = MessageAdapter.this;

        public DateViewHolder(View itemView) {
            super(itemView);
            View view = itemView.findViewById(R.id.tv_date);
            dateText = (TextView) view;
            if (messageItemClickListener != null) {
                dateText.setOnClickListener(new ItemClickListener(this));
                dateText.setOnLongClickListener(new ItemLongClickListener(this));
            }
        }
    }

    /**
     * Voice row holder; lengthText is found by the same tv_content id that text rows use.
     */
    public final class VoiceViewHolder extends RecyclerView.ViewHolder {
        public TextView lengthText;
        public ImageView profileImage;
        // enclosing adapter, reached from the click listeners
        final MessageAdapter adapter = MessageAdapter.this;

        public VoiceViewHolder(View itemView) {
            super(itemView);
            View view = itemView.findViewById(R.id.tv_content);
            lengthText = (TextView) view;
            view = itemView.findViewById(R.id.iv_profile);
            profileImage = (ImageView) view;
            // Same tap and long-press routing as text rows, through the voice listener classes.
            if (messageItemClickListener != null) {
                itemView.setOnClickListener(new VoiceClickListener(this));
                itemView.setOnLongClickListener(new VoiceLongClickListener(this));
            }
        }
    }


}

package com.rensatec.fakemessenger.ui.message;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.BaseActivity;
import app.di.ViewModelFactory;
import app.model.Conversation;
import app.model.Message;
import app.chat.messages.BackClickListener;
import app.chat.messages.UpdateMessageCallable;
import app.chat.messages.EmojiToggleListener;
import app.chat.messages.MessageActionHandler;
import app.chat.messages.MessageAdapter;
import app.chat.messages.MessageInputWatcher;
import app.chat.messages.MessageListObserver;
import app.chat.messages.MessageViewModel;
import app.chat.messages.ResendMessageCallable;
import app.chat.messages.RetryMessageCallable;
import app.chat.messages.SendClickListener;

import com.rensatec.fakemessenger.R;
import com.squareup.picasso.Picasso;
import com.vanniktech.emoji.EmojiEditText;
import com.vanniktech.emoji.EmojiPopup;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Chat screen for the single conversation passed in the intent bundle. It lists that
 * conversation's messages and writes new ones through Completables on the io scheduler.
 */
public final class MessageActivity extends BaseActivity {
    public MessageViewModel viewModel;
    public ViewModelFactory providerFactory;
    public Picasso picasso;

    public Conversation conversation;

    public ViewGroup rootView;
    public ImageView ivEmoji;
    public RecyclerView rvMessage;
    public EmojiEditText etChat;
    public ImageButton btnSend;
    public MessageAdapter adapter;

    /**
     * Builds a message from the trimmed input and stores it. Order grows by one from the adapter's
     * last message, e.g. a last order of 7 gives 8. In an empty chat the date label takes order 1
     * and the first real message takes order 2.
     */
    public static final void sendMessage(MessageActivity activity) {
        String content = StringsKt.trim((CharSequence) String.valueOf(activity.etChat.getText())).toString();
        int count = activity.adapter.getItemCount();
        int order;
        if (count < 1) {
            // the first message of a chat is preceded by a "today" date label
            String today = activity.getResources().getString(R.string.label_date_today);
            activity.insertMessage(new Message(0, activity.conversation.id, true, 1, "", 5, today, 1));
            order = 2;
        } else {
            Message last = activity.adapter.getMessage(count - 1);
            order = last.order + 1;
        }
        // Local device time in 24-hour hours and minutes, e.g. 14:05.
        String time = new SimpleDateFormat("HH:mm").format(new Date());
        // an empty input sends a type 3 message with the fixed content "00:26"
        int type = content.length() == 0 ? 3 : 1;
        String text = content.length() == 0 ? "00:26" : content;
        activity.insertMessage(new Message(0, activity.conversation.id, true, 3, time, type, text, order));
        // The field is cleared at once, but the insert runs on the io thread. The list therefore
        // updates only when the observed LiveData emits.
        activity.etChat.setText("");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);

        // providerFactory and picasso must already be set when this runs, since both are used here
        // and below.
        viewModel = new ViewModelProvider(this, providerFactory).get(MessageViewModel.class);
        //get conversation from caller activity through intent
        conversation = getIntent().getBundleExtra("bundle").getParcelable("conversation");
        // get actionBar and build a custom view
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // clear default display options, title included
            actionBar.setDisplayOptions(0);
            actionBar.setDisplayShowCustomEnabled(true);
            //bind to action_bar_chat.xml layout
            actionBar.setCustomView(R.layout.action_bar_chat);
        }
        //binding and initialize views related to ActionBar
        // don't forget views in custom View are Nullable !
        View customView = actionBar != null ? actionBar.getCustomView() : null;
        // Every header view is null when there is no action bar, so each use below is guarded.
        ImageView ivBack = customView != null ? (ImageView) customView.findViewById(R.id.iv_back) : null;
        ImageView ivProfile = customView != null ? (ImageView) customView.findViewById(R.id.iv_profile) : null;
        TextView tvName = customView != null ? (TextView) customView.findViewById(R.id.tv_name) : null;
        TextView tvState = customView != null ? (TextView) customView.findViewById(R.id.tv_state) : null;

        //listen on back button and finish activity on click
        if (ivBack != null) {
            ivBack.setOnClickListener(new BackClickListener(this));
        }
        //load profilePic if the conversation has an image
        if (!TextUtils.isEmpty(conversation.image)) {
            picasso.load(conversation.image).into(ivProfile);
        }
        //set name of interlocutor
        if (tvName != null) {
            tvName.setText(conversation.name);
        }
        //show conversation's state on actionBar
        if (conversation.typing) {
            //if interlocutor typing then show it on actionBar
            if (tvState != null) {
                tvState.setText(getResources().getString(R.string.state_typing));
            }
        } else if (conversation.online) {
            //if interlocutor is online show its state on actionBar
            if (tvState != null) {
                tvState.setText(getResources().getString(R.string.state_online));
            }
        } else if (TextUtils.isEmpty(conversation.statusText)) {
            //if statusText is Empty hide it
            if (tvState != null) {
                tvState.setVisibility(View.GONE);
            }
        } else if (tvState != null) {
            //in any other case show its statusText
            tvState.setText(conversation.statusText);
        }

        rootView = (ViewGroup) findViewById(R.id.root_view);
        etChat = (EmojiEditText) findViewById(R.id.et_chat);
        etChat.addTextChangedListener(new MessageInputWatcher(this));

        // The Ref holder lets the emoji toggle listener share this one popup instance.
        Ref.ObjectRef<EmojiPopup> emojiPopup = new Ref.ObjectRef<>();
        emojiPopup.element = EmojiPopup.Builder.fromRootView(rootView).build(etChat);

        ivEmoji = (ImageView) findViewById(R.id.iv_emoji);
        ivEmoji.setOnClickListener(new EmojiToggleListener(this, emojiPopup));
        btnSend = (ImageButton) findViewById(R.id.btn_send);
        rvMessage = (RecyclerView) findViewById(R.id.rv_message);

        btnSend.setOnClickListener(new SendClickListener(this));
        //init adapter here
        ArrayList<Message> messages = new ArrayList<>();

        // The adapter starts with an empty list. Rows arrive later through the message list
        // observer.
        adapter = new MessageAdapter(this, messages, new MessageActionHandler(this), conversation);
        adapter.imageLoader = picasso;
        //init and config RecyclerView
        rvMessage.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvMessage.setAdapter(adapter);
        //observing changes happening to current messageList
        LiveData messageList = viewModel.getMessages(conversation.id);
        if (messageList != null) {
            // The observer is bound to this activity's lifecycle. It gets updates only while the
            // activity is started and is removed on destroy.
            messageList.observe(this, new MessageListObserver(this));
        }
    }

    public final void insertMessage(Message message) {
        // The callable runs on the io scheduler, and completion is delivered on the main thread.
        // The call returns immediately.
        Completable.fromCallable(new ResendMessageCallable(this, message))
                .subscribeOn(Schedulers.io())// do in io thread
                .observeOn(AndroidSchedulers.mainThread())//after complete call back to UI thread
                .subscribe();
    }

    /**
     * Static entry points that let helper classes reach the instance save and delete methods.
     */
    public static final void requestSave(MessageActivity activity, Message message) {
        activity.saveMessage(message);
    }

    public static final void requestDelete(MessageActivity activity, Message message) {
        activity.deleteMessage(message);
    }

    public final void saveMessage(Message message) {
        Completable.fromCallable(new UpdateMessageCallable(this, message))
                .subscribeOn(Schedulers.io())// do in io thread
                .observeOn(AndroidSchedulers.mainThread())//after complete call back to UI thread
                .subscribe();
    }

    public final void deleteMessage(Message message) {
        Completable.fromCallable(new RetryMessageCallable(this, message))
                .subscribeOn(Schedulers.io())// do in io thread
                .observeOn(AndroidSchedulers.mainThread())//after complete call back to UI thread
                .subscribe();
    }

    //inflate the chat menu into the actionBar
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.chat_menu, menu);
        // The chat menu is added first, and the super result then decides whether the menu is
        // shown.
        return super.onCreateOptionsMenu(menu);
    }

    public final MessageAdapter getAdapter() {
        return adapter;
    }

    public final ImageButton getBtnSend() {
        return btnSend;
    }

    public final ImageView getIvEmoji() {
        return ivEmoji;
    }

    public final RecyclerView getRvMessage() {
        return rvMessage;
    }

    public final MessageViewModel getViewModel() {
        return viewModel;
    }
}

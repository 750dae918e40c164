/*
 * Exercises MessageActivity against the real database. Each test builds a MainActivity, feeds
 * conversations in through onActivityResult, clicks a conversation row and builds the chat screen
 * from the intent that click started. Messages then arrive either through the send button or
 * through seed, which calls insertMessage directly. Every check on stored data first waits with
 * AppHost.waitUntil, since the adapter's list only catches up later. Rows are read back through
 * row, and drawables are told apart by res, which asks the Robolectric shadow which resource id a
 * drawable was created from.
 */
package com.rensatec.fakemessenger;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static com.rensatec.fakemessenger.R.drawable.*;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.chat.messages.EditMessageDialog;
import app.model.Conversation;
import app.model.Message;
import app.ui.textdialog.EditTextDialog;

import com.rensatec.fakemessenger.ui.main.MainActivity;
import com.rensatec.fakemessenger.ui.message.MessageActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 9-16: the chat screen, opened from a conversation row, on the real database. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1280dp")
public class MessagesTest {

    /** Adds each conversation as AddConversationActivity hands it back; the newest row comes first. */
    private static MainActivity addConversations(Conversation... cs) throws Exception {
        // Each result uses request and result code 1000 and a bundle under key "bundle" with the
        // conversation and type "add"; waiting for i + 1 child views makes each insert reach the
        // list before the next one starts.
        MainActivity main = AppHost.start().get();
        RecyclerView list = main.findViewById(R.id.rv_chat);
        for (int i = 0; i < cs.length; i++) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("conversation", cs[i]);
            bundle.putString("type", "add");
            shadowOf(main).callOnActivityResult(1000, 1000, new Intent().putExtra("bundle", bundle));
            int rows = i + 1;
            AppHost.waitUntil(() -> list.getChildCount() == rows);
        }
        return main;
    }

    /**
     * The click only records an intent in the shadow; the chat screen is built from that intent
     * and taken through setup() to the resumed state.
     */
    private static MessageActivity open(MainActivity main, int row) {
        ((RecyclerView) main.findViewById(R.id.rv_chat)).findViewHolderForAdapterPosition(row).itemView.performClick();
        return Robolectric.buildActivity(MessageActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    private static Conversation conv(String name, String image, boolean online, boolean typing, String status) {
        // Only name, image, online, typing and status vary; the rest is always "Today", two empty
        // strings and 0.
        return new Conversation(name, image, online, typing, status, "Today", "", "", 0);
    }

    private static MessageActivity chat() throws Exception {
        return open(addConversations(conv("Sara", "", false, false, "")), 0);
    }

    /** Stores the messages through the screen's insert path and waits for the list to hold them. */
    private static void seed(MessageActivity a, Message... ms) throws InterruptedException {
        // The expected count is taken before inserting, so seed also works on a list that already
        // holds rows; setting conversationId ties each message to the open conversation.
        int n = a.adapter.getItemCount() + ms.length;
        for (Message m : ms) {
            m.conversationId = a.conversation.id;
            a.insertMessage(m);
        }
        AppHost.waitUntil(() -> a.adapter.getItemCount() == n);
    }

    private static Message msg(boolean out, int state, int type, String text, int order) {
        // Every seeded message has time "10:00", which the edit dialog later shows on its time
        // button.
        return new Message(0, 0, out, state, "10:00", type, text, order);
    }

    private static View row(MessageActivity a, int pos) throws InterruptedException {
        // View holders exist only after the list has laid out the new data, so this waits until
        // the row is bound.
        AppHost.waitUntil(() -> a.rvMessage.findViewHolderForAdapterPosition(pos) != null);
        return a.rvMessage.findViewHolderForAdapterPosition(pos).itemView;
    }

    private static int res(View v) {
        // An ImageView is identified by its drawable, any other view by its background.
        return shadowOf(v instanceof ImageView ? ((ImageView) v).getDrawable() : v.getBackground()).getCreatedFromResId();
    }

    @Test
    public void headerShowsAvatarNameTypingAndBackFinishes() throws Exception {
        // A 7 by 5 image goes into a temp file so that a decoded width of 7 proves the avatar came
        // from that file.
        File png = File.createTempFile("avatar", ".png");
        ImageIO.write(new BufferedImage(7, 5, BufferedImage.TYPE_INT_RGB), "png", png);
        MessageActivity a = open(addConversations(conv("Ali", Uri.fromFile(png).toString(), true, true, "busy")), 0);
        View bar = a.getSupportActionBar().getCustomView();
        assertEquals("Ali", ((TextView) bar.findViewById(R.id.tv_name)).getText().toString());
        // Typing is true here, so the state line shows typing… although the conversation is also
        // online and has status busy.
        assertEquals("typing…", ((TextView) bar.findViewById(R.id.tv_state)).getText().toString());
        // The loop below polls for up to 30 seconds, advancing the main looper 10 ms per pass so
        // the decoded bitmap can be delivered to the view.
        ImageView avatar = bar.findViewById(R.id.iv_profile);
        // Picasso decodes the file on its own thread; the first decode in a JVM can take seconds
        for (long end = System.currentTimeMillis() + 30000; !(avatar.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) avatar.getDrawable()).getBitmap().getWidth() == 7); Thread.sleep(10)) {
            assertTrue(System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        // The back arrow in the custom action bar finishes the activity.
        bar.findViewById(R.id.iv_back).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void headerStateFallsBackToOnlineThenStatusThenHides() throws Exception {
        MainActivity main = addConversations(conv("A", "", false, false, ""),
                conv("B", "", false, false, "at work"), conv("C", "", true, false, "at work"));
        TextView[] state = new TextView[3];
        for (int i = 0; i < 3; i++) {
            state[i] = open(main, i).getSupportActionBar().getCustomView().findViewById(R.id.tv_state);
        }
        // Rows come newest first: row 0 is C, online, and shows online; row 1 is B, offline with a
        // status, and shows at work; row 2 is A, with neither, and hides the state line.
        assertEquals("online", state[0].getText().toString());
        assertEquals("at work", state[1].getText().toString());
        assertEquals(View.GONE, state[2].getVisibility());
    }

    @Test
    public void sendTextStoresOutgoingMessageAfterTodayLabel() throws Exception {
        MessageActivity a = chat();
        // Whitespace-only input counts as empty and keeps the microphone icon; visible text
        // switches to the send icon.
        a.etChat.setText("  ");
        assertEquals(ic_microphone, res(a.btnSend));
        a.etChat.setText(" Hello ");
        assertEquals(send, res(a.btnSend));
        a.btnSend.performClick();
        AppHost.waitUntil(() -> a.adapter.getItemCount() == 2);
        Message date = a.adapter.getMessage(0), sent = a.adapter.getMessage(1);
        // The first send also creates a date row of type 5, text Today, order 1; the message takes
        // order 2, trimmed to Hello, outgoing, type 1, delivery state 3.
        assertEquals("5 Today 1", date.type + " " + date.content + " " + date.order);
        assertEquals("true 1 Hello 3 2", sent.outgoing + " " + sent.type + " " + sent.content + " "
                + sent.deliveryState + " " + sent.order);
        assertTrue(sent.time.matches("\\d\\d:\\d\\d"));
        assertEquals(ic_microphone, res(a.btnSend));
        // Forty incoming rows with orders 3 to 42 bring the list to 42 items; one more send gives
        // 43 items with order 43, and the list must scroll until index 42 is the last visible row.
        Message[] more = new Message[40];
        for (int i = 0; i < 40; i++) {
            more[i] = msg(false, 3, 1, "row", i + 3);
        }
        seed(a, more);
        a.etChat.setText("Again");
        a.btnSend.performClick();
        AppHost.waitUntil(() -> a.adapter.getItemCount() == 43);
        assertEquals(43, a.adapter.getMessage(42).order);
        AppHost.waitUntil(() -> ((LinearLayoutManager) a.rvMessage.getLayoutManager()).findLastVisibleItemPosition() == 42);
    }

    @Test
    public void sendWithEmptyFieldStoresVoiceMessage() throws Exception {
        MessageActivity a = chat();
        // With an empty field the send stores an outgoing type 3 message with content 00:26, after
        // the date row at index 0.
        a.btnSend.performClick();
        AppHost.waitUntil(() -> a.adapter.getItemCount() == 2);
        Message voice = a.adapter.getMessage(1);
        assertEquals("true 3 00:26 3", voice.outgoing + " " + voice.type + " " + voice.content + " " + voice.deliveryState);
    }

    @Test
    public void rowsPickSideBubbleDetailsAndDeliveryIcon() throws Exception {
        MessageActivity a = chat();
        String len25 = "abcdefghijklmnopqrstuvwxy";
        seed(a, msg(true, 1, 5, "Today", 1), msg(true, 1, 1, "Hi", 2), msg(true, 2, 1, len25 + "z", 3),
                msg(false, 3, 3, "00:26", 4), msg(false, 3, 3, "00:26", 5), msg(true, 3, 3, "00:26", 6),
                msg(false, 3, 1, len25, 7));
        // Expected view types: above 2000 puts the bubble at END, otherwise START, and a hundreds
        // digit of 2 hides view_space. For row 2, 2240 > 2000 gives END and 2240 % 1000 / 100 = 2
        // gives GONE. Only rows 2 and 4 have that digit, each following a row on the same side;
        // row 0, the date label, is left out of the loop.
        int[] types = {50, 2130, 2240, 1160, 1270, 2180, 1110};
        View[] r = new View[7];
        for (int i = 1; i < 7; i++) {
            r[i] = row(a, i);
            assertEquals(types[i], a.adapter.getItemViewType(i));
            LinearLayout.LayoutParams bubble = (LinearLayout.LayoutParams) r[i].findViewById(R.id.chat_row_container).getLayoutParams();
            assertEquals(types[i] > 2000 ? Gravity.END : Gravity.START, bubble.gravity);
            assertEquals(types[i] % 1000 / 100 == 2 ? View.GONE : View.VISIBLE, r[i].findViewById(R.id.view_space).getVisibility());
        }
        // The same two rows, 2 and 4, use the repeat bubble drawables for their side.
        assertEquals(outgoing_speech_bubble_repeat, res(r[2].findViewById(R.id.chat_row_container)));
        assertEquals(incoming_speech_bubble_repeat, res(r[4].findViewById(R.id.chat_row_container)));
        // Row 6 has 25 characters and keeps its details aligned to the bottom of the text; row 2
        // has 26 and moves them below the text.
        RelativeLayout.LayoutParams shortP = (RelativeLayout.LayoutParams) r[6].findViewById(R.id.layout_details).getLayoutParams();
        RelativeLayout.LayoutParams longP = (RelativeLayout.LayoutParams) r[2].findViewById(R.id.layout_details).getLayoutParams();
        assertEquals(R.id.tv_content, shortP.getRule(RelativeLayout.ALIGN_BOTTOM));
        assertEquals(0, shortP.getRule(RelativeLayout.BELOW));
        assertEquals(R.id.tv_content, longP.getRule(RelativeLayout.BELOW));
        // Delivery state picks the icon: 1 server_receive, 2 client_received, 3 client_read.
        assertEquals(msg_status_server_receive, res(r[1].findViewById(R.id.iv_state)));
        assertEquals(msg_status_client_received, res(r[2].findViewById(R.id.iv_state)));
        assertEquals(msg_status_client_read, res(r[6].findViewById(R.id.iv_state)));
    }

    @Test
    public void editDialogAppliesTextSideTimeAndState() throws Exception {
        MessageActivity a = chat();
        seed(a, msg(true, 1, 5, "Today", 1), msg(true, 3, 1, "Hello", 2));
        // Clicking a message row opens the edit dialog filled from that message: text, side, time,
        // and the delivery state kept as the icon's tag.
        row(a, 1).performClick();
        EditMessageDialog d = (EditMessageDialog) ShadowDialog.getLatestDialog();
        assertEquals("Hello", d.etText.getText().toString());
        assertEquals(R.id.rb_outgoing, d.radioGroup.getCheckedRadioButtonId());
        assertEquals("10:00", d.btnTime.getText().toString());
        assertEquals(3, d.ivStatus.getTag());
        assertEquals(msg_status_client_read, res(d.ivStatus));
        // The time button adds a fragment tagged TAGGG; onTimeSet is then called directly, and 9
        // and 5 must come out zero-padded as 09:05.
        d.btnTime.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(a.getSupportFragmentManager().findFragmentByTag("TAGGG").isAdded());
        d.onTimeSet(null, 9, 5, 0);
        // One click moves delivery state 3 on to 1, as the cycle test below shows.
        d.ivStatus.performClick();
        d.etText.setText(" Changed ");
        d.radioGroup.check(R.id.rb_incoming);
        // The adapter gets a new list object when stored data changes, so waiting for a different
        // reference waits for the update.
        List<Message> old = a.adapter.messages;
        d.btnApply.performClick();
        assertFalse(d.isShowing());
        AppHost.waitUntil(() -> a.adapter.messages != old);
        assertEquals(2, a.adapter.getItemCount());
        Message m = a.adapter.getMessage(1);
        // Text is trimmed, the incoming button makes outgoing false, and the count stays 2, so the
        // edit replaced the message instead of adding one.
        assertEquals("Changed false 09:05 1", m.content + " " + m.outgoing + " " + m.time + " " + m.deliveryState);
    }

    @Test
    public void editDialogCyclesIconKeepsBlankTextAndOpensOnVoiceRow() throws Exception {
        MessageActivity a = chat();
        seed(a, msg(true, 1, 5, "Today", 1), msg(false, 2, 3, "00:26", 2));
        row(a, 1).performClick();
        EditMessageDialog d = (EditMessageDialog) ShadowDialog.getLatestDialog();
        assertEquals("00:26", d.etText.getText().toString());
        assertEquals(R.id.rb_incoming, d.radioGroup.getCheckedRadioButtonId());
        assertEquals(msg_status_client_received, res(d.ivStatus));
        // From state 2 each click moves 2 to 3, 3 to 1, 1 to 2, and the icon changes with the tag.
        int[] tags = {3, 1, 2};
        int[] icons = {msg_status_client_read, msg_status_server_receive,
                msg_status_client_received};
        for (int i = 0; i < 3; i++) {
            d.ivStatus.performClick();
            assertEquals(tags[i], d.ivStatus.getTag());
            assertEquals(icons[i], res(d.ivStatus));
        }
        // Whitespace-only text is refused: the dialog stays open and the stored content stays
        // 00:26.
        d.etText.setText("   ");
        d.btnApply.performClick();
        assertTrue(d.isShowing());
        assertEquals("00:26", a.adapter.getMessage(1).content);
    }

    @Test
    public void deleteFromDialogAndLongPressOnAnyRow() throws Exception {
        MessageActivity a = chat();
        seed(a, msg(true, 1, 5, "Today", 1), msg(true, 3, 1, "one", 2), msg(false, 3, 3, "00:26", 3),
                msg(false, 3, 1, "two", 4));
        // Deleting from the dialog closes it and removes row 3; long presses then remove the voice
        // row, a text row and finally the date label through its tv_date view.
        row(a, 3).performClick();
        ((EditMessageDialog) ShadowDialog.getLatestDialog()).btnDelete.performClick();
        AppHost.waitUntil(() -> a.adapter.getItemCount() == 3);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        row(a, 2).performLongClick();
        AppHost.waitUntil(() -> a.adapter.getItemCount() == 2);
        assertEquals("one", a.adapter.getMessage(1).content);
        row(a, 1).performLongClick();
        AppHost.waitUntil(() -> a.adapter.getItemCount() == 1);
        row(a, 0).findViewById(R.id.tv_date).performLongClick();
        AppHost.waitUntil(() -> a.adapter.getItemCount() == 0);
    }

    @Test
    public void dateLabelDialogSavesTextKeepsBlankAndCancels() throws Exception {
        MessageActivity a = chat();
        // An empty send creates a voice message and with it the date row at index 0 whose label is
        // edited here.
        a.btnSend.performClick();
        AppHost.waitUntil(() -> a.adapter.getItemCount() == 2);
        row(a, 0).findViewById(R.id.tv_date).performClick();
        EditTextDialog d = (EditTextDialog) ShadowDialog.getLatestDialog();
        assertEquals("Today", d.editText.getText().toString());
        // A blank label is refused and keeps the dialog open; a real one replaces the label's
        // content and closes the dialog, still with two rows.
        d.editText.setText(" ");
        d.btnApply.performClick();
        assertTrue(d.isShowing());
        d.editText.setText("Yesterday");
        List<Message> old = a.adapter.messages;
        d.btnApply.performClick();
        assertFalse(d.isShowing());
        AppHost.waitUntil(() -> a.adapter.messages != old);
        assertEquals(2, a.adapter.getItemCount());
        assertEquals("Yesterday", a.adapter.getMessage(0).content);
        row(a, 0).findViewById(R.id.tv_date).performClick();
        EditTextDialog again = (EditTextDialog) ShadowDialog.getLatestDialog();
        // Cancel only has to close the dialog.
        again.btnCancel.performClick();
        assertFalse(again.isShowing());
    }

    @Test
    public void emojiButtonOpensPopupAndShowsKeyboardIcon() throws Exception {
        MessageActivity a = chat();
        // The emoji button shows the smile icon until clicked, then the keyboard icon.
        assertEquals(ic_smile_emoji, res(a.ivEmoji));
        a.ivEmoji.performClick();
        assertEquals(ic_keyboard, res(a.ivEmoji));
    }
}

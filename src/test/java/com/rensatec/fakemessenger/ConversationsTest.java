/*
 * Robolectric tests of the conversation list and its add and edit form. Each test starts the app
 * on a cleared database instance, writes rows with raw SQL on a background thread, and polls until
 * the list shows them. It then checks rows, started intents, toasts and the database. Form
 * activities are built from the intents the main screen starts, and their results are passed back
 * with receiveResult, so the path from the chats fragment through the form and back to the
 * database runs without a real system.
 */
package com.rensatec.fakemessenger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.Conversation;
import app.ui.addconversation.ImagePickClickListener;
import app.ui.addconversation.PickedUriHandler;
import app.ui.chat.ChatFragment;
import app.ui.chat.ConversationListObserver;

import com.gun0912.tedpermission.TedPermissionActivity;
import com.rensatec.fakemessenger.activities.AddConversationActivity;
import com.rensatec.fakemessenger.db.WhatsappDatabase;
import com.rensatec.fakemessenger.ui.main.MainActivity;
import com.rensatec.fakemessenger.ui.message.MessageActivity;
import com.wdullaer.materialdatetimepicker.time.RadialPickerLayout;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;
import com.wdullaer.materialdatetimepicker.time.Timepoint;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowBitmap;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Jobs 4-8: the Chats list, and adding, editing, deleting and opening a conversation. */
@RunWith(RobolectricTestRunner.class)
public class ConversationsTest {
    /**
     * A URI for a drawable resource; Robolectric records which resource a decoded bitmap came
     * from, so bitmapRes can tell which avatar a row shows.
     */
    private static final String PICKED = "android.resource://com.rensatec.fakemessenger/drawable/ic_add";

    @Test
    public void listShowsStoredRowsNewestFirstWithAvatars() throws Exception {
        MainActivity main = AppHost.start().get();
        // Bob is inserted last and has the later time, and must come first; a non-empty image
        // shows that image, an empty one the default contact avatar.
        sql(insert("Ann", "", "hi", "10:00"), insert("Bob", PICKED, "yo", "11:30"));
        RecyclerView list = list(main);
        AppHost.waitUntil(() -> list.getAdapter().getItemCount() == 2);
        assertRow(list, 0, "Bob", "yo", "11:30", R.drawable.ic_add);
        assertRow(list, 1, "Ann", "hi", "10:00", R.drawable.avatar_contact);

        // A conversation with a null name is passed straight to the observer, not through the
        // database, and its row must be laid out but invisible.
        Conversation nameless = new Conversation(null, "", false, false, "", "Today", "", "", 9);
        new ConversationListObserver<>(chats(main)).onChanged(new ArrayList<>(Arrays.asList(nameless)));
        AppHost.waitUntil(() -> list.getChildCount() == 1);
        assertEquals(View.INVISIBLE, row(list, 0).getVisibility());
        // Replacing it with a named conversation makes row 0 visible again, with empty
        // last-message and time texts.
        Conversation named = new Conversation("Cy", "", false, false, "", "Today", "", "", 9);
        new ConversationListObserver<>(chats(main)).onChanged(new ArrayList<>(Arrays.asList(named)));
        assertRow(list, 0, "Cy", "", "", R.drawable.avatar_contact);
    }

    @Test
    public void addFromFloatingButtonInsertsAndShowsRowOnTop() throws Exception {
        MainActivity main = AppHost.start().get();
        sql(insert("Ann", "", "hi", "10:00"));
        // The floating button starts the form for a result with request code 1000.
        main.findViewById(R.id.fab_main).performClick();
        IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(1000, started.requestCode);
        AddConversationActivity form = form(started.intent);
        // The spaces around the name must be trimmed, since the stored row expects "Cid".
        form.etName.setText(" Cid ");
        form.etStatusText.setText("away");
        form.etLastMessage.setText("new");
        form.switchOnline.setChecked(true);

        // The time button shows a TimePickerDialog tagged "TAGGG"; idling the looper lets that
        // fragment be committed so it can be found.
        form.btnLastMessageTime.performClick();
        ShadowLooper.idleMainLooper();
        TimePickerDialog picker = (TimePickerDialog) form.getSupportFragmentManager().findFragmentByTag("TAGGG");
        ((RadialPickerLayout) picker.getDialog().findViewById(R.id.mdtp_time_picker)).setTime(new Timepoint(9, 5));
        picker.getDialog().findViewById(R.id.mdtp_ok).performClick();
        assertEquals("09:05", form.btnLastMessageTime.getText().toString());

        // Tapping the avatar first asks for permission through TedPermissionActivity; the test
        // then passes the URI straight to the handler that a picked image would reach.
        form.ivProfile.performClick();
        assertEquals(TedPermissionActivity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
        new PickedUriHandler(new ImagePickClickListener(form)).invoke(Uri.parse(PICKED));
        AppHost.waitUntil(() -> bitmapRes(form.ivProfile) == R.drawable.ic_add);

        // Apply finishes the form. Its result then shows a LOADING toast at once and a SUCCESS
        // toast once the insert is done, two toasts in all.
        form.btnApply.performClick();
        assertTrue(form.isFinishing());
        deliver(main, started.intent, form, "add");
        assertEquals("INSERT : LOADING", ShadowToast.getTextOfLatestToast());
        RecyclerView list = list(main);
        AppHost.waitUntil(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("INSERT : SUCCESS", ShadowToast.getTextOfLatestToast());
        assertEquals(2, ShadowToast.shownToastCount());
        assertRow(list, 0, "Cid", "new", "09:05", R.drawable.ic_add);
        // The whole stored row, with id 2 because Ann took id 1.
        assertEquals(new Conversation("Cid", PICKED, true, false, "away", "Today", "new", "09:05", 2), conversation(list, 0));
    }

    @Test
    public void longPressOrAvatarOpensFilledFormAndApplyUpdatesRow() throws Exception {
        MainActivity main = AppHost.start().get();
        sql(insert("Ann", PICKED, "hi", "10:00"));
        RecyclerView list = list(main);
        AppHost.waitUntil(() -> list.getChildCount() == 1);
        Conversation ann = conversation(list, 0);

        // A tap on the avatar and a long press both start the form, and the avatar's intent must
        // carry the row's own conversation.
        row(list, 0).findViewById(R.id.profile_image).performClick();
        assertEquals(ann, sentConversation(shadowOf(main).getNextStartedActivityForResult().intent));
        assertTrue(row(list, 0).performLongClick());
        IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        // Only the low 16 bits are compared, since a request started from a fragment may carry
        // extra bits above them.
        assertEquals(1000, started.requestCode & 0xffff);
        AddConversationActivity form = form(started.intent);
        assertEquals("Ann", form.etName.getText().toString());
        assertEquals("10:00", form.btnLastMessageTime.getText().toString());
        // An existing conversation opens the form with its fields filled and the delete button
        // shown.
        assertEquals(View.VISIBLE, form.btnDelete.getVisibility());
        AppHost.waitUntil(() -> bitmapRes(form.ivProfile) == R.drawable.ic_add);

        form.etName.setText("Anna");
        form.btnApply.performClick();
        deliver(main, started.intent, form, "update");
        AppHost.waitUntil(() -> "Anna".equals(text(list, 0, R.id.tvName)));
        assertEquals(1, list.getAdapter().getItemCount());
        // The update keeps the row's id and image, changes only the name, and adds no second row.
        assertEquals(ann.id, conversation(list, 0).id);
        assertEquals(PICKED, conversation(list, 0).image);
    }

    @Test
    public void deleteRemovesRowAndItsMessages() throws Exception {
        MainActivity main = AppHost.start().get();
        // Ann gets id 1 and Bob id 2 in insert order, and each gets one message that refers to it.
        sql(insert("Ann", "", "hi", "10:00"), insert("Bob", "", "yo", "11:00"),
                new Object[] {"INSERT INTO message (id_conversation,outgoing,delivery_state,time,type,content,ord) VALUES (?,1,3,?,0,?,1),(?,1,3,?,0,?,1)",
                        1, "10:00", "a", 2, "11:00", "b"});
        RecyclerView list = list(main);
        AppHost.waitUntil(() -> list.getChildCount() == 2);

        // Row 1 is Ann, since Bob is on top.
        assertTrue(row(list, 1).performLongClick());
        IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        AddConversationActivity form = form(started.intent);
        form.btnDelete.performClick();
        deliver(main, started.intent, form, "delete");
        AppHost.waitUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("Bob", conversation(list, 0).name);
        // Only Bob's message, with id_conversation 2, is left, so group_concat gives "2".
        assertEquals("2", count("SELECT group_concat(id_conversation) FROM message"));
    }

    @Test
    public void tapOnRowOpensMessagesWithTheConversation() throws Exception {
        MainActivity main = AppHost.start().get();
        sql(insert("Ann", "", "hi", "10:00"));
        RecyclerView list = list(main);
        AppHost.waitUntil(() -> list.getChildCount() == 1);
        row(list, 0).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(MessageActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(conversation(list, 0), sentConversation(intent));
    }

    @Test
    public void resultsWithOtherCodeOrWithoutBundleChangeNothing() throws Exception {
        MainActivity main = AppHost.start().get();
        Intent add = new Intent().putExtra("bundle", bundle(new Conversation("Ann", "", false, false, "", "Today", "", "", 0)));
        main.findViewById(R.id.fab_main).performClick();
        Intent request = shadowOf(main).getNextStartedActivity();
        // Three results that must all be ignored: cancelled with a valid bundle, code 1000 with an
        // intent but no bundle, and code 1000 with no intent. After a second of idling there must
        // be no toast and no row.
        shadowOf(main).receiveResult(request, Activity.RESULT_CANCELED, add);
        shadowOf(main).receiveResult(request, 1000, new Intent());
        shadowOf(main).receiveResult(request, 1000, null);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(0, ShadowToast.shownToastCount());
        assertEquals("0", count("SELECT COUNT(*) FROM conversation"));
    }

    @Test
    public void insertReturningNoPositiveRowIdReportsError() throws Exception {
        // InsertConversationTask reports ERROR when the row id it gets back is 0 or less, as for an
        // id below 0 (SQLite keeps it). A constraint failure throws out of the task instead, and
        // Resource keeps only the status, not ErrorMessages' text.
        MainActivity main = AppHost.start().get();
        Intent add = new Intent().putExtra("bundle", bundle(new Conversation("Ann", "", false, false, "", "Today", "", "", -3)));
        main.findViewById(R.id.fab_main).performClick();
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivity(), 1000, add);
        assertEquals("INSERT : LOADING", ShadowToast.getTextOfLatestToast());
        // LOADING and then ERROR make two toasts.
        AppHost.waitUntil(() -> ShadowToast.shownToastCount() == 2);
        assertEquals("INSERT : ERROR", ShadowToast.getTextOfLatestToast());
    }

    // --- helpers ---

    private static AddConversationActivity form(Intent intent) {
        // setup runs the whole start-up sequence through resume, so the form's views exist and are
        // filled before the test reads them.
        return Robolectric.buildActivity(AddConversationActivity.class, intent).setup().get();
    }

    /** Hands the form's result to MainActivity as the system does, after checking the type sent. */
    private static void deliver(MainActivity main, Intent request, AddConversationActivity form, String type) {
        // Checking the type first makes a wrong operation fail here instead of showing up later as
        // a wrong row.
        assertEquals(type, shadowOf(form).getResultIntent().getBundleExtra("bundle").getString("type"));
        shadowOf(main).receiveResult(request, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
    }

    /**
     * Builds the bundle in the same shape the form returns, with the conversation under
     * "conversation" and the type "add".
     */
    private static Bundle bundle(Conversation conversation) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("conversation", conversation);
        bundle.putString("type", "add");
        return bundle;
    }

    private static Object[] insert(String name, String image, String last, String time) {
        // The online and typying columns are fixed to 0, status_text to '' and date to 'Today';
        // only the four given values change.
        return new Object[] {"INSERT INTO conversation (name,image,online,typying,status_text,date,last_message,last_time) VALUES (?,?,0,0,'','Today',?,?)",
                name, image, last, time};
    }

    /** Writes in a Room transaction off the main thread, as the app's tasks do, so LiveData refreshes. */
    private static void sql(Object[]... statements) throws Exception {
        WhatsappDatabase db = WhatsappDatabase.INSTANCE;
        // join makes the rows present before the test goes on, but the list still updates later,
        // so callers wait with waitUntil.
        Thread thread = new Thread(() -> db.runInTransaction(() -> {
            for (Object[] s : statements) {
                // The values after the SQL string are its bind arguments, in order.
                db.getOpenHelper().getWritableDatabase().execSQL((String) s[0], Arrays.copyOfRange(s, 1, s.length));
            }
        }));
        thread.start();
        thread.join();
    }

    private static String count(String query) {
        // Aggregate queries always give one row; group_concat over no rows gives null.
        try (Cursor c = WhatsappDatabase.INSTANCE.getOpenHelper().getWritableDatabase().query(query)) {
            c.moveToFirst();
            return c.getString(0);
        }
    }


    private static ChatFragment chats(MainActivity main) {
        // Page 1 of the main pager must be the chats fragment, or this cast fails.
        return (ChatFragment) main.getPagerAdapter().getItem(1);
    }

    private static RecyclerView list(MainActivity main) {
        return chats(main).getView().findViewById(R.id.rv_chat);
    }

    private static View row(RecyclerView list, int position) {
        // A position that is not laid out gives null; text then returns null, which keeps
        // waitUntil polling.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    private static Conversation conversation(RecyclerView list, int position) {
        // Reads the adapter's list directly, so it sees the data even before rows are drawn; the
        // list's context must be the MainActivity.
        return ChatFragment.getAdapter(chats((MainActivity) list.getContext())).conversations.get(position);
    }

    private static String text(RecyclerView list, int position, int id) {
        View row = row(list, position);
        return row == null ? null : ((TextView) row.findViewById(id)).getText().toString();
    }

    private static Conversation sentConversation(Intent intent) {
        return intent.getBundleExtra("bundle").getParcelable("conversation");
    }

    private static int bitmapRes(ImageView view) {
        // Gives the resource a shown bitmap was decoded from, or 0 when the view holds no bitmap,
        // as while the image is still loading.
        return view.getDrawable() instanceof BitmapDrawable
                ? ((ShadowBitmap) Shadow.extract(((BitmapDrawable) view.getDrawable()).getBitmap())).getCreatedFromResId() : 0;
    }

    private static void assertRow(RecyclerView list, int position, String name, String last, String time, int avatar)
            throws InterruptedException {
        // The name is awaited first because rows bind only after the list refreshes, and the
        // avatar is awaited too because its image loads separately.
        AppHost.waitUntil(() -> name.equals(text(list, position, R.id.tvName)));
        assertEquals(last, text(list, position, R.id.tvLastMsg));
        assertEquals(time, text(list, position, R.id.tvTime));
        assertEquals(View.VISIBLE, row(list, position).getVisibility());
        AppHost.waitUntil(() -> bitmapRes(row(list, position).findViewById(R.id.profile_image)) == avatar);
    }
}

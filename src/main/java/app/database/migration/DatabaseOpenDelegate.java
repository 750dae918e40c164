package app.database.migration;

import a.s.s;
import a.s.t;
import a.u.a.a.c_2;
import a.u.a.b_2;

import android.database.Cursor;

import com.rensatec.fakemessenger.db.WhatsappDatabase_Impl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * Room open helper callback for the database this delegate serves; the int passed to the
 * superclass is the schema version.
 */
public class DatabaseOpenDelegate extends t.a_2 {

    public final WhatsappDatabase_Impl database;

    public DatabaseOpenDelegate(WhatsappDatabase_Impl database, int i) {
        super(i);
        this.database = database;
    }

    // Drops the FTS content sync triggers left in the database.
    @Override
    public void d(b_2 db) {
        final List<String> triggerNames = new ArrayList<>();

        // Trigger names are collected first and the cursor closed before any DROP runs, so no
        // statement executes while the query is still being read.
        final Cursor supportSQLiteQuery = ((c_2) db).b("SELECT name FROM sqlite_master WHERE type = 'trigger'");


        try {
            while (supportSQLiteQuery.moveToNext()) {
                triggerNames.add(supportSQLiteQuery.getString(0));
            }
        } finally {
            supportSQLiteQuery.close();

        }

        for (final String triggerName : triggerNames) {
            // Only triggers with this prefix are dropped; every other trigger in the database is
            // kept.
            if (triggerName.startsWith("room_fts_content_sync_")) {
                final String dropTriggerSql = "DROP TRIGGER IF EXISTS " + triggerName;
                ((c_2) db).b.execSQL(dropTriggerSql);
            }
        }
    }

    /**
     * Intentionally empty: nothing is done at this hook.
     */
    @Override
    public void c(b_2 db) {

    }

    // Creates both tables and stores the schema identity hash.
    @Override
    public void a(b_2 db) {
        ((c_2) db).b.execSQL("CREATE TABLE IF NOT EXISTS `conversation` (`name` TEXT NOT NULL, `image` TEXT NOT NULL, `online` INTEGER NOT NULL, `typying` INTEGER NOT NULL, `status_text` TEXT NOT NULL, `date` TEXT NOT NULL, `last_message` TEXT NOT NULL, `last_time` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        ((c_2) db).b.execSQL("CREATE TABLE IF NOT EXISTS `message` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id_conversation` INTEGER NOT NULL, `outgoing` INTEGER NOT NULL, `delivery_state` INTEGER NOT NULL, `time` TEXT NOT NULL, `type` INTEGER NOT NULL, `content` TEXT NOT NULL, `ord` INTEGER NOT NULL, FOREIGN KEY(`id_conversation`) REFERENCES `conversation`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        ((c_2) db).b.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        ((c_2) db).b.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '334867bcb05df44c3107459e229517df')");



    }

    // Drops both tables and passes the database to every registered callback.
    @Override
    public void b(b_2 db) {
        ((c_2) db).b.execSQL("DROP TABLE IF EXISTS `conversation`");
        ((c_2) db).b.execSQL("DROP TABLE IF EXISTS `message`");
        // Callbacks may be absent, so the loop runs only when a list exists; the size is read once
        // before iterating.
        if (WhatsappDatabase_Impl.getCallbacks(database) != null) {
            int size = WhatsappDatabase_Impl.getCallbacksForSize(database).size();
            for (int i = 0; i < size; i++) {
                ((s.b_2) WhatsappDatabase_Impl.getCallbacksForItem(database).get(i)).b(db);
            }
        }
    }

    // Compares the expected table layouts with the ones found in the database.
    @Override
    public t.b_2 e(b_2 db) {
        // Capacity 9 matches the nine conversation columns below.
        HashMap<String, a.s.b.c_2.a_2> hashMap = new HashMap<>(9);
        hashMap.put("name", new a.s.b.c_2.a_2("name", "TEXT", true, 0, null, 1));
        hashMap.put("image", new a.s.b.c_2.a_2("image", "TEXT", true, 0, null, 1));
        hashMap.put("online", new a.s.b.c_2.a_2("online", "INTEGER", true, 0, null, 1));
        hashMap.put("typying", new a.s.b.c_2.a_2("typying", "INTEGER", true, 0, null, 1));
        hashMap.put("status_text", new a.s.b.c_2.a_2("status_text", "TEXT", true, 0, null, 1));
        hashMap.put("date", new a.s.b.c_2.a_2("date", "TEXT", true, 0, null, 1));
        hashMap.put("last_message", new a.s.b.c_2.a_2("last_message", "TEXT", true, 0, null, 1));
        hashMap.put("last_time", new a.s.b.c_2.a_2("last_time", "TEXT", true, 0, null, 1));
        // Primary key position 1 marks id as the only key column; all others use 0.
        hashMap.put("id", new a.s.b.c_2.a_2("id", "INTEGER", true, 1, null, 1));
        a.s.b.c_2 expectedConversation = new a.s.b.c_2("conversation", hashMap, new HashSet<>(0), new HashSet<>(0));
        a.s.b.c_2 foundConversation = a.s.b.c_2.a(db, "conversation");
        // Returns at the first mismatching table, so a bad conversation table hides any problem in
        // message.
        if (!expectedConversation.equals(foundConversation)) {
            return new t.b_2(false, "conversation(com.rensatec.fakemessenger.models.Conversation).\n Expected:\n" + expectedConversation + "\n Found:\n" + foundConversation);
        }
        HashMap<String, a.s.b.c_2.a_2> hashMap2 = new HashMap<>(8);
        hashMap2.put("id", new a.s.b.c_2.a_2("id", "INTEGER", true, 1, null, 1));
        hashMap2.put("id_conversation", new a.s.b.c_2.a_2("id_conversation", "INTEGER", true, 0, null, 1));
        hashMap2.put("outgoing", new a.s.b.c_2.a_2("outgoing", "INTEGER", true, 0, null, 1));
        hashMap2.put("delivery_state", new a.s.b.c_2.a_2("delivery_state", "INTEGER", true, 0, null, 1));
        hashMap2.put("time", new a.s.b.c_2.a_2("time", "TEXT", true, 0, null, 1));
        hashMap2.put("type", new a.s.b.c_2.a_2("type", "INTEGER", true, 0, null, 1));
        hashMap2.put("content", new a.s.b.c_2.a_2("content", "TEXT", true, 0, null, 1));
        hashMap2.put("ord", new a.s.b.c_2.a_2("ord", "INTEGER", true, 0, null, 1));
        // The single foreign key must mirror the CREATE TABLE clause: delete cascades, update
        // takes no action.
        HashSet<a.s.b.c_2.b_2> hashSet = new HashSet<>(1);
        hashSet.add(new a.s.b.c_2.b_2("conversation", "CASCADE", "NO ACTION", Arrays.asList("id_conversation"), Arrays.asList("id")));
        a.s.b.c_2 expectedMessage = new a.s.b.c_2("message", hashMap2, hashSet, new HashSet<>(0));
        a.s.b.c_2 foundMessage = a.s.b.c_2.a(db, "message");
        // Success is reported only when both tables match.
        if (expectedMessage.equals(foundMessage)) {
            return new t.b_2(true, null);
        }
        return new t.b_2(false, "message(com.rensatec.fakemessenger.models.Message).\n Expected:\n" + expectedMessage + "\n Found:\n" + foundMessage);
    }
}

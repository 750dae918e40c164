/*
 * Supplies the schema hooks that Room's open helper calls around opening the database. It creates
 * the conversation and message tables along with their identity row, and drops them on a
 * destructive migration. Before a migration it clears the FTS sync triggers, and afterwards it
 * checks that the stored table layouts match the expected ones. The create, open and drop hooks
 * also pass the database to the callback lists held on the Impl given to the constructor, and
 * onOpen installs the database into that Impl. The delegate keeps no state of its own apart from
 * that one Impl reference.
 */
package app.database.migration;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import android.database.Cursor;

import com.rensatec.fakemessenger.db.WhatsappDatabase_Impl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public class DatabaseOpenDelegate extends RoomOpenHelper.Delegate {

    /**
     * The Impl whose callback lists these hooks walk and whose database slot onOpen fills; it is
     * set once and shared for the delegate's lifetime.
     */
    public final WhatsappDatabase_Impl database;

    /**
     * i is the schema version handed to Room's delegate base class.
     */
    public DatabaseOpenDelegate(WhatsappDatabase_Impl database, int i) {
        super(i);
        this.database = database;
    }

    // Drops the FTS content sync triggers left in the database.
    @Override
    public void onPreMigrate(SupportSQLiteDatabase db) {
        // Names are collected and the cursor closed before any trigger is dropped, so no DROP runs
        // while the query over sqlite_master is still open.
        final List<String> triggerNames = new ArrayList<>();

        final Cursor supportSQLiteQuery = db.query("SELECT name FROM sqlite_master WHERE type = 'trigger'");


        try {
            while (supportSQLiteQuery.moveToNext()) {
                triggerNames.add(supportSQLiteQuery.getString(0));
            }
        } finally {
            // Closing in finally keeps the cursor from staying open if reading a row throws.
            supportSQLiteQuery.close();

        }

        // Only triggers whose names carry this prefix are removed, and all others stay. If none
        // match, the database is left unchanged, and IF EXISTS keeps a repeat run from failing.
        for (final String triggerName : triggerNames) {
            if (triggerName.startsWith("room_fts_content_sync_")) {
                final String dropTriggerSql = "DROP TRIGGER IF EXISTS " + triggerName;
                db.execSQL(dropTriggerSql);
            }
        }
    }

    @Override
    public void onPostMigrate(SupportSQLiteDatabase db) {

    }

    // Creates both tables and stores the schema identity hash.
    @Override
    public void createAllTables(SupportSQLiteDatabase db) {
        // In the message table, id_conversation references conversation.id with ON DELETE CASCADE,
        // so deleting a conversation removes its messages once foreign keys are switched on in
        // onOpen. IF NOT EXISTS makes a second call leave existing tables and their rows alone.
        db.execSQL("CREATE TABLE IF NOT EXISTS `conversation` (`name` TEXT NOT NULL, `image` TEXT NOT NULL, `online` INTEGER NOT NULL, `typying` INTEGER NOT NULL, `status_text` TEXT NOT NULL, `date` TEXT NOT NULL, `last_message` TEXT NOT NULL, `last_time` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `message` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id_conversation` INTEGER NOT NULL, `outgoing` INTEGER NOT NULL, `delivery_state` INTEGER NOT NULL, `time` TEXT NOT NULL, `type` INTEGER NOT NULL, `content` TEXT NOT NULL, `ord` INTEGER NOT NULL, FOREIGN KEY(`id_conversation`) REFERENCES `conversation`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Room keeps the schema identity hash in row 42 of this table, and INSERT OR REPLACE
        // overwrites that row if it already exists. The CREATE statements above and the expected
        // layouts in onValidateSchema must describe the same columns, or a freshly created
        // database fails validation.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '334867bcb05df44c3107459e229517df')");



    }

    // Drops both tables and passes the database to every registered callback.
    @Override
    public void dropAllTables(SupportSQLiteDatabase db) {
        // Only these two tables are dropped; room_master_table is not touched here.
        db.execSQL("DROP TABLE IF EXISTS `conversation`");
        db.execSQL("DROP TABLE IF EXISTS `message`");
        // Nothing catches an exception from a callback, so a callback that throws stops the
        // remaining ones from running.
        if (WhatsappDatabase_Impl.getCallbacksForDrop(database) != null) {
            int size = WhatsappDatabase_Impl.getCallbacksForDropCount(database).size();
            for (int i = 0; i < size; i++) {
                ((RoomDatabase.Callback) WhatsappDatabase_Impl.getCallbacksForDropNotify(database).get(i)).onDestructiveMigration(db);
            }
        }
    }

    // Passes the new database to every registered create callback.
    @Override
    public void onCreate(SupportSQLiteDatabase db) {
        // Same shape as the drop loop: no list means no callbacks; the size is read once.
        if (WhatsappDatabase_Impl.getCallbacksForCreate(database) != null) {
            int size = WhatsappDatabase_Impl.getCallbacksForCreateCount(database).size();
            for (int i = 0; i < size; i++) {
                ((RoomDatabase.Callback) WhatsappDatabase_Impl.getCallbacksForCreateNotify(database).get(i)).onCreate(db);
            }
        }
    }

    // Hands the open database to the Impl, then passes it to every registered open callback.
    @Override
    public void onOpen(SupportSQLiteDatabase db) {
        WhatsappDatabase_Impl.setDatabase(database, db);
        // Foreign keys are off by default in SQLite; the message table's ON DELETE CASCADE needs
        // them on.
        db.execSQL("PRAGMA foreign_keys = ON");
        // Starts change tracking, so LiveData queries re-run after writes.
        WhatsappDatabase_Impl.initInvalidationTracker(database, db);
        // Open callbacks run last, after foreign keys are on and tracking has started.
        if (WhatsappDatabase_Impl.getCallbacksForOpen(database) != null) {
            int size = WhatsappDatabase_Impl.getCallbacksForOpenCount(database).size();
            for (int i = 0; i < size; i++) {
                ((RoomDatabase.Callback) WhatsappDatabase_Impl.getCallbacksForOpenNotify(database).get(i)).onOpen(db);
            }
        }
    }

    // Compares the expected table layouts with the ones found in the database.
    @Override
    public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // The capacity of 9 matches the nine conversation columns. Every column is declared not
        // null with no default, and only id has primary key position 1; the rest have 0.
        HashMap<String, TableInfo.Column> hashMap = new HashMap<>(9);
        hashMap.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        hashMap.put("image", new TableInfo.Column("image", "TEXT", true, 0, null, 1));
        hashMap.put("online", new TableInfo.Column("online", "INTEGER", true, 0, null, 1));
        hashMap.put("typying", new TableInfo.Column("typying", "INTEGER", true, 0, null, 1));
        hashMap.put("status_text", new TableInfo.Column("status_text", "TEXT", true, 0, null, 1));
        hashMap.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, 1));
        hashMap.put("last_message", new TableInfo.Column("last_message", "TEXT", true, 0, null, 1));
        hashMap.put("last_time", new TableInfo.Column("last_time", "TEXT", true, 0, null, 1));
        hashMap.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        TableInfo expectedConversation = new TableInfo("conversation", hashMap, new HashSet<>(0), new HashSet<>(0));
        // TableInfo.read builds the found layout from the live database. equals then compares it
        // with the expected one, so a changed type, nullability, key position or foreign key makes
        // validation fail.
        TableInfo foundConversation = TableInfo.read(db, "conversation");
        // Validation stops at the first mismatch. For example, if conversation lacks status_text,
        // message is never read, and the result names only conversation, with both layouts printed
        // side by side.
        if (!expectedConversation.equals(foundConversation)) {
            return new RoomOpenHelper.ValidationResult(false, "conversation(com.rensatec.fakemessenger.models.Conversation).\n Expected:\n" + expectedConversation + "\n Found:\n" + foundConversation);
        }
        HashMap<String, TableInfo.Column> hashMap2 = new HashMap<>(8);
        hashMap2.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        hashMap2.put("id_conversation", new TableInfo.Column("id_conversation", "INTEGER", true, 0, null, 1));
        hashMap2.put("outgoing", new TableInfo.Column("outgoing", "INTEGER", true, 0, null, 1));
        hashMap2.put("delivery_state", new TableInfo.Column("delivery_state", "INTEGER", true, 0, null, 1));
        hashMap2.put("time", new TableInfo.Column("time", "TEXT", true, 0, null, 1));
        hashMap2.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
        hashMap2.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, 1));
        hashMap2.put("ord", new TableInfo.Column("ord", "INTEGER", true, 0, null, 1));
        HashSet<TableInfo.ForeignKey> hashSet = new HashSet<>(1);
        // The arguments are the referenced table, the on-delete action, the on-update action, the
        // local columns and the referenced columns. They must match the FOREIGN KEY clause in
        // createAllTables: delete cascades and update takes no action.
        hashSet.add(new TableInfo.ForeignKey("conversation", "CASCADE", "NO ACTION", Arrays.asList("id_conversation"), Arrays.asList("id")));
        TableInfo expectedMessage = new TableInfo("message", hashMap2, hashSet, new HashSet<>(0));
        TableInfo foundMessage = TableInfo.read(db, "message");
        // Both tables matching is the only way to reach a valid result, and that result carries a
        // null message.
        if (expectedMessage.equals(foundMessage)) {
            return new RoomOpenHelper.ValidationResult(true, null);
        }
        return new RoomOpenHelper.ValidationResult(false, "message(com.rensatec.fakemessenger.models.Message).\n Expected:\n" + expectedMessage + "\n Found:\n" + foundMessage);
    }
}

/*
 * Concrete Room database that opens the SQLite file through a RoomOpenHelper, observes the
 * conversation and message tables, empties both on request and lazily builds one DAO of each kind.
 * Static accessors let the open delegate, which is given this instance, store the opened database
 * and read the base class's callback list.
 */
package com.rensatec.fakemessenger.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.database.migration.DatabaseOpenDelegate;
import app.db.dao.ConversationDao;
import app.db.dao.ConversationDaoImpl;
import app.db.dao.MessageDao;
import app.db.dao.MessageDaoImpl;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

public final class WhatsappDatabase_Impl extends WhatsappDatabase {
    public volatile ConversationDao _conversationDao;
    public volatile MessageDao _messageDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // Version 1 is passed to the delegate, and the two strings are the schema identity hashes
        // that RoomOpenHelper compares with those stored in the file on open.
        RoomOpenHelper _openCallback = new RoomOpenHelper(config, new DatabaseOpenDelegate(this, 1),
                "334867bcb05df44c3107459e229517df", "026fcde663a3b1a8db445316f595719a");
        SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name)
                .callback(_openCallback)
                .build();
        return config.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    // accessors for the open delegate, which lives outside this package
    public static SupportSQLiteDatabase setDatabase(WhatsappDatabase_Impl impl, SupportSQLiteDatabase _db) {
        impl.mDatabase = _db;
        return _db;
    }

    /**
     * Like every getCallbacks accessor below, this returns the base class's callback list itself
     * rather than a copy, so the caller sees the live list.
     */
    public static List getCallbacksForDrop(WhatsappDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List getCallbacksForDropCount(WhatsappDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static void initInvalidationTracker(WhatsappDatabase_Impl impl, SupportSQLiteDatabase _db) {
        impl.internalInitInvalidationTracker(_db);
    }

    public static List getCallbacksForDropNotify(WhatsappDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List getCallbacksForCreate(WhatsappDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List getCallbacksForCreateCount(WhatsappDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List getCallbacksForCreateNotify(WhatsappDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List getCallbacksForOpen(WhatsappDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List getCallbacksForOpenCount(WhatsappDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List getCallbacksForOpenNotify(WhatsappDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
        // Only the conversation and message tables are observed, and the empty maps mean there are
        // no shadow tables and no views.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "conversation", "message");
    }

    @Override
    public void clearAllTables() {
        // Fails when called on the main thread, because the deletes and VACUUM below block.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // Both deletes share one transaction, so a failure leaves both tables unchanged.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `conversation`");
            _db.execSQL("DELETE FROM `message`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs even if a delete threw, and the full checkpoint copies the write-ahead log into
            // the main file before VACUUM shrinks it.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction
            // is still open.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public ConversationDao conversationDao() {
        // Double-checked creation: the volatile read skips the lock once the DAO exists, and the
        // second check under the lock stops two threads from each building one.
        if (_conversationDao != null) {
            return _conversationDao;
        }
        synchronized (this) {
            if (_conversationDao == null) {
                _conversationDao = new ConversationDaoImpl(this);
            }
            return _conversationDao;
        }
    }

    @Override
    public MessageDao messageDao() {
        if (_messageDao != null) {
            return _messageDao;
        }
        synchronized (this) {
            if (_messageDao == null) {
                _messageDao = new MessageDaoImpl(this);
            }
            return _messageDao;
        }
    }
}

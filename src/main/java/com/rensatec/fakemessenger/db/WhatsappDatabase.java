/*
 * Declares the Room database that exposes the conversation and message DAOs, plus a companion
 * whose getDatabase builds one shared instance on first use and keeps it in INSTANCE, so later
 * callers get the same database.
 */
package com.rensatec.fakemessenger.db;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.db.dao.ConversationDao;
import app.db.dao.MessageDao;

public abstract class WhatsappDatabase extends RoomDatabase {
    public static volatile WhatsappDatabase INSTANCE;
    public static final Companion Companion = new Companion();

    public abstract ConversationDao conversationDao();

    public abstract MessageDao messageDao();

    public static final class Companion {
        private static final String DATABASE_NAME = "waf_database";

        public final WhatsappDatabase getDatabase(Context context) {
            WhatsappDatabase instance = INSTANCE;
            if (instance != null) {
                return instance;
            }
            synchronized (this) {
                // Checked again under the lock because another thread may have built the instance
                // while this one waited, which would create two databases.
                if (INSTANCE != null) {
                    return INSTANCE;
                }
                WhatsappDatabase database = Room
                        .databaseBuilder(
                                context.getApplicationContext(),
                                WhatsappDatabase.class,
                                DATABASE_NAME
                        ).build();
                INSTANCE = database;
                return database;
            }
        }
    }
}

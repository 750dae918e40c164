/*
 * Gives access to the message table over one RoomDatabase. The constructor builds insert, delete
 * and update adapters on that database. observeMessages returns LiveData of one conversation's
 * messages. The select runs in MessageQueryCallable, which reads this object's database field
 * whenever Room refreshes the LiveData.
 */
package app.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.lifecycle.LiveData;

import app.model.Message;

import java.util.List;

public final class MessageDaoImpl implements MessageDao {
    public final RoomDatabase database;
    
    public final EntityInsertionAdapter<Message> insertionAdapter;
    
    public final EntityDeletionOrUpdateAdapter<Message> deletionAdapter;
    
    public final EntityDeletionOrUpdateAdapter<Message> updateAdapter;
    
    public LiveData<List<Message>> observeMessages(final int conversationId) {
        // The 1 is the placeholder count for id_conversation = ?; rows come back sorted by ord,
        // ascending.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT `message`.`id` AS `id`, `message`.`id_conversation` AS `id_conversation`, `message`.`outgoing` AS `outgoing`, `message`.`delivery_state` AS `delivery_state`, `message`.`time` AS `time`, `message`.`type` AS `type`, `message`.`content` AS `content`, `message`.`ord` AS `ord` FROM message WHERE id_conversation = ? ORDER BY `ord`", 1);
        // bind conversationId to the first placeholder
        // Argument slots are 1-based, so index 1 is the first placeholder.
        query.bindLong(1, conversationId);
        // Room watches the whole message table, so a write to any conversation's messages reruns
        // this query, not only writes for conversationId.
        return this.database.getInvalidationTracker().createLiveData(new String[] { "message" }, false, new MessageQueryCallable(this, query));
    }
    
    public MessageDaoImpl(final RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new MessageInsertionAdapter(this, database);
        this.deletionAdapter = new MessageDeletionAdapter(this, database);
        this.updateAdapter = new MessageUpdateAdapter(this, database);
    }
}

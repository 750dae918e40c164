/*
 * Gives access to the conversation table over one RoomDatabase. The constructor builds insert,
 * delete and update adapters on that database. observeConversations returns LiveData that reruns a
 * full-table select whenever Room marks the conversation table as changed. The select runs in
 * ConversationQueryCallable, which reads this object's database field, so that field must be set
 * before any observer fires.
 */
package app.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.lifecycle.LiveData;

import app.model.Conversation;

import java.util.List;

public final class ConversationDaoImpl implements ConversationDao {
    public final RoomDatabase database;
    
    public final EntityInsertionAdapter<Conversation> insertionAdapter;
    
    public final EntityDeletionOrUpdateAdapter<Conversation> deletionAdapter;
    
    public final EntityDeletionOrUpdateAdapter<Conversation> updateAdapter;
    
    public ConversationDaoImpl(final RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new ConversationInsertionAdapter(this, database);
        this.deletionAdapter = new ConversationDeletionAdapter(this, database);
        this.updateAdapter = new ConversationUpdateAdapter(this, database);
    }
    
    /**
     * There is no WHERE or ORDER BY, so every row comes back in whatever order SQLite yields. The
     * argument count 0 matches the query having no placeholders.
     */
    public LiveData<List<Conversation>> observeConversations() {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT `conversation`.`name` AS `name`, `conversation`.`image` AS `image`, `conversation`.`online` AS `online`, `conversation`.`typying` AS `typying`, `conversation`.`status_text` AS `status_text`, `conversation`.`date` AS `date`, `conversation`.`last_message` AS `last_message`, `conversation`.`last_time` AS `last_time`, `conversation`.`id` AS `id` FROM conversation", 0);
        // The table name array decides which writes trigger a rerun, and false means the callable
        // does not run inside a transaction.
        return this.database.getInvalidationTracker().createLiveData(new String[] { "conversation" }, false, new ConversationQueryCallable(this, query));
    }
}

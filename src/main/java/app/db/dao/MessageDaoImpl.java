package app.db.dao;

import a.s.b_2;
import a.s.c_2;
import a.s.s;
import a.s.u;

import androidx.lifecycle.LiveData;

import app.model.Message;

import java.util.List;

/**
 * Owns the message table adapters and the per-conversation observer query.
 */
public final class MessageDaoImpl implements MessageDao {
    public final s database;
    
    public final c_2<Message> insertionAdapter;
    
    public final b_2<Message> deletionAdapter;
    
    public final b_2<Message> updateAdapter;
    
    /**
     * Returns messages of one conversation sorted by ord, re-queried when the message table
     * changes.
     */
    public LiveData<List<Message>> observeMessages(final int conversationId) {
        // The 1 reserves one bound argument, for the single placeholder.
        final u query = u.a("SELECT `message`.`id` AS `id`, `message`.`id_conversation` AS `id_conversation`, `message`.`outgoing` AS `outgoing`, `message`.`delivery_state` AS `delivery_state`, `message`.`time` AS `time`, `message`.`type` AS `type`, `message`.`content` AS `content`, `message`.`ord` AS `ord` FROM message WHERE id_conversation = ? ORDER BY `ord`", 1);
        // bind conversationId to the first placeholder
        query.g[1] = 2;
        // Argument slots are 1-based, so index 1 is the first placeholder. Type 2 in g marks the
        // slot as a long.
        query.c[1] = (long)conversationId;
        return this.database.g().a(new String[] { "message" }, false, new MessageQueryCallable(this, query));
    }
    
    public MessageDaoImpl(final s database) {
        this.database = database;
        this.insertionAdapter = new MessageInsertionAdapter(this, database);
        this.deletionAdapter = new MessageDeletionAdapter(this, database);
        this.updateAdapter = new MessageUpdateAdapter(this, database);
    }
}

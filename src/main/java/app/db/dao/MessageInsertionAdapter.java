/*
 * Inserts a Message. createQuery gives an eight-placeholder INSERT in column order, id first and
 * ord last. bind copies messageId, the conversation id, the flags, the texts and order into those
 * slots.
 */
package app.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model.Message;

public class MessageInsertionAdapter extends EntityInsertionAdapter
{
    public MessageInsertionAdapter(final MessageDaoImpl messageDaoImpl, final RoomDatabase database) {
        super(database);
    }
    
    @Override
    public String createQuery() {
        // nullif(?, 0) stores NULL instead of a messageId of 0, and OR ABORT stops the statement
        // on a constraint conflict.
        return "INSERT OR ABORT INTO `message` (`id`,`id_conversation`,`outgoing`,`delivery_state`,`time`,`type`,`content`,`ord`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
    }
    
    @Override
    public void bind(final SupportSQLiteStatement statement, final Object o) {
        final Message message = (Message)o;
        // messageId fills the id column; a value of 0 becomes NULL through the query's nullif.
        statement.bindLong(1, (long)message.messageId);
        statement.bindLong(2, (long)message.getConversationId());
        // outgoing binds 1 or 0. Further down, time and content bind NULL when they are null.
        statement.bindLong(3, (long)(message.outgoing ? 1 : 0));
        statement.bindLong(4, (long)message.deliveryState);
        final String time = message.time;
        if (time == null) {
            statement.bindNull(5);
        }
        else {
            statement.bindString(5, time);
        }
        statement.bindLong(6, (long)message.type);
        final String content = message.content;
        if (content == null) {
            statement.bindNull(7);
        }
        else {
            statement.bindString(7, content);
        }
        statement.bindLong(8, (long)message.order);
    }
}

/*
 * Rewrites one message row from a Message. The UPDATE sets all eight columns and finds the row by
 * id. bind fills slots 1 to 8 as the insert adapter does, then binds messageId again at slot 9.
 */
package app.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model.Message;

public class MessageUpdateAdapter extends EntityDeletionOrUpdateAdapter
{
    public MessageUpdateAdapter(final MessageDaoImpl messageDaoImpl, final RoomDatabase database) {
        super(database);
    }
    
    @Override
    public String createQuery() {
        // id is set from the same value it is matched by, so for messageId 12 the row stays at id
        // 12. OR ABORT stops the statement on a constraint conflict.
        return "UPDATE OR ABORT `message` SET `id` = ?,`id_conversation` = ?,`outgoing` = ?,`delivery_state` = ?,`time` = ?,`type` = ?,`content` = ?,`ord` = ? WHERE `id` = ?";
    }
    
    @Override
    public void bind(final SupportSQLiteStatement statement, final Object o) {
        final Message message = (Message)o;
        statement.bindLong(1, (long)message.messageId);
        statement.bindLong(2, (long)message.getConversationId());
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
        // Slot 9 is the WHERE key; if no row has this id, nothing is updated.
        statement.bindLong(9, (long)message.messageId);
    }
}

/*
 * Deletes one message row by id, binding the object's messageId into the single placeholder.
 */
package app.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model.Message;

public class MessageDeletionAdapter extends EntityDeletionOrUpdateAdapter
{
    public MessageDeletionAdapter(final MessageDaoImpl messageDaoImpl, final RoomDatabase database) {
        super(database);
    }
    
    @Override
    public String createQuery() {
        return "DELETE FROM `message` WHERE `id` = ?";
    }
    
    @Override
    public void bind(final SupportSQLiteStatement statement, final Object o) {
        // The raw Object is cast to Message, so any other type throws ClassCastException.
        statement.bindLong(1, (long)((Message)o).messageId);
    }
}

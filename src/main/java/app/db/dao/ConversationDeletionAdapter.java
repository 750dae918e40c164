/*
 * Deletes one conversation row by its id: createQuery gives the statement and bind fills its only
 * placeholder from the object's id field.
 */
package app.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model.Conversation;

public class ConversationDeletionAdapter extends EntityDeletionOrUpdateAdapter
{
    public ConversationDeletionAdapter(final ConversationDaoImpl conversationDaoImpl, final RoomDatabase database) {
        super(database);
    }
    
    @Override
    public String createQuery() {
        return "DELETE FROM `conversation` WHERE `id` = ?";
    }
    
    @Override
    public void bind(final SupportSQLiteStatement statement, final Object o) {
        // The raw adapter type passes in Object, so anything other than a Conversation fails the
        // cast with ClassCastException.
        statement.bindLong(1, (long)((Conversation)o).id);
    }
}

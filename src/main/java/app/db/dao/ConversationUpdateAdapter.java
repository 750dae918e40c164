/*
 * Updates one conversation row in place from a Conversation. The UPDATE sets all nine columns and
 * matches on id. bind fills slots 1 to 9 exactly as the insert adapter does, then binds id again
 * for the WHERE clause.
 */
package app.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model.Conversation;

public class ConversationUpdateAdapter extends EntityDeletionOrUpdateAdapter
{
    public ConversationUpdateAdapter(final ConversationDaoImpl conversationDaoImpl, final RoomDatabase database) {
        super(database);
    }
    
    @Override
    public String createQuery() {
        // OR ABORT undoes the statement on a constraint conflict. If no row has the given id, no
        // row changes.
        return "UPDATE OR ABORT `conversation` SET `name` = ?,`image` = ?,`online` = ?,`typying` = ?,`status_text` = ?,`date` = ?,`last_message` = ?,`last_time` = ?,`id` = ? WHERE `id` = ?";
    }
    
    @Override
    public void bind(final SupportSQLiteStatement statement, final Object o) {
        final Conversation conversation = (Conversation)o;
        final String name = conversation.name;
        if (name == null) {
            statement.bindNull(1);
        }
        else {
            statement.bindString(1, name);
        }
        final String image = conversation.image;
        if (image == null) {
            statement.bindNull(2);
        }
        else {
            statement.bindString(2, image);
        }
        // Booleans bind as 1 or 0; the field typing writes the column typying.
        statement.bindLong(3, (long)(conversation.online ? 1 : 0));
        statement.bindLong(4, (long)(conversation.typing ? 1 : 0));
        final String statusText = conversation.statusText;
        if (statusText == null) {
            statement.bindNull(5);
        }
        else {
            statement.bindString(5, statusText);
        }
        final String date = conversation.date;
        if (date == null) {
            statement.bindNull(6);
        }
        else {
            statement.bindString(6, date);
        }
        final String lastMessage = conversation.lastMessage;
        if (lastMessage == null) {
            statement.bindNull(7);
        }
        else {
            statement.bindString(7, lastMessage);
        }
        final String lastTime = conversation.lastTime;
        if (lastTime == null) {
            statement.bindNull(8);
        }
        else {
            statement.bindString(8, lastTime);
        }
        statement.bindLong(9, (long)conversation.id);
        // The same id fills both SET and WHERE, so the key never changes: for id 7 the statement
        // becomes SET ... `id` = 7 WHERE `id` = 7.
        statement.bindLong(10, (long)conversation.id);
    }
}

/*
 * Inserts a Conversation into the conversation table. createQuery supplies a nine-placeholder
 * INSERT, and bind copies the object's fields into those slots in column order, name at 1 through
 * id at 9. Nullable strings are bound as SQL NULL and booleans as 1 or 0.
 */
package app.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model.Conversation;

public class ConversationInsertionAdapter extends EntityInsertionAdapter
{
    public ConversationInsertionAdapter(final ConversationDaoImpl conversationDaoImpl, final RoomDatabase database) {
        super(database);
    }
    
    @Override
    public String createQuery() {
        // OR ABORT makes a constraint conflict, such as an existing id, abort the statement.
        // nullif(?, 0) stores NULL rather than 0 for the id, so an id of 0 is never written as it
        // is.
        return "INSERT OR ABORT INTO `conversation` (`name`,`image`,`online`,`typying`,`status_text`,`date`,`last_message`,`last_time`,`id`) VALUES (?,?,?,?,?,?,?,?,nullif(?, 0))";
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
        // online true binds 1 and false binds 0. The field typing fills the column spelled
        // typying.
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
        // Bound as it is; for id 0 the nullif in the query turns the value into NULL.
        statement.bindLong(9, (long)conversation.id);
    }
}

package app.db.dao;

import a.s.c_2;
import a.s.s;
import a.u.a.f_2;

import app.model.Conversation;

/**
 * Binds a Conversation to the insert statement, in the same column order as the SQL.
 */
public class ConversationInsertionAdapter extends c_2
{
    public ConversationInsertionAdapter(final ConversationDaoImpl conversationDaoImpl, final s database) {
        super(database);
    }
    
    @Override
    public String c() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a new row id. The column is
        // spelled typying to match the table.
        return "INSERT OR ABORT INTO `conversation` (`name`,`image`,`online`,`typying`,`status_text`,`date`,`last_message`,`last_time`,`id`) VALUES (?,?,?,?,?,?,?,?,nullif(?, 0))";
    }
    
    @Override
    public void a(final f_2 statement, final Object o) {
        final Conversation conversation = (Conversation)o;
        final String name = conversation.name;
        if (name == null) {
            // Null strings are bound as SQL NULL, because the string binder takes no null.
            statement.a(1);
        }
        else {
            statement.a(1, name);
        }
        final String image = conversation.image;
        if (image == null) {
            statement.a(2);
        }
        else {
            statement.a(2, image);
        }
        // Booleans are stored as 1 or 0. The query callable reads any non-zero value as true.
        statement.a(3, (long)(conversation.online ? 1 : 0));
        statement.a(4, (long)(conversation.typing ? 1 : 0));
        final String statusText = conversation.statusText;
        if (statusText == null) {
            statement.a(5);
        }
        else {
            statement.a(5, statusText);
        }
        final String date = conversation.date;
        if (date == null) {
            statement.a(6);
        }
        else {
            statement.a(6, date);
        }
        final String lastMessage = conversation.lastMessage;
        if (lastMessage == null) {
            statement.a(7);
        }
        else {
            statement.a(7, lastMessage);
        }
        final String lastTime = conversation.lastTime;
        if (lastTime == null) {
            statement.a(8);
        }
        else {
            statement.a(8, lastTime);
        }
        // The id is bound last, at position 9, to match its place in the column list.
        statement.a(9, (long)conversation.id);
    }
}

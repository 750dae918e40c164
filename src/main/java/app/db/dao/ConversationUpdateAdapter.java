package app.db.dao;

import a.s.b_2;
import a.s.s;
import a.u.a.f_2;

import app.model.Conversation;

/**
 * Rewrites every column of the conversation row whose id matches.
 */
public class ConversationUpdateAdapter extends b_2
{
    public ConversationUpdateAdapter(final ConversationDaoImpl conversationDaoImpl, final s database) {
        super(database);
    }
    
    @Override
    public String c() {
        // The id appears twice: parameter 9 sets it and parameter 10 selects the row.
        return "UPDATE OR ABORT `conversation` SET `name` = ?,`image` = ?,`online` = ?,`typying` = ?,`status_text` = ?,`date` = ?,`last_message` = ?,`last_time` = ?,`id` = ? WHERE `id` = ?";
    }
    
    @Override
    public void a(final f_2 statement, final Object o) {
        final Conversation conversation = (Conversation)o;
        final String name = conversation.name;
        if (name == null) {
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
        // Both id bindings use the same value, so the row keeps its id. Binding 9 alone would
        // leave the WHERE unbound.
        statement.a(9, (long)conversation.id);
        statement.a(10, (long)conversation.id);
    }
}

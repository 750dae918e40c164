package app.db.dao;

import a.s.b_2;
import a.s.s;
import a.u.a.f_2;

import app.model.Message;

/**
 * Rewrites every column of the message whose id matches.
 */
public class MessageUpdateAdapter extends b_2
{
    public MessageUpdateAdapter(final MessageDaoImpl messageDaoImpl, final s database) {
        super(database);
    }
    
    @Override
    public String c() {
        // Parameter 1 sets the id and parameter 9 selects the row.
        return "UPDATE OR ABORT `message` SET `id` = ?,`id_conversation` = ?,`outgoing` = ?,`delivery_state` = ?,`time` = ?,`type` = ?,`content` = ?,`ord` = ? WHERE `id` = ?";
    }
    
    @Override
    public void a(final f_2 statement, final Object o) {
        final Message message = (Message)o;
        statement.a(1, (long)message.messageId);
        statement.a(2, (long)message.getConversationId());
        statement.a(3, (long)(message.outgoing ? 1 : 0));
        statement.a(4, (long)message.deliveryState);
        final String time = message.time;
        if (time == null) {
            statement.a(5);
        }
        else {
            statement.a(5, time);
        }
        statement.a(6, (long)message.type);
        final String content = message.content;
        if (content == null) {
            statement.a(7);
        }
        else {
            statement.a(7, content);
        }
        statement.a(8, (long)message.order);
        // The WHERE id uses the same messageId as the SET, so the row keeps its id.
        statement.a(9, (long)message.messageId);
    }
}

package app.db.dao;

import a.s.c_2;
import a.s.s;
import a.u.a.f_2;

import app.model.Message;

/**
 * Binds a Message to the insert statement, in SQL column order.
 */
public class MessageInsertionAdapter extends c_2
{
    public MessageInsertionAdapter(final MessageDaoImpl messageDaoImpl, final s database) {
        super(database);
    }
    
    @Override
    public String c() {
        // An id of 0 becomes NULL, so SQLite assigns one. The ord column holds the message's
        // display order.
        return "INSERT OR ABORT INTO `message` (`id`,`id_conversation`,`outgoing`,`delivery_state`,`time`,`type`,`content`,`ord`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
    }
    
    @Override
    public void a(final f_2 statement, final Object o) {
        final Message message = (Message)o;
        statement.a(1, (long)message.messageId);
        statement.a(2, (long)message.getConversationId());
        // Outgoing is stored as 1 or 0.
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
        // The order value is bound last, at position 8, to match ord in the column list.
        statement.a(8, (long)message.order);
    }
}

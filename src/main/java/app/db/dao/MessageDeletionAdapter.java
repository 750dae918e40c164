package app.db.dao;

import a.s.b_2;
import a.s.s;
import a.u.a.f_2;

import app.model.Message;

/**
 * Deletes a message row matched only by its id.
 */
public class MessageDeletionAdapter extends b_2
{
    public MessageDeletionAdapter(final MessageDaoImpl messageDaoImpl, final s database) {
        super(database);
    }
    
    @Override
    public String c() {
        return "DELETE FROM `message` WHERE `id` = ?";
    }
    
    @Override
    public void a(final f_2 statement, final Object o) {
        // Only messageId is bound; the other fields are ignored.
        statement.a(1, (long)((Message)o).messageId);
    }
}

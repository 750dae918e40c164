package app.db.dao;

import a.s.b_2;
import a.s.s;
import a.u.a.f_2;

import app.model.Conversation;

/**
 * Deletes a conversation row matched only by its id.
 */
public class ConversationDeletionAdapter extends b_2
{
    public ConversationDeletionAdapter(final ConversationDaoImpl conversationDaoImpl, final s database) {
        super(database);
    }
    
    @Override
    public String c() {
        return "DELETE FROM `conversation` WHERE `id` = ?";
    }
    
    @Override
    public void a(final f_2 statement, final Object o) {
        // Only the id is bound; other fields of the object are ignored.
        statement.a(1, (long)((Conversation)o).id);
    }
}

/*
 * Deletes one conversation through the repository's DAO inside a single database transaction and
 * returns the number of rows removed.
 */
package app.repository;

import app.db.dao.ConversationDao;
import app.db.dao.ConversationDaoImpl;
import app.model.Conversation;

import java.util.concurrent.Callable;

public final class DeleteConversationTask<V> implements Callable {
    public DeleteConversationTask(ConversationRepository repository, Conversation conversation) {
        this.repository = repository;
        this.conversation = conversation;
    }

    public final Object call() {
        ConversationDao dao = this.repository.dao;
        // The repository's DAO must be a ConversationDaoImpl, or this cast throws
        // ClassCastException.
        ConversationDaoImpl impl = (ConversationDaoImpl) dao;
        // Runs the adapter inside a database transaction.
        impl.database.assertNotSuspendingTransaction();
        impl.database.beginTransaction();
        int count;
        try {
            count = impl.deletionAdapter.handle(this.conversation) + 0;
            // The transaction is marked successful only after handle returns. If handle throws,
            // the finally block ends the transaction unmarked, so it rolls back.
            impl.database.setTransactionSuccessful();
        } finally {
            impl.database.endTransaction();
        }
        return count;
    }

    public final ConversationRepository repository;
    public final Conversation conversation;
}

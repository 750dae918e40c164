/*
 * Updates one conversation through the repository's DAO inside a single database transaction and
 * returns the number of rows changed.
 */
package app.repository;

import app.db.dao.ConversationDao;
import app.db.dao.ConversationDaoImpl;
import app.model.Conversation;

import java.util.concurrent.Callable;

public final class UpdateConversationTask<V> implements Callable {
    public UpdateConversationTask(ConversationRepository repository, Conversation conversation) {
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
            count = impl.updateAdapter.handle(this.conversation) + 0;
            // Reached only if handle did not throw. Without this mark, endTransaction in the
            // finally block discards the update.
            impl.database.setTransactionSuccessful();
        } finally {
            impl.database.endTransaction();
        }
        return count;
    }

    public final ConversationRepository repository;
    public final Conversation conversation;
}

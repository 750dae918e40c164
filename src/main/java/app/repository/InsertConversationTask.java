/*
 * Inserts one conversation inside a database transaction and reports the new row id, or a default
 * error message, through the repository's shared result LiveData. It returns Kotlin's Unit as its
 * Callable value.
 */
package app.repository;

import androidx.lifecycle.MutableLiveData;

import app.db.dao.ConversationDao;
import app.db.dao.ConversationDaoImpl;
import app.model.Conversation;
import app.resource.Resource;

import core.ErrorMessages;

import kotlin.Unit;

import java.util.concurrent.Callable;

public final class InsertConversationTask<V> implements Callable {
    public InsertConversationTask(ConversationRepository repository, Conversation conversation) {
        this.repository = repository;
        this.conversation = conversation;
    }

    public final Object call() {
        ConversationDao dao = this.repository.dao;
        // Like the other tasks, this requires the repository's DAO to be a ConversationDaoImpl.
        ConversationDaoImpl impl = (ConversationDaoImpl) dao;
        // Runs the adapter inside a database transaction.
        impl.database.assertNotSuspendingTransaction();
        impl.database.beginTransaction();
        long id;
        try {
            id = impl.insertionAdapter.insertAndReturnId(this.conversation);
            impl.database.setTransactionSuccessful();
        } finally {
            impl.database.endTransaction();
        }
        // Only a positive id counts as success. Zero or a negative id posts ERROR with null data
        // and the default message.
        if (id > 0L) {
            // postValue is used because this runs off the main thread. If several posts arrive
            // before delivery, observers see only the latest.
            this.repository.result.postValue(new Resource(Resource.Status.SUCCESS, id, null));
        } else {
            MutableLiveData<Resource<Long>> result = this.repository.result;
            String message = ErrorMessages.defaultMessage();
            result.postValue(new Resource(Resource.Status.ERROR, null, message));
        }

        return Unit.INSTANCE;
    }

    public final ConversationRepository repository;
    public final Conversation conversation;
}

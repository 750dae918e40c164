package app.repository;

import a.p.MutableLiveData;

import app.db.dao.ConversationDao;
import app.db.dao.ConversationDaoImpl;
import app.model.Conversation;
import app.resource.Resource;

import core.ErrorMessages;

import h.Unit;

import java.util.concurrent.Callable;

/**
 * Inserts one conversation in a transaction and posts the outcome to the repository's result.
 */
public final class InsertConversationTask<V> implements Callable {
    public InsertConversationTask(ConversationRepository repository, Conversation conversation) {
        this.repository = repository;
        this.conversation = conversation;
    }

    public final Object call() {
        ConversationDao dao = this.repository.dao;
        ConversationDaoImpl impl = (ConversationDaoImpl) dao;
        // Runs the adapter inside a database transaction.
        impl.database.b();
        // Commits only if the adapter returns normally; end in finally rolls back otherwise.
        impl.database.c();
        long id;
        try {
            id = impl.insertionAdapter.a(this.conversation);
            impl.database.m();
        } finally {
            impl.database.e();
        }
        // A row id of 0 or less is treated as a failed insert and reported as an ERROR with the
        // default message.
        if (id > 0L) {
            // The SUCCESS resource carries the new row id as its data.
            this.repository.result.a(new Resource(Resource.Status.SUCCESS, id, null));
        } else {
            MutableLiveData<Resource<Long>> result = this.repository.result;
            String message = ErrorMessages.defaultMessage();
            result.a(new Resource(Resource.Status.ERROR, null, message));
        }

        return Unit.INSTANCE;
    }

    public final ConversationRepository repository;
    public final Conversation conversation;
}

/*
 * Gives the chat screen access to message storage. Each of the three write methods runs one DAO
 * adapter call inside a database transaction, and getMessages returns the DAO's observable list
 * for an id. Every method reaches the DAO through DaoHolder.dao, which must be a MessageDaoImpl or
 * the cast fails.
 */
package app.chat.messages;

import androidx.lifecycle.ViewModel;

import android.app.Application;

import androidx.lifecycle.LiveData;

import app.db.dao.MessageDaoImpl;
import app.model.Message;
import app.repository.DaoHolder;
import collections.h_2;

import java.util.List;

public final class MessageViewModel extends ViewModel {

    public final DaoHolder repository;

    public final void deleteMessage( Message message) {
        if (message == null) {
            h_2.a("message");
            throw null;
        } else {
            // endTransaction() sits in finally, so it runs even when the adapter throws.
            // setTransactionSuccessful() runs only after the adapter call returns normally.
            MessageDaoImpl dao = (MessageDaoImpl) repository.dao;
            // The assertion runs before beginTransaction, so a failure there leaves no transaction
            // open.
            dao.database.assertNotSuspendingTransaction();
            dao.database.beginTransaction();
            try {
                dao.deletionAdapter.handle(message);
                dao.database.setTransactionSuccessful();
            } finally {
                dao.database.endTransaction();
            }
        }
    }

    public final void updateMessage( Message message) {
        if (message == null) {
            h_2.a("message");
            throw null;
        } else {
            MessageDaoImpl dao = (MessageDaoImpl) repository.dao;
            dao.database.assertNotSuspendingTransaction();
            // Follows the same pattern as deleteMessage: when the update throws,
            // setTransactionSuccessful is skipped, so endTransaction does not commit it.
            dao.database.beginTransaction();
            try {
                dao.updateAdapter.handle(message);
                dao.database.setTransactionSuccessful();
            } finally {
                dao.database.endTransaction();
            }
        }
    }

    public final void insertMessage( Message message) {
        if (message == null) {
            h_2.a("message");
            throw null;
        } else {
            MessageDaoImpl dao = (MessageDaoImpl) repository.dao;
            dao.database.assertNotSuspendingTransaction();
            dao.database.beginTransaction();
            try {
                // The generated row id is discarded, so callers learn nothing about the new row
                // from this method.
                dao.insertionAdapter.insertAndReturnId(message);
                dao.database.setTransactionSuccessful();
            } finally {
                dao.database.endTransaction();
            }
        }
    }

    public final LiveData <List<Message>> getMessages(int id) {
        // No transaction is opened here; the returned LiveData comes straight from the DAO query
        // for this id.
        return ((MessageDaoImpl) repository.dao).observeMessages(id);
    }

    public MessageViewModel( DaoHolder repository, Application application) {
        super();
        // The application must be non-null but is not kept; only the repository is stored.
        if (repository == null) {
            h_2.a("messageRepository");
            throw null;
        } else if (application == null) {
            h_2.a("application");
            throw null;
        } else {
            this.repository = repository;
        }
    }
}

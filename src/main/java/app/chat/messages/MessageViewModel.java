package app.chat.messages;

import a.p.A;

import android.app.Application;

import androidx.lifecycle.LiveData;

import app.db.dao.MessageDaoImpl;
import app.model.Message;
import app.repository.DaoHolder;
import collections.h_2;

import java.util.List;

/**
 * Each write runs synchronously on the calling thread. The callables in this package wrap these
 * calls.
 */
public final class MessageViewModel extends A {

    public final DaoHolder repository;

    public final void deleteMessage( Message message) {
        if (message == null) {
            h_2.a("message");
            throw null;
        } else {
            // e() sits in finally, so it runs even when the adapter throws. m() runs only after
            // the adapter call returns normally.
            MessageDaoImpl dao = (MessageDaoImpl) repository.messageDao;
            dao.database.b();
            dao.database.c();
            try {
                dao.deletionAdapter.a(message);
                dao.database.m();
            } finally {
                dao.database.e();
            }
        }
    }

    public final void updateMessage( Message message) {
        if (message == null) {
            h_2.a("message");
            throw null;
        } else {
            MessageDaoImpl dao = (MessageDaoImpl) repository.messageDao;
            dao.database.b();
            dao.database.c();
            try {
                dao.updateAdapter.a(message);
                dao.database.m();
            } finally {
                dao.database.e();
            }
        }
    }

    public final void insertMessage( Message message) {
        if (message == null) {
            h_2.a("message");
            throw null;
        } else {
            MessageDaoImpl dao = (MessageDaoImpl) repository.messageDao;
            dao.database.b();
            dao.database.c();
            try {
                dao.insertionAdapter.a(message);
                dao.database.m();
            } finally {
                dao.database.e();
            }
        }
    }

    /**
     * Returns the DAO's live list for id. This class adds no filtering of its own.
     */
    public final LiveData <List<Message>> getMessages(int id) {
        return ((MessageDaoImpl) repository.messageDao).getMessages(id);
    }

    /**
     * application is checked for null but is not kept.
     */
    public MessageViewModel( DaoHolder repository, Application application) {
        super();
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

/*
 * Builds a DaoHolder around the message DAO of the database looked up from the application. Each
 * get makes a new holder, but AppComponent's DoubleCheck keeps only the first one.
 */
package app.di;

import a.v.O;

import android.app.Application;

import app.repository.DaoHolder;

import com.rensatec.fakemessenger.db.WhatsappDatabase;

public final class MessageDaoProvider implements dagger.internal.Factory {
    public final javax.inject.Provider<Application> applicationProvider;

    @Override
    public Object get() {
        // The application is read when get runs, so the lookup waits until the first request.
        Application application = this.applicationProvider.get();
        DaoHolder messageDao = new DaoHolder(WhatsappDatabase.Companion.getDatabase(application).messageDao());
        O.c(messageDao, "Cannot return null from a non-@Nullable @Provides method");
        return messageDao;
    }

    public MessageDaoProvider(javax.inject.Provider<Application> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }
}

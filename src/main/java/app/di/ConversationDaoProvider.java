/*
 * Builds a ConversationRepository around the conversation DAO of the database looked up from the
 * application. Every get call builds a new repository, but AppComponent wraps this factory in
 * DoubleCheck, so only the first call does.
 */
package app.di;

import a.v.O;

import android.app.Application;

import app.repository.ConversationRepository;

import com.rensatec.fakemessenger.db.WhatsappDatabase;

public final class ConversationDaoProvider implements dagger.internal.Factory {
    public final javax.inject.Provider<Application> applicationProvider;

    @Override
    public Object get() {
        // The application is read when get runs, not when the factory is built.
        Application application = this.applicationProvider.get();
        ConversationRepository conversationDao = new ConversationRepository(WhatsappDatabase.Companion.getDatabase(application).conversationDao());
        O.c(conversationDao, "Cannot return null from a non-@Nullable @Provides method");
        return conversationDao;
    }

    public ConversationDaoProvider(javax.inject.Provider<Application> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }
}

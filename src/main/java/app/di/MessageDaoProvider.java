package app.di;

import a.v.O;

import android.app.Application;

import app.repository.DaoHolder;

import com.rensatec.fakemessenger.db.WhatsappDatabase;

/**
 * Builds a DaoHolder over the shared database's message DAO; AppComponent wraps it so it is built
 * once.
 */
public final class MessageDaoProvider implements c.b.b_2 {
    public final g.a.a_2<Application> applicationProvider;

    @Override
    public Object get() {
        Application application = this.applicationProvider.get();
        DaoHolder messageDao = new DaoHolder(WhatsappDatabase.Companion.getInstance(application).messageDao());
        // Fails fast on a null result instead of handing null to the consumer.
        O.c(messageDao, "Cannot return null from a non-@Nullable @Provides method");
        return messageDao;
    }

    public MessageDaoProvider(g.a.a_2<Application> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }
}

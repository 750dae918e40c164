/*
 * Builds a MessageViewModel from the repository and application providers; each get call reads
 * both providers and returns a new instance.
 */
package app.chat.messages;

import android.app.Application;

import app.repository.DaoHolder;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class MessageViewModelFactory implements Factory {

    public final Provider<DaoHolder> repositoryProvider;
    public final Provider<Application> applicationProvider;



    @Override
    public Object get() {
        // Nothing is cached, so two get calls give two separate view models.
        DaoHolder h = repositoryProvider.get();
        return new MessageViewModel(h,this.applicationProvider.get());
    }

    public MessageViewModelFactory(Provider< DaoHolder> repositoryProvider,Provider< Application> applicationProvider) {
       this.repositoryProvider=repositoryProvider;
        this.applicationProvider=applicationProvider;

    }
}

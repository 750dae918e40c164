/*
 * Dagger factory that builds a new ChatViewModel on each get() call, taking the repository and
 * application from their providers at that moment.
 */
package app.ui.chat;

import android.app.Application;

import app.repository.ConversationRepository;

public final class ChatViewModelFactory implements dagger.internal.Factory {


    @Override
    public Object get() {
        // Both providers are asked again on every call, so no ChatViewModel instance is kept here.
        return new ChatViewModel(this.repositoryProvider.get(), this.applicationProvider.get());
    }

    public ChatViewModelFactory(javax.inject.Provider<ConversationRepository> repositoryProvider, javax.inject.Provider<Application> applicationProvider) {
        this.repositoryProvider = repositoryProvider;
        this.applicationProvider = applicationProvider;
    }
    public final javax.inject.Provider<ConversationRepository> repositoryProvider;
    public final javax.inject.Provider<Application> applicationProvider;
}

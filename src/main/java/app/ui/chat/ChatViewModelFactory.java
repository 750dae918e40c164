package app.ui.chat;

import android.app.Application;

import app.repository.ConversationRepository;

/**
 * Builds a ChatViewModel from its providers each time get is called.
 */
public final class ChatViewModelFactory implements c.b.b_2 {


    @Override
    public Object get() {
        return new ChatViewModel(this.repositoryProvider.get(), this.applicationProvider.get());
    }

    public ChatViewModelFactory(g.a.a_2<ConversationRepository> repositoryProvider, g.a.a_2<Application> applicationProvider) {
        this.repositoryProvider = repositoryProvider;
        this.applicationProvider = applicationProvider;
    }
    public final g.a.a_2<ConversationRepository> repositoryProvider;
    public final g.a.a_2<Application> applicationProvider;
}

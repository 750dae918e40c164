package app.chat.messages;

import android.app.Application;

import app.repository.DaoHolder;
import c.b.b_2;
import g.a.a_2;

public final class MessageViewModelFactory implements b_2 {

    public final a_2<DaoHolder> repositoryProvider;
    public final a_2<Application> applicationProvider;



    /**
     * Both providers are pulled on every call, so each get() builds a new MessageViewModel.
     */
    @Override
    public Object get() {
        DaoHolder h = repositoryProvider.get();
        return new MessageViewModel(h,this.applicationProvider.get());
    }

    public MessageViewModelFactory(a_2< DaoHolder> repositoryProvider,a_2< Application> applicationProvider) {
       this.repositoryProvider=repositoryProvider;
        this.applicationProvider=applicationProvider;

    }
}

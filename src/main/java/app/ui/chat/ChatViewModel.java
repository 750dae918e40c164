/*
 * Gives the chat screen its conversation data and forwards edits to ConversationRepository. Reads
 * come from the repository's DAO as LiveData. Insert status flows through the repository's shared
 * result LiveData, which addConversation sets to LOADING before running the insert on an I/O
 * thread.
 */
package app.ui.chat;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import android.app.Application;

import androidx.lifecycle.LiveData;

import app.db.dao.ConversationDaoImpl;
import app.model.Conversation;
import app.repository.ConversationRepository;
import app.repository.InsertConversationTask;
import app.resource.Resource;

import collections.h_2;

import java.util.List;

public final class ChatViewModel extends ViewModel {

    public final ConversationRepository repository;

    /**
     * The application must be non-null but is not stored; only the repository is kept.
     */
    public ChatViewModel(ConversationRepository repository, Application application) {
        super();
        if (repository == null) {
            h_2.a("conversationRepository");
            throw null;
        } else if (application == null) {
            h_2.a("application");
            throw null;
        }
        this.repository = repository;
    }

    public final LiveData<List<Conversation>> getConversations() {
        return ((ConversationDaoImpl) this.repository.dao).observeConversations();
    }

    /**
     * Observers of this see every status written to the repository's result, including the LOADING
     * that addConversation sets.
     */
    public final LiveData<Resource<Long>> getStatus() {
        return this.repository.result;
    }

    public final void addConversation(Conversation conversation) {
        if (conversation != null) {
            ConversationRepository repository = this.repository;
            // setValue must be called on the main thread, so addConversation has to be called from
            // there.
            MutableLiveData result = repository.result;
            Long pendingId = -5L;
            // Report loading, then run the insert in the background.
            result.setValue(new Resource<Long>(Resource.Status.LOADING, pendingId, null));
            // subscribeOn(io()) moves the InsertConversationTask call to an I/O thread, and
            // subscribe() starts it, so addConversation returns before the insert finishes.
            io.reactivex.Completable.fromCallable(new InsertConversationTask(repository, conversation)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe();
        } else {
            h_2.a("conversation");
            throw null;
        }
    }


    public final void updateConversation(Conversation conversation) {
        if (conversation != null) {
            // Update and delete go straight to the repository and write no status to result.
            this.repository.updateConversation(conversation);
        } else {
            h_2.a("conversation");
            throw null;
        }
    }

    public final void deleteConversation(Conversation conversation) {
        if (conversation != null) {
            this.repository.deleteConversation(conversation);
        } else {
            h_2.a("conversation");
            throw null;
        }
    }

}

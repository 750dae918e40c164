/*
 * Runs conversation updates and deletes as Callable tasks on RxJava's io scheduler. It also holds
 * the LiveData to which InsertConversationTask posts its outcome.
 */
package app.repository;

import androidx.lifecycle.MutableLiveData;

import app.db.dao.ConversationDao;
import app.model.Conversation;
import app.resource.Resource;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

public final class ConversationRepository {
    public MutableLiveData<Resource<Long>> result;
    public final ConversationDao dao;

    /**
     * Fire-and-forget: Completable.fromCallable ignores the row count the task returns, and the
     * caller is not told when the task finishes.
     */
    public final void updateConversation(Conversation conversation) {
        Completable.fromCallable(new UpdateConversationTask(this, conversation))
                .subscribeOn(Schedulers.io()).subscribe();
    }

    public final void deleteConversation(Conversation conversation) {
        Completable.fromCallable(new DeleteConversationTask(this, conversation))
                .subscribeOn(Schedulers.io()).subscribe();
    }

    public ConversationRepository(ConversationDao dao) {
        super();
        this.dao = dao;
        this.result = new MutableLiveData<>();
    }
}

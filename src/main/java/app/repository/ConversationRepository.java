package app.repository;

import a.p.MutableLiveData;

import app.db.dao.ConversationDao;
import app.model.Conversation;
import app.resource.Resource;

import f.a.f_2;
import f.a.h.b_2;

public final class ConversationRepository {
    /**
     * Insert outcomes are posted here; update and delete do not post to it.
     */
    public MutableLiveData<Resource<Long>> result;
    public final ConversationDao dao;

    public final void updateConversation(Conversation conversation) {
        // Update and delete each run as a task on a background scheduler; nothing here waits for
        // the row count.
        f_2.a(new UpdateConversationTask(this, conversation))
                .b(b_2.a()).b();
    }

    public final void deleteConversation(Conversation conversation) {
        f_2.a(new DeleteConversationTask(this, conversation))
                .b(b_2.a()).b();
    }

    public ConversationRepository(ConversationDao dao) {
        super();
        this.dao = dao;
        this.result = new MutableLiveData<>();
    }
}

package app.chat.messages;

import app.model.Message;
import com.rensatec.fakemessenger.ui.message.MessageActivity;

import java.util.concurrent.Callable;

/**
 * Writes the message through the view model's update path, on whichever thread runs call().
 */
public final class DeleteMessageCallable<V> implements Callable {

    public final MessageActivity activity;

    public final Message message;

    public DeleteMessageCallable(MessageActivity activity,  Message message) {
        this.activity = activity;
        this.message = message;
    }

    public final Object call() {
        this.activity.getViewModel().updateMessage(this.message);
        return kotlin.Unit.INSTANCE;
    }
}

/*
 * Deletes its stored message through the activity's view model when called, wrapping
 * MessageViewModel.deleteMessage as a Callable.
 */
package app.chat.messages;

import app.model.Message;
import com.rensatec.fakemessenger.ui.message.MessageActivity;

import java.util.concurrent.Callable;

public final class RetryMessageCallable<V> implements Callable {

    public final MessageActivity activity;

    public final Message message;

    public RetryMessageCallable(MessageActivity activity,  Message message) {
        this.activity = activity;
        this.message = message;
    }

    public final Object call() {
        this.activity.getViewModel().deleteMessage(this.message);
        // The delete yields no value, so call returns the Kotlin Unit singleton.
        return kotlin.Unit.INSTANCE;
    }
}

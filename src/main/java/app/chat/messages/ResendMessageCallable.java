/*
 * Inserts its stored message through the activity's view model when called, wrapping
 * MessageViewModel.insertMessage as a Callable.
 */
package app.chat.messages;

import app.model.Message;
import com.rensatec.fakemessenger.ui.message.MessageActivity;

import java.util.concurrent.Callable;

public final class ResendMessageCallable<V> implements Callable {

    public final MessageActivity activity;

    public final Message message;

    public ResendMessageCallable(MessageActivity activity,  Message message) {
        this.activity = activity;
        this.message = message;
    }

    public final Object call() {
        this.activity.getViewModel().insertMessage(this.message);
        // The insert yields no value, so call returns the Kotlin Unit singleton.
        return kotlin.Unit.INSTANCE;
    }
}

/*
 * Ties an EditTextDialog for one message to the MessageActionHandler that opened it; both
 * onConfirm and onCancel leave the handler and the message untouched.
 */
package app.chat.messages;

import app.model.Message;
import app.ui.textdialog.EditTextDialog;

public final class ConfirmListener implements EditTextDialog.Listener {

    public final MessageActionHandler handler;

    public final Message message;

    public ConfirmListener(MessageActionHandler handler, Message message) {
        this.handler = handler;
        this.message = message;
    }

    public void onConfirm() {
    }

    public void onCancel() {
    }
}

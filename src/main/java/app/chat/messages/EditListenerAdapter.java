/*
 * Carries the MessageActionHandler into EditMessageDialog, whose listener interface declares no
 * methods.
 */
package app.chat.messages;

public final class EditListenerAdapter implements EditMessageDialog.EditListener {

    public final MessageActionHandler handler;

    public EditListenerAdapter(MessageActionHandler handler) {
        this.handler = handler;
    }


}

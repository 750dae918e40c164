/*
 * Routes row actions from the message list. Editing opens one of two dialogs depending on the
 * message type, and deleting passes the message to MessageActivity.requestDelete along with the
 * stored activity.
 */
package app.chat.messages;

import app.model.Message;
import app.ui.textdialog.EditTextDialog;
import com.rensatec.fakemessenger.ui.message.MessageActivity;

import collections.h_2;

public final class MessageActionHandler implements MessageActions {

    public final MessageActivity activity;

    public void editMessage(Message message) {
        if (message == null) {
            h_2.a("message");
            throw null;
        } else {
           MessageActivity context = this.activity;

            int type = message.type;

           // Type 5 gets a plain text dialog seeded with the content and a ConfirmListener. Every
           // other type gets the full EditMessageDialog for text, direction, time and status.
           if (type == 5){
               EditTextDialog dial = new EditTextDialog(context,message.content);
               dial.listener= new ConfirmListener(this,message);
               dial.show();

           } else {
               EditMessageDialog.EditListener listener;

               MessageActivity parent;


               Message target = message;
               listener = new EditListenerAdapter(this);

               parent = this.activity;
               // A null activity ends editing with an exception before any dialog is built.
               if (parent == null) {
                   h_2.a("context");
                   throw null;
               }

               (new EditMessageDialog(parent, target, listener)).show();

           }

        }
    }

    public void deleteMessage(Message message) {
        if (message == null) {
            h_2.a("message");
            throw null;
        }
        MessageActivity.requestDelete(this.activity, message);


    }


    public MessageActionHandler( MessageActivity activity) {
        this.activity = activity;
    }


}

/*
 * Shows one message in an editable dialog. onCreate binds the layout's views, wires four of them
 * to a shared click listener and, for an existing message, fills in text, direction, time and
 * status icon. The status ImageView's tag carries the delivery state number. onTimeSet rewrites
 * the time button's label after a picker returns. View fields stay null until onCreate runs, so
 * getIvStatus and onTimeSet must be called after it.
 */
package app.chat.messages;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;

import com.rensatec.fakemessenger.R;

import app.BaseActivity;
import app.model.Message;
import app.ui.dialog.TransparentDialog;
import app.util.StringConcat;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;
import collections.h_2;
import unnamed.MessageClickListener;

/**
 * Dialog for editing a message's text, direction, time and delivery state. When message is null,
 * the fields are left empty. onTimeSet receives the picked hour and minute.
 */
public final class EditMessageDialog extends TransparentDialog implements TimePickerDialog.OnTimeSetListener {

    public Button btnTime;
    public Button btnApply;
    public Button btnDelete;
    public RadioGroup radioGroup;
    public ImageView ivStatus;
    public EditText etText;

    /**
     * The message being shown; this class assigns it only in the constructor and never writes
     * values back into it.
     */
    public Message message;

    @Override
    public void onTimeSet(TimePickerDialog timePicker, int hour, int minute, int second) {
        // The seconds value is ignored. An hour or minute below 10 gets a "0" prefix before the
        // two are joined with a colon, so hour 9 and minute 5 give 09:05, while 14 and 30 give
        // 14:30.
        String hourString = StringConcat.ofInt("", hour);
        String minuteString = StringConcat.ofInt("", minute);
        if (hour < 10) {
            hourString = StringConcat.ofString("0", hourString);
        }
        if (minute < 10) {
            minuteString = StringConcat.ofString("0", minuteString);
        }
        // btnTime is set only in onCreate, so a picker result that arrives before onCreate ends in
        // an exception.
        if (btnTime ==null){
            h_2.b("btnTime");
            throw null;
        }
         btnTime.setText(hourString + ":" + minuteString);
    }

    /**
     * Declares no methods, so the dialog holds its listener without ever calling it.
     */
    public interface EditListener{

    }

    public EditListener listener;

    /**
     * Only stores its arguments; views are looked up later in onCreate, so no view field can be
     * used straight after construction.
     */
    public EditMessageDialog(BaseActivity parent, Message message, EditListener listener) {
        super(parent);

        this.message = message;

        this.listener = listener;

        this.parent = parent;

    }

    public BaseActivity parent;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must run first, because each findViewById below searches the layout it
        // inflates.
        setContentView(R.layout.dialog_edit_message);

        View views=null;

        // Any lookup that returns null ends onCreate with an exception, so the layout must contain
        // all six ids. Each cast also assumes the id names a view of the matching type.
        views=findViewById(R.id.rg_outgoing);
        if(views==null)
        {h_2.a();
        throw null;
        }
        RadioGroup radioGroup =(RadioGroup) views;
        this.radioGroup=radioGroup;

        views=findViewById(R.id.btn_time);
        if(views==null)
        {h_2.a();
        throw null;
        }
        Button button =(Button) views;
        this.btnTime=button;

        views=findViewById(R.id.iv_status);
        if(views==null)
        {h_2.a();
        throw null;
        }
     ImageView imageView =(ImageView) views;
        this.ivStatus=imageView ;

        views=findViewById(R.id.et_text);
        if(views==null)
        {h_2.a();
        throw null;
        }
        EditText editText =(EditText) views;
        this.etText=editText ;

        views=findViewById(R.id.btn_delete);
        if(views==null)
        {h_2.a();
        throw null;
        }
        button =(Button) views;
        this.btnDelete=button ;

        views=findViewById(R.id.btn_apply);
        if(views==null)
        {h_2.a();
        throw null;
        }
         button =(Button) views;
        this.btnApply=button ;



        if (btnTime ==null){
            h_2.b("btnTime");
            throw null;
        }
         // One click listener class serves the time button, the apply button, the delete button
         // and the status icon. The four are told apart by the indices 0 to 3, each passed along
         // with this dialog.
         btnTime.setOnClickListener(new MessageClickListener(0,this));

        if (btnApply==null){
            h_2.b("btnApply");
            throw null;
        }
         btnApply.setOnClickListener(new MessageClickListener(1,this));
        if (btnDelete==null){
            h_2.b("btnDelete");
            throw null;
        }
         btnDelete.setOnClickListener(new MessageClickListener(2,this));

        if (ivStatus==null){
            h_2.b("ivStatus");
            throw null;
        }
         ivStatus.setOnClickListener(new MessageClickListener(3,this));


        // An existing message fills the views from its values; otherwise only the status tag is
        // set, to 3.
        if (message!=null) {
        if (etText==null){
            h_2.b("etText");
            throw null;
        }
        etText.setText(message.content);


            // A null outgoing flag ends onCreate with an exception; true checks the outgoing radio
            // button and false checks the incoming one.
            Boolean outgoingValue= null;
            if (message != null) {
                outgoingValue = message.outgoing;
            }
            Boolean isOutgoing=outgoingValue;
            if (isOutgoing==null)
            { h_2.a();
            throw null;
                }

            if (isOutgoing){
                if (radioGroup ==null){
                    h_2.b("radioGroup");
                    throw null;
                }
                 radioGroup.check(R.id.rb_outgoing);
            }else {
                if (radioGroup ==null){
                    h_2.b("radioGroup");
                    throw null;
                }
                 radioGroup.check(R.id.rb_incoming);
            }

            if (btnTime ==null){
                h_2.b("btnTime");
                throw null;
            }
             // The stored time text is copied as it is, with no zero padding, unlike the labels
             // written by onTimeSet.
             btnTime.setText(message!=null?message.time:null);
            if (ivStatus==null){
                h_2.b("ivStatus");
                throw null;
            }
             // The tag holds the delivery state number, the same value tested just below to pick
             // the icon.
             ivStatus.setTag(message!=null?Integer.valueOf(message.deliveryState):null);


            Integer deliveryState=null;
            if (message !=null)
            {
                deliveryState = message.deliveryState;
            }
            // The state picks the icon: 3 draws read, 2 draws received and 1 draws the
            // server-receive drawable. Any other value, such as 0, leaves the image as the layout
            // set it.
            int state=deliveryState != null ? deliveryState.intValue() :-1;
            boolean isRead = state == 3;
            boolean isReceived = state ==2;
            boolean isSent = state == 1;

            if(isRead){
                ImageView imageView2 =this.ivStatus;
                if (imageView2==null){
                    h_2.b("ivStatus");
                    throw null;
                }
                imageView2.setImageResource(R.drawable.msg_status_client_read);

            }
            else if (isReceived){
                ImageView imageView2 =this.ivStatus;
                if (imageView2==null){
                    h_2.b("ivStatus");
                    throw null;
                }
                imageView2.setImageResource(R.drawable.msg_status_client_received);
            }

            else if (isSent){
                ImageView imageView2 =this.ivStatus;
                if (imageView2==null){
                    h_2.b("ivStatus");
                    throw null;
                }
                imageView2.setImageResource(R.drawable.msg_status_server_receive);
            }

        }else {
            ImageView imageView2 =this.ivStatus;
            if (imageView2==null){
                h_2.b("ivStatus");
                throw null;
            }
            // A new message gets tag 3, the value the edit branch draws as read, but no image is
            // set here.
            imageView2.setTag(3);//DELIVERY_STATE_READ;

        }

    }

    /**
     * Returns the status icon to callers outside the dialog; a call before onCreate ends in an
     * exception because the field is still null.
     */
    public final ImageView getIvStatus() {
        ImageView imageView=ivStatus;
        if (imageView==null){
            h_2.b("ivStatus");
            throw null;
        }

        return imageView;
    }

}

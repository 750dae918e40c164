/*
 * Edit screen for one conversation. onCreate reads an optional Parcelable "conversation" from the
 * intent's "bundle" extra, binds the views, and, when a conversation is present, fills the views
 * from it and shows the delete button. Click listeners with codes 0, 1 and 2 are attached to the
 * apply, delete and time buttons, and taps on the profile image go to ImagePickClickListener.
 * onTimeSet writes the chosen time back onto the time button. Companion helpers, exposed under JVM
 * names, let other classes read or set imageUrl and build a Conversation from the current inputs,
 * keeping the edited conversation's id.
 */
package com.rensatec.fakemessenger.activities

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import androidx.appcompat.widget.SwitchCompat
import app.BaseActivity
import app.model.Conversation
import app.ui.addconversation.ImagePickClickListener
import com.squareup.picasso.Picasso
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog
import com.rensatec.fakemessenger.R
import unnamed.ConversationClickListener
import javax.inject.Inject

class AddConversationActivity : BaseActivity(),TimePickerDialog.OnTimeSetListener{

    lateinit var etName: EditText
    lateinit var ivProfile: ImageView
    lateinit var switchOnline: SwitchCompat
    lateinit var switchTyping: SwitchCompat
    lateinit var etStatusText: EditText
    lateinit var etLastMessage: EditText
    lateinit var btnLastMessageTime: Button
        /**
         * Starts empty, so a conversation saved without choosing an image gets an empty image
         * value, unless an edited conversation brings its own.
         */
        var imageUrl :String=""
      get()=field
      set(value :String){
          field=value
      }
    lateinit var btnApply: Button
    lateinit var btnDelete: Button
    var conversation: Conversation? = null

    @Inject
    lateinit var picasso: Picasso



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_conversation)



        // A missing bundle or key leaves conversation null, so the views keep their layout
        // defaults and btnDelete is never made visible here.
        var bundle: Bundle? = intent.getBundleExtra("bundle")
        if (bundle != null) {
            if (bundle.containsKey("conversation")) {
                conversation = bundle.getParcelable("conversation")
            }
        }

        etName = findViewById(R.id.et_name)
        ivProfile = findViewById(R.id.iv_profile)
        switchOnline = findViewById(R.id.switch_online)
        switchTyping = findViewById(R.id.switch_typing)
        etStatusText = findViewById(R.id.et_status_text)
        etLastMessage = findViewById(R.id.et_last_message)
        btnLastMessageTime = findViewById(R.id.btn_last_message_time)

        btnApply = findViewById(R.id.btn_apply)
        btnDelete = findViewById(R.id.btn_delete)




        if (conversation != null) {
            etName.setText(conversation!!.getName())
            // imageUrl and the preview change only for a non-empty image; Picasso shows
            // avatar_contact while loading, and no callback is passed.
            if (!TextUtils.isEmpty(conversation!!.getImage())) {
                imageUrl = conversation!!.getImage()!!
                picasso.load(conversation!!.getImage())
                    .placeholder (R.drawable.avatar_contact)
                    .into (ivProfile, null)
            }

            // Each !! throws if the stored conversation has a null online or typing flag.
            switchOnline.setChecked(conversation!!.getOnline()!!)
            switchTyping.setChecked(conversation!!.getTyping()!!)
            etStatusText.setText(conversation!!.getStatusText())
            etLastMessage.setText(conversation!!.getLastMessage())
            btnLastMessageTime.setText(conversation!!.getLastTime())

            btnDelete.setVisibility(View.VISIBLE)
        }

        btnApply.setOnClickListener(ConversationClickListener(0,this))
        btnDelete.setOnClickListener(ConversationClickListener(1,this))
        btnLastMessageTime.setOnClickListener(ConversationClickListener(2,this))

        ivProfile.setOnClickListener(ImagePickClickListener(this))

    }

    /**
     * Builds a zero-padded HH:mm label, e.g. hour 9 and minute 5 give "09:05" while 14 and 30 give
     * "14:30"; seconds are dropped.
     */
    override fun onTimeSet(view: TimePickerDialog, hourOfDay:Int, minute: Int, second: Int) {
        var hh =""+ hourOfDay
        var mm = ""+ minute
        if (hourOfDay < 10) hh = "0$hh"
        if (minute < 10) mm = "0$mm"
        btnLastMessageTime.setText("$hh:$mm")
    }

    // The picked image's loader and view, for PickedUriHandler.
    fun getImageLoader(): Picasso = picasso
    fun getImageView(): ImageView = ivProfile

    companion object {

        @JvmStatic @JvmName("getImageUri")
        fun getImageUrl(addConversationActivity: AddConversationActivity): String {
            return addConversationActivity.imageUrl
        }
        @JvmStatic @JvmName("setImageUri")
        fun setImageUrl(addConversationActivity: AddConversationActivity, imageurl:String?) {
            // A null imageurl throws at the !!, and imageUrl keeps its old value.
            addConversationActivity.imageUrl = imageurl!!
        }
        @JvmStatic @JvmName("buildConversation")
        fun collectConversation(addConversationActivity: AddConversationActivity): Conversation {

            // Text fields are trimmed, but the time is taken exactly as shown on the button. The
            // day is fixed to "Today" and the last argument is always 0.
            var conversation = Conversation(
                    addConversationActivity.etName.getText().toString().trim(),
                    addConversationActivity.imageUrl,
                    addConversationActivity.switchOnline.isChecked,
                    addConversationActivity.switchTyping.isChecked,
                    addConversationActivity.etStatusText.getText().toString().trim(),
                    "Today",
                    addConversationActivity.etLastMessage.getText().toString().trim(),
                    addConversationActivity.btnLastMessageTime.getText().toString(),
                0)
            // The new object takes the edited conversation's id; the !! throws if that id is null.
            if (addConversationActivity.conversation != null) {
                // Update operation
                conversation.setId(addConversationActivity.conversation!!.getId()!!)
            }

            return conversation
        }
    }

}

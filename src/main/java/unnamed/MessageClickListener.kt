/*
 * Dispatches the clicks of a message-editing dialog by id: 0 opens a time picker at 12:00 in
 * 24-hour mode, 1 copies the form fields into the message and saves it, 2 deletes the message, and
 * 3 steps the delivery status icon. Saving and deleting go through the listener's activity and
 * then dismiss the dialog, and neither does anything while no listener is set.
 */
package unnamed

import android.text.TextUtils
import android.view.View

import app.chat.messages.EditListenerAdapter
import app.chat.messages.EditMessageDialog

import com.wdullaer.materialdatetimepicker.time.TimePickerDialog

import com.rensatec.fakemessenger.R
import com.rensatec.fakemessenger.ui.message.MessageActivity

class MessageClickListener(@JvmField val id: Int, @JvmField val instance: Any) : View.OnClickListener {

    override fun onClick(view: View) {
        when (id) {
            0 -> {
                (instance as EditMessageDialog).apply {
                    // Throws NullPointerException if parent is null or has no fragment manager.
                    TimePickerDialog.newInstance(this, 12, 0, true).show(this.parent?.supportFragmentManager!!, "TAGGG")
                }
            }

            1 -> {
                (instance as EditMessageDialog).apply {
                    if (this.listener == null) return
                    val inputText = this.etText.text.toString()
                    // Blank text cancels the save, and the stored content is the trimmed text.
                    if (TextUtils.isEmpty(inputText.trim())) return

                    this.message?.content = inputText.trim()
                    // Outgoing is true only when the outgoing radio button is checked.
                    this.message?.outgoing = this.radioGroup.checkedRadioButtonId == R.id.rb_outgoing
                    // The status image's tag must hold an Int, as the id 3 branch keeps it; any
                    // other tag makes this cast throw.
                    this.message?.deliveryState = this.ivStatus.tag as Int
                    this.message?.time = this.btnTime.text.toString()
                    // The save is skipped when the dialog holds no message, but the dialog is
                    // still dismissed.
                    this.message?.let { message ->
                        MessageActivity.requestSave((this.listener!! as EditListenerAdapter).handler.activity, message)
                    }
                    this.dismiss()
                }
            }

            2 -> {
                (instance as EditMessageDialog).apply {
                    if (this.listener == null) return
                    // Throws if the dialog holds no message.
                    MessageActivity.requestDelete((this.listener as EditListenerAdapter).handler.activity, this.message!!)
                    this.dismiss()
                }
            }

            3 -> {
                (instance as EditMessageDialog).apply {
                    // cycles the status tag 3 -> 1 -> 2 -> 3 with its icon
                    when (this.ivStatus.tag) {
                        3 -> {
                            this.ivStatus.tag = 1
                            this.ivStatus.setImageResource(R.drawable.msg_status_server_receive)
                        }

                        1 -> {
                            this.ivStatus.tag = 2
                            this.ivStatus.setImageResource(R.drawable.msg_status_client_received)
                        }

                        2 -> {
                            this.ivStatus.tag = 3
                            this.ivStatus.setImageResource(R.drawable.msg_status_client_read)
                        }
                    }
                }
            }

            else -> throw NullPointerException()
        }
    }
}

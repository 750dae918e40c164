/*
 * Handles two buttons of a text-editing dialog, chosen by id: 0 saves the trimmed input as the
 * message content and closes the dialog, and 1 reports cancellation and closes it.
 */
package unnamed

import android.text.TextUtils
import android.view.View

import app.chat.messages.ConfirmListener
import app.ui.textdialog.EditTextDialog

import com.rensatec.fakemessenger.ui.message.MessageActivity

class EditTextClickListener(@JvmField val id: Int, @JvmField val instance: Any) : View.OnClickListener {

    override fun onClick(view: View) {
        when (id) {
            0 -> {
                (instance as EditTextDialog).apply {
                    val inputText = editText.text.toString().trim()
                    // Blank input or a missing listener leaves the dialog open and changes
                    // nothing.
                    if (TextUtils.isEmpty(inputText) || listener == null) return

                    // The cast throws ClassCastException if the listener is any other type.
                    val confirmListener = listener as ConfirmListener
                    confirmListener.message.apply {
                        content = inputText
                        MessageActivity.requestSave(confirmListener.handler.activity, this)
                    }
                    dismiss()
                }
            }
            1 -> {
                (instance as EditTextDialog).apply {
                    if (listener != null) {
                        (listener as ConfirmListener).onCancel()
                        dismiss()
                    }
                }
            }
            else -> throw NullPointerException()
        }
    }
}

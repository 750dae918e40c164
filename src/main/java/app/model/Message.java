/*
 * Chat message record that compares by value across all eight fields: its own id, its
 * conversation's id, direction, delivery state, time, type, content and an ordering number.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class Message {
    public int messageId;
    public int conversationId;
    public boolean outgoing;
    public int deliveryState;
    public String time;
    public int type;
    public String content;
    public int order;

    public final void setContent(String content) {
        this.content = content;
    }

    public final int getConversationId() {
        return this.conversationId;
    }

    public Message(int messageId, int conversationId, boolean outgoing, int deliveryState,
                   String time, int type, String content, int order) {
        this.messageId = messageId;
        this.conversationId = conversationId;
        this.outgoing = outgoing;
        this.deliveryState = deliveryState;
        this.time = time;
        this.type = type;
        this.content = content;
        this.order = order;
    }

    /**
     * Strings compare null-safely and all other fields use ==, so two messages that differ only in
     * delivery state or order are unequal.
     */
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof Message) {
                Message that = (Message)other;
                if (this.messageId == that.messageId && this.conversationId == that.conversationId &&
                        this.outgoing == that.outgoing && this.deliveryState == that.deliveryState &&
                        Intrinsics.areEqual(this.time, that.time) && this.type == that.type &&
                        Intrinsics.areEqual(this.content, that.content) && this.order == that.order) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * Uses the same 31-multiplier fold, in the same field order as equals. Example: conversationId
     * 1, with every other field zero, false or null, gives idsHash 31, stateHash 29791, typeHash
     * 28629151 and a result of 887503681.
     */
    public int hashCode() {
        int idsHash = (this.messageId * 31 + this.conversationId) * 31;
        boolean outgoing = this.outgoing;
        String time = this.time;
        String content = this.content;
        int stateHash = ((idsHash + (outgoing ? 1 : 0)) * 31 + this.deliveryState) * 31;
        int typeHash = ((stateHash + (time != null ? time.hashCode() : 0)) * 31 + this.type) * 31;
        return (typeHash + (content != null ? content.hashCode() : 0)) * 31 + this.order;
    }

    public String toString() {
        return "Message(id=" + this.messageId + ", conversationId=" + this.conversationId +
                ", outgoing=" + this.outgoing + ", deliveryState=" + this.deliveryState +
                ", time=" + this.time + ", type=" + this.type + ", content=" + this.content +
                ", order=" + this.order + ')';
    }
}

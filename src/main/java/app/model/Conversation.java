/*
 * Conversation summary (name, image, online and typing flags, status text, date, last message and
 * time, id) that can travel in an Android Parcel and compares by value. writeToParcel and the
 * nested Creator are a pair: one writes the nine fields in a fixed order, and the other reads them
 * back in that same order into the constructor. equals and hashCode both cover all nine fields, so
 * instances that are equal always hash alike.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class Conversation implements Parcelable {
    public String name;
    public String image;
    public boolean online;
    public boolean typing;
    public String statusText;
    public String date;
    public String lastMessage;
    public String lastTime;
    public int id;
    /**
     * Android looks up this public static field by the exact name CREATOR to rebuild instances
     * from a Parcel, so the name must stay.
     */
    public static final Parcelable.Creator CREATOR = new Conversation.Creator();

    public Conversation(String name, String image, boolean online, boolean typying,
                        String statusText, String date, String lastMessage,
                        String lastTime, int id) {
        this.name = name;
        this.image = image;
        this.online = online;
        this.typing = typying;
        this.statusText = statusText;
        this.date = date;
        this.lastMessage = lastMessage;
        this.lastTime = lastTime;
        this.id = id;
    }

    // Accessors for the Kotlin form.
    public String getName() { return name; }
    public String getImage() { return image; }
    public boolean getOnline() { return online; }
    public boolean getTyping() { return typing; }
    public String getStatusText() { return statusText; }
    public String getLastMessage() { return lastMessage; }
    public String getLastTime() { return lastTime; }
    public int getId() { return id; }
    public void setId(int id) { this.id = id; }

    /**
     * Zero declares that the parcel holds no special objects such as file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * This write order is a contract with Creator.createFromParcel. Reordering, adding or removing
     * a write without the same change there shifts every later field. Booleans go out as ints, 1
     * for true and 0 for false.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.name);
        parcel.writeString(this.image);
        parcel.writeInt(this.online ? 1 : 0);
        parcel.writeInt(this.typing ? 1 : 0);
        parcel.writeString(this.statusText);
        parcel.writeString(this.date);
        parcel.writeString(this.lastMessage);
        parcel.writeString(this.lastTime);
        parcel.writeInt(this.id);
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof Conversation) {
                Conversation that = (Conversation)other;
                if (Intrinsics.areEqual(this.name, that.name) && Intrinsics.areEqual(this.image, that.image) && this.online == that.online && this.typing == that.typing && Intrinsics.areEqual(this.statusText, that.statusText) && Intrinsics.areEqual(this.date, that.date) && Intrinsics.areEqual(this.lastMessage, that.lastMessage) && Intrinsics.areEqual(this.lastTime, that.lastTime) && this.id == that.id) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * Folds the fields in declaration order: multiply by 31, then add the next field's hash, with
     * null strings as 0 and booleans as 1 or 0. Example: all strings null, online true, typing
     * false and id 5 give 1, 31, 961, 29791, 923521, 28629151, then 28629151*31+5 = 887503686.
     */
    public int hashCode() {
        String value = this.name;
        int nameHash = (value != null ? value.hashCode() : 0) * 31;
        value = this.image;
        int imageHash = (nameHash + (value != null ? value.hashCode() : 0)) * 31;
        boolean online = this.online;
        boolean typing = this.typing;
        value = this.statusText;
        int messageHash = (
                ((((((imageHash + (online ? 1 : 0)) * 31 +
                        (typing ? 1 : 0)) * 31 +
                        (value != null ? value.hashCode() : 0)) * 31) +
                        (this.date != null ? this.date.hashCode() : 0)) * 31 +
                        (this.lastMessage != null ? this.lastMessage.hashCode() : 0)) * 31);
        value = this.lastTime;
        return (messageHash + (value != null ? value.hashCode() : 0)) * 31 + this.id;
    }

    public String toString() {
        return "Conversation(name='" + this.name + "', image='" + this.image + "', online=" + this.online +
                ", typying=" + this.typing + ", statusText='" + this.statusText + "', date='" + this.date +
                "', lastMessage='" + this.lastMessage + "', lastTime='" + this.lastTime + "', id=" + this.id + ')';
    }

    public static final class Creator implements Parcelable.Creator {
        public final Object createFromParcel(Parcel in) {
            // Reads in exactly the order writeToParcel wrote, and any non-zero int becomes true.
            // Java evaluates arguments left to right, and that is what lands each read in its
            // constructor slot.
            return new Conversation(in.readString(), in.readString(), in.readInt() != 0,
                    in.readInt() != 0, in.readString(), in.readString(), in.readString(),
                    in.readString(), in.readInt());
        }

        /**
         * Returns a typed array whose entries are all null, as Parcelable.Creator requires.
         */
        public final Object[] newArray(int size) {
            return new Conversation[size];
        }
    }
}

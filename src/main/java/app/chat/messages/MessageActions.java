package app.chat.messages;

//Interface
public interface MessageActions {

}

/*
 * Marker type for row actions; callers cast it to ConversationNavigatorImpl to navigate.
 */
package app.ui.chat;

public interface ConversationNavigator {
}

/*
 * Reads the message select into a list of Message objects for MessageDaoImpl's LiveData. Each call
 * resolves column positions by name, walks the cursor in the query's ord order and builds one
 * Message per row, closing the cursor afterwards. The acquired query, with its conversation id
 * bound, is reused across calls and released at finalization.
 */
package app.db.dao;

import a.b.a.D;
import androidx.room.util.DBUtil;
import androidx.room.RoomSQLiteQuery;

import android.database.Cursor;

import app.model.Message;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class MessageQueryCallable implements Callable<List<Message>> {
  public final RoomSQLiteQuery query;
  public final MessageDaoImpl dao;

  public MessageQueryCallable(final MessageDaoImpl dao, final RoomSQLiteQuery query) {
    this.dao = dao;
    this.query = query;
  }

  @Override
  public List<Message> call() {
    final Cursor cursor = DBUtil.query(dao.database, query, false, null);
    try {
      final int indexId = D.a(cursor, "id");
      final int indexConversationId = D.a(cursor, "id_conversation");
      final int indexOutgoing = D.a(cursor, "outgoing");
      final int indexDeliveryState = D.a(cursor, "delivery_state");
      final int indexTime = D.a(cursor, "time");
      final int indexType = D.a(cursor, "type");
      final int indexContent = D.a(cursor, "content");
      final int indexOrder = D.a(cursor, "ord");
      // Sized to the row count so the list never grows while filling; a conversation with no
      // messages gives an empty list.
      final List<Message> result = new ArrayList<Message>(cursor.getCount());
      while(cursor.moveToNext()) {
        final int id;
        id = cursor.getInt(indexId);
        final int conversationId;
        conversationId = cursor.getInt(indexConversationId);
        final boolean outgoing;
        // Any nonzero stored value reads as true; 0 reads as false.
        outgoing = cursor.getInt(indexOutgoing) != 0;
        final int deliveryState;
        deliveryState = cursor.getInt(indexDeliveryState);
        final String time;
        time = cursor.getString(indexTime);
        final int type;
        type = cursor.getInt(indexType);
        final String content;
        content = cursor.getString(indexContent);
        final int order;
        order = cursor.getInt(indexOrder);
        // Constructor arguments follow the SELECT column order, with ord last.
        result.add(new Message(id, conversationId, outgoing, deliveryState, time, type, content, order));
      }
      return result;
    } finally {
      // Closed on every exit, including when a read throws.
      cursor.close();
    }
  }

  @Override
  public void finalize() {
    // Hands the query back to Room's pool, along with its bound conversation id.
    query.release();
  }
}

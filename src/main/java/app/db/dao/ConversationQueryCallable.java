/*
 * Runs the pooled conversation select and turns each cursor row into a Conversation. Room's
 * LiveData calls call() on each refresh. Column positions are resolved once per run by name, then
 * each row is read by position into a new list sized to the row count. The query object is shared
 * across runs and is released only when this callable is finalized.
 */
package app.db.dao;

import a.b.a.D;
import androidx.room.util.DBUtil;
import androidx.room.RoomSQLiteQuery;

import android.database.Cursor;

import app.model.Conversation;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class ConversationQueryCallable implements Callable<List<Conversation>> {
  public final RoomSQLiteQuery query;
  public final ConversationDaoImpl dao;

  public ConversationQueryCallable(final ConversationDaoImpl dao, final RoomSQLiteQuery query) {
    this.dao = dao;
    this.query = query;
  }

  @Override
  public List<Conversation> call() {
    // false takes the cursor as it is, without copying it, and null means no cancellation signal.
    final Cursor cursor = DBUtil.query(dao.database, query, false, null);
    try {
      final int indexName = D.a(cursor, "name");
      final int indexImage = D.a(cursor, "image");
      final int indexOnline = D.a(cursor, "online");
      final int indexTypying = D.a(cursor, "typying");
      final int indexStatusText = D.a(cursor, "status_text");
      final int indexDate = D.a(cursor, "date");
      final int indexLastMessage = D.a(cursor, "last_message");
      final int indexLastTime = D.a(cursor, "last_time");
      final int indexId = D.a(cursor, "id");
      // Sizing the list to the row count means it never grows while filling; an empty table gives
      // an empty list.
      final List<Conversation> result = new ArrayList<Conversation>(cursor.getCount());
      while(cursor.moveToNext()) {
        final String name;
        name = cursor.getString(indexName);
        final String image;
        image = cursor.getString(indexImage);
        final boolean online;
        // Any nonzero stored value, for example 2, reads as true; 0 reads as false.
        online = cursor.getInt(indexOnline) != 0;
        final boolean typying;
        typying = cursor.getInt(indexTypying) != 0;
        final String statusText;
        statusText = cursor.getString(indexStatusText);
        final String date;
        date = cursor.getString(indexDate);
        final String lastMessage;
        lastMessage = cursor.getString(indexLastMessage);
        final String lastTime;
        lastTime = cursor.getString(indexLastTime);
        final int id;
        id = cursor.getInt(indexId);
        // Arguments follow the SELECT column order, with id last.
        result.add(new Conversation(name, image, online, typying, statusText, date, lastMessage, lastTime, id));
      }
      return result;
    } finally {
      // Closed on every exit, including when a read throws.
      cursor.close();
    }
  }

  @Override
  public void finalize() {
    // Returns the query acquired in observeConversations to Room's pool; until then, each refresh
    // reuses it.
    query.release();
  }
}

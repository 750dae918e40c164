// Room's cursor lookup called by the shrunk code under a short name; hands on to androidx.room.util.CursorUtil.
package a.b.a;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

public final class D {
    private D() {
    }

    public static int a(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }
}

/*
 * Adapts an Android Cursor to the app cursor interface, and turns SQL NULL columns into Java null
 * instead of a type default.
 */
package app.db.driver;

import android.database.Cursor;

import app.db.api.SqlCursor;

public final class AndroidCursor implements SqlCursor {
    public final Cursor cursor;

    public AndroidCursor(Cursor cursor) {
        this.cursor = cursor;
    }

    @Override
    public boolean next() {
        // Returns false once the cursor moves past the last row.
        return cursor.moveToNext();
    }

    @Override
    public String getString(int index) {
        return cursor.isNull(index) ? null : cursor.getString(index);
    }

    @Override
    public Long getLong(int index) {
        // isNull is checked first because the result of getLong on a NULL column is
        // implementation-defined, and callers need null there.
        return cursor.isNull(index) ? null : Long.valueOf(cursor.getLong(index));
    }

    @Override
    public byte[] getBytes(int index) {
        return cursor.isNull(index) ? null : cursor.getBlob(index);
    }

    @Override
    public Double getDouble(int index) {
        return cursor.isNull(index) ? null : Double.valueOf(cursor.getDouble(index));
    }

    @Override
    public void close() {
        cursor.close();
    }
}

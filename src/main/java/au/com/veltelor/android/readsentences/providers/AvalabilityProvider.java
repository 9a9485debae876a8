/*
 * Exposes a read-only content provider whose query, whatever the URI or arguments, returns a
 * cursor with exactly one row and no columns, so a caller learns only that the provider answered.
 * Insert, delete and update always throw, getType gives null, and creation always succeeds.
 */
package au.com.veltelor.android.readsentences.providers;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.AbstractCursor;
import android.database.Cursor;
import android.net.Uri;

public class AvalabilityProvider extends ContentProvider {

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // A new cursor is built on each call, and projection, selection, arguments and sort order
        // are all ignored.
        return new AbstractCursor() {
            public String[] getColumnNames() {
                return new String[0];
            }

            // One row lets moveToFirst succeed on the returned cursor; there are zero columns, and
            // the typed getters below return fixed values for any index.
            public int getCount() {
                return 1;
            }

            public double getDouble(int column) {
                return 0;
            }

            public float getFloat(int column) {
                return 0;
            }

            public int getInt(int column) {
                return 0;
            }

            public long getLong(int column) {
                return 0;
            }

            public short getShort(int column) {
                return 0;
            }

            public String getString(int column) {
                return null;
            }

            public boolean isNull(int column) {
                return false;
            }
        };
    }

    /**
     * Writes are refused by throwing UnsupportedOperationException from this method and from
     * delete and update.
     */
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("Insertion is not supported. Only read is supported");
    }

    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("Insertion is not supported. Only read is supported");
    }

    public int update(Uri uri, ContentValues values, String selection,

                      String[] selectionArgs) {
        throw new UnsupportedOperationException("Insertion is not supported. Only read is supported");
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public boolean onCreate() {
        return true;
    }
}

/*
 * Queries the app's own availability provider through the content resolver, as a sibling app
 * would, and expects a single row back. It then checks that insert, update and delete each throw
 * UnsupportedOperationException. MenuTest registers the same provider class under a sibling's
 * authority to make that sibling look installed.
 */
package au.com.veltelor.android.readsentences.providers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AvalabilityProviderTest {

    private static final Uri URI = Uri.parse("content://au.com.veltelor.android.readsentences.providers.AvalabilityProvider");

    @Test
    public void anotherAppGetsOneRowAndCannotWrite() {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        Cursor cursor = resolver.query(URI, null, null, null, null);
        // Only the row count is checked; its columns are not.
        assertEquals(1, cursor.getCount());
        cursor.close();

        // Each write goes through the resolver, so the provider's exception reaches the caller
        // unchanged.
        assertThrows(UnsupportedOperationException.class, () -> resolver.insert(URI, new ContentValues()));
        assertThrows(UnsupportedOperationException.class, () -> resolver.update(URI, new ContentValues(), null, null));
        assertThrows(UnsupportedOperationException.class, () -> resolver.delete(URI, null, null));
    }
}

/*
 * Checks with Robolectric that each generated drawable and raw resource field names a real entry,
 * that no entry follows the last field, and that each resource loads.
 */
package com.peltelio.katailontaa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;

import android.content.res.Resources;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RTest {
    private final Resources res = RuntimeEnvironment.getApplication().getResources();

    /** Checks each field's entry name and that no resource follows the last. */
    private int[] ids(Class<?> type) throws Exception {
        Field[] fields = type.getFields();
        int[] ids = new int[fields.length];
        for (int i = 0; i < fields.length; i++) {
            ids[i] = fields[i].getInt(null);
            assertEquals(fields[i].getName(), res.getResourceEntryName(ids[i]));
        }
        // Masking keeps the high half of the first id and adds the field count, so with three
        // fields sharing high half H the probe is H+3, one past entries 0 to 2; this needs at
        // least one field.
        int next = (ids[0] & 0xffff0000) + fields.length;
        assertThrows(Resources.NotFoundException.class, () -> res.getResourceEntryName(next));
        return ids;
    }

    @Test
    public void drawablesResolveAndLoad() throws Exception {
        for (int id : ids(R.drawable.class)) {
            assertNotNull(res.getDrawable(id, null));
        }
        // Also ties the application's manifest icon to this drawable.
        assertEquals(R.drawable.ic_launcher, RuntimeEnvironment.getApplication().getApplicationInfo().icon);
    }

    @Test
    public void rawResourcesResolveAndOpen() throws Exception {
        for (int id : ids(R.raw.class)) {
            // Closing at once only proves the stream opens, without leaking it.
            res.openRawResource(id).close();
        }
    }
}

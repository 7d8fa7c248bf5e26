/*
 * Checks, under Robolectric so a real application Context is available, how TelteriaApp registers
 * apps by name and looks them up. TelteriaApp keeps its current name and app map in static fields,
 * so each test depends on the reset in the @Before method. Otherwise apps registered by one test
 * would leak into the next.
 */
package com.telteria.wilddogcore;

import static com.telteria.wilddogcore.TelteriaApp.getInstance;
import static com.telteria.wilddogcore.TelteriaApp.initializeApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.content.Context;
import java.lang.reflect.Field;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TelteriaAppTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final TelteriaOptions options = new TelteriaOptions();

    @Before
    public void resetStaticState() throws Exception {
        // sName is private, so reflection restores it to the default name that a plain
        // initializeApp call is expected to use.
        Field name = TelteriaApp.class.getDeclaredField("sName");
        name.setAccessible(true);
        name.set(null, "[default]");
        // Clearing the map removes every app registered by an earlier test.
        TelteriaApp.telteriaAppMap = null;
    }

    @Test
    public void initializeAppStoresUnderDefaultNameWithWhatItIsGiven() {
        TelteriaApp app = initializeApp(context, options);
        assertSame(app, getInstance("[default]"));
        assertEquals("[default]", app.getName());
        assertSame(context, app.getApplicationContext());
        assertSame(options, app.getTelteriaOptions());
    }

    @Test
    public void namedAppBecomesCurrentAndEmptyNameKeepsIt() {
        assertSame(initializeApp(context, options, "first"), getInstance("first"));
        // An empty name reuses the current name, here "first", so this app replaces the earlier
        // one under that key.
        TelteriaApp replacement = initializeApp(context, options, "");
        assertSame(replacement, getInstance("first"));
        assertEquals("first", replacement.getName());
    }

    @Test
    public void getInstanceReturnsLatestNamedApp() {
        initializeApp(context, options, "first");
        // With no argument, getInstance resolves to whichever name was registered last, here
        // "second".
        assertSame(initializeApp(context, options, "second"), getInstance());
    }

    @Test
    public void getInstanceByNameRejectsEmptyAndUnknownNames() {
        initializeApp(context, options, "first");
        assertEquals("The name of instance you want to get can't be empty ! please set it",
                assertThrows(RuntimeException.class, () -> getInstance("")).getMessage());
        assertEquals("The TelteriaApp you want to get is not found ",
                assertThrows(RuntimeException.class, () -> getInstance("unknown")).getMessage());
    }
}

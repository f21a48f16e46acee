/*
 * Verifies PayFunc's input and connectivity checks under Robolectric: each returns false and shows
 * a specific toast for an empty or malformed value, and true for a valid one.
 */
package cytetec;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowToast.*;

import android.content.Context;
import android.net.ConnectivityManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PayFuncTest {
    /**
     * The application context serves every test, and toasts are read back through ShadowToast.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void checkEmail() {
        assertFalse(PayFunc.checkEmail(context, ""));
        assertEquals("Enter your email", getTextOfLatestToast());
        assertFalse(PayFunc.checkEmail(context, "a@"));
        assertEquals("Invalid email", getTextOfLatestToast());
        // A valid address is only checked for true, and no toast text is asserted.
        assertTrue(PayFunc.checkEmail(context, "a@b.com"));
    }

    @Test
    public void checkPhone() {
        assertFalse(PayFunc.checkPhone(context, ""));
        assertEquals("Enter your phone number", getTextOfLatestToast());
        assertFalse(PayFunc.checkPhone(context, "phone"));
        assertEquals("Invalid phone number", getTextOfLatestToast());
        assertTrue(PayFunc.checkPhone(context, "+98 912 345 6789"));
    }

    @Test
    public void checkInternet() {
        // Robolectric starts with a connected active network, so the check passes until that
        // network is cleared.
        assertTrue(PayFunc.checkInternet(context));
        shadowOf(context.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        assertFalse(PayFunc.checkInternet(context));
        // Only the failing check may show a toast, so the count is exactly one.
        assertEquals(1, shownToastCount());
    }
}

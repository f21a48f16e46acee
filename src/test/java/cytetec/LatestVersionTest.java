/*
 * Checks that LatestVersion shows its update dialog only when the server reports a newer version,
 * and that the dialog's download button opens the reported link. A local HTTP server echoes the
 * request's query string into last_version, so each URL picks the version the app sees.
 */
package cytetec;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import ir.aminb.bardari.R;

import java.net.InetSocketAddress;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LatestVersionTest {
    @Test
    public void showsDialogOnlyForNewerVersion() throws Exception {
        // Port 0 lets the system choose a free port, which is read back through getAddress below.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // org.json's lenient parser accepts unquoted keys and single-quoted strings, and a
            // query of x becomes a bare string value.
            byte[] body = ("{app_id: 81, download_link: 'http://a.example', message_text: 'Get it', dialog_title: 'New',"
                    + " last_version: " + exchange.getRequestURI().getQuery() + "}").getBytes();
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/?";
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        for (String version : new String[] {"1", "x"}) {
            // get() waits for the background task, and idling the main looper then runs its result
            // on the UI thread, so any dialog exists before it is checked.
            new LatestVersion(activity).execute(url + version).get();
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Neither 1 nor the non-numeric x may produce a dialog.
        assertNull(ShadowDialog.getLatestDialog());

        new LatestVersion(activity).execute(url + "2").get();
        shadowOf(Looper.getMainLooper()).idle();
        server.stop(0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("New", ((TextView) dialog.findViewById(R.id.last_dialog_title)).getText());
        assertEquals("Get it", ((TextView) dialog.findViewById(R.id.last_message_text)).getText());
        dialog.findViewById(R.id.last_btn_download).performClick();
        // Clicking download must start a VIEW intent carrying the reported link.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("http://a.example", intent.getDataString());
    }
}

/*
 * Static helpers check connectivity, check email and phone formats with Android's Patterns, and
 * open a link in a browser; one instance method fetches a URL and parses it as JSON.
 */
package cytetec;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.util.Patterns;

import org.json.JSONObject;

import java.net.URL;
import java.util.Scanner;

public class NetworkUtil {
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // With no active network the manager returns null, and that case reports false.
        return info != null && info.isConnected();
    }

    public static boolean isValidEmail(String email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public static boolean isValidPhone(String phone) {
        return Patterns.PHONE.matcher(phone).matches();
    }

    public JSONObject getJsonFromUrl(String url) {
        // This does blocking network I/O, so callers must run it off the main thread.
        try (Scanner scanner = new Scanner(new URL(url).openStream(), "UTF-8")) {
            // The \A delimiter makes next() return the whole stream as one token; an empty body, a
            // network error or bad JSON all end in null.
            return new JSONObject(scanner.useDelimiter("\\A").next());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void openBrowserLink(Context context, String link) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
    }
}

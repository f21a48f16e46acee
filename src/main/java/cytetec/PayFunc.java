/*
 * Holds the app identifier and server endpoint constants shared by the purchase and update code,
 * plus static input checks. Each check shows a short Toast for the first rule that fails and
 * returns false, returning true only when every rule passes, so callers can chain them with && and
 * stop at the first problem.
 */
package cytetec;

import android.content.Context;
import android.widget.Toast;

import ir.aminb.bardari.R;

public class PayFunc {
    /**
     * LatestVersion compares the server's app_id against this value before offering an update.
     */
    public static final int APP_ID = 81;
    public static final String PRE_BUY_URL = "http://store.example/android/buy.php";
    public static final String BUY_URL = "http://store.example/android/request.php";
    public static final String ACTIVE_URL = "http://store.example/android/active.php";
    public static final String ACTIVE_URL_Bymobil = "http://store.example/android/sands.php";

    public static boolean checkEmail(Context context, String email) {
        // An empty string gets its own message before format validation; a null argument throws
        // here because equals is called on it.
        if (email.equals("")) {
            Toast.makeText(context, R.string.please_enter_email, Toast.LENGTH_SHORT).show();
            return false;
        }

        if (!NetworkUtil.isValidEmail(email)) {
            Toast.makeText(context, R.string.email_is_invalid, Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }

    public static boolean checkPhone(Context context, String phone) {
        if (phone.equals("")) {
            Toast.makeText(context, R.string.please_enter_phone, Toast.LENGTH_SHORT).show();
            return false;
        }

        if (!NetworkUtil.isValidPhone(phone)) {
            Toast.makeText(context, R.string.phone_is_invalid, Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }

    /**
     * Returns false without contacting any server; only the local connectivity state is checked.
     */
    public static boolean checkInternet(Context context) {
        if (!NetworkUtil.isNetworkConnected(context)) {
            Toast.makeText(context, "", Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }

    /**
     * Blocks the calling thread for 500 ms; unlike the other members it is an instance method, so
     * a PayFunc object is needed to call it.
     */
    public void threadDelay() {
        try {
            Thread.sleep(500);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}

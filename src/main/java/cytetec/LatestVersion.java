/*
 * Checks a remote JSON document for a newer release of this app and, if one exists, shows a dialog
 * whose button opens the download link. The constructor reads the installed versionCode,
 * execute(url) fetches the JSON on a background thread in doInBackground, and onPostExecute then
 * runs on the UI thread, compares the fields and calls showDialog. Only the first URL argument
 * passed to execute is used.
 */
package cytetec;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import ir.aminb.bardari.R;

import org.json.JSONException;
import org.json.JSONObject;

public class LatestVersion extends AsyncTask<String, Integer, JSONObject> {
    private static final int APP_ID = PayFunc.APP_ID;
    private Context mContext;
    /**
     * Stays 0 if the package lookup fails, so any positive last_version from the server then
     * counts as newer.
     */
    private int currentVersionCode = 0;

    public LatestVersion(Context context) {
        mContext = context;

        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo pInfo = pm.getPackageInfo(context.getPackageName(), 0);
            currentVersionCode = pInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected JSONObject doInBackground(String... url) {
        JSONObject jsonObject = null;
        // When offline the result stays null, and onPostExecute skips all work.
        if (NetworkUtil.isNetworkConnected(mContext)) {
            NetworkUtil networkUtil = new NetworkUtil();
            jsonObject = networkUtil.getJsonFromUrl(url[0]);
        }
        return jsonObject;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected void onPostExecute(JSONObject jsonObject) {
        super.onPostExecute(jsonObject);
        // A null result covers both no network and whatever getJsonFromUrl returns on failure; no
        // dialog is shown.
        if (jsonObject != null) {
            String app_id = "";
            String last_version = "";
            String download_link = "";
            String message_text = "";
            String dialog_title = "";

            try {
                app_id = jsonObject.getString("app_id");
                last_version = jsonObject.getString("last_version");
                download_link = jsonObject.getString("download_link");
                message_text = jsonObject.getString("message_text");
                dialog_title = jsonObject.getString("dialog_title");

                // Example: app_id "81" matches APP_ID, installed version 5 and last_version "7"
                // give 5 < 7, so the dialog appears; an equal or lower version, or another app_id,
                // shows nothing.
                if (Integer.valueOf(app_id) == APP_ID && (currentVersionCode < Integer.valueOf(last_version))) {
                    // show dialog
                    showDialog(download_link, message_text, dialog_title);
                }
            } catch (JSONException | NumberFormatException e) {
                e.printStackTrace();
            }
        }
    }

    private void showDialog(final String download_link, String message_text, String dialog_title) {
        MyDialogPay myDialog = new MyDialogPay(mContext);
        myDialog.setConfig(R.layout.dialog_last_version, true, true);
        Dialog dialog = myDialog.getInstance();

        // The title, message and button are looked up inside the layout set by setConfig, so these
        // ids must exist in that layout.
        TextView txt_title = dialog.findViewById(R.id.last_dialog_title);
        txt_title.setText(dialog_title);

        TextView message = dialog.findViewById(R.id.last_message_text);
        message.setText(message_text);

        Button btn = dialog.findViewById(R.id.last_btn_download);

        // download_link is final so the click listener can capture it.
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NetworkUtil.openBrowserLink(mContext, download_link);
            }
        });

        myDialog.showDialog();
    }
}

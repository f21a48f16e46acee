/*
 * Wraps a title-less Dialog: construct it, call setConfig to set the layout and cancel behavior,
 * then call showDialog, or reach the Dialog directly through getInstance.
 */
package cytetec;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

public class MyDialogPay {
    private Dialog mDialog;

    public MyDialogPay(Context context) {
        mDialog = new Dialog(context);
        // This must run before setContentView, which happens in setConfig.
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public void setConfig(int layout, boolean cancelable, boolean canceledOnTouchOutside) {
        mDialog.setContentView(layout);
        mDialog.setCancelable(cancelable);
        mDialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
    }

    public Dialog getInstance() {
        return mDialog;
    }

    public void showDialog() {
        mDialog.show();
    }
}

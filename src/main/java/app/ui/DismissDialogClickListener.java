/*
 * Click handler that closes one given dialog; the activity passed in is not stored, so only the
 * dialog reference is used.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

import com.elbedor.yoga_asan.MainActivity;

public class DismissDialogClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public DismissDialogClickListener(MainActivity mainActivity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }


}

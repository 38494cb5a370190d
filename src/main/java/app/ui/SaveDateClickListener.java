/*
 * Confirms the startup dialog: records the current time in preferences, where MainActivity reads
 * it on the next launch, then closes the dialog.
 */
package app.ui;

import android.app.Dialog;
import android.text.format.DateFormat;
import android.view.View;

import com.elbedor.yoga_asan.MainActivity;

import java.util.Date;

public class SaveDateClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public SaveDateClickListener(MainActivity mainActivity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Called for its side effect of refreshing the static editor used below.
        PreferencesManager.getInstance();
        // Same pattern MainActivity parses, so the two must be changed together.
        String date = DateFormat.format("dd-MM-yyyy HH:mm:ss", new Date()).toString();
        PreferencesManager.editor.putString("date", date);
        // apply writes in the background and does not report failure.
        PreferencesManager.editor.apply();
        dialog.dismiss();
    }
}

/*
 * Opens a mail app with a prefilled feedback message, starting the activity through the settings
 * fragment that owns this listener.
 */
package app.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

public class FeedbackClickListener implements View.OnClickListener {
    public final SettingsFragment fragment;

    public FeedbackClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Uri.encode keeps the spaces and commas in the subject and body valid inside the mailto
        // query; cc stays empty.
        String uriText =
                "mailto:feedback@mail.example" +
                        "?cc=" + "" +
                        "&subject=" + Uri.encode("Asan App") +
                        "&body=" + Uri.encode("Hi Asan Team, ");

        Uri uri = Uri.parse(uriText);

        Intent sendIntent = new Intent(Intent.ACTION_SENDTO);
        sendIntent.setData(uri);
        // If no app handles mailto, the exception is caught and the tap does nothing.
        try {
            fragment.startActivity(sendIntent);
        } catch (ActivityNotFoundException e) {
        }
    }
}

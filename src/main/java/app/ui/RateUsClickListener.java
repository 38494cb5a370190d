/*
 * Sends the user to this app's store listing from the settings screen, trying the store app first
 * and a web page second.
 */
package app.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

public class RateUsClickListener implements View.OnClickListener {
    public final SettingsFragment fragment;

    public RateUsClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Package name comes from the hosting activity, so the link always matches the installed
        // app's id.
        Uri uri = Uri.parse("market://details?id=" + fragment.getActivity().getPackageName());
        Intent playStoreIntent = new Intent(Intent.ACTION_VIEW, uri);

        // NO_HISTORY keeps the store screen out of the back stack; NEW_DOCUMENT with MULTIPLE_TASK
        // opens it in a task of its own.
        playStoreIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK
        );
        try {
            fragment.startActivity(playStoreIntent);
        } catch (ActivityNotFoundException anfe) {
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + fragment.getActivity().getPackageName()));
            fragment.startActivity(i);
        }
    }
}

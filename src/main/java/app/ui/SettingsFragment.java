/*
 * Builds the settings screen, with rate-us and feedback entries plus an about text. It repeats the
 * home screen's Wi-Fi or mobile connectivity check. When offline it shows a blocking alert and
 * attaches no handlers, so the two entries stay inert for this view's lifetime. When online, taps
 * go to the feedback and rate listeners, which launch activities through this fragment.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.elbedor.yoga_asan.R;

public class SettingsFragment extends Fragment {
    public TextView rateUsText;
    public TextView feedbackText;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {

        View root = inflater.inflate(R.layout.fragment_settings, container, false);

        setHasOptionsMenu(true);

        rateUsText = root.findViewById(R.id.txt_rate_us);
        feedbackText = root.findViewById(R.id.txt_feedback);
        TextView aboutText = root.findViewById(R.id.txt_about_us);

        // For Internet Connection Check;
        boolean isConnected = false;

        // Any exception in the check leaves isConnected false, which is treated the same as no
        // network.
        Context context = getActivity();
        try {
            ConnectivityManager connectivityManager =
                    (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo wifiInfo = connectivityManager.getActiveNetworkInfo();
            wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo datainfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            isConnected = (wifiInfo.isConnected() || datainfo.isConnected());
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (!isConnected) {
            FragmentActivity activity = getActivity();
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity, R.style.MyAlertDialogStyle);
            alertDialog.setTitle("Internet Connection");
            alertDialog.setMessage("Please Check Your Internet Connection");
            // Only the Ok button can close it; it cancels the dialog.
            alertDialog.setCancelable(false);
            alertDialog.setPositiveButton("Ok", new CancelOnClickListener());
            Dialog dialog = alertDialog.create();
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog.show();
        } else {
            // Handlers are set only here, so they are attached only when a connection was detected
            // while the view was being created.
            feedbackText.setOnClickListener(new FeedbackClickListener(this));
            rateUsText.setOnClickListener(new RateUsClickListener(this));
        }


        return root;
    }


}

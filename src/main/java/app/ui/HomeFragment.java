/*
 * Builds the home screen: three cards each open a separate pose activity, and a connectivity check
 * runs every time the view is created. When neither Wi-Fi nor mobile data reports a connection, a
 * blocking alert is shown over the screen. The alert only warns; the cards stay clickable offline.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.elbedor.yoga_asan.Poses1;
import com.elbedor.yoga_asan.Poses2;
import com.elbedor.yoga_asan.Poses3;
import com.elbedor.yoga_asan.R;

public class HomeFragment extends Fragment {

    public CardView poseCard1;
    public CardView poseCard2;
    public CardView poseCard3;


    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Inflated without attaching, because the fragment manager adds the returned root to the
        // container itself.
        View root = inflater.inflate(R.layout.fragment_home, container, false);

        setHasOptionsMenu(true);

        poseCard1 = root.findViewById(R.id.card_1);
        poseCard2 = root.findViewById(R.id.card_2);
        poseCard3 = root.findViewById(R.id.card_3);

        TextView readMore1 = root.findViewById(R.id.txt_1);
        TextView readMore2 = root.findViewById(R.id.txt_2);
        TextView readMore3 = root.findViewById(R.id.txt_3);


        // Each card starts its own activity, Poses1 to Poses3 in order, using the hosting activity
        // as the intent's context.
        poseCard1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), Poses1.class));
            }
        });


        poseCard2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), Poses2.class));
            }
        });

        poseCard3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), Poses3.class));
            }
        });



        /***********
         Checking For Connectivity
         ***********/
        Context context = getActivity();
        // Starts false, so any exception inside the check below counts as offline, for example a
        // NetworkInfo that is null on a device without that network type.
        boolean isConnected = false;
        try {
            ConnectivityManager connectivityManager =
                    (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo wifiInfo = connectivityManager.getActiveNetworkInfo();
            wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo datainfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            // Either link is enough: Wi-Fi off but mobile connected gives true.
            isConnected = (wifiInfo.isConnected() || datainfo.isConnected());
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (!isConnected) {
            FragmentActivity activity = getActivity();
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity, R.style.MyAlertDialogStyle);
            alertDialog.setTitle("Internet Connection");
            alertDialog.setMessage("Please Check Your Internet Connection");
            // Not cancelable, so back presses and outside taps are ignored and only the Ok button,
            // which cancels the dialog, closes it.
            alertDialog.setCancelable(false);
            alertDialog.setPositiveButton("Ok", new CancelOnClickListener());
            Dialog dialog = alertDialog.create();
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog.show();
        }

        return root;
    }


}

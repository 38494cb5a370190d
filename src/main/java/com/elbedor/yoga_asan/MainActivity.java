/*
 * Hosts the bottom navigation, swapping a home or settings fragment into one content frame, and
 * shows the home fragment first. On every creation it compares the current time with a timestamp
 * saved by the dialog's Ok button and shows a custom dialog when at least a full hour has passed
 * or no valid timestamp exists. Back needs two presses within two seconds to leave the app.
 */
package com.elbedor.yoga_asan;

import androidx.appcompat.app.AppCompatActivity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.format.DateFormat;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.ui.DismissDialogClickListener;
import app.ui.HomeFragment;
import app.ui.PreferencesManager;
import app.ui.SaveDateClickListener;
import app.ui.SettingsFragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class MainActivity extends AppCompatActivity {

    /**
     * Set by the first back press and cleared by a delayed task; while true, the next press exits.
     */
    public boolean backPressedOnce = false;

    /**
     * Replaces whatever fragment is in the content frame. The return value doubles as the
     * navigation result: true marks the item selected, and null shows nothing and returns false.
     */
    public final boolean showFragment(Fragment fragment) {
        if (fragment != null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.content_frame, fragment);
            // commit the transaction
            transaction.commit();
            return true;
        }
        return false;
    }

    @Override
    public void onBackPressed() {

        // Second press within the window: start the launcher home screen, finish this activity and
        // call AppExit.onExit.
        if (backPressedOnce) {
            Intent startMain = new Intent(Intent.ACTION_MAIN);
            startMain.addCategory(Intent.CATEGORY_HOME);
            startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startMain.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startMain.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(startMain);
            finish();
            AppExit.onExit();
            return;
        }
        this.backPressedOnce = true;

        Toast.makeText(this, "Press back again to Exit", Toast.LENGTH_SHORT).show();

        // Reset after 2000 ms, so a press at 2.5 s counts as a new first press and shows the toast
        // again.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                backPressedOnce = false;
            }
        }, 2000);
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        BottomNavigationView navView = findViewById(R.id.navigation);
        navView.setOnNavigationItemSelectedListener
                        (new BottomNavigationView.OnNavigationItemSelectedListener() {
                            @Override
                            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                                // The settings item gives SettingsFragment; any other item id
                                // gives a new HomeFragment, so each selection builds a fresh
                                // fragment.
                                return showFragment(item.getItemId() == R.id.navigation_settings ? new SettingsFragment() : new HomeFragment());
                            }
                        });
        showFragment(new HomeFragment());


            PreferencesManager.getInstance();
            // Defaults to an empty string when nothing was saved; parsing that throws, the catch
            // leaves wish true, and the dialog is shown.
            String savedDate = PreferencesManager.preferences.getString("date", "");
            boolean wish = true;

            try {
                // The pattern must match the one SaveDateClickListener writes, or parsing fails
                // and the dialog shows on every launch.
                SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
                Date d1 = dateFormat.parse(savedDate);
                String date = DateFormat.format("dd-MM-yyyy HH:mm:ss", new Date()).toString();
                Date d2 = dateFormat.parse(date);
                //in milliseconds
                long diff = d2.getTime() - d1.getTime();
                // Integer division floors to whole hours: saved 10:00:00, now 10:59:59 gives
                // 3,599,000 ms and 0 hours, so no dialog; at 11:00:00 it is 1 hour and the dialog
                // returns.
                long diffHours = diff / (60 * 60 * 1000);
                long diffDays = TimeUnit.MILLISECONDS.toDays(diff);

                if (diffHours > 0)
                    wish = true;
                else wish = false;

            } catch (Exception e) {
                e.printStackTrace();
            }

            // Only Ok stores a new timestamp; Cancel just closes the dialog, so it reappears on
            // the next launch.
            if (wish) {
                final Dialog restoredialog = new Dialog(this, R.style.ThemeDialogCustom);
                restoredialog.setContentView(R.layout.custom_alert_dialogue);
                restoredialog.setCancelable(false);
                Button btn_cancel = restoredialog
                        .findViewById(R.id.btn_cancel);
                Button btn_ok = restoredialog
                        .findViewById(R.id.btn_ok);
                btn_cancel.setOnClickListener(new DismissDialogClickListener(this, restoredialog));
                btn_ok.setOnClickListener(new SaveDateClickListener(this, restoredialog));
                restoredialog.show();
            }



    }

}

/*
 * Shows the third pose screen with its toolbar acting as the action bar; the back icon finishes
 * this activity and returns to the home screen that launched it.
 */
package com.elbedor.yoga_asan;

import androidx.appcompat.app.AppCompatActivity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

public class Poses3 extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_poses3);

        Toolbar toolbar = findViewById(R.id.toolbar);
        // Must come before getSupportActionBar below, which depends on this toolbar being set.
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The title is hidden, so the toolbar shows only the back icon and the layout's own
        // content.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }
}

package com.elbedor.yoga_asan;

import a.b.k.h;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

public class Poses3 extends h {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_poses3);

        Toolbar toolbar = findViewById(R.id.toolbar);
        a(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        h().c(false);
    }
}

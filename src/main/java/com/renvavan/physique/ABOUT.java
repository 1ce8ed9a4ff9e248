package com.renvavan.physique;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Short presentation of the app, opened from the menu item item1.
 */
public class ABOUT extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
    }
}

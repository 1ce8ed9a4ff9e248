/*
 * Shows a splash screen that fades in a welcome text after one second. After 4.5 seconds it opens
 * MainActivity with a fade transition and finishes itself, so Back does not return here. Both
 * delays run on one Handler, and onDestroy clears its pending callbacks.
 */
package com.renvavan.physique;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import maes.tech.intentanim.CustomIntent;

public class SPLASH extends AppCompatActivity {
    /**
     * In milliseconds, as passed to postDelayed.
     */
    private static int SPLASH_TIME_OUT = 4500;
    private final Handler handler = new Handler();
    @Override
    protected  void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        final TextView bienvenue = findViewById(R.id.bienvenue);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(SPLASH.this, MainActivity.class);
                startActivity(intent);
                CustomIntent.customType(SPLASH.this,"fadein-to-fadeout");
                finish();
            }
        }, SPLASH_TIME_OUT);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Reaches full opacity over 2000 ms, so the fade ends at 3000 ms, before the 4500
                // ms switch.
                bienvenue.animate().alpha(1.0f).setDuration(2000);
            }
        }, 1000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A splash left with Back opens nothing.
        handler.removeCallbacksAndMessages(null);
    }
}

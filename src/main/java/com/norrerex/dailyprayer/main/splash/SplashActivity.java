/*
 * Entry screen that starts the enter screen at once and closes itself.
 */
package com.norrerex.dailyprayer.main.splash;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.norrerex.dailyprayer.main.enter.EnterActivity;

/** The launcher, and where a reminder's notification leads: hands on to the enter screen. */
public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, EnterActivity.class));
        // Finishing removes this screen from the back stack, so Back from the enter screen does
        // not return here.
        finish();
    }
}

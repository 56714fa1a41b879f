/*
 * Opens the mode menu and passes the tapped button's tag on to the round as its mode.
 */
package com.weldenor.speedmath;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

/**
 * The launcher: one button a mode, each starting a round in DisplayActivity with its mode as the
 * "mode" extra.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_layout);
    }

    // joined to the buttons by the layout's android:onClick; each button's tag is its mode
    public void start(View v) {
        // A button with no tag sends a null mode, since casting null succeeds; a tag that is not a
        // String throws ClassCastException instead.
        startActivity(new Intent(MainActivity.this, DisplayActivity.class).putExtra(AppConstants.KEY, (String) v.getTag()));
    }
}

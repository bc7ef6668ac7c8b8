/*
 * Shows nothing itself: on creation it starts the auth container activity and finishes, so
 * pressing back does not return here.
 */
package com.nordenor.ui.splash;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.nordenor.ui.auth.AuthContainerActivity;

public class SplashActivity extends AppCompatActivity {

    @Override protected void onCreate(Bundle state) {
        super.onCreate(state);
        openAuthScreen();
    }

    private void openAuthScreen() {
        startActivity(new Intent(this, AuthContainerActivity.class));
        finish();
    }
}

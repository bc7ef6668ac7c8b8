/*
 * An AppCompatActivity subclass that adds no members or behavior.
 */
package com.nordenor;

import android.annotation.SuppressLint;
import android.support.v7.app.AppCompatActivity;

@SuppressLint("Registered")
public class BaseActivity extends AppCompatActivity {
}

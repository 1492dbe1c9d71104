/*
 * Empty abstract AppCompatActivity base that the app's activities extend; it adds no behaviour.
 */
package com.S1.lovestickers;

import androidx.appcompat.app.AppCompatActivity;

public abstract class BaseActivity extends AppCompatActivity {
}

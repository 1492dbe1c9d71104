/*
 * Shows the privacy policy layout and does nothing else.
 */
package com.S1.lovestickers;

import android.os.Bundle;

public class Privacy extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);
    }
}

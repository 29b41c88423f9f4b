/*
 * Shows the about screen. After the activity_about layout is set, its about TextView gets the app
 * name, a blank line, then the version name with the version code in parentheses.
 */
package com.Priroto;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class AboutActivity extends Activity {

    @Override
    protected void onCreate (Bundle savedInstanceState) {
        super.onCreate (savedInstanceState);
        setContentView (R.layout.activity_about);

        TextView about = findViewById (R.id.about);
        about.setText (getString (R.string.app_name) + "\n\nVersion " + BuildConfig.VERSION_NAME
                + " (" + BuildConfig.VERSION_CODE + ")");
    }
}

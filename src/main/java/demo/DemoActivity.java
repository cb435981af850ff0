/*
 * Shows the mn_bd_activity_demo layout and closes itself when the view with id btnDemoClose is
 * clicked.
 */
package demo;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import resources.R;

/** Shows how the body resizer is used; the button closes it. */
public final class DemoActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mn_bd_activity_demo);
        // finish returns control to whatever started this activity.
        findViewById(R.id.btnDemoClose).setOnClickListener(v -> finish());
    }
}

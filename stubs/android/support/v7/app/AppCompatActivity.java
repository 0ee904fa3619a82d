// Stand-in for the support library's AppCompatActivity: a plain framework Activity whose
// "support" action bar calls go straight to the framework action bar.
package android.support.v7.app;

import android.app.ActionBar;
import android.app.Activity;
import android.support.v7.widget.Toolbar;

public class AppCompatActivity extends Activity {

    public ActionBar getSupportActionBar() {
        return getActionBar();
    }

    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    public boolean onSupportNavigateUp() {
        return super.onNavigateUp();
    }

    // The framework calls onNavigateUp when Up is pressed in the action bar; route it through
    // onSupportNavigateUp so subclasses overriding that method get the call.
    @Override
    public boolean onNavigateUp() {
        return onSupportNavigateUp();
    }
}

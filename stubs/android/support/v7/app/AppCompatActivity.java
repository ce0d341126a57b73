// Stand-in for the support library's AppCompatActivity (served only outside this project's
// registries): a framework Activity whose support action bar is the framework's own.
package android.support.v7.app;

import android.app.Activity;
import android.widget.Toolbar;

public class AppCompatActivity extends Activity {

    /**
     * This takes the framework Toolbar, unlike the library, which takes its own Toolbar.
     */
    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }
}

// Stand-in for the support library's base activity: a framework Activity whose toolbar is the action bar.
package android.support.v7.a;

import android.app.ActionBar;
import android.app.Activity;
import android.support.v7.widget.Toolbar;

public class d extends Activity {
    private final Delegate delegate = new Delegate();

    public void a(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    public Delegate d() {
        return delegate;
    }

    /** Gives the action bar wrapper. */
    public class Delegate {
        public Bar b() {
            return new Bar(getActionBar());
        }
    }

    /** Wraps the framework action bar. */
    public static class Bar {
        private final ActionBar actionBar;

        Bar(ActionBar actionBar) {
            this.actionBar = actionBar;
        }

        public void a(boolean showUp) {
            actionBar.setDisplayHomeAsUpEnabled(showUp);
        }

        public void a(int titleRes) {
            actionBar.setTitle(titleRes);
        }

        public void a(String title) {
            actionBar.setTitle(title);
        }
    }
}

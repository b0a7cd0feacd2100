package b.b.k;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

/** The activity base under its short name, handing on to androidx.appcompat's AppCompatActivity. */
public class m extends AppCompatActivity {

    /** Runs the activity's default back handling, which closes the screen. */
    public final BackHandling e = new BackHandling();

    /** Sets the toolbar as the support action bar. */
    public void a(Toolbar toolbar) {
        setSupportActionBar(toolbar);
    }

    /** The support action bar. */
    public SupportActionBar r() {
        return new SupportActionBar(getSupportActionBar());
    }

    public static class SupportActionBar {
        private final ActionBar actionBar;

        SupportActionBar(ActionBar actionBar) {
            this.actionBar = actionBar;
        }

        public void c(boolean homeAsUp) {
            actionBar.setDisplayHomeAsUpEnabled(homeAsUp);
        }

        public void d(boolean showHome) {
            actionBar.setDisplayShowHomeEnabled(showHome);
        }
    }

    public class BackHandling {
        public void a() {
            getOnBackPressedDispatcher().onBackPressed();
        }
    }
}

// Stand-in for the old support library class that jiaozivideoplayer names; no app screen extends it.
package android.support.v7.app;

public class AppCompatActivity extends android.app.Activity {
    public ActionBar getSupportActionBar() {
        return null;
    }
}

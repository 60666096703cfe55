// Stand-in for AndroidX AppCompatActivity: a FragmentActivity; setContentView(int) stays the
// platform's, which does not pass through setContentView(View).
package androidx.appcompat.app;

import androidx.fragment.app.FragmentActivity;

public class AppCompatActivity extends FragmentActivity {
}

/*
 * Starts MainActivity under Robolectric. It checks that the free tab starts out shown and selected
 * with its content visible. It then checks that clicking the type tab hides the free content,
 * shows the type content and selects the type tab.
 */
package ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.ishugui.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launcherShowsTabBarAndTabsSwapTheContent() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View free = main.findViewById(R.id.tab_free_content);
        View type = main.findViewById(R.id.tab_type_content);
        assertEquals(View.VISIBLE, main.findViewById(R.id.tab_free).getVisibility());
        assertTrue(main.findViewById(R.id.tab_free).isSelected());
        assertEquals(View.VISIBLE, free.getVisibility());
        assertEquals(View.GONE, type.getVisibility());

        // Both content views switch visibility on this one click.
        main.findViewById(R.id.tab_type).performClick();
        assertEquals(View.GONE, free.getVisibility());
        assertEquals(View.VISIBLE, type.getVisibility());
        assertTrue(main.findViewById(R.id.tab_type).isSelected());
    }
}

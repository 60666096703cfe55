package ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ishugui.R;
import com.tormedex.AbsSkinActivity;
import com.tormedex.service.DzIntentService;

/**
 * The launcher: the free tab and the type tab, each in its own container, with the tab bar
 * below them. A tab shows its container and hides the other.
 */
public class MainActivity extends AbsSkinActivity {

    private View freeContent;
    private View typeContent;
    private View tabFree;
    private View tabType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }

    /** A push notification opens the launcher, which logs the push open. */
    @Override
    public boolean isTargetPage() {
        return true;
    }

    @Override
    public void initView() {
        super.initView();
        freeContent = findViewById(R.id.tab_free_content);
        typeContent = findViewById(R.id.tab_type_content);
        tabFree = findViewById(R.id.tab_free);
        tabType = findViewById(R.id.tab_type);
    }

    @Override
    public void initData() {
        super.initData();
        getSupportFragmentManager().beginTransaction()
                .add(R.id.tab_free_content, new MainFreeFragment(), "free")
                .add(R.id.tab_type_content, new MainTypeFragment(), "type").commit();
        selectTab(0);
        // Start-up work: the sync (1) runs before the components mark the app initialized (3),
        // then the built-in books (2); a deep link's attribution extras go to 5.
        for (int type : new int[]{1, 3, 2}) {
            startService(new Intent(this, DzIntentService.class).putExtra("service_type", type));
        }
        if (getIntent().hasExtra("bid")) {
            startService(new Intent(this, DzIntentService.class).putExtras(getIntent()).putExtra("service_type", 5));
        }
    }

    @Override
    public void setListener() {
        super.setListener();
        tabFree.setOnClickListener(v -> selectTab(0));
        tabType.setOnClickListener(v -> selectTab(1));
    }

    public void selectTab(int index) {
        freeContent.setVisibility(index == 0 ? View.VISIBLE : View.GONE);
        typeContent.setVisibility(index == 1 ? View.VISIBLE : View.GONE);
        tabFree.setSelected(index == 0);
        tabType.setSelected(index == 1);
    }
}

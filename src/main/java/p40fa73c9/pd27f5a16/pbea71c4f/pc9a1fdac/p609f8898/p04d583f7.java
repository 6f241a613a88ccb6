package p40fa73c9.pd27f5a16.pbea71c4f.pc9a1fdac.p609f8898;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.LinkedList;

import p40fa73c9.pd27f5a16.pbea71c4f.R;
import p40fa73c9.pd27f5a16.pbea71c4f.p67b732dc.AppUtils;
import p40fa73c9.pd27f5a16.pbea71c4f.p67b732dc.p3bb9ff43;
import p40fa73c9.pd27f5a16.pbea71c4f.p67b732dc.User;
import p40fa73c9.pd27f5a16.pbea71c4f.p67b732dc.AppConfig;
import p40fa73c9.pd27f5a16.pbea71c4f.p67b732dc.pc3a623bd;
import p40fa73c9.pd27f5a16.pbea71c4f.p67b732dc.pe82717d7;
import p40fa73c9.pd27f5a16.pbea71c4f.AsyncResponse;
import p40fa73c9.pd27f5a16.pbea71c4f.pc9a1fdac.peabb6742.p11f749e2;
import p40fa73c9.pd27f5a16.pbea71c4f.pef319db6.pc2c30812.p723a1403;

/**
 * The TV screen: the live categories; a category opens its channels. The movie and series
 * category screens are this screen with their own list, data and adapter.
 */
public class p04d583f7 extends AppCompatActivity implements AsyncResponse {
    protected User user;

    protected int layout() {
        return R.layout.activity_tv_categories;
    }

    protected int listId() {
        return R.id.tv_categories;
    }

    protected pe82717d7.p97559e5d action() {
        return pe82717d7.p97559e5d.TV_CATEGORIES;
    }

    protected p11f749e2 createAdapter(LinkedList<p723a1403> categories) {
        p11f749e2 adapter = new p11f749e2(categories);
        adapter.setTv(true);
        return adapter;
    }

    /**
     * Lays the list out from the domain's custom layout, where it has one for this screen.
     */
    protected boolean buildCustomLayout(RecyclerView recyclerView, p11f749e2 adapter) {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layout());
        setRequestedOrientation(0);
        user = getIntent().getParcelableExtra("user");
        AppConfig.handleLAFOverLoad(findViewById(R.id.rootactivity), user);
        new pc3a623bd(this, getFilesDir().getAbsolutePath(), user, this, action(), -1).execute();
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        AppUtils.HideBars(getWindow(), false);
    }

    @Override
    public void processFinish(String output, String output2) {
    }

    @Override
    public void processFinish(LinkedList output) {
        // Categories flagged visible are the hidden ones.
        LinkedList<p723a1403> shown = new LinkedList<>();
        for (p723a1403 category : (LinkedList<p723a1403>) output) {
            if (!category.isVisible()) {
                shown.addLast(category);
            }
        }
        RecyclerView recyclerView = findViewById(listId());
        p11f749e2 adapter = createAdapter(shown);
        adapter.setUser(user);
        if (buildCustomLayout(recyclerView, adapter)) {
            // laid out by the custom layout
        } else if (AppConfig.FLATTEN_MENU) {
            adapter.setPixelWidth(getResources().getDisplayMetrics().widthPixels * 80 / 100 / 3);
            recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        } else {
            recyclerView.setLayoutManager(new p3bb9ff43(this, LinearLayoutManager.HORIZONTAL, false));
        }
        recyclerView.setAdapter(adapter);
        recyclerView.requestFocus();
    }
}

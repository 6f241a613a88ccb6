package p40fa73c9.pd27f5a16.pbea71c4f.pbef99584.p609f8898;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.LinkedList;

import p40fa73c9.pd27f5a16.pbea71c4f.R;
import p40fa73c9.pd27f5a16.pbea71c4f.p67b732dc.AppUtils;
import p40fa73c9.pd27f5a16.pbea71c4f.p67b732dc.LayoutBuilder;
import p40fa73c9.pd27f5a16.pbea71c4f.p67b732dc.User;
import p40fa73c9.pd27f5a16.pbea71c4f.p67b732dc.AppConfig;
import p40fa73c9.pd27f5a16.pbea71c4f.p67b732dc.pc3a623bd;
import p40fa73c9.pd27f5a16.pbea71c4f.p67b732dc.pe82717d7;
import p40fa73c9.pd27f5a16.pbea71c4f.pbef99584.peabb6742.p93f8e347;
import p40fa73c9.pd27f5a16.pbea71c4f.AsyncResponse;

/**
 * The series of a category ("category_id"), or the favourite series ("favourites" set).
 */
public class p08976c50 extends AppCompatActivity implements AsyncResponse {
    private User user;
    private boolean favourites;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_series_list);
        setRequestedOrientation(0);
        user = getIntent().getParcelableExtra("user");
        favourites = getIntent().hasExtra("favourites");
        AppConfig.handleLAFOverLoad(findViewById(R.id.rootactivity), user);
        if (favourites) {
            new pc3a623bd(this, getFilesDir().getAbsolutePath(), user, this, pe82717d7.p97559e5d.FAVOURITES_SERIES, 2).execute();
        } else {
            new pc3a623bd(this, getFilesDir().getAbsolutePath(), user, this, pe82717d7.p97559e5d.SERIES, getIntent().getStringExtra("category_id")).execute();
        }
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
        RecyclerView list = findViewById(R.id.vw_seriesList);
        p93f8e347 adapter = new p93f8e347(output);
        adapter.setUser(user);
        adapter.setFavourites(favourites);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        adapter.setGridLayoutManager(layoutManager);
        list.setLayoutManager(layoutManager);
        list.setAdapter(adapter);
        LayoutBuilder.buildContentList(this, user, list, adapter, null, null);
        list.requestFocus();
    }
}

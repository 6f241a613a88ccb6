package p40fa73c9.pd27f5a16.pbea71c4f.pbef99584.p609f8898;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.util.LinkedList;

import p40fa73c9.pd27f5a16.pbea71c4f.R;
import p40fa73c9.pd27f5a16.pbea71c4f.p67b732dc.LayoutBuilder;
import p40fa73c9.pd27f5a16.pbea71c4f.p67b732dc.AppConfig;
import p40fa73c9.pd27f5a16.pbea71c4f.p67b732dc.pe82717d7;
import p40fa73c9.pd27f5a16.pbea71c4f.pc9a1fdac.p609f8898.p04d583f7;
import p40fa73c9.pd27f5a16.pbea71c4f.pc9a1fdac.peabb6742.p11f749e2;
import p40fa73c9.pd27f5a16.pbea71c4f.pef319db6.pc2c30812.p723a1403;
import p40fa73c9.pd27f5a16.pbea71c4f.pef319db6.peabb6742.p17b7c2cf;

/**
 * The Series screen: the series categories; each opens its series list.
 */
public class p3d5f730c extends p04d583f7 {

    @Override
    protected int layout() {
        return R.layout.activity_series_categories;
    }

    @Override
    protected int listId() {
        return R.id.seriescategories;
    }

    @Override
    protected pe82717d7.p97559e5d action() {
        return pe82717d7.p97559e5d.SERIES_CATEGORIES;
    }

    @Override
    protected p11f749e2 createAdapter(LinkedList<p723a1403> categories) {
        p17b7c2cf adapter = new p17b7c2cf(categories);
        adapter.setSeries(true);
        return adapter;
    }

    @Override
    protected boolean buildCustomLayout(RecyclerView recyclerView, p11f749e2 adapter) {
        if (AppConfig.CURRENT_DOMAIN.isUseCustomLayout() && AppConfig.CURRENT_DOMAIN.getCustomLayout() != null && LayoutBuilder.hasSeriesCats) {
            LayoutBuilder.buildSeriesCatsLayout((ConstraintLayout) findViewById(R.id.rootactivity), this, this, user, recyclerView, (p17b7c2cf) adapter);
            return true;
        }
        return false;
    }
}

package p40fa73c9.pd27f5a16.pbea71c4f.pef319db6.peabb6742;

import android.content.Context;
import android.content.Intent;

import java.util.LinkedList;

import p40fa73c9.pd27f5a16.pbea71c4f.pbef99584.p609f8898.p08976c50;
import p40fa73c9.pd27f5a16.pbea71c4f.pc9a1fdac.peabb6742.p11f749e2;
import p40fa73c9.pd27f5a16.pbea71c4f.pef319db6.p609f8898.MovieListActivity;
import p40fa73c9.pd27f5a16.pbea71c4f.pef319db6.pc2c30812.p723a1403;

/**
 * Adapter of the movie or the series categories: a category opens its movies, or its series.
 */
public class p17b7c2cf extends p11f749e2 {
    private boolean series = false;

    public p17b7c2cf(LinkedList<p723a1403> categories) {
        super(categories);
    }

    public void setSeries(boolean series) {
        this.series = series;
    }

    @Override
    protected void open(Context context, p723a1403 category) {
        Intent intent = new Intent(context, series ? p08976c50.class : MovieListActivity.class);
        intent.putExtra("user", user);
        intent.putExtra("category_id", category.getCategoryId());
        context.startActivity(intent);
    }
}

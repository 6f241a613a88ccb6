package p40fa73c9.pd27f5a16.pbea71c4f.pc9a1fdac.peabb6742;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.LinkedList;

import p40fa73c9.pd27f5a16.pbea71c4f.R;
import p40fa73c9.pd27f5a16.pbea71c4f.p67b732dc.p4a80fbca.EpgActivity;
import p40fa73c9.pd27f5a16.pbea71c4f.p67b732dc.FocusHandlers;
import p40fa73c9.pd27f5a16.pbea71c4f.p67b732dc.User;
import p40fa73c9.pd27f5a16.pbea71c4f.p67b732dc.AppConfig;
import p40fa73c9.pd27f5a16.pbea71c4f.p67b732dc.DbHelper;
import p40fa73c9.pd27f5a16.pbea71c4f.pa315cbb0.p609f8898.p165ea188;
import p40fa73c9.pd27f5a16.pbea71c4f.pb49f286e.p609f8898.p57668a5c;
import p40fa73c9.pd27f5a16.pbea71c4f.pc9a1fdac.p609f8898.p830a6b2d;
import p40fa73c9.pd27f5a16.pbea71c4f.pef319db6.pc2c30812.p723a1403;

/**
 * Adapter of the live TV categories, for the TV screen, the catch-up screen and the multi-screen
 * menu. A category opens its channels (the EPG grid with config_tvnewepg on), its archived
 * channels, or the multi-screen channel list; "Back" (id -10) goes back.
 */
public class p11f749e2 extends RecyclerView.Adapter<p11f749e2.CategoryViewHolder> {
    private LinkedList<p723a1403> categories;
    protected User user;
    private p57668a5c multiScreen;
    private boolean tv = false;
    private boolean catchup = false;
    // Item width in pixels for the flat (grid) menu; 0 keeps the layout's width.
    private int pixelWidth = 0;

    public p11f749e2(LinkedList<p723a1403> categories) {
        this.categories = categories;
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        int layout = AppConfig.REMOVE_MIRROR ? R.layout.item_flow_view_no_reflection : R.layout.item_flow_view;
        return new CategoryViewHolder(context, LayoutInflater.from(context).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, int position) {
        holder.label.setText(categories.get(position).getCategoryName());
    }

    public void setUser(User user) {
        this.user = user;
    }

    public void setTv(boolean tv) {
        this.tv = tv;
    }

    public void setCatchup(boolean catchup) {
        this.catchup = catchup;
    }

    public void setMultiScreen(p57668a5c multiScreen) {
        this.multiScreen = multiScreen;
    }

    public void setPixelWidth(int pixelWidth) {
        this.pixelWidth = pixelWidth;
    }

    protected void open(Context context, p723a1403 category) {
        if (category.getCategoryId().equals("-10")) {
            if (multiScreen != null) {
                multiScreen.showTopMenu(false);
            } else {
                ((Activity) context).finish();
            }
            return;
        }
        if (multiScreen != null) {
            multiScreen.showChannels(category.getCategoryId());
            return;
        }
        Intent intent;
        if (catchup) {
            intent = new Intent(context, p165ea188.class);
        } else if (tv && "on".equals(new DbHelper().retrieveConfigItem("config_tvnewepg"))) {
            intent = new Intent(context, EpgActivity.class);
        } else {
            intent = new Intent(context, p830a6b2d.class);
        }
        intent.putExtra("user", user);
        intent.putExtra("category_id", category.getCategoryId());
        context.startActivity(intent);
    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView label;
        private Context context;

        public CategoryViewHolder(Context context, View itemView) {
            super(itemView);
            this.context = context;
            label = itemView.findViewById(R.id.name);
            label.setOnFocusChangeListener(FocusHandlers.TextViewHandler2);
            label.setOnClickListener(this);
            if (pixelWidth > 0) {
                label.setLayoutParams(new LinearLayout.LayoutParams(pixelWidth, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }

        @Override
        public void onClick(View view) {
            open(context, categories.get(getAdapterPosition()));
        }
    }
}

/*
 * Backs a RecyclerView of main-menu entries, each drawn either as a text label or as an image
 * loaded through AppConfig.picasso, depending on the mainMenuImages flag. onCreateViewHolder picks
 * one of three layouts, and the MenuViewHolder wires click, key and focus listeners to the single
 * name view. onBindViewHolder then fills that view from the list. A click looks up the entry at
 * the holder's position and does one of four things: reloads data, opens a fixed screen chosen by
 * title, asks to log out, or starts the entry's linked activity with the user set through setUser.
 * The flag and pixel width are read when holders are built, so their setters belong before the
 * list first creates views.
 */
package p40fa73c9.pd27f5a16.pbea71c4f.pef319db6;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import java.util.LinkedList;

import p40fa73c9.pd27f5a16.pbea71c4f.R;
import p40fa73c9.pd27f5a16.pbea71c4f.p67b732dc.p609f8898.ConfigurationVpnActivity;
import p40fa73c9.pd27f5a16.pbea71c4f.p67b732dc.FocusHandlers;
import p40fa73c9.pd27f5a16.pbea71c4f.p67b732dc.User;
import p40fa73c9.pd27f5a16.pbea71c4f.p67b732dc.AppConfig;
import p40fa73c9.pd27f5a16.pbea71c4f.p67b732dc.pc9a123fa;
import p40fa73c9.pd27f5a16.pbea71c4f.MainMenuActivity;
import p40fa73c9.pd27f5a16.pbea71c4f.pbef99584.p609f8898.p08976c50;
import p40fa73c9.pd27f5a16.pbea71c4f.pc9a1fdac.p609f8898.p830a6b2d;
import p40fa73c9.pd27f5a16.pbea71c4f.pef319db6.p609f8898.MovieListActivity;

public class MainMenuAdapter extends RecyclerView.Adapter<MainMenuAdapter.MenuViewHolder> {
    /**
     * Menu entries in display order. The list is held as given, not copied, so a change made by
     * its owner shows only after the matching notify call on this adapter.
     */
    private LinkedList<pc9a123fa> data;
    public Context context;
    public MainMenuActivity mainMenu;
    /**
     * Width in pixels for each entry's view when AppConfig.FLATTEN_MENU is set. It stays 0 until
     * setPixelWidth is called, and holders already built keep the width they were given.
     */
    private int pixelWidth =0;
    /**
     * While true, every click on an entry is ignored; key handling is not affected.
     */
    private boolean processing = false;


    /**
     * Read separately when holders are built and when they are bound. A holder made under one
     * value has only label or only labelAsImage found, so the flag must be fixed before views
     * exist.
     */
    private boolean mainMenuImages = false;

    public MainMenuAdapter(LinkedList<pc9a123fa> data) {
        this.data=data;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public void onBindViewHolder(MenuViewHolder holder, int position) {
        // position is supplied by the RecyclerView and lies in 0 to getItemCount()-1.
        pc9a123fa mainMenuItem = data.get(position);
        if (mainMenuImages == true)
        {
            // An image is requested only for a URI with non-space text; otherwise the view is left
            // as it was.
            if (mainMenuItem.getImageURI() != null && mainMenuItem.getImageURI().trim().length() > 0) {
                Log.i("INFO", String.format("Try and load image %1$s",mainMenuItem.getImageURI()));
                AppConfig.picasso.load(mainMenuItem.getImageURI()).into(holder.labelAsImage);
            }
        } else
        {
            // Text mode shows the title, matching the mode check in the holder constructor.
            holder.label.setText(mainMenuItem.getTitle());
        }
    }

    @Override
    public MenuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflate the custom layout
        View moviewView = null;
        /** Show images instead of just text... */
        if (mainMenuImages) {
            moviewView = inflater.inflate(R.layout.item_flow_view_no_reflection_images,
                                      parent,false);
        }
        else {
            // Text entries use the plain layout when AppConfig.REMOVE_MIRROR is set and
            // item_flow_view otherwise; image entries ignore that setting.
            if (AppConfig.REMOVE_MIRROR) {
                moviewView = inflater.inflate(R.layout.item_flow_view_no_reflection,
                        parent, false);
            } else {
                moviewView = inflater.inflate(R.layout.item_flow_view,
                        parent, false);
            }
        }
        // Return a new holder instance
        MenuViewHolder viewHolder = new MenuViewHolder(context, moviewView);


        return viewHolder;
    }

    // Provide a direct reference to each of the views within a data item
    // Used to cache the views within the item layout for fast access
    public class MenuViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener, View.OnKeyListener
            {
        /**
         * Only one of label and labelAsImage is found, depending on mainMenuImages when the holder
         * was built; the other stays null.
         */
        public TextView label;
        public ImageView labelAsImage;
        public Context context;


        // We also create a constructor that accepts the entire item row
        // and does the view lookups to find each subview
        public MenuViewHolder(Context context, View currentView) {
            // Stores the itemView in a public final member variable that can be used
            // to access the context from any ViewHolder instance.
            super(currentView);
            this.context = context;
            if (mainMenuImages == true)
            {
                // Both modes look up R.id.name. The layout chosen in onCreateViewHolder decides
                // whether that view is an ImageView or a TextView.
                labelAsImage = currentView.findViewById(R.id.name);
                labelAsImage.setOnClickListener(this);
                if (AppConfig.FLATTEN_MENU == true)
                {
                    // Width is pixelWidth as it stands when this holder is built; height matches
                    // the parent.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(pixelWidth, ViewGroup.LayoutParams.MATCH_PARENT);
                    labelAsImage.setLayoutParams(params);
                }
                labelAsImage.setOnKeyListener(this);

            }
            else {

                label = currentView.findViewById(R.id.name);
                // Only text entries get the shared focus handler; image entries have none.
                label.setOnFocusChangeListener(FocusHandlers.TextViewHandler2);
                label.setOnClickListener(this);
                if (AppConfig.FLATTEN_MENU == true)
                {
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(pixelWidth, ViewGroup.LayoutParams.MATCH_PARENT);
                    label.setLayoutParams(params);
                }
                label.setOnKeyListener(this);
            }
        }

        @Override
        public void onClick(View view) {
            if (!processing)
            {
                int actionposition = getAdapterPosition();
                // A row that has no position while the list is laid out again takes no click.
                if (actionposition == RecyclerView.NO_POSITION)
                    return;
                pc9a123fa mainMenuItem = data.get(actionposition);
                // "Reload Data" is matched case-sensitively and is tested before the linked class,
                // so it wins even for an entry that links to a class. The other titles ignore case
                // and apply only when no class is linked.
                if (mainMenuItem.getTitle().equals("Reload Data")) {
                    mainMenu.reloadData();
                } else if (mainMenuItem.getClassToLinkTo() == null) {
                    // An unlinked entry whose title matches none of these does nothing. Movies, TV
                    // and Series each add a "favourites" extra; MovieListActivity only tests that
                    // this key is present, not its value.
                    if (mainMenuItem.getTitle().equalsIgnoreCase("Movies")) {
                        Intent myIntent = new Intent(context, MovieListActivity.class);
                        // The user is read back with getParcelableExtra under the same key.
                        myIntent.putExtra("user", user);
                        myIntent.putExtra("favourites", "true");
                        context.startActivity(myIntent);
                    } else if (mainMenuItem.getTitle().equalsIgnoreCase("TV")) {
                        Intent myIntent = new Intent(context, p830a6b2d.class);
                        myIntent.putExtra("user", user);
                        myIntent.putExtra("favourites", "true");
                        context.startActivity(myIntent);
                    }  else if (mainMenuItem.getTitle().equalsIgnoreCase("Series")) {
                        Intent myIntent = new Intent(context, p08976c50.class);
                        myIntent.putExtra("user", user);
                        myIntent.putExtra("favourites", "true");
                        context.startActivity(myIntent);
                    } else if (mainMenuItem.getTitle().equalsIgnoreCase("logout")) {
                        // Create the object of
                        // AlertDialog Builder class
                        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                switch (which) {
                                    case DialogInterface.BUTTON_POSITIVE:
                                        //Yes button clicked
                                        if (ConfigurationVpnActivity.isConnected()) {
                                            ConfigurationVpnActivity.stopVPNOnLogOut();
                                        }
                                        mainMenu.finishAffinity();
                                        break;

                                    case DialogInterface.BUTTON_NEGATIVE:
                                        //No button clicked
                                        break;
                                }
                            }
                        };
                        AlertDialog.Builder builder
                                = new AlertDialog.Builder(context);
                        // Both buttons share the listener above, which tells them apart by the
                        // which argument.
                        builder.setMessage("Logout?").setPositiveButton("Yes", dialogClickListener).setNegativeButton("No", dialogClickListener).show();
                    }
                } else {
                    // Linked entries pass only the user, with no favourites extra.
                    Intent myIntent = new Intent(context, mainMenuItem.getClassToLinkTo());
                    myIntent.putExtra("user", user);
                    context.startActivity(myIntent);
                }
            }
        }

                /**
                 * The back key closes the app when fewer than two domains are configured.
                 */
                @Override
                public boolean onKey(View view, int keyCode, KeyEvent event) {
                    // Acting only on ACTION_UP makes one back press close the app once, not on
                    // both its down and up events.
                    if (event.getAction() == KeyEvent.ACTION_UP) {
                        switch (keyCode) {
                            case KeyEvent.KEYCODE_BACK:
                                if (mainMenu != null) {
                                    // With a null domain list, or two or more domains, false is
                                    // returned and the back key falls through to normal handling.
                                    // Example: one configured domain gives size 1 < 2, so the app
                                    // closes.
                                    if (AppConfig.LAF_DOMAINS != null && AppConfig.LAF_DOMAINS.size() < 2) {
                                        mainMenu.finishAffinity();
                                        return true;
                                    }
                                }
                        }
                    }
                    return false;
                }
            }

    public void setMainMenu(MainMenuActivity mainMenu)
    {
        // Used by the Reload Data entry, the logout dialog and the back key. Only the back key
        // checks it for null.
        this.mainMenu = mainMenu;
    }

    public boolean isMainMenuImages() {
        return mainMenuImages;
    }

    public void setMainMenuImages(boolean mainMenuImages) {
        this.mainMenuImages = mainMenuImages;
    }

    User user;

    public void setUser(User user)
    {
        this.user = user;
    }

    public void setProcessing(boolean processing) {
        // Clicks stay blocked until this is set back to false.
        this.processing = processing;
    }

    public void setContext(Context context) {
        this.context= context;
    }

    /**
     * Call before the list creates holders; see pixelWidth.
     */
    public void setPixelWidth(int pixelWidth) {
        this.pixelWidth = pixelWidth;
    }

    public int getPixelWidth() {
        return pixelWidth;
    }
}

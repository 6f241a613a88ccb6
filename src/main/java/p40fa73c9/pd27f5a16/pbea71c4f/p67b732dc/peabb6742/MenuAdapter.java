/*
 * Supplies a RecyclerView with image tiles for a menu list of pc9a123fa entries and reacts to
 * clicks and keys on them. onCreateViewHolder sizes each tile from the image width, height and
 * padding fields, and each MenuViewHolder reads pixelWidth when it is built, so those setters must
 * run before the list creates its views. onBindViewHolder loads each entry's image through
 * AppConfig.picasso. A click either reloads through mainMenu, opens an activity chosen by the
 * entry's linked class or its title with the user attached, or asks whether to log out. The back
 * key can end the task through mainMenu, so mainMenu and user must be set from outside before
 * these paths run.
 */
package p40fa73c9.pd27f5a16.pbea71c4f.p67b732dc.peabb6742;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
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
import p40fa73c9.pd27f5a16.pbea71c4f.p67b732dc.User;
import p40fa73c9.pd27f5a16.pbea71c4f.p67b732dc.AppConfig;
import p40fa73c9.pd27f5a16.pbea71c4f.p67b732dc.pc9a123fa;
import p40fa73c9.pd27f5a16.pbea71c4f.MainMenuActivity;
import p40fa73c9.pd27f5a16.pbea71c4f.pbef99584.p609f8898.p08976c50;
import p40fa73c9.pd27f5a16.pbea71c4f.pc9a1fdac.p609f8898.p830a6b2d;
import p40fa73c9.pd27f5a16.pbea71c4f.pef319db6.p609f8898.MovieListActivity;

public class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.MenuViewHolder> {
    /**
     * Stored by setContext, but the holders use their own context field, taken from the parent
     * view, so this one is not what starts activities.
     */
    public Context context;
    /**
     * Used by the Reload Data click, the logout confirmation and the back key; only the back key
     * path checks it for null.
     */
    public MainMenuActivity mainMenu;
    User user;
    /**
     * Tile size and padding in pixels; they are read only in onCreateViewHolder, so changes affect
     * only views created afterwards.
     */
    private int imageWidth = 120;
    private int imageHeight = 120;
    private int imagePaddingTop = 10;
    private int imagePaddingRight = 10;
    private int imagePaddingBottom = 10;
    private int imagePaddingLeft = 10;
    /**
     * Width given to each image when AppConfig.FLATTEN_MENU is on; it stays 0 until setPixelWidth
     * is called.
     */
    private int pixelWidth = 0;
    private LinkedList<pc9a123fa> data;
    private RecyclerView recyclerView;
    private boolean processing = false;


    /**
     * Keeps the caller's list as it is; getItemCount, binding and clicks all read it directly by
     * position.
     */
    public MenuAdapter(LinkedList<pc9a123fa> data) {
        this.data = data;
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        recyclerView = null;
    }

    public int getImageHeight() {
        return imageHeight;
    }

    public int getImagePaddingBottom() {
        return imagePaddingBottom;
    }

    public int getImagePaddingLeft() {
        return imagePaddingLeft;
    }

    public int getImagePaddingRight() {
        return imagePaddingRight;
    }

    public int getImagePaddingTop() {
        return imagePaddingTop;
    }

    public int getImageWidth() {
        return imageWidth;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public int getPixelWidth() {
        return pixelWidth;
    }

    @Override
    public void onBindViewHolder(MenuViewHolder holder, int position) {
        // Get the data model based on position
        pc9a123fa item = data.get(position);

        // Only a non-null, non-blank URI starts a load.
        if (item.getImageURI() != null) {
            if (item.getImageURI().trim().length() > 0) {
                Log.i("INFO", String.format("Try and load image %1$s", item.getImageURI()));
                // fit() scales the picture to the ImageView's measured bounds rather than its
                // source size.
                AppConfig.picasso.load(item.getImageURI()).fit().into(holder.labelAsImage);
            }
        }
    }

    @Override
    public MenuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The holder keeps this parent context and later uses it to start activities and build the
        // logout dialog.
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflate the custom layout
        View contactView = inflater.inflate(R.layout.item_flow_view_no_reflection_images, parent, false);
        ImageView imageView = contactView.findViewById(R.id.name);
        // Set the image to layout as per calculated height and width
        imageView.setMinimumWidth((imageWidth / 100) * 60);
        imageView.setMaxWidth((imageWidth / 100) * 60);
        imageView.setMinimumHeight((imageHeight / 100) * 60);
        imageView.setMaxHeight((imageHeight / 100) * 60);
        imageView.setPadding(imagePaddingLeft, imagePaddingTop, imagePaddingRight, imagePaddingBottom);

        LinearLayout layout = contactView.findViewById(R.id.flowlayout);
        // The surrounding layout is the image size plus 40 per hundred, e.g. 120 + (120 / 100) *
        // 40 = 160 pixels each way.
        android.widget.LinearLayout.LayoutParams params = new
                LinearLayout.LayoutParams(imageWidth + ((imageWidth / 100) * 40), imageHeight + ((imageHeight / 100) * 40));
        params.gravity = 1; // Center horizontally
        layout.setLayoutParams(params);
        layout.setBackgroundColor(Color.TRANSPARENT);

        // Return a new holder instance
        MenuViewHolder viewHolder = new MenuViewHolder(context, contactView);
        return viewHolder;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setImageHeight(int imageHeight) {
        this.imageHeight = imageHeight;
    }

    public void setImagePaddingBottom(int imagePaddingBottom) {
        this.imagePaddingBottom = imagePaddingBottom;
    }

    public void setImagePaddingLeft(int imagePaddingLeft) {
        this.imagePaddingLeft = imagePaddingLeft;
    }

    public void setImagePaddingRight(int imagePaddingRight) {
        this.imagePaddingRight = imagePaddingRight;
    }

    public void setImagePaddingTop(int imagePaddingTop) {
        this.imagePaddingTop = imagePaddingTop;
    }

    public void setImageWidth(int imageWidth) {
        this.imageWidth = imageWidth;
    }

    public void setPixelWidth(int pixelWidth) {
        this.pixelWidth = pixelWidth;
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public class MenuViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnKeyListener {
        // Your holder should contain and initialize a member variable
        // for any view that will be set as you render a row
        public Context context;
        public TextView label;
        public ImageView labelAsImage;

        public MenuViewHolder(Context context, View menuItemView) {
            // Stores the itemView in a public final member variable that can be used
            // to access the context from any ViewHolder instance.
            super(menuItemView);

            this.context = context;


            labelAsImage = menuItemView.findViewById(R.id.name);
            labelAsImage.setOnClickListener(this);
            // pixelWidth is read from the adapter here, when the holder is created, so a later
            // setPixelWidth does not resize tiles that already exist.
            if (AppConfig.FLATTEN_MENU) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        pixelWidth,
                        ViewGroup.LayoutParams.MATCH_PARENT
                );
                labelAsImage.setLayoutParams(params);
            }
            labelAsImage.setOnKeyListener(this);
            // A focused tile grows to 1.4 times its size and returns to normal when focus leaves,
            // which marks the current item during D-pad navigation.
            labelAsImage.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean b) {
                    if (b) {
                        view.setScaleX(1.4f);
                        view.setScaleY(1.4f);
                    } else {
                        view.setScaleX(1f);
                        view.setScaleY(1f);
                    }
                }
            });
        }

        @Override
        public void onClick(View v) {
            if (processing == false) {
                // The position is looked up at click time, so it follows items that moved since
                // they were bound.
                int position = getAdapterPosition(); // gets item position
                pc9a123fa entry = data.get(position);


                // A title of exactly Reload Data is checked first and wins even when the entry
                // also has a linked class.
                if (entry.getTitle() != null && entry.getTitle().equals("Reload Data")) {
                    mainMenu.reloadData();
                } else if (entry.getClassToLinkTo() == null) {
                    if (entry.getTitle().equalsIgnoreCase("Movies")) {
                        Intent intent = new Intent(context, MovieListActivity.class);
                        intent.putExtra("user", user);
                        intent.putExtra("favourites", "true");
                        context.startActivity(intent);
                    } else if (entry.getTitle().equalsIgnoreCase("TV")) {
                        Intent intent = new Intent(context, p830a6b2d.class);
                        intent.putExtra("user", user);
                        intent.putExtra("favourites", "true");
                        context.startActivity(intent);
                    } else if (entry.getTitle().equalsIgnoreCase("Series")) {
                        Intent intent = new Intent(context, p08976c50.class);
                        intent.putExtra("user", user);
                        intent.putExtra("favourites", "true");
                        context.startActivity(intent);
                    } else if (entry.getTitle().equalsIgnoreCase("logout")) {
                        // Only Yes stops a connected VPN and finishes every activity in the task;
                        // No just closes the dialog.
                        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                switch (which) {
                                    case DialogInterface.BUTTON_POSITIVE:
                                        if (ConfigurationVpnActivity.isConnected())
                                            ConfigurationVpnActivity.stopVPNOnLogOut();
                                        mainMenu.finishAffinity();   // Clear Backstack / Logout
                                        break;

                                    case DialogInterface.BUTTON_NEGATIVE:
                                        break;
                                }
                            }
                        };

                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
                        builder.setMessage("Logout?").setPositiveButton("Yes", dialogClickListener)
                                .setNegativeButton("No", dialogClickListener).show();
                    }
                } else {
                    // Entries with a linked class open it with the user extra only, without the
                    // favourites flag.
                    Intent intent = new Intent(context, entry.getClassToLinkTo());
                    intent.putExtra("user", user);
                    context.startActivity(intent);
                }
            }
        }

        // Handles the key up event
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // Enter, D-pad centre and menu are left unhandled, so false is returned and the view's
            // own key handling still runs.
            boolean processed = false;
            // Only a key-up of the back button is handled
            if ((event.getAction() == KeyEvent.ACTION_UP)) {
                switch (keyCode) {
                    case KeyEvent.KEYCODE_ENTER:
                        break;
                    case KeyEvent.KEYCODE_DPAD_CENTER:
                        break;
                    case KeyEvent.KEYCODE_MENU:
                        break;
                    case KeyEvent.KEYCODE_BACK:
                        if (mainMenu != null) {
                            // Back finishes the task only when LAF_DOMAINS holds zero or one
                            // entry; when it is null or holds two or more, false is returned and
                            // the back press goes on to the activity.
                            if (AppConfig.LAF_DOMAINS != null && AppConfig.LAF_DOMAINS.size() < 2) {
                                mainMenu.finishAffinity();   // Clear Backstack / Logout
                                processed = true;
                            }
                        }
                    default:
                        break;
                }
            }
            return (processed);
        }
    }
}

/*
 * Offers a choice of how to play an item: VLC, VOD, MX Player, VLC with a true flag, or clearing
 * watched state. Each click dismisses the dialog and forwards the action to the PlayerHost if set,
 * else to the series view holder; with neither set, the click only dismisses. Which optional rows
 * appear is fixed in onCreate from two flags, so setShowVLCWithHWOption and showClearWatched must
 * be called before the dialog is first shown. The MX button first checks that an MX Player package
 * can take a view intent, and otherwise keeps the dialog open with a toast.
 */
package net.mivitia.smv.players.utility;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import net.infinity.R;
import net.mivitia.smv.players.VLCPlay;
import net.mivitia.smv.players.VODPlay;

import p40fa73c9.pd27f5a16.pbea71c4f.p67b732dc.FocusHandlers;
import p40fa73c9.pd27f5a16.pbea71c4f.pbef99584.peabb6742.SeriesAdapter;
import p40fa73c9.pd27f5a16.pbea71c4f.pef319db6.p609f8898.PlayerHost;

public class PlayerDialog extends Dialog implements
        android.view.View.OnClickListener {
    /**
     * Set only by the one-argument constructor; every click branch tries it before
     * seriesViewHolder.
     */
    public PlayerHost parentClass;
    public SeriesAdapter.ViewHolder seriesViewHolder;
    public Class selectedClass;
    private boolean showClearWatched = false;
    private boolean showVLCWithHWOption = false;

    /**
     * The context must be a PlayerHost, or this cast throws ClassCastException.
     */
    public PlayerDialog(Context context) {
        super(context);
        parentClass = (PlayerHost) context;
    }

    /**
     * Leaves parentClass null, so clicks go to the view holder and the MX check uses the dialog's
     * own context.
     */
    public PlayerDialog(SeriesAdapter.ViewHolder viewHolder, Context context) {
        super(context);
        seriesViewHolder = viewHolder;
    }

    // Checks whether the paid or the ad-supported MX Player can handle a view intent
    private boolean isMXIntentAvailable() {
        PackageManager pm;
        if (parentClass != null) {
            pm = parentClass.getPackageManager();
        } else {
            pm = getContext().getPackageManager();
        }
        // The pro package is tried first; the ad package is only queried when the pro one cannot
        // resolve.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setPackage("com.mxtech.videoplayer.pro");
        if (intent.resolveActivity(pm) != null) {
            return true;
        } else {
            intent = new Intent(Intent.ACTION_VIEW);
            intent.setPackage("com.mxtech.videoplayer.ad");
            return intent.resolveActivity(pm) != null;
        }
    }

    public boolean isShowVLCWithHWOption() {
        return showVLCWithHWOption;
    }

    /**
     * Ids not handled here fall to default and do nothing, leaving the dialog open.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button:
                dismiss();
                if (parentClass != null) {
                    parentClass.fireIntent(VLCPlay.class);
                    return;
                } else if (seriesViewHolder != null) {
                    seriesViewHolder.fireIntent(VLCPlay.class);
                    return;
                } else {
                    return;
                }
            case R.id.buttonexo:
                dismiss();
                if (parentClass != null) {
                    parentClass.fireIntent(VODPlay.class);
                    return;
                } else if (seriesViewHolder != null) {
                    seriesViewHolder.fireIntent(VODPlay.class);
                    return;
                } else {
                    return;
                }
            // Unlike the other buttons, dismissal waits for the package check, so a missing MX
            // Player leaves the dialog up behind the toast.
            case R.id.buttonmx:
                if (isMXIntentAvailable()) {
                    dismiss();
                    if (parentClass != null) {
                        parentClass.fireMXIntent();
                        return;
                    } else if (seriesViewHolder != null) {
                        seriesViewHolder.fireMXIntent();
                        return;
                    } else {
                        return;
                    }
                }
                Toast.makeText(getContext(), "Please install MXPlayer to use this option.", Toast.LENGTH_SHORT).show();
                return;
            case R.id.clearplayed:
                dismiss();
                if (parentClass != null) {
                    parentClass.clearWatched();
                    return;
                } else if (seriesViewHolder != null) {
                    seriesViewHolder.clearWatched();
                    return;
                } else {
                    return;
                }
            case R.id.vlcWithHW:
                dismiss();
                if (parentClass != null) {
                    // Same route as the plain VLC button, but with the extra true argument to
                    // fireIntent.
                    parentClass.fireIntent(VLCPlay.class, true);
                    return;
                } else if (seriesViewHolder != null) {
                    seriesViewHolder.fireIntent(VLCPlay.class, true);
                    return;
                } else {
                    return;
                }
            default:
                return;
        }
    }

    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Window features must be requested before setContentView, so this call has to stay above
        // it.
        requestWindowFeature(1);
        setContentView(R.layout.player_dialog_layout);
        // A ColorDrawable of 0 is fully transparent, so only the layout's own views are drawn.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        ImageButton imageButton = findViewById(R.id.button);
        imageButton.setOnFocusChangeListener(FocusHandlers.ImageButtonHandler);
        // With the HW option off, its whole container vdb1_1 is removed from layout (GONE),
        // not just its button.
        if (showVLCWithHWOption) {
            ImageButton imageButton1 = findViewById(R.id.vlcWithHW);
            imageButton1.setOnFocusChangeListener(FocusHandlers.ImageButtonHandler);
            imageButton1.setOnClickListener(this);
        } else {
            ((ConstraintLayout) findViewById(R.id.vdb1_1)).setVisibility(View.GONE);
        }
        ImageButton imageButton2 = findViewById(R.id.buttonexo);
        imageButton2.setOnFocusChangeListener(FocusHandlers.ImageButtonHandler);
        ImageButton imageButton22 = findViewById(R.id.buttonmx);
        imageButton22.setOnFocusChangeListener(FocusHandlers.ImageButtonHandler);
        imageButton.setOnClickListener(this);
        imageButton2.setOnClickListener(this);
        imageButton22.setOnClickListener(this);
        // The clear-watched container is only made visible here; without the flag it keeps
        // whatever visibility the layout gives it, and its button gets no click listener.
        if (showClearWatched) {
            ((ConstraintLayout) findViewById(R.id.vdb4)).setVisibility(View.VISIBLE);
            ImageButton imageButton3 = findViewById(R.id.clearplayed);
            imageButton3.setOnFocusChangeListener(FocusHandlers.ImageButtonHandler);
            imageButton3.setOnClickListener(this);
        }
        // The dialog opens with focus on the plain VLC button, the one button whose row is never
        // hidden here.
        imageButton.requestFocus();
    }

    /**
     * Read only in onCreate, so a change after the first show does not alter the layout.
     */
    public void setShowVLCWithHWOption(boolean showVLCWithHWOption) {
        this.showVLCWithHWOption = showVLCWithHWOption;
    }

    /**
     * One-way: no method turns this flag off again.
     */
    public void showClearWatched() {
        showClearWatched = true;
    }
}

/*
 * Shared focus-change listeners that restyle a view's background when it gains or loses focus.
 * Each listener casts the view to one widget type, so attaching it to a view of another type
 * throws ClassCastException. On focus, most handlers read the look-and-feel settings in AppConfig
 * at that moment: when icons are off and the current domain has no custom layout the outline is
 * white, otherwise AppConfig.LAF_ICON_HIGHLIGHT_COLOR is used. Losing focus swaps in a grey
 * outline, a stock drawable resource or no background. The listeners keep no per-view state, so
 * one instance can serve many views.
 */
package p40fa73c9.pd27f5a16.pbea71c4f.p67b732dc;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.Switch;
import android.widget.TextView;

import p40fa73c9.pd27f5a16.pbea71c4f.R;

public class FocusHandlers {

	/**
	 * Only the outline colour differs between states; stroke width 8 and corner radius 20 stay the
	 * same.
	 */
	public static View.OnFocusChangeListener MultiScreenViewHandler = new View.OnFocusChangeListener() {

		@Override
		public void onFocusChange(View view, boolean hasFocus) {
			
			TextView textView = (TextView)view;
			
			if(hasFocus) {
				
				GradientDrawable shape = new GradientDrawable();

				if(!AppConfig.LAF_USE_ICONS && !AppConfig.CURRENT_DOMAIN.isUseCustomLayout()){
					shape.setStroke(8, Color.WHITE);
				}else{
					shape.setStroke(8, AppConfig.LAF_ICON_HIGHLIGHT_COLOR);
				}

				shape.setCornerRadius(20);
				textView.setBackground(shape);
				
			}else{
				
				GradientDrawable shape = new GradientDrawable();
				shape.setStroke(8, Color.parseColor("#444444"));

				shape.setCornerRadius(20);
				textView.setBackground(shape);
			}
		}
		
	};

	/**
	 * Like MultiScreenViewHandler but with a translucent black fill (alpha 0x66, about 40%) in
	 * both states and a larger corner radius of 40.
	 */
	public static View.OnFocusChangeListener TextViewHandler2 = new View.OnFocusChangeListener() {
		@Override
		public void onFocusChange(View view, boolean hasFocus) {
			
			TextView textView = (TextView)view;
			
			if(hasFocus) {

				GradientDrawable shape = new GradientDrawable();
				shape.setColor(Color.parseColor("#66000000"));


				if(!AppConfig.LAF_USE_ICONS && !AppConfig.CURRENT_DOMAIN.isUseCustomLayout()){
					shape.setStroke(8, Color.WHITE);
				}else{
					shape.setStroke(8, AppConfig.LAF_ICON_HIGHLIGHT_COLOR);
				}

				shape.setCornerRadius(40);
				textView.setBackground(shape);
				
			}else{
				
				GradientDrawable shape = new GradientDrawable();
				shape.setStroke(8, Color.parseColor("#444444"));

				shape.setCornerRadius(40);
				shape.setColor(Color.parseColor("#66000000"));
				textView.setBackground(shape);
								
			}
		}
	};

	public static View.OnFocusChangeListener SwitchHandler2 = new View.OnFocusChangeListener() {
		@Override
		public void onFocusChange(View view, boolean hasFocus) {
			
			Switch switchwidget = (Switch)view;
			
			if(hasFocus) {

				GradientDrawable shape = new GradientDrawable();


				// A null CURRENT_DOMAIN is treated here as having no custom layout, which selects
				// the white outline when icons are off.
				if(!AppConfig.LAF_USE_ICONS && (AppConfig.CURRENT_DOMAIN == null || !AppConfig.CURRENT_DOMAIN.isUseCustomLayout())){
					shape.setStroke(2, Color.WHITE);
				}else{
					shape.setStroke(2, AppConfig.LAF_ICON_HIGHLIGHT_COLOR);
				}
				

				shape.setCornerRadius(10);
				switchwidget.setBackground(shape);
				
			}else{
				
				GradientDrawable shape = new GradientDrawable();
				// A zero-width stroke draws no visible outline, so the unfocused switch shows no
				// border.
				shape.setStroke(0, Color.parseColor("#444444"));

				shape.setCornerRadius(10);
				switchwidget.setBackground(shape);
								
			}
		}
	};

	
	/**
	 * Heavier counterpart of SwitchHandler2: an 8-pixel outline when focused and a 4-pixel grey
	 * one when not.
	 */
	public static View.OnFocusChangeListener SwitchHandler = new View.OnFocusChangeListener() {
		@Override
		public void onFocusChange(View view, boolean hasFocus) {
			
			Switch switchwidget = (Switch)view;
			
			if(hasFocus) {

				GradientDrawable shape = new GradientDrawable();


				if(!AppConfig.LAF_USE_ICONS && !AppConfig.CURRENT_DOMAIN.isUseCustomLayout()){
					shape.setStroke(8, Color.WHITE);
				}else{
					shape.setStroke(8, AppConfig.LAF_ICON_HIGHLIGHT_COLOR);
				}
				

				shape.setCornerRadius(10);
				switchwidget.setBackground(shape);
				
			}else{
				
				GradientDrawable shape = new GradientDrawable();
				shape.setStroke(4, Color.parseColor("#444444"));

				shape.setCornerRadius(10);
				switchwidget.setBackground(shape);
								
			}
		}
	};
	
	
	public static View.OnFocusChangeListener RadioButtonHandler = new View.OnFocusChangeListener() {
		@Override
		public void onFocusChange(View view, boolean hasFocus) {
			
			RadioButton radiobutton = (RadioButton)view;
			
			if(hasFocus) {
				
				// Without icons or a custom layout the highlighted resource is used as is;
				// otherwise its outline is recoloured.
				if(!AppConfig.LAF_USE_ICONS && !AppConfig.CURRENT_DOMAIN.isUseCustomLayout()){

					radiobutton.setBackground(view.getResources().getDrawable(R.drawable.radio_button_highlighted,null ));
				}else{
					// The highlighted drawable is cast to GradientDrawable so its outline can be
					// recoloured; the cast fails if the resource is not a shape of that class.
					GradientDrawable shape = (GradientDrawable)view.getResources().getDrawable(R.drawable.radio_button_highlighted, null);
					shape.setStroke(2, AppConfig.LAF_ICON_HIGHLIGHT_COLOR);
					radiobutton.setBackground(shape);
				}
				

			}else{
				
				radiobutton.setBackground(view.getResources().getDrawable(R.drawable.radio_button,null ));
			}
		}
	};

	public static View.OnFocusChangeListener ButtonHandler = new View.OnFocusChangeListener() {
		@Override
		public void onFocusChange(View view, boolean hasFocus) {
			
			Button button = (Button)view;
			
			if(hasFocus) {
				// Same null-domain handling as SwitchHandler2.
				if(!AppConfig.LAF_USE_ICONS && (AppConfig.CURRENT_DOMAIN == null || !AppConfig.CURRENT_DOMAIN.isUseCustomLayout())){
	
					button.setBackground(view.getResources().getDrawable(R.drawable.rounded_button_highlighted,null ));
				}else{
					GradientDrawable shape = (GradientDrawable)view.getResources().getDrawable(R.drawable.rounded_button_highlighted, null);
					shape.setStroke(2, AppConfig.LAF_ICON_HIGHLIGHT_COLOR);
					button.setBackground(shape);
				}
				
				
			}else{
				
				button.setBackground(view.getResources().getDrawable(R.drawable.rounded_button,null ));
			}
		}
	};
	
	
	public static View.OnFocusChangeListener ImageButtonHandler = new View.OnFocusChangeListener() {
		@Override
		public void onFocusChange(View view, boolean hasFocus) {
			
			ImageButton button = (ImageButton)view;
			
			if(hasFocus) {
				
				// Same choice as ButtonHandler, but CURRENT_DOMAIN is dereferenced without a null
				// check.
				if(!AppConfig.LAF_USE_ICONS && !AppConfig.CURRENT_DOMAIN.isUseCustomLayout()){

					button.setBackground(view.getResources().getDrawable(R.drawable.rounded_button_highlighted,null ));
				}else{
					GradientDrawable shape = (GradientDrawable)view.getResources().getDrawable(R.drawable.rounded_button_highlighted,null );
					shape.setStroke(2, AppConfig.LAF_ICON_HIGHLIGHT_COLOR);
					button.setBackground(shape);
				}
				
				
			}else{				
				button.setBackground(view.getResources().getDrawable(R.drawable.rounded_button,null));
			}
		}
	};	
	
	public static View.OnFocusChangeListener ImageViewHandler = new View.OnFocusChangeListener() {
		@Override
		public void onFocusChange(View view, boolean hasFocus) {
			
			if(hasFocus) {

				ImageView imageView = (ImageView)view;

				GradientDrawable shape = new GradientDrawable();
				// Stroke width, colour and radius all come from AppConfig, so icon highlighting
				// follows the configured theme.
				shape.setStroke(AppConfig.LAF_ICON_HIGHLIGHT_SIZE, AppConfig.LAF_ICON_HIGHLIGHT_COLOR);
				shape.setCornerRadius(AppConfig.LAF_ICON_CORNER_RADIUS);
				imageView.setBackground(shape);

				// Animate this.
				AlphaAnimation alpha = new AlphaAnimation(0.0F, 1.0F);
				alpha.setDuration(1000L);

				imageView.startAnimation(alpha);

			}else{

				ImageView imageView = (ImageView)view;
				// Clearing the background removes the highlight outline entirely.
				imageView.setBackground(null);
			}
		}
	};
}

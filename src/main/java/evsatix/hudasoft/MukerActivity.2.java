package evsatix.hudasoft;
import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Button;
import android.widget.EdgeEffect;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Timer;
import java.util.TimerTask;

public class MukerActivity extends AppCompatActivity {

	/**
	 * One Timer backs every delayed step, so all tasks run in turn on its single background
	 * thread; each task posts its UI work through runOnUiThread, because views may only be touched
	 * on the main thread. The timer field holds only the most recently scheduled task.
	 */
	private Timer _timer = new Timer();
	private TimerTask timer;

	private LinearLayout linear1a;
	private EditText edittext1;
	private SeekBar seekbarfortextsize;
	private ScrollView vscroll1;
	private Button button1;
	private Button button2;
	private LinearLayout bottom;
	private LinearLayout swipe_button;
	private ImageView swipe_icon;
	private Toolbar _toolbar;
	private LinearLayout item1;
	private LinearLayout item2;
	private LinearLayout item3;
	private LinearLayout item4;
	private LinearLayout item5;
	private LinearLayout item6;
	private LinearLayout tool2;
	private LinearLayout count;

	View navigationbar_dummy;
	ViewGroup root_frame;
	View statusbar_dummy;

	private boolean bottom_ = false;
	private double get = 0;
	
	private void initializeLogic() {
		getSupportActionBar().hide();
		getWindow().setNavigationBarColor(Color.parseColor("#ffffff"));
		// This starts the panel collapsed, with the items hidden, before any user input.
		_close_animation();
		_ui();
		
		// All three components are 30, giving the dark grey rgb(30,30,30).
		Integer color1 = 30; Integer color2 = 30; Integer color3 = 30;
		// Any reflection failure is only printed, and the default scrollbar thumb stays.
		try{
			// replace the scrollbar thumb through the hidden ScrollabilityCache
			Field f1 = View.class.getDeclaredField("mScrollCache"); f1.setAccessible(true);
			Object scrollabilityCache = f1.get(vscroll1);
			Field f = scrollabilityCache.getClass(). getDeclaredField("scrollBar"); f.setAccessible(true);
			Object scrollBarDrawable = f.get(scrollabilityCache);
			Method sbSetVerticalThumbDrawable = scrollBarDrawable.getClass().getDeclaredMethod ("setVerticalThumbDrawable", Drawable.class);
			sbSetVerticalThumbDrawable.setAccessible(true); sbSetVerticalThumbDrawable.invoke(scrollBarDrawable, getResources().getDrawable(R.drawable.img)); }
			catch(Exception ex){ 
				ex.printStackTrace();
				
				} 
				if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
					
					// Android 5 -- EdgeEffect-style
					EdgeEffect leftGlow = new EdgeEffect (this);
					leftGlow.setColor(Color.rgb(color1,color2,color3));
					EdgeEffect rightGlow = new EdgeEffect (this);
					rightGlow.setColor(Color.rgb(color1,color2,color3));
					// If these fields cannot be set, the default edge glow stays.
					try { Field f = ScrollView.class.getDeclaredField("mEdgeGlowTop"); f.setAccessible(true); f.set(vscroll1, leftGlow); 
						Field f2 = ScrollView.class.getDeclaredField("mEdgeGlowBottom"); f2.setAccessible(true); f2.set(vscroll1, rightGlow); }
						catch(Exception ex){ ex.printStackTrace(); }
						}
						else {
							// Android pre 5 -- Drawable-style
							int resId = getResources().getIdentifier("overscroll_glow", "drawable", "android"); 
							Drawable androidGlow = getResources().getDrawable(resId); 
							androidGlow.setColorFilter(Color.rgb(color1,color2,color3), PorterDuff.Mode.MULTIPLY); resId = getResources().getIdentifier("overscroll_edge", "drawable", "android"); androidGlow = getResources().getDrawable(resId); androidGlow.setColorFilter(Color.rgb (color1,color2,color3), PorterDuff.Mode.MULTIPLY); }
							
							// Both extras must be present and numeric: parseDouble throws
							// NullPointerException on a missing extra and NumberFormatException on
							// other text. The second value replaces the first.
							get = Double.parseDouble(getIntent().getStringExtra("st"));
										get = Double.parseDouble(getIntent().getStringExtra("storie"));
											linear1a.setVisibility(View.GONE);
												seekbarfortextsize.setVisibility(View.GONE);
						_wall(get);
							_rippleRoundStroke(button1, "#673AB7", "#FFFFFF", 90, 5, "#FFFFFF");
								_rippleRoundStroke(button2, "#673AB7", "#FFFFFF", 90, 5, "#FFFFFF");
									_rippleRoundStroke(count, "#673AB7", "#FFFFFF", 90, 5, "#FFFFFF");
										_advancedCorners(edittext1, "#FFFFFF", 30, 30, 30, 30);
							_advancedCorners(tool2, "#673AB7", 30, 30, 0, 0);
						_setElevation(tool2, 5);
					_ActivityFont_("mohisham2");
				_advancedCorners(linear1a, "#673AB7", 30, 30, 30, 30);
			getSupportActionBar().setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));
		_toolbar.setTitleTextColor(0xFFFFFFFF);
	getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_black);
		
		root_frame = (ViewGroup) this.findViewById(android.R.id.content);
		// coloured views drawn behind the status bar and the navigation bar
		statusbar_dummy = new View(this);
		statusbar_dummy.setBackgroundColor(0xFF673AB7);
		FrameLayout.LayoutParams statusParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
		statusParams.gravity = Gravity.TOP;
		root_frame.addView(statusbar_dummy, statusParams);
		navigationbar_dummy = new View(this);
		navigationbar_dummy.setBackgroundColor(0xFFBDBDBD);
		FrameLayout.LayoutParams navigationParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
		navigationParams.gravity = Gravity.BOTTOM;
		root_frame.addView(navigationbar_dummy, navigationParams);
		getWindow().getDecorView().setOnApplyWindowInsetsListener(new View.OnApplyWindowInsetsListener() {
			@Override
			public WindowInsets onApplyWindowInsets(View _view, WindowInsets _insets) {
				int topInset = _insets.getStableInsetTop();
				statusbar_dummy.getLayoutParams().height = topInset;
				int bottomInset = _insets.getStableInsetBottom();
				navigationbar_dummy.getLayoutParams().height = bottomInset;
				// Child 0 is the inflated layout, because the two bar views are added after it.
				// Its margins keep the content clear of the bars.
				ViewGroup.MarginLayoutParams contentParams = (ViewGroup.MarginLayoutParams) ((ViewGroup) root_frame.getChildAt(0)).getLayoutParams();
				contentParams.topMargin = topInset;
				contentParams.bottomMargin = bottomInset;
				// The insets are consumed so that no child pads for the bars a second time.
				return _insets.consumeSystemWindowInsets();
			}
		});
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			View decorView = getWindow().getDecorView();
			// These flags request dark icons against the light bars.
			decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
		}
	}
	@Override
	public void onBackPressed() {
		// While the panel is open, Back only collapses it; a second Back finishes the activity.
		if(bottom_==true)
		{
			bottom_ = false;
			_close_animation();
		}
		else {
			finish();
		}
	}
	
	/**
	 * Items fade in with staggered starts, ending by 440 ms. The panel first overshoots to -350
	 * and settles at -310 after 300 ms, but only if it is still open by then.
	 */
	public void _open_animation() {
		_Animator(bottom, "translationY", SketchwareUtil.getDip(getApplicationContext(), -350), (double)300);
		_Fade(item1, (double)1, (double)200, (double)0);
		_Fade(item2, (double)1, (double)220, (double)20);
		_Fade(item3, (double)1, (double)240, (double)40);
		_Fade(item4, (double)1, (double)260, (double)100);
		_Fade(item5, (double)1, (double)280, (double)120);
		_Fade(item6, (double)1, (double)300, (double)140);
		_Fade(swipe_icon, (double)0, (double)300, (double)0);
		_Fade(swipe_icon, (double)1, (double)200, (double)300);
		timer = new TimerTask() {
			@Override
			public void run() {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						if(bottom_)
						{
							_Animator(bottom, "translationY", SketchwareUtil.getDip(getApplicationContext(), -310), (double)300);
							swipe_icon.setImageResource(R.drawable.ic_clear_white);
						}
					}
				});
			}
		};
		_timer.schedule(timer, (int)(300));
	}
	
	
	/**
	 * Items fade out over 0–440 ms. At 250 ms the panel moves to -50; 300 ms later it settles at
	 * -70, but only if no reopen set bottom_ in between.
	 */
	public void _close_animation() {
		_Fade(item1, (double)0, (double)200, (double)0);
		_Fade(item2, (double)0, (double)220, (double)20);
		_Fade(item3, (double)0, (double)240, (double)40);
		_Fade(item4, (double)0, (double)260, (double)100);
		_Fade(item5, (double)0, (double)280, (double)120);
		_Fade(item6, (double)0, (double)300, (double)140);
		timer = new TimerTask() {
			@Override
			public void run() {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						_Animator(bottom, "translationY", SketchwareUtil.getDip(getApplicationContext(), -50), (double)300);
						_Fade(swipe_icon, (double)0, (double)300, (double)0);
						_Fade(swipe_icon, (double)1, (double)300, (double)300);
						timer = new TimerTask() {
							@Override
							public void run() {
								runOnUiThread(new Runnable() {
									@Override
									public void run() {
										if (bottom_==false) {
											_Animator(bottom, "translationY", SketchwareUtil.getDip(getApplicationContext(), -70), (double)300);
											swipe_icon.setImageResource(R.drawable.grid_grey);
										}
									}
								});
							}
						};
						_timer.schedule(timer, (int)(300));
					}
				});
			}
		};
		_timer.schedule(timer, (int)(250));
	}
	
	
	/**
	 * Only an end value is given, so each animation starts from the property's current value. A
	 * restarted animation therefore picks up from wherever the view is.
	 */
	public void _Animator(final View _view, final String _propertyName, final double _value, final double _duration) {
		ObjectAnimator oan = new ObjectAnimator();
		oan.setTarget(_view);
		oan.setPropertyName(_propertyName);
		oan.setFloatValues((float)_value);
		oan.setDuration((long)_duration);
		
		oan.setInterpolator(new AccelerateDecelerateInterpolator ());
		
		oan.start();
	}
	
	
	public void _ui() {
		_SX_CornerRadius_4(bottom, "#BDBDBD", "#BDBDBD", 0, 50, 50, 0, 0);
		_SX_CornerRadius_4(swipe_button, "#673AB7", "#673AB7", 0, 50, 50, 10, 10);
		_setBackground(item1, 20, 5, "#673AB7", true);
		_setBackground(item2, 20, 5, "#673AB7", true);
		_setBackground(item3, 20, 5, "#673AB7", true);
		_setBackground(item4, 20, 5, "#673AB7", true);
		_setBackground(item5, 20, 5, "#673AB7", true);
		_setBackground(item6, 20, 5, "#673AB7", true);
	}
	
	
	public void _setBackground(final View _view, final double _round, final double _shadow, final String _color, final boolean _ripple) {
		if(_ripple) {
			android.graphics.drawable.GradientDrawable _grad = new android.graphics.drawable.GradientDrawable();
			// parseColor throws IllegalArgumentException for a malformed colour string.
			_grad.setColor(Color.parseColor(_color));
			_grad.setCornerRadius((int)_round);
			_view.setElevation((int)_shadow);
			// The view is made clickable so the grey ripple shows on touch.
			android.content.res.ColorStateList clrb = new android.content.res.ColorStateList(new int[][]{new int[]{}},new int[]{ Color.parseColor("#9e9e9e")});android.graphics.drawable.RippleDrawable ripdb = new android.graphics.drawable.RippleDrawable(clrb,_grad,null); _view.setClickable(true); _view.setBackground(ripdb);
		}
		else {
			android.graphics.drawable.GradientDrawable _grad = new android.graphics.drawable.GradientDrawable();
			_grad.setColor(Color.parseColor(_color));
			_grad.setCornerRadius((int)_round);
			_view.setBackground(_grad);
			_view.setElevation((int)_shadow);
		}
	}
	
	/**
	 * The radii go in the order top-left, top-right, bottom-right, bottom-left, each as an x,y
	 * pair. For example, (0, 50, 50, 0, 0) rounds only the two top corners by 50. A stroke width
	 * of 0 draws no border. Elevation is always 8.
	 */
	public void _SX_CornerRadius_4(final View _view, final String _color, final String _stroke_color, final double _stroke, final double _c1, final double _c2, final double _c3, final double _c4) {
		android.graphics.drawable.GradientDrawable _gde = new android.graphics.drawable.GradientDrawable();
		_gde.setColor(Color.parseColor(_color));
		_gde.setStroke((int)_stroke, Color.parseColor(_stroke_color));
		_gde.setCornerRadii(new float[] { (int)_c1, (int)_c1, (int) _c2, (int)_c2, (int)_c3, (int)_c3, (int)_c4, (int)_c4 });
		_view.setBackground(_gde);
		_view.setElevation((float)8);
	}
	
	
	/**
	 * A value of exactly 1 shows the view at full alpha and scale with translationY 0. Any other
	 * value uses that alpha and scale and drops the view by 200. The start waits _wait ms.
	 */
	public void _Fade(final View _view, final double _value, final double _duration, final double _wait) {
		timer = new TimerTask() {
			@Override
			public void run() {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						if(_value==1)
						{
							_Animator(_view, "alpha", _value, _duration);
							_Animator(_view, "scaleX", _value, _duration);
							_Animator(_view, "scaleY", _value, _duration);
							_Animator(_view, "translationY", 0, _duration);
						}
						else {
							_Animator(_view, "alpha", _value, _duration);
							_Animator(_view, "scaleX", _value, _duration);
							_Animator(_view, "scaleY", _value, _duration);
							_Animator(_view, "translationY", 200, _duration);
						}
					}
				});
			}
		};
		_timer.schedule(timer, (int)(_wait));
	}
	
	
	/**
	 * The parameter order puts bottom-left before bottom-right, but the array still follows the
	 * order top-left, top-right, bottom-right, bottom-left.
	 */
	public void _advancedCorners(final View _view, final String _color, final double _topLeft, final double _topRight, final double _bottomLeft, final double _bottomRight) {
		android.graphics.drawable.GradientDrawable _myColor = new android.graphics.drawable.GradientDrawable();
		_myColor.setColor(Color.parseColor(_color));
		_myColor.setCornerRadii(new float[] { (int)_topLeft, (int)_topLeft, (int) _topRight, (int)_topRight, (int)_bottomRight, (int)_bottomRight, (int)_bottomLeft, (int)_bottomLeft });
		_view.setBackground(_myColor);
	}
	
}

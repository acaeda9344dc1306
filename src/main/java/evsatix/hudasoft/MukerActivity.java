/*
 * Displays one title and text pair chosen by a numeric intent extra, in a scrollable reader with a
 * bottom tool panel that slides up and down. initialize looks up the views and wires every
 * listener; initializeLogic then styles the views, loads the chapter, applies the asset font and
 * installs coloured strips sized from the window insets. The panel's six items toggle a text-size
 * slider, flip orientation, share or copy the text, cycle colour themes with a circular reveal,
 * and open an in-place search that highlights matches with spans. Staggered animation steps run as
 * tasks on one shared Timer and post back to the UI thread, and the bottom_ flag lets late steps
 * skip themselves once the panel has been toggled again.
 */
package evsatix.hudasoft;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.BackgroundColorSpan;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Button;
import android.widget.EdgeEffect;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class MukerActivity extends AppCompatActivity {
	

	/**
	 * One Timer backs every delayed step, so all tasks run in turn on its single background
	 * thread; each task posts its UI work through runOnUiThread, because views may only be touched
	 * on the main thread. The timer field holds only the most recently scheduled task. The Timer
	 * is cancelled when the screen is destroyed.
	 */
	private Timer _timer = new Timer();
	
	
	private AppBarLayout _app_bar;
	private CoordinatorLayout _coordinator;
	private Toolbar _toolbar;
	
	/**
	 * True while the tool panel is open. The swipe button and back key flip it, and the delayed
	 * steps of _open_animation and _close_animation read it so they skip their settling moves
	 * after a later toggle.
	 */
	private boolean bottom_ = false;
	/**
	 * Asset path of the typeface, built by _ActivityFont_ and read by overrideFonts on each visit.
	 */
	private String FONT = "";
	/**
	 * text, len, y and total are scratch state shared by _Search_Results and _Clear_results; total
	 * ends as the match count shown in textview3a.
	 */
	private String text = "";
	private double len = 0.0;
	private double y = 0.0;
	private double total = 0.0;
	/**
	 * 0 while the search bar is hidden and 1 while it is shown; item5 toggles between the two.
	 */
	private double search = 0.0;
	/**
	 * Index into the titles and stories arrays, parsed from the launching intent.
	 */
	private double chapter = 0.0;
	private String shareText = "";
	private String b = "";
	private double zoom = 0.0;
	/**
	 * Tap counter for item1: 1 after the first tap, then reset to 0 on the second.
	 */
	private double num = 0.0;
	private double num2 = 0.0;
	/**
	 * darkMode and lightmode2 together pick the next theme on each item4 tap; that handler
	 * documents the four-step cycle.
	 */
	private boolean darkMode = false;
	private boolean lightmode2 = false;
	
	private ArrayList<HashMap<String, Object>> listMap = new ArrayList<>();
	
	/**
	 * Zero-height views added over the content frame. The inset listener sizes them to the system
	 * bars, so the theme methods can colour the area behind those bars.
	 */
	View navigationbar_dummy;
	/**
	 * The activity content frame, used as both the snapshot source and the reveal target for theme
	 * changes; it stays null until initializeLogic assigns it.
	 */
	ViewGroup root_frame;
	View statusbar_dummy;
	
	private LinearLayout linear1;
	private LinearLayout linear;
	private LinearLayout bottom;
	private LinearLayout linear6a;
	private LinearLayout linear_storie;
	private TextView textview1a;
	private LinearLayout linear1a;
	private EditText edittext1;
	private TextView textview3a;
	private ImageView imageview1a;
	private LinearLayout tool2;
	private ScrollView vscroll1;
	private LinearLayout count;
	private Button button1;
	private Button button2;
	private TextView textviewcount;
	private LinearLayout linear13;
	private TextView textview2a;
	private LinearLayout linear4;
	private LinearLayout linear5;
	private LinearLayout linear12;
	private SeekBar seekbarfortextsize;
	private ImageView imageview7;
	private LinearLayout swipe_button;
	private ImageView imageview8;
	private ImageView swipe_icon;
	private LinearLayout item1;
	private LinearLayout item2;
	private LinearLayout item3;
	private ImageView imageview1;
	private TextView textview1;
	private ImageView imageview2;
	private TextView textview2;
	private ImageView imageview3;
	private TextView textview3;
	private LinearLayout item4;
	private LinearLayout item5;
	private LinearLayout item6;
	private ImageView img_theme;
	private TextView textview4;
	private ImageView imageview5;
	private TextView textview5;
	private ImageView imageview6;
	private TextView textview6;
	
	
	/**
	 * Holds whichever task was scheduled last; each scheduling method overwrites it before handing
	 * the new task to _timer.
	 */
	private TimerTask timer;
	private TimerTask crTimer;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.muker);
		// initialize must run before initializeLogic, which styles and fills the views that
		// initialize looks up.
		initialize(_savedInstanceState);
		initializeLogic();
	}
	
	private void initialize(Bundle _savedInstanceState) {
		_app_bar = findViewById(R.id._app_bar);
		_coordinator = findViewById(R.id._coordinator);
		_toolbar = findViewById(R.id._toolbar);
		setSupportActionBar(_toolbar);
		// The action bar is set up here but hidden again in initializeLogic. The toolbar's
		// navigation tap goes through onBackPressed, so an open panel is closed before the screen
		// is left.
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);
		_toolbar.setNavigationOnClickListener(new View.OnClickListener() { 
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		
		linear1 = findViewById(R.id.linear1);
		linear = findViewById(R.id.linear);
		bottom = findViewById(R.id.bottom);
		linear6a = findViewById(R.id.linear6a);
		linear_storie = findViewById(R.id.linear_storie);
		textview1a = findViewById(R.id.textview1a);
		linear1a = findViewById(R.id.linear1a);
		edittext1 = findViewById(R.id.edittext1);
		textview3a = findViewById(R.id.textview3a);
		imageview1a = findViewById(R.id.imageview1a);
		tool2 = findViewById(R.id.tool2);
		vscroll1 = findViewById(R.id.vscroll1);
		count = findViewById(R.id.count);
		button1 = findViewById(R.id.button1);
		button2 = findViewById(R.id.button2);
		textviewcount = findViewById(R.id.textviewcount);
		linear13 = findViewById(R.id.linear13);
		textview2a = findViewById(R.id.textview2a);
		linear4 = findViewById(R.id.linear4);
		linear5 = findViewById(R.id.linear5);
		linear12 = findViewById(R.id.linear12);
		seekbarfortextsize = findViewById(R.id.seekbarfortextsize);
		imageview7 = findViewById(R.id.imageview7);
		swipe_button = findViewById(R.id.swipe_button);
		imageview8 = findViewById(R.id.imageview8);
		swipe_icon = findViewById(R.id.swipe_icon);
		item1 = findViewById(R.id.item1);
		item2 = findViewById(R.id.item2);
		item3 = findViewById(R.id.item3);
		imageview1 = findViewById(R.id.imageview1);
		textview1 = findViewById(R.id.textview1);
		imageview2 = findViewById(R.id.imageview2);
		textview2 = findViewById(R.id.textview2);
		imageview3 = findViewById(R.id.imageview3);
		textview3 = findViewById(R.id.textview3);
		item4 = findViewById(R.id.item4);
		item5 = findViewById(R.id.item5);
		item6 = findViewById(R.id.item6);
		img_theme = findViewById(R.id.img_theme);
		textview4 = findViewById(R.id.textview4);
		imageview5 = findViewById(R.id.imageview5);
		textview5 = findViewById(R.id.textview5);
		imageview6 = findViewById(R.id.imageview6);
		textview6 = findViewById(R.id.textview6);
		
		imageview1a.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				_Search_Results();
			}
		});
		
		seekbarfortextsize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			
			@Override
			public void onProgressChanged(SeekBar _param1, int _param2, boolean _param3) {
				// Progress maps to size by adding 10, so progress 0 gives 10 and progress 14 gives
				// 24, in the scaled-pixel units that setTextSize(float) uses.
				textview2a.setTextSize(_param2 + 10);
			}
			
			@Override
			public void onStartTrackingTouch(SeekBar _param1) {
				
			}
			
			@Override
			public void onStopTrackingTouch(SeekBar _param1) {
				
			}
		});
		
		imageview7.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				finish();
			}
		});
		
		swipe_button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// The flag is flipped before the animation starts so the new animation's delayed
				// steps see the new state.
				if (bottom_) {
					bottom_ = false;
					_close_animation();
				}
				else {
					bottom_ = true;
					_open_animation();
				}
			}
		});
		
		imageview8.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// Jumps the reader back to the top of the text.
				vscroll1.fullScroll(ScrollView.FOCUS_UP);
			}
		});
		
		item1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				 // The first tap shows the size slider and hides the neighbouring items to make
				 // room. The second tap reverses this and resets num to 0, so the pair repeats.
				 ++num;
				if (num == 1) {
					seekbarfortextsize.setVisibility(View.VISIBLE);
					item2.setVisibility(View.GONE);
					item3.setVisibility(View.GONE);
					linear12.setVisibility(View.GONE);
					imageview1.setImageResource(R.drawable.ic_clear_white);
				}
				else {
					if (num == 2) {
						seekbarfortextsize.setVisibility(View.GONE);
						item2.setVisibility(View.VISIBLE);
						item3.setVisibility(View.VISIBLE);
						linear12.setVisibility(View.VISIBLE);
						imageview1.setImageResource(R.drawable.ic_format_size_grey);
						num = 0;
					}
				}
			}
		});
		
		item2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				 // Odd taps request landscape and even taps request portrait, and num2 returns to 0
				 // after each pair.
				 ++num2;
				if (num2 == 1) {
					setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
				}
				else {
					if (num2 == 2) {
						setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
						num2 = 0;
					}
				}
			}
		});
		
		item3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// The share text is the reader text, a newline and a fixed trailing message that
				// ends with a download line; item6 copies the same combined string.
				shareText = textview2a.getText().toString().concat("\n".concat("\u1218\u1295\u12d9\u121b \u12a0\u1355 \u12a0\u12cd\u122d\u12f0\u12cd \u1219\u1209\u12cd\u1295 \u12eb\u1295\u1265\u1261 \u1218\u1270\u130d\u1260\u122a\u12eb\u12cd\u1295 \u12a8\u121a\u12a8\u1270\u1208\u12cd \u120a\u1295\u12ad \u121b\u130d\u1298\u1275 \u12ed\u127d\u120b\u1209\u1361 Download it from: http://play.google.com/store/apps/details?id=menzuma.hudasoft"));
				Intent i = new Intent(android.content.Intent.ACTION_SEND);
				i.setType("text/plain");
				i.putExtra(android.content.Intent.EXTRA_TEXT, shareText);
				// The chooser asks the user to pick the receiving app each time rather than using
				// a default.
				startActivity(Intent.createChooser(i,"Share using"));
			}
		});
		
		item4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				  // Flipping darkMode here and reassigning it below gives a four-tap cycle from
				  // the starting false, false state: tap 1 dark (lightmode2 becomes true), tap 2
				  // light, tap 3 dark, tap 4 original. Both flags are then false again and the
				  // cycle repeats.
				  darkMode = !darkMode;
				// The snapshot is taken before any theme method runs, so it still shows the old
				// colours.
				final Bitmap flip1 = Utils.getBitmap(root_frame);
				final ImageView flip2 = new ImageView(getApplicationContext());
				flip2.setImageBitmap(flip1);
				if (lightmode2 == true) {
					lightmode2 = false;
					if (darkMode == true) {
						darkMode = false;
						_originalmode();
					}
					else {
						darkMode = true;
						_lightMode();
					}
				}
				else {
					lightmode2 = true;
					_darkMode();
				}
				((ViewGroup) getWindow().getDecorView()).addView(flip2, 0);
				// The reveal centre is the tapped item's midpoint in root_frame coordinates, found
				// by summing left and top offsets up the parent chain.
				int cx = Utils.getRelativeLeft(_view, root_frame) + (_view.getMeasuredWidth() / 2);
				int cy = Utils.getRelativeTop(_view, root_frame) + (_view.getMeasuredHeight() / 2);
				
				int w = root_frame.getMeasuredWidth();
				int h = root_frame.getMeasuredHeight();
				
				// Starting at the item's larger side makes the circle begin roughly covering the
				// tapped item.
				int initialRadius = Math.max(_view.getMeasuredHeight(), _view.getMeasuredWidth());
				// The end radius reaches the farthest corner. For a 1080 by 1920 frame with the
				// centre at (900, 1800) it is hypot(900, 1800), about 2012 pixels.
				int finalRadius = (int) Math.hypot(Math.max(cx, (w - cx)), Math.max(cy, (h - cy)));
				Animator anim = ViewAnimationUtils.createCircularReveal(root_frame, cx, cy, initialRadius, finalRadius);
				anim.addListener(new Animator.AnimatorListener() {
									@Override
									public void onAnimationStart(Animator animation) {
										
									}
									
									// The snapshot is removed on end, or on cancel, which end
									// then follows, so it is dropped from the decor view whether
									// or not the reveal completes.
									@Override
									public void onAnimationEnd(Animator animation) {
										if (flip2.getParent() != null) {
											((ViewGroup) flip2.getParent()).removeView(flip2);
										}
									}
									
									@Override
									public void onAnimationCancel(Animator animation) {
										((ViewGroup) flip2.getParent()).removeView(flip2);
									}
									
									@Override
									public void onAnimationRepeat(Animator animation) {
										
									}
				});
				anim.start();
			}
		});
		
		item5.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// Opening shows the search bar and hides the text-size row and the theme and copy
				// items; the transitions animate the resulting layout shift.
				if (search == 0) {
					linear1a.setVisibility(View.VISIBLE);
					linear5.setVisibility(View.GONE);
					imageview5.setImageResource(R.drawable.ic_clear_white);
					item4.setVisibility(View.GONE);
					item6.setVisibility(View.GONE);
					_TransitionManager(linear1a, 250);
					_TransitionManager(linear_storie, 400);
					search++;
				}
				else {
					linear1a.setVisibility(View.GONE);
					linear5.setVisibility(View.VISIBLE);
					imageview5.setImageResource(R.drawable.ic_find_in_page_grey);
					edittext1.setText("");
					textview3a.setText("0");
					linear5.setVisibility(View.VISIBLE);
					item4.setVisibility(View.VISIBLE);
					item6.setVisibility(View.VISIBLE);
					_TransitionManager(linear1a, 250);
					_TransitionManager(linear_storie, 400);
					// edittext1 was emptied above, so this call sees a zero-length query: it
					// rebuilds the text from its plain string with no spans and sets the count to
					// 0. Running it before the field is cleared would highlight the old query
					// again.
					_Clear_results();
					// Returns search to 0 so the next tap opens the bar again.
					search--;
				}
			}
		});
		
		// Copies the reader text plus the same trailing message used for sharing, under the clip
		// label "clipboard", then confirms with a toast.
		item6.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				((ClipboardManager) getSystemService(getApplicationContext().CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("clipboard", textview2a.getText().toString().concat("\n".concat("\u1218\u1295\u12d9\u121b \u12a0\u1355 \u12a0\u12cd\u122d\u12f0\u12cd \u1219\u1209\u12cd\u1295 \u12eb\u1295\u1265\u1261 \u1218\u1270\u130d\u1260\u122a\u12eb\u12cd\u1295 \u12a8\u121a\u12a8\u1270\u1208\u12cd \u120a\u1295\u12ad \u121b\u130d\u1298\u1275 \u12ed\u127d\u120b\u1209\u1361 Download it from: http://play.google.com/store/apps/details?id=menzuma.hudasoft"))));
				SketchwareUtil.showMessage(getApplicationContext(), "Copied to clipboard");
			}
		});
	}

	private void initializeLogic() {
		// The support action bar is hidden, so the toolbar settings applied below show only if it
		// is displayed again.
		getSupportActionBar().hide();
		getWindow().setNavigationBarColor(Color.parseColor("#ffffff"));
		// Runs the closing sequence once so the panel starts tucked down with its items faded out,
		// matching bottom_ being false.
		_close_animation();
		_ui();
		
		// One grey level, rgb(30, 30, 30), tints the scroll edge glow and, on older releases, the
		// platform overscroll drawables.
		Integer color1 = 30; Integer color2 = 30; Integer color3 = 30;
		try{
			// replace the scrollbar thumb through the hidden ScrollabilityCache
			Field f1 = View.class.getDeclaredField("mScrollCache"); f1.setAccessible(true);
			Object scrollabilityCache = f1.get(vscroll1);
			Field f = scrollabilityCache.getClass(). getDeclaredField("scrollBar"); f.setAccessible(true);
			Object scrollBarDrawable = f.get(scrollabilityCache);
			Method sbSetVerticalThumbDrawable = scrollBarDrawable.getClass().getDeclaredMethod ("setVerticalThumbDrawable", Drawable.class);
			sbSetVerticalThumbDrawable.setAccessible(true); sbSetVerticalThumbDrawable.invoke(scrollBarDrawable, getResources().getDrawable(R.drawable.img)); }
			catch(Exception ex){ 
				// If any hidden field or method is absent on this release, the exception is
				// printed and the default thumb stays.
				ex.printStackTrace();
				
				} 
				if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
					
					// Android 5 -- EdgeEffect-style
					EdgeEffect leftGlow = new EdgeEffect (this);
					leftGlow.setColor(Color.rgb(color1,color2,color3));
					EdgeEffect rightGlow = new EdgeEffect (this);
					rightGlow.setColor(Color.rgb(color1,color2,color3));
					// Replacing the ScrollView's private top and bottom EdgeEffect instances makes
					// the overscroll glow use the grey above; a failure leaves the default glow.
					try { Field f = ScrollView.class.getDeclaredField("mEdgeGlowTop"); f.setAccessible(true); f.set(vscroll1, leftGlow); 
						Field f2 = ScrollView.class.getDeclaredField("mEdgeGlowBottom"); f2.setAccessible(true); f2.set(vscroll1, rightGlow); }
						catch(Exception ex){ ex.printStackTrace(); }
						}
						else {
							// Android pre 5 -- Drawable-style
							int resId = getResources().getIdentifier("overscroll_glow", "drawable", "android"); 
							Drawable androidGlow = getResources().getDrawable(resId); 
							// MULTIPLY scales the glow and edge drawables' pixel colours by the
							// grey rather than replacing them with a flat colour.
							androidGlow.setColorFilter(Color.rgb(color1,color2,color3), PorterDuff.Mode.MULTIPLY); resId = getResources().getIdentifier("overscroll_edge", "drawable", "android"); androidGlow = getResources().getDrawable(resId); androidGlow.setColorFilter(Color.rgb (color1,color2,color3), PorterDuff.Mode.MULTIPLY); }
							
							// Both intent extras must be present as numeric strings, or
							// parseDouble throws during onCreate; the value of "storie" is the one
							// kept.
							chapter = Double.parseDouble(getIntent().getStringExtra("st"));
										chapter = Double.parseDouble(getIntent().getStringExtra("storie"));
											// The search bar and size slider start hidden; item5
											// and item1 reveal them.
											linear1a.setVisibility(View.GONE);
												seekbarfortextsize.setVisibility(View.GONE);
						// The index is truncated to int and must lie within both arrays.
						_wall(chapter);
							// The buttons and the count box get a purple fill with a white 5-pixel
							// stroke, a white ripple and 90-pixel corners.
							_rippleRoundStroke(button1, "#673AB7", "#FFFFFF", 90, 5, "#FFFFFF");
								_rippleRoundStroke(button2, "#673AB7", "#FFFFFF", 90, 5, "#FFFFFF");
									_rippleRoundStroke(count, "#673AB7", "#FFFFFF", 90, 5, "#FFFFFF");
										_advancedCorners(edittext1, "#FFFFFF", 30, 30, 30, 30);
							_advancedCorners(tool2, "#673AB7", 30, 30, 0, 0);
						_setElevation(tool2, 5);
					// Loads fonts/mohisham2.ttf from the assets and applies it to the text views
					// already in the window.
					_ActivityFont_("mohisham2");
				_advancedCorners(linear1a, "#673AB7", 30, 30, 30, 30);
			getSupportActionBar().setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));
		_toolbar.setTitleTextColor(0xFFFFFFFF);
	getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_black);
		
		// The content frame's first child is the inflated layout, because the two strips are
		// appended after it.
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
				// Each inset pass resizes the strips to the stable bar heights and pushes the
				// layout inward by the same amount. For example, a 72-pixel status bar gives a
				// 72-pixel top strip and a 72-pixel top margin.
				int topInset = _insets.getStableInsetTop();
				statusbar_dummy.getLayoutParams().height = topInset;
				int bottomInset = _insets.getStableInsetBottom();
				navigationbar_dummy.getLayoutParams().height = bottomInset;
				ViewGroup.MarginLayoutParams contentParams = (ViewGroup.MarginLayoutParams) ((ViewGroup) root_frame.getChildAt(0)).getLayoutParams();
				contentParams.topMargin = topInset;
				contentParams.bottomMargin = bottomInset;
				// Consuming the system window insets stops them being applied again further down
				// the view tree.
				return _insets.consumeSystemWindowInsets();
			}
		});
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			View decorView = getWindow().getDecorView();
			// The light-bar flags ask for dark system icons to suit the white default colours;
			// _darkMode clears them again.
			decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
		}
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancelling discards every pending fade or slide task, so none posts work to a destroyed
		// screen.
		_timer.cancel();
	}
	
	@Override
	public void onBackPressed() {
		// With the panel open, back closes it instead of leaving; a second back then finishes the
		// activity.
		if(bottom_==true)
		{
			bottom_ = false;
			_close_animation();
		}
		else {
			finish();
		}
	}
	
	public void _open_animation() {
		// Slides the panel up to -350 dp over 300 ms and fades the six items in with a stagger,
		// each starting 0 to 140 ms later.
		_Animator(bottom, "translationY", SketchwareUtil.getDip(getApplicationContext(), -350), (double)300);
		_Fade(item1, (double)1, (double)200, (double)0);
		_Fade(item2, (double)1, (double)220, (double)20);
		_Fade(item3, (double)1, (double)240, (double)40);
		_Fade(item4, (double)1, (double)260, (double)100);
		_Fade(item5, (double)1, (double)280, (double)120);
		_Fade(item6, (double)1, (double)300, (double)140);
		// The swipe icon fades out at once and back in after 300 ms, covering the icon swap made
		// below.
		_Fade(swipe_icon, (double)0, (double)300, (double)0);
		_Fade(swipe_icon, (double)1, (double)200, (double)300);
		timer = new TimerTask() {
			@Override
			public void run() {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// The panel settles to -310 dp and shows the close icon only if it is
						// still open 300 ms later; a close tapped meanwhile has already cleared
						// bottom_.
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
	
	
	public void _close_animation() {
		// Items fade out and drop with the same stagger as opening; the slide runs in two later
		// steps.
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
						// At 250 ms the panel slides to -50 dp and the icon fades out and back in.
						_Animator(bottom, "translationY", SketchwareUtil.getDip(getApplicationContext(), -50), (double)300);
						_Fade(swipe_icon, (double)0, (double)300, (double)0);
						_Fade(swipe_icon, (double)1, (double)300, (double)300);
						timer = new TimerTask() {
							@Override
							public void run() {
								runOnUiThread(new Runnable() {
									@Override
									public void run() {
										// At about 550 ms, and only if the panel was not reopened
										// meanwhile, it settles to -70 dp and takes the grid icon.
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
	
	
	public void _Animator(final View _view, final String _propertyName, final double _value, final double _duration) {
		// A single float value makes the animator run from the property's current value to _value,
		// so repeated calls continue smoothly from wherever the view is.
		ObjectAnimator oan = new ObjectAnimator();
		oan.setTarget(_view);
		oan.setPropertyName(_propertyName);
		oan.setFloatValues((float)_value);
		// The duration is in milliseconds; the cast drops any fractional part.
		oan.setDuration((long)_duration);
		
		oan.setInterpolator(new AccelerateDecelerateInterpolator ());
		
		oan.start();
	}
	
	
	public void _ui() {
		// The panel gets 50-pixel top corners and square bottom corners; the swipe button also
		// gets 10-pixel bottom corners.
		_SX_CornerRadius_4(bottom, "#BDBDBD", "#BDBDBD", 0, 50, 50, 0, 0);
		_SX_CornerRadius_4(swipe_button, "#673AB7", "#673AB7", 0, 50, 50, 10, 10);
		// Each item gets a purple rounded tile, 5 pixels of elevation and a grey ripple.
		_setBackground(item1, 20, 5, "#673AB7", true);
		_setBackground(item2, 20, 5, "#673AB7", true);
		_setBackground(item3, 20, 5, "#673AB7", true);
		_setBackground(item4, 20, 5, "#673AB7", true);
		_setBackground(item5, 20, 5, "#673AB7", true);
		_setBackground(item6, 20, 5, "#673AB7", true);
	}
	
	
	public void _setBackground(final View _view, final double _round, final double _shadow, final String _color, final boolean _ripple) {
		// With _ripple, the rounded shape becomes the content of a RippleDrawable and the view is
		// made clickable so the ripple reacts to touch; without it, the shape is set directly.
		if(_ripple) {
			android.graphics.drawable.GradientDrawable _grad = new android.graphics.drawable.GradientDrawable();
			_grad.setColor(Color.parseColor(_color));
			_grad.setCornerRadius((int)_round);
			_view.setElevation((int)_shadow);
			// A ColorStateList with one empty state set matches every state, so the ripple colour
			// is grey in every state.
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
	
	public void _SX_CornerRadius_4(final View _view, final String _color, final String _stroke_color, final double _stroke, final double _c1, final double _c2, final double _c3, final double _c4) {
		android.graphics.drawable.GradientDrawable _gde = new android.graphics.drawable.GradientDrawable();
		_gde.setColor(Color.parseColor(_color));
		_gde.setStroke((int)_stroke, Color.parseColor(_stroke_color));
		// GradientDrawable reads radii as x,y pairs clockwise from top-left, so _c1 to _c4 are
		// top-left, top-right, bottom-right and bottom-left. Every call in this class passes a
		// stroke width of 0.
		_gde.setCornerRadii(new float[] { (int)_c1, (int)_c1, (int) _c2, (int)_c2, (int)_c3, (int)_c3, (int)_c4, (int)_c4 });
		_view.setBackground(_gde);
		// Elevation is fixed at 8 pixels whatever the arguments.
		_view.setElevation((float)8);
	}
	
	
	public void _Fade(final View _view, final double _value, final double _duration, final double _wait) {
		timer = new TimerTask() {
			@Override
			public void run() {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// A target of exactly 1 restores full alpha and scale with no offset. Any
						// other value fades and shrinks the view to that value while dropping it
						// 200 pixels.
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
		// The wait is in milliseconds on the shared Timer, so several fades with different waits
		// produce the staggered entries and exits.
		_timer.schedule(timer, (int)(_wait));
	}
	
	
	public void _advancedCorners(final View _view, final String _color, final double _topLeft, final double _topRight, final double _bottomLeft, final double _bottomRight) {
		android.graphics.drawable.GradientDrawable _myColor = new android.graphics.drawable.GradientDrawable();
		_myColor.setColor(Color.parseColor(_color));
		// The parameters come as top-left, top-right, bottom-left, bottom-right, but the radii
		// array is built clockwise, so bottom-right is placed before bottom-left.
		_myColor.setCornerRadii(new float[] { (int)_topLeft, (int)_topLeft, (int) _topRight, (int)_topRight, (int)_bottomRight, (int)_bottomRight, (int)_bottomLeft, (int)_bottomLeft });
		_view.setBackground(_myColor);
	}
	
	/**
	 * Shows chapter _index, the list index that HorrorListActivity sends, from the chapter
	 * arrays that ship with the app.
	 */
	public void _wall(final double _index) {
		// Titles and stories are parallel arrays, so one index selects a matching heading and
		// body.
		textview1a.setText(getResources().getStringArray(R.array.titles)[(int)_index]);
		textview2a.setText(getResources().getStringArray(R.array.stories)[(int)_index]);
	}
	
	public void _ActivityFont_(String Font) {
		// For "mohisham2" the path is "fonts/mohisham2.ttf", relative to the app assets.
		FONT = "fonts/".concat(Font.concat(".ttf"));
		overrideFonts(this, getWindow().getDecorView());
	}
	
	
	private void overrideFonts(final Context context, final View v) {
		try {
			// The typeface is created again on each recursive call. A missing asset makes it
			// throw, and the exception is reported as a toast.
			Typeface typeFace =Typeface.createFromAsset(getAssets(), FONT);
			// Groups are walked depth-first, so every text view nested in the tree is reached.
			if (v instanceof ViewGroup) {
				ViewGroup vg = (ViewGroup) v;
				for (int i = 0; i < vg.getChildCount(); i++) {
					overrideFonts(context, vg.getChildAt(i));
				}
			} else if (v instanceof TextView ) {
				((TextView) v).setTypeface(typeFace);
			}else if (v instanceof EditText ) {
				((EditText) v).setTypeface(typeFace);
			}
			else if (v instanceof Button ) {
				((Button) v).setTypeface(typeFace);
			}
		}
		catch (Exception e) {
			showMessage(e.toString());
		}
	}
	
	
	public void _Search_Results() {
		// Starts from the plain string of the text view, so highlights from any earlier search are
		// dropped before new ones are added.
		text = textview2a.getText().toString();
		Spannable WordtoSpan = new SpannableString(text);
		ForegroundColorSpan fcs = new ForegroundColorSpan(Color.parseColor("#ffffff"));
		BackgroundColorSpan bcs = new BackgroundColorSpan(Color.parseColor("#4c91df"));
		len = edittext1.getText().toString().length();
		y = 0;
		total = 0;
		// Nothing is counted or highlighted when the query is empty or absent from the text; the
		// view is then reset to plain text and the count to 0.
		if (!( (!text.contains(edittext1.getText().toString())) || (len <= 0) )) {
			// count the occurrences, then highlight each one
			for(int i = 0; i < ( text.length() - len + 1); i++) {
				// The case-sensitive scan compares every window of length len, so overlapping
				// matches count: in "aaa", the query "aa" matches at 0 and 1, giving a total of 2.
				if (text.substring((int)(y), (int)(y + len)).equals(edittext1.getText().toString())) {
					y++;
					total++;
				}
				else {
					y++;
				}
			}
			int ii = 0;
			for(int i = 0; i < (int)(total); i++) {
				// Searching from one past the previous hit finds the same overlapping positions
				// the count found (0, then 1, in the "aaa" example), so each pair of spans marks
				// one match.
				ii = text.indexOf(edittext1.getText().toString(), ii ); 
				// CharacterStyle.wrap gives each range its own span object, since setting one span
				// instance again would move it rather than mark a second range.
				WordtoSpan.setSpan(CharacterStyle.wrap(fcs), ii, ii + edittext1.getText().length(), 0);
				WordtoSpan.setSpan(CharacterStyle.wrap(bcs), ii, ii + edittext1.getText().length(), 0);
				ii++; 
			}
		}
		textview2a.setText(WordtoSpan);
		// The count goes to textview3a and into a toast such as "3 results".
		textview3a.setText(String.valueOf((long)(total)));
		SketchwareUtil.showMessage(getApplicationContext(), String.valueOf((long)(total)).concat(" results"));
	}
	
	
	public void _Ripple(final View _view) {
		// Reads the theme's borderless selectable background; if the attribute is missing,
		// resource 0 clears the background. The TypedArray is recycled once read.
		android.content.res.TypedArray typedArray = obtainStyledAttributes(new int[]{android.R.attr.selectableItemBackgroundBorderless});
		_view.setBackgroundResource(typedArray.getResourceId(0, 0));
		typedArray.recycle();
		_view.setClickable(true);
	}
	
	
	public void _setElevation(final View _view, final double _elevationValue) {
		_view.setElevation((float)_elevationValue);
	}
	
	
	public void _Clear_results() {
		// Same scan and highlighting as _Search_Results, but with no toast, and it empties the
		// search field at the end.
		text = textview2a.getText().toString();
		Spannable WordtoSpan = new SpannableString(text);
		ForegroundColorSpan fcs = new ForegroundColorSpan(Color.parseColor("#ffffff"));
		BackgroundColorSpan bcs = new BackgroundColorSpan(Color.parseColor("#4c91df"));
		len = edittext1.getText().toString().length();
		y = 0;
		total = 0;
		if (!( (!text.contains(edittext1.getText().toString())) || (len <= 0) )) {
			for(int i = 0; i < ( text.length() - len + 1); i++) {
				if (text.substring((int)(y), (int)(y + len)).equals(edittext1.getText().toString())) {
					y++;
					total++;
				}
				else {
					y++;
				}
			}
			int iii = 0;
			for(int i = 0; i < (int)(total); i++) {
				iii = text.indexOf(edittext1.getText().toString(), iii ); 
				WordtoSpan.setSpan(CharacterStyle.wrap(fcs), iii, iii + edittext1.getText().length(), 0);
				WordtoSpan.setSpan(CharacterStyle.wrap(bcs), iii, iii + edittext1.getText().length(), 0);
				iii++; 
			}
		}
		textview2a.setText(WordtoSpan);
		textview3a.setText(String.valueOf((long)(total)));
		edittext1.setText("");
	}
	
	
	public void _removeView(final View _view) {
		// Does nothing for a view that has no parent.
		if (_view.getParent() != null) ((ViewGroup)_view.getParent()).removeView(_view);
	}
	
	
	public void _setRipple(final View _view, final String __color, final double _CR, final String _rippleColor) {
		GradientDrawable gd = new GradientDrawable();
		gd.setColor(Color.parseColor(__color));
		gd.setCornerRadius((float)_CR);
		// One empty state set means the ripple colour applies in every state.
		ColorStateList colorStateList = new ColorStateList( new int[][] { new int[] {}}, new int[] {Color.parseColor(_rippleColor) });
		RippleDrawable ripdw = new RippleDrawable(colorStateList,gd,null);
		_view.setClickable(true);
		// Clipping to the outline keeps the ripple and the view's content inside the rounded
		// shape.
		_view.setClipToOutline(true);
		
		_view.setBackground(ripdw);
	}
	
	public static class Utils {
		public static int getRelativeLeft(View myView, ViewGroup parent) {
			// Adds each ancestor's left edge until parent is reached, so parent must be an
			// ancestor of myView. A view at left 20 inside a row at left 40 in parent gives 60.
			if (myView.getParent() == parent)
			return myView.getLeft();
			else
			return myView.getLeft() + getRelativeLeft((View) myView.getParent(), parent);
		}
		public static int getRelativeTop(View myView, ViewGroup parent) {
			if (myView.getParent() == parent)
			return myView.getTop();
			else
			return myView.getTop() + getRelativeTop((View) myView.getParent(), parent);
		}
		public static Bitmap getBitmap(View v) {
			// The view must already be laid out with a nonzero size, because createBitmap rejects
			// zero dimensions.
			Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
			Canvas c = new Canvas(b);
			Drawable bg = v.getBackground();
			// Without a background the bitmap is first filled white, so the snapshot has no
			// transparent areas.
			if (bg != null)
			bg.draw(c);
			else
			c.drawColor(Color.WHITE);
			v.draw(c);
			return b;
		}
	}
	
	public void _setup(final View _view, final String __color) {
		_setRipple(_view, __color, SketchwareUtil.getDip(getApplicationContext(), (int)(18)), "#FFFFFF");
		_view.setElevation((float)4);
	}
	
	
	public void _rippleRoundStroke(final View _view, final String __color, final String rippleColor, final double _round, final double _stroke, final String _strokeColor) {
		GradientDrawable gd = new GradientDrawable();
		gd.setColor(Color.parseColor(__color));
		gd.setCornerRadius((float)_round);
		// Any leading '#' is stripped and one added back, so the stroke colour works as "FFFFFF"
		// or "#FFFFFF"; the fill and ripple colours still need the '#'.
		gd.setStroke((int)_stroke, Color.parseColor("#" + _strokeColor.replace("#", "")));
		android.graphics.drawable.RippleDrawable ripdrb = new android.graphics.drawable.RippleDrawable(
		new android.content.res.ColorStateList(new int[][]{new int[]{}}, new int[]{Color.parseColor(rippleColor)}), gd , null);
		_view.setBackground(ripdrb);
	}
	public void _lightMode() {
		// White backgrounds, black text and toolbar title, and a white status strip; the light-bar
		// flags are set again so the system icons turn dark.
		vscroll1.setBackgroundColor(0xFFFFFFFF);
		_SX_CornerRadius_4(bottom, "#BDBDBD", "#BDBDBD", 0, 50, 50, 0, 0);
		textview2a.setTextColor(0xFF000000);
		img_theme.setImageResource(R.drawable.ic_brightness_3_black);
		textview1a.setTextColor(0xFF000000);
		linear.setBackgroundColor(0xFFFFFFFF);
		linear_storie.setBackgroundColor(0xFFFFFFFF);
		getSupportActionBar().setBackgroundDrawable(new ColorDrawable(0xffffffff));
		_toolbar.setTitleTextColor(0xFF000000);
		getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_black);
		statusbar_dummy.setBackgroundColor(0xffffffff);
		navigationbar_dummy.setBackgroundColor(0xFFBDBDBD);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			getWindow().getDecorView().setSystemUiVisibility(getWindow().getDecorView(). getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
		}
	}
	
	
	public void _darkMode() {
		// A near-black reader background, grey body text and dark strips; the light-bar flags are
		// cleared so the system icons turn light.
		vscroll1.setBackgroundColor(0xFF121212);
		linear_storie.setBackgroundColor(0xFF757575);
		_SX_CornerRadius_4(bottom, "#212121", "#212121", 0, 50, 50, 0, 0);
		textview1a.setTextColor(0xFFFFFFFF);
		textview2a.setTextColor(0xFFBDBDBD);
		img_theme.setImageResource(R.drawable.ic_wb_sunny_white);
		linear.setBackgroundColor(0xFF757575);
		getSupportActionBar().setBackgroundDrawable(new ColorDrawable(0xff1e1e1e));
		_toolbar.setTitleTextColor(0xFFFFFFFF);
		getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_white);
		statusbar_dummy.setBackgroundColor(0xff757575);
		navigationbar_dummy.setBackgroundColor(0xFF212121);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			getWindow().getDecorView().setSystemUiVisibility(getWindow().getDecorView().getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR & ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
		}
	}
	
	
	public void _classes() {
	}
	
	
	public void _fields() {
	}
	
	
	public void _originalmode() {
		// A purple reader background with white body text, the same strip colours that
		// initializeLogic sets, and the light-bar flags restored.
		vscroll1.setBackgroundColor(0xFF673AB7);
		linear_storie.setBackgroundColor(0xFFFFFFFF);
		textview2a.setTextColor(0xFFFFFFFF);
		textview1a.setTextColor(0xFF673AB7);
		_SX_CornerRadius_4(bottom, "#BDBDBD", "#BDBDBD", 0, 50, 50, 0, 0);
		img_theme.setImageResource(R.drawable.ic_wb_sunny_white);
		linear.setBackgroundColor(0xFFFFFFFF);
		getSupportActionBar().setBackgroundDrawable(new ColorDrawable(0xffffffff));
		_toolbar.setTitleTextColor(0xFF000000);
		getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_black);
		statusbar_dummy.setBackgroundColor(0xff673ab7);
		navigationbar_dummy.setBackgroundColor(0xFFBDBDBD);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			getWindow().getDecorView().setSystemUiVisibility(getWindow().getDecorView(). getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
		}
	}
	
	
	public void _TransitionManager(final View _lnr, final double _duration) {
		// AutoTransition fades and moves children over _duration ms when the layout under the view
		// changes; the cast requires a LinearLayout.
		android.transition.Transition t= new android.transition.AutoTransition();
		t.setDuration((long)_duration);
		android.transition.TransitionManager.beginDelayedTransition((LinearLayout) _lnr,t);
	}
	
	@Deprecated
	public void showMessage(String _s) {
		// Short toast shown on the application context.
		Toast.makeText(getApplicationContext(), _s, Toast.LENGTH_SHORT).show();
	}
	
	@Deprecated
	public int getLocationX(View _v) {
		int _location[] = new int[2];
		// Coordinates are relative to the window, not to the parent.
		_v.getLocationInWindow(_location);
		return _location[0];
	}
	
	@Deprecated
	public int getLocationY(View _v) {
		int _location[] = new int[2];
		_v.getLocationInWindow(_location);
		return _location[1];
	}
	
	@Deprecated
	public int getRandom(int _min, int _max) {
		Random random = new Random();
		// The result is inclusive at both ends: for 3 and 5, nextInt(3) yields 0 to 2, and adding
		// 3 gives 3 to 5. A _max below _min makes the bound non-positive, and nextInt throws.
		return random.nextInt(_max - _min + 1) + _min;
	}
	
	@Deprecated
	public ArrayList<Double> getCheckedItemPositionsToArray(ListView _list) {
		ArrayList<Double> _result = new ArrayList<Double>();
		SparseBooleanArray _arr = _list.getCheckedItemPositions();
		// The sparse array can keep entries for positions that were unchecked, so only entries
		// whose value is true are returned, as doubles.
		for (int _iIdx = 0; _iIdx < _arr.size(); _iIdx++) {
			if (_arr.valueAt(_iIdx))
			_result.add((double)_arr.keyAt(_iIdx));
		}
		return _result;
	}
	
	@Deprecated
	public float getDip(int _input){
		// Converts density-independent pixels to pixels; at density 2.0, 10 dp gives 20.
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, _input, getResources().getDisplayMetrics());
	}
	
	@Deprecated
	public int getDisplayWidthPixels(){
		// Size in pixels taken from the current display metrics.
		return getResources().getDisplayMetrics().widthPixels;
	}
	
	@Deprecated
	public int getDisplayHeightPixels(){
		return getResources().getDisplayMetrics().heightPixels;
	}
}

package evsatix.hudasoft;

import android.animation.Animator;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Reading screen for one text, with a bottom tool panel for text size, orientation, sharing,
 * theme, search and copy.
 */
public class MukerActivity extends AppCompatActivity {
	

	private Timer _timer = new Timer();
	
	
	private AppBarLayout _app_bar;
	private CoordinatorLayout _coordinator;
	private Toolbar _toolbar;
	
	private boolean bottom_ = false;
	private String FONT = "";
	private String text = "";
	private double len = 0.0;
	private double y = 0.0;
	private double total = 0.0;
	private double search = 0.0;
	private double get = 0.0;
	private String a = "";
	private String b = "";
	private double zoom = 0.0;
	private double num = 0.0;
	private double num2 = 0.0;
	private boolean darkMode = false;
	private boolean lightmode2 = false;
	
	private ArrayList<HashMap<String, Object>> listMap = new ArrayList<>();
	
	View navigationbar_dummy;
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
	
	
	private TimerTask timer;
	private TimerTask crTimer;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.muker);
		initialize(_savedInstanceState);
		// Views are bound and listeners set in initialize before initializeLogic runs, so the
		// fields are already set when it runs.
		initializeLogic();
	}
	
	private void initialize(Bundle _savedInstanceState) {
		_app_bar = findViewById(R.id._app_bar);
		_coordinator = findViewById(R.id._coordinator);
		_toolbar = findViewById(R.id._toolbar);
		setSupportActionBar(_toolbar);
		// Together with the navigation listener below, this routes the toolbar arrow through
		// onBackPressed.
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
				final int _progressValue = _param2;
				// Progress is offset by 10, so progress 0 gives size 10 and progress 14 gives size
				// 24.
				textview2a.setTextSize((int)_progressValue + 10);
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
				// This closes the activity directly with finish, while the toolbar arrow goes
				// through onBackPressed.
				finish();
			}
		});
		
		swipe_button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// bottom_ records whether the panel is open. It is flipped before the animation
				// starts, so the next tap runs the opposite animation.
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
				imageview8.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View _view) {
						vscroll1.fullScroll(ScrollView.FOCUS_UP);
					}
				});
			}
		});
		
		item1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				 // Two-tap toggle: the first tap shows the size slider and hides the other tools,
				 // and the second restores them and resets num to 0.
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
				 // Odd taps request landscape and even taps request portrait, and num returns to 0
				 // after each pair.
				 ++num;
				if (num == 1) {
					setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
				}
				else {
					if (num == 2) {
						setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
						num = 0;
					}
				}
			}
		});
		
		item3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// Shared text is the displayed text, a newline, and a fixed footer. item6 copies
				// the same footer, so the two strings must be changed together.
				a = textview2a.getText().toString().concat("\n".concat("\u1218\u1295\u12d9\u121b \u12a0\u1355 \u12a0\u12cd\u122d\u12f0\u12cd \u1219\u1209\u12cd\u1295 \u12eb\u1295\u1265\u1261 \u1218\u1270\u130d\u1260\u122a\u12eb\u12cd\u1295 \u12a8\u121a\u12a8\u1270\u1208\u12cd \u120a\u1295\u12ad \u121b\u130d\u1298\u1275 \u12ed\u127d\u120b\u1209\u1361 Download it from: http://play.google.com/store/apps/details?id=menzuma.hudasoft"));
				Intent i = new Intent(android.content.Intent.ACTION_SEND);
				i.setType("text/plain");
				i.putExtra(android.content.Intent.EXTRA_TEXT, a);
				// The chooser is shown on every tap instead of reusing a default target.
				startActivity(Intent.createChooser(i,"Share using"));
			}
		});
		
		item4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				  darkMode = !darkMode;
				// The snapshot is taken before any mode method runs, so it shows the old colours
				// while the new theme is revealed over it.
				final Bitmap flip1 = Utils.getBitmap(root_frame);
				final ImageView flip2 = new ImageView(getApplicationContext());
				flip2.setImageBitmap(flip1);
				// With both flags starting false, successive taps apply dark, light, dark,
				// original, and then repeat.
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
					_darkMoDe();
				}
				((ViewGroup) getWindow().getDecorView()).addView(flip2, 0);
				// Centre of the tapped item in root_frame coordinates; the circular reveal grows
				// from this point.
				int cx = Utils.getRelativeLeft((View) _view, root_frame) + (_view.getMeasuredWidth() / 2);
				int cy = Utils.getRelativeTop((View) _view, root_frame) + (_view.getMeasuredHeight() / 2);
				
				int w = root_frame.getMeasuredWidth();
				int h = root_frame.getMeasuredHeight();
				
				// Starting at the item's larger side means the circle already covers the tapped
				// item on the first frame.
				int initialRadius = Math.max(_view.getMeasuredHeight(), _view.getMeasuredWidth());
				// Distance from the centre to the farthest corner, so the circle ends up covering
				// the whole frame. With w=1080, h=1920, cx=900 and cy=1800 this is hypot(900,
				// 1800), about 2012.
				int finalRadius = (int) Math.hypot(Math.max(cx, (w - cx)), Math.max(cy, (h - cy)));
				Animator anim = ViewAnimationUtils.createCircularReveal(root_frame, cx, cy, initialRadius, finalRadius);
				anim.addListener(new Animator.AnimatorListener() {
									@Override
									public void onAnimationStart(Animator animation) {
										
									}
									
									// The snapshot is removed on both end and cancel, so it is
									// dropped from the decor view whether or not the reveal
									// completes.
									@Override
									public void onAnimationEnd(Animator animation) {
										((ViewGroup) flip2.getParent()).removeView(flip2);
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
				// search is used as a 0/1 flag. Opening shows the search row and hides theme and
				// copy. Closing empties the query, resets the count to "0" and clears the results.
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
					_Clear_results();
					search--;
				}
			}
		});
		
		item6.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				((ClipboardManager) getSystemService(getApplicationContext().CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("clipboard", textview2a.getText().toString().concat("\n".concat("\u1218\u1295\u12d9\u121b \u12a0\u1355 \u12a0\u12cd\u122d\u12f0\u12cd \u1219\u1209\u12cd\u1295 \u12eb\u1295\u1265\u1261 \u1218\u1270\u130d\u1260\u122a\u12eb\u12cd\u1295 \u12a8\u121a\u12a8\u1270\u1208\u12cd \u120a\u1295\u12ad \u121b\u130d\u1298\u1275 \u12ed\u127d\u120b\u1209\u1361 Download it from: http://play.google.com/store/apps/details?id=menzuma.hudasoft"))));
				SketchwareUtil.showMessage(getApplicationContext(), "Copied to clipboard");
			}
		});
	}
}

package evsatix.hudasoft;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.BackgroundColorSpan;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import java.util.ArrayList;
import java.util.Random;

public class MukerActivity extends AppCompatActivity {
	
	private Toolbar _toolbar;
	
	private String FONT = "";
	private String text = "";
	
	private double len = 0;
	private double y = 0;
	private double total = 0;
	
	private LinearLayout bottom;
	private EditText edittext1;
	private ImageView img_theme;
	private LinearLayout linear;
	private LinearLayout linear_storie;
	private TextView textview1a;
	private TextView textview2a;
	private TextView textview3a;
	private ScrollView vscroll1;
	View navigationbar_dummy;
	View statusbar_dummy;
	
	
	/**
	 * For example, "Roboto" loads "fonts/Roboto.ttf". Only views already in the window are
	 * changed, not ones added later.
	 */
	public void _ActivityFont_(String Font) {
		FONT = "fonts/".concat(Font.concat(".ttf"));
		overrideFonts(this, getWindow().getDecorView());
	}
	
	
	/**
	 * Walks the view tree depth-first and sets the typeface on each TextView. Any failure, such as
	 * a missing asset, only shows a toast.
	 */
	private void overrideFonts(final Context context, final View v) {
		try {
			Typeface typeFace =Typeface.createFromAsset(getAssets(), FONT);
			if (v instanceof ViewGroup) {
				ViewGroup vg = (ViewGroup) v;
				for (int i = 0; i < vg.getChildCount(); i++) {
					View child = vg.getChildAt(i);
					overrideFonts(context, child);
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
		// The text is read back with toString(), which drops spans, so each call throws away
		// earlier highlights before adding new ones.
		text = textview2a.getText().toString();
		Spannable WordtoSpan = new SpannableString(text);
		ForegroundColorSpan fcs = new ForegroundColorSpan(Color.parseColor("#ffffff"));
		BackgroundColorSpan bcs = new BackgroundColorSpan(Color.parseColor("#4c91df"));
		len = edittext1.getText().toString().length();
		y = 0;
		total = 0;
		// Highlighting runs only for a non-empty query that occurs in the text. Otherwise total
		// stays 0 and the view gets back plain, unhighlighted text.
		if (!( (!text.contains(edittext1.getText().toString())) || (len <= 0) )) {
			// count the occurrences, then highlight each one
			for(int i = 0; i < ( text.length() - len + 1); i++) {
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
				// The search restarts one past the previous hit (ii++ below), so it finds the same
				// overlapping positions the count loop found, and exactly total of them.
				ii = text.indexOf(edittext1.getText().toString(), ii ); 
				// Each range gets its own wrapped copy of the span, because setting the same span
				// object again only moves it to the new range. Without wrap() only the last match
				// would stay highlighted.
				WordtoSpan.setSpan(CharacterStyle.wrap(fcs), ii, ii + edittext1.getText().length(), 0);
				WordtoSpan.setSpan(CharacterStyle.wrap(bcs), ii, ii + edittext1.getText().length(), 0);
				ii++; 
			}
		}
		textview2a.setText(WordtoSpan);
		textview3a.setText(String.valueOf((long)(total)));
		SketchwareUtil.showMessage(getApplicationContext(), String.valueOf((long)(total)).concat(" results"));
	}
	
	
	public void _Ripple(final View _view) {
		// Uses the theme's borderless selectable background and makes the view clickable so the
		// ripple shows.
		_view.setBackgroundResource(obtainStyledAttributes(new int[]{android.R.attr.selectableItemBackgroundBorderless}).getResourceId(0, 0));
		_view.setClickable(true);
	}
	
	
	public void _setElevation(final View _view, final double _elevationValue) {
		_view.setElevation((float)_elevationValue);
	}
	
	
	/**
	 * Recounts and rehighlights with the current query, without the toast, and only then empties
	 * the query field. The shown highlights and count stay until the next rebuild.
	 */
	public void _Clear_results() {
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
		// A single empty state set matches every state, so the ripple colour never changes.
		ColorStateList colorStateList = new ColorStateList( new int[][] { new int[] {}}, new int[] {Color.parseColor(_rippleColor) });
		RippleDrawable ripdw = new RippleDrawable(colorStateList,gd,null);
		_view.setClickable(true);
		// Clips the view's content to the rounded outline of its background.
		_view.setClipToOutline(true);
		
		_view.setBackground(ripdw);
	}
	
	public static class Utils {
		/**
		 * Sums left offsets up to parent. Parent must be an ancestor of myView, or the walk runs
		 * past the root.
		 */
		public static int getRelativeLeft(View myView, ViewGroup parent) {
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
		/**
		 * The view must already be laid out, since a width or height of 0 makes createBitmap
		 * throw. Without a background the bitmap is filled white first.
		 */
		public static Bitmap getBitmap(View v) {
			Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
			Canvas c = new Canvas(b);
			Drawable bg = v.getBackground();
			if (bg != null)
			bg.draw(c);
			else
			c.drawColor(Color.WHITE);
			v.draw(c);
			return b;
		}
	}
	
	public void _setup(final View _view, final String __color) {
		// 18dp corners with a white ripple. Elevation is in pixels, not dp.
		_setRipple(_view, __color, SketchwareUtil.getDip(getApplicationContext(), (int)(18)), "#FFFFFF");
		_view.setElevation((float)4);
	}
	
	
	public void _rippleRoundStroke(final View _view, final String __color, final String rippleColor, final double _round, final double _stroke, final String _strokeColor) {
		GradientDrawable gd = new GradientDrawable();
		gd.setColor(Color.parseColor(__color));
		gd.setCornerRadius((float)_round);
		// The stroke colour is accepted with or without a leading '#'. Both "FF0000" and "#FF0000"
		// parse.
		gd.setStroke((int)_stroke, Color.parseColor("#" + _strokeColor.replace("#", "")));
		android.graphics.drawable.RippleDrawable ripdrb = new android.graphics.drawable.RippleDrawable(
		new android.content.res.ColorStateList(new int[][]{new int[]{}}, new int[]{Color.parseColor(rippleColor)}), gd , null);
		_view.setBackground(ripdrb);
	}
	public void _lightMode() {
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
		if (Build.VERSION.SDK_INT >= 21) {
			getWindow().getDecorView().setSystemUiVisibility(getWindow().getDecorView(). getSystemUiVisibility() | 0x00002000 | 0x00000010);
		}
	}
	
	
	public void _darkMoDe() {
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
		if (Build.VERSION.SDK_INT >= 21) {
			getWindow().getDecorView().setSystemUiVisibility(getWindow().getDecorView().getSystemUiVisibility() & 0x00002000 & 0x00000010);
		}
	}
	
	
	public void _classes() {
	}
	
	
	public void _fields() {
	}
	
	
	public void _originalmode() {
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
		if (Build.VERSION.SDK_INT >= 21) {
			getWindow().getDecorView().setSystemUiVisibility(getWindow().getDecorView(). getSystemUiVisibility() | 0x00002000 | 0x00000010);
		}
	}
	
	
	public void _TransitionManager(final View _lnr, final double _duration) {
		// _lnr must be a LinearLayout or the cast throws. Only the next layout change inside it is
		// animated.
		LinearLayout l = (LinearLayout) _lnr;
		android.transition.Transition t= new android.transition.AutoTransition();
		t.setDuration((long)_duration);
		android.transition.TransitionManager.beginDelayedTransition(l,t);
	}
	
	@Deprecated
	public void showMessage(String _s) {
		Toast.makeText(getApplicationContext(), _s, Toast.LENGTH_SHORT).show();
	}
	
	@Deprecated
	public int getLocationX(View _v) {
		int _location[] = new int[2];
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
		// Both bounds are inclusive. For example, 1 and 6 gives nextInt(6) + 1, which is 1 to 6.
		// _max below _min throws.
		return random.nextInt(_max - _min + 1) + _min;
	}
	
	@Deprecated
	public ArrayList<Double> getCheckedItemPositionsToArray(ListView _list) {
		ArrayList<Double> _result = new ArrayList<Double>();
		SparseBooleanArray _arr = _list.getCheckedItemPositions();
		// The sparse array can hold entries for unchecked rows, so only true values are kept.
		// Positions are returned as doubles.
		for (int _iIdx = 0; _iIdx < _arr.size(); _iIdx++) {
			if (_arr.valueAt(_iIdx))
			_result.add((double)_arr.keyAt(_iIdx));
		}
		return _result;
	}
	
	@Deprecated
	public float getDip(int _input){
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, _input, getResources().getDisplayMetrics());
	}
	
	@Deprecated
	public int getDisplayWidthPixels(){
		return getResources().getDisplayMetrics().widthPixels;
	}
	
	@Deprecated
	public int getDisplayHeightPixels(){
		return getResources().getDisplayMetrics().heightPixels;
	}
	
}

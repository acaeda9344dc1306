/*
 * Shows a scrolling, numbered list of 33 titled entries and opens MukerActivity with the position
 * of the tapped row. onCreate inflates the layout, initialize binds the views and wires the close
 * and scroll-to-top controls, and initializeLogic then fills map1, attaches Listview1Adapter and
 * styles the header. A scroll listener hides the floating button when the first visible row index
 * rises and shows it again when it falls. Listview1Adapter is given map1 and also reads titles
 * from map1 directly, so row count and text come from the same list.
 */
package evsatix.hudasoft;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

public class HorrorListActivity extends AppCompatActivity {
	
	
	/**
	 * Asset path of the activity font. _ActivityFont_ sets it, and it must be set before
	 * overrideFonts reads it.
	 */
	private String FONT = "";
	/**
	 * goTop and goBottom work as a pair of latches, so the button is hidden or shown once per
	 * change of scroll direction rather than on every scroll event.
	 */
	private boolean goTop = false;
	private boolean goBottom = false;
	/**
	 * Holds the Gson JSON of map1 as it stands after all rows are added.
	 */
	private String save = "";
	private double length = 0;
	private double r = 0;
	private String value1 = "";
	
	/**
	 * One map per row, each holding only the key "st" with the row's title text.
	 */
	private ArrayList<HashMap<String, Object>> map1 = new ArrayList<>();
	/**
	 * A single Intent is reused for every row tap, and its extras are overwritten on each tap.
	 */
	private Intent i = new Intent();
	
	private FloatingActionButton _fab;
	private LinearLayout linear2;
	private LinearLayout linear1;
	private LinearLayout linear3;
	private TextView textview1;
	private LinearLayout linear4;
	private ImageView imageview1;
	private ImageView imageview2;
	private ListView listview1;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		// The layout must be inflated first, because initialize looks up views in it and
		// initializeLogic uses those views.
		setContentView(R.layout.horror_list);
		initialize(_savedInstanceState);
		initializeLogic();
	}
	
	/**
	 * Binds views by id and attaches click handlers; both the header area linear3 and imageview1
	 * close the activity.
	 */
	private void initialize(Bundle _savedInstanceState) {
		_fab = findViewById(R.id._fab);
		linear2 = findViewById(R.id.linear2);
		linear1 = findViewById(R.id.linear1);
		linear3 = findViewById(R.id.linear3);
		textview1 = findViewById(R.id.textview1);
		linear4 = findViewById(R.id.linear4);
		imageview1 = findViewById(R.id.imageview1);
		imageview2 = findViewById(R.id.imageview2);
		listview1 = findViewById(R.id.listview1);
		
		linear3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				finish();
			}
		});
		
		imageview1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				finish();
			}
		});
		
		_fab.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// No header views are added to this list, so this scrolls back to the first row.
				listview1.setSelectionAfterHeaderView();
			}
		});
	}
	
	/**
	 * Builds the 33 rows in display order, so a row's position in map1 is the index later sent to
	 * MukerActivity.
	 */
	private void initializeLogic() {
		HashMap<String, Object> library = new HashMap<>();
		library.put("st", "መግቢያ");
		map1.add(library);
		
		//[1]
		HashMap<String, Object> library2 = new HashMap<>();
		library2.put("st", "የሰው ልጆች እንዴት በአላህ ላይ ማጋራት ጀመሩ? ");
		map1.add(library2);
		
		//[2]
		HashMap<String, Object> library3 = new HashMap<>();
		library3.put("st", "ነብዩ ﷺ ወደ ምን አይነት ሰዎች ነበር የተላኩት? ");
		map1.add(library3);
		
		//[3]
		HashMap<String, Object> library4 = new HashMap<>();
		library4.put("st", "ነብያዊ መልእክት ወደ የመን ");
		map1.add(library4);
		
		//[4]
		HashMap<String, Object> library5 = new HashMap<>();
		library5.put("st", "ነብዩ ﷺ ስልጣናቸው እና ደረጃቸው ምን ደረስ ነው? ");
		map1.add(library5);
		
		//[5]
		HashMap<String, Object> library6 = new HashMap<>();
		library6.put("st", "ፈጣሪ እና ፍጡሮች ");
		map1.add(library6);
		
		//[6]
		HashMap<String, Object> library7 = new HashMap<>();
		library7.put("st", "ህያው የማይሞት አላህ እና ሙታን ፍጡሮች");
		map1.add(library7);
		
		//[7]
		HashMap<String, Object> library8 = new HashMap<>();
		library8.put("st", "አላህ የሚመግብ እና የማይመገብ ነው። ");
		map1.add(library8);
		
		//[8]
		HashMap<String, Object> library9 = new HashMap<>();
		library9.put("st", "እነሱ “መቃረቢያ” ሲሉት፣ አላህ ሺርክ ሲል ጠራው።");
		map1.add(library9);
		
		//[9]
		HashMap<String, Object> library10 = new HashMap<>();
		library10.put("st", "የአላህ ወልይ ማን ነው? ");
		map1.add(library10);
		
		//[10]
		HashMap<String, Object> library11 = new HashMap<>();
		library11.put("st", "ረመዳንን ምንዳውን ምን ያጓድለዋል? ");
		map1.add(library11);
		
		//[11]
		HashMap<String, Object> library12 = new HashMap<>();
		library12.put("st", "መንዙማ እና መውሊድ ");
		map1.add(library12);
		
		//[12]
		HashMap<String, Object> library13 = new HashMap<>();
		library13.put("st", "ሰርጋችን");
		map1.add(library13);
		
		//[13]
		HashMap<String, Object> library14 = new HashMap<>();
		library14.put("st", "መንዙማ ድሮ እና ዘንድሮ ");
		map1.add(library14);
		
		//[14]
		HashMap<String, Object> library15 = new HashMap<>();
		library15.put("st", "ሰለዋት ማውረድ ኢባዳ ነው");
		map1.add(library15);
		
		//[15]
		HashMap<String, Object> library16 = new HashMap<>();
		library16.put("st", "በነብዩ ﷺ ላይ ሰለዋት መቼ እና እንዴት እናውርድ ");
		map1.add(library16);
		
		//[16]
		HashMap<String, Object> library17 = new HashMap<>();
		library17.put("st", "ሀሙስ ማታ! ");
		map1.add(library17);
		
		//[17]
		HashMap<String, Object> _17 = new HashMap<>();
		// The leading spaces indent this section heading; the adapter shows "※" instead of a
		// number for its position, 17.
		_17.put("st", "                         ክፍል 2");
		map1.add(_17);
		
		//[18]
		HashMap<String, Object> library19 = new HashMap<>();
		library19.put("st", "ከአላህ ጌትነት ጋር የሚጋጩ ስንኞች ");
		map1.add(library19);
		
		//[19]
		HashMap<String, Object> library20 = new HashMap<>();
		library20.put("st", "አላህ ከፍጡሮች ስልጣኑን አሳልፎ የሰጠው አለን? ");
		map1.add(library20);
		
		//[20]
		HashMap<String, Object> _20 = new HashMap<>();
		_20.put("st", "ከአላህ አምላክነት ጋር የሚጋጩ ስንኞች ");
		map1.add(_20);
		
		//[21]
		HashMap<String, Object> _21 = new HashMap<>();
		_21.put("st", "በጭንቀት ጊዜ ማንን ይለምናሉ? ");
		map1.add(_21);
		
		//[22]
		HashMap<String, Object> library23 = new HashMap<>();
		library23.put("st", "ምልጃን ከማን እንጠይቅ?");
		map1.add(library23);
		
		//[23]
		HashMap<String, Object> _23 = new HashMap<>();
		_23.put("st", "ከአላህ ውጭ መመኪያ አለን? ");
		map1.add(_23);
		
		//[24]
		HashMap<String, Object> _24 = new HashMap<>();
		_24.put("st", "ስንታመም የሚያድነን ማን ነው? ");
		map1.add(_24);
		
		//[25]
		HashMap<String, Object> library26 = new HashMap<>();
		library26.put("st", "በአላህ እና መልክተኛው ላይ መዋሸት");
		map1.add(library26);
		
		//[26]
		HashMap<String, Object> _26 = new HashMap<>();
		_26.put("st", "ከኢልመል ገይብ ጋር የሚጋጩ ስንኞች ");
		map1.add(_26);
		
		//[27]
		HashMap<String, Object> _27 = new HashMap<>();
		_27.put("st", "ውሸቶች እና ተረተረቶች ");
		map1.add(_27);
		
		//[28]
		HashMap<String, Object> _28 = new HashMap<>();
		_28.put("st", "ጫት እና መንዙማ ");
		map1.add(_28);
		
		//[29]
		HashMap<String, Object> _29 = new HashMap<>();
		_29.put("st", "ሌሎች ");
		map1.add(_29);
		
		//[30]
		HashMap<String, Object> library31 = new HashMap<>();
		library31.put("st", "“ውሻ በቀደደው ጅብ ይገባል” ");
		map1.add(library31);
		
		//[31]
		HashMap<String, Object> _31 = new HashMap<>();
		_31.put("st", "ነብዩን ﷺማሞገስ ለንግድ መጠቀም ");
		map1.add(_31);
		
		//[32]
		HashMap<String, Object> library33 = new HashMap<>();
		library33.put("st", "ማጠቃለያ ");
		map1.add(library33);
		
		// The adapter keeps a reference to map1 itself, so later changes to map1 followed by
		// notifyDataSetChanged show up in the list.
		listview1.setAdapter(new Listview1Adapter(map1));
		((BaseAdapter)listview1.getAdapter()).notifyDataSetChanged();
		// Serializes all 33 rows, each as an object with a single "st" field.
		save = new Gson().toJson(map1);
		// Only the two bottom corners are rounded (30 px), giving the header a flat top edge.
		_advancedCorners(linear2, "#673AB7", 0, 0, 30, 30);
		_Ripple(imageview1);
		_setElevation(linear2, 5);
		// Resolves to "fonts/nokia.ttf" and applies it to every text view under the window's decor
		// view.
		_ActivityFont_("nokia");
		listview1.setHorizontalScrollBarEnabled(false);
		listview1.setVerticalScrollBarEnabled(false);
		listview1.setOverScrollMode(View.OVER_SCROLL_NEVER);
		// The framework's slide_in_left animation is reused, with its duration shortened to 300
		// ms.
		android.view.animation.Animation animation = android.view.animation.AnimationUtils.loadAnimation(getApplicationContext(),
				android.R.anim.slide_in_left);
		animation.setDuration(300);
		linear1.startAnimation(animation);
		listview1.setDivider(null);
		listview1.setDividerHeight(0);
		// Start in the "button shown" state, so the first scroll toward later rows hides the
		// button.
		goTop = true;
		goBottom = false;
		listview1.setOnScrollListener(new AbsListView.OnScrollListener() {
			// Remembers the previous first-visible position so that each onScroll call can tell
			// the scroll direction.
			private int one = 0;
			
			@Override
			public void onScrollStateChanged(AbsListView _param1, int _param2) {
				if (listview1.getLastVisiblePosition() == listview1.getAdapter().getCount() - 1) {
					final View lastItemInList = listview1.getChildAt(listview1.getChildCount() - 1);
					
					int diff = (lastItemInList.getBottom() - listview1.getHeight());
					if (diff == 0) {
						
					} else {
						
					}
				}
			}
			
			@Override
			public void onScroll(AbsListView _param1, int _param2, int _param3,
			                     int _param4) {
				// _param2 is the first visible position. For example, if one is 3 and _param2 is
				// 4, the button is hidden and goBottom becomes true; further increases do nothing
				// until the position falls again.
				if (one<_param2){
					
					if (goTop ) {
						goBottom=true;
						goTop=false;
						_fab.hide();					}
				}
				if (one>_param2){
					
					if (goBottom) {
						goBottom=false;
						goTop=true;
						_fab.show();					
					}
				}
				// Recorded on every call, so direction is always judged against the immediately
				// preceding event.
				one =_param2;
			}
			
		});
		// Tint is set in code, so it overrides any tint the layout gives the button.
		_fab.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#7E57C2")));
		// Names linear1 "item" so it can take part in a shared-element transition with another
		// screen that uses the same name.
		_TransitionName(linear1, "item");
	}
	
	public void _ActivityFont_(final String _name) {
		// For example, "nokia" becomes "fonts/nokia.ttf".
		FONT = "fonts/".concat(_name.concat(".ttf"));
		overrideFonts(HorrorListActivity.this,
				this.getWindow().getDecorView());
	}
	/**
	 * Walks the view tree depth first and sets the typeface on leaf TextViews. The font is loaded
	 * from assets again on each call, child calls included, and any failure, such as a missing
	 * asset, is shown as a toast instead of being thrown.
	 */
	private void overrideFonts(final Context context, final View v) {
		try {
			Typeface typeface = Typeface.createFromAsset(getAssets(), FONT);
			if (v instanceof ViewGroup) {
				ViewGroup vg = (ViewGroup) v;
				for (int i = 0; i < vg.getChildCount(); i++) {
					overrideFonts(context, vg.getChildAt(i));
				}
			} else {
				if (v instanceof TextView) {
					((TextView) v).setTypeface(typeface);
				} else {
					if (v instanceof EditText) {
						((EditText) v).setTypeface(typeface);
					} else {
						if (v instanceof Button) {
							((Button) v).setTypeface(typeface);
						}
						
					}
				}
			}
		} catch (Exception e) {
			showMessage(e.toString());
		}
	}
	
	
	/**
	 * The radii array holds x,y pairs in the order top-left, top-right, bottom-right, bottom-left.
	 * The double arguments are truncated to whole pixels.
	 */
	public void _advancedCorners(final View _view, final String _color, final double _radius_TOPLEFT, final double _radius_TOPRIGHT, final double _radius_BOTTOMLEFT, final double _radius_BOTTOMRIGHT) {
		android.graphics.drawable.GradientDrawable GG = new android.graphics.drawable.GradientDrawable();
		GG.setColor(Color.parseColor(_color));
		GG.setCornerRadii(new float[]{(int)_radius_TOPLEFT,(int)_radius_TOPLEFT,(int)_radius_TOPRIGHT,(int)_radius_TOPRIGHT,(int)_radius_BOTTOMRIGHT,(int)_radius_BOTTOMRIGHT,(int)_radius_BOTTOMLEFT,(int)_radius_BOTTOMLEFT});
		_view.setBackground(GG);
	}
	
	
	public void _setElevation(final View _v, final double _value) {
		_v.setElevation((float)_value);
	}
	
	
	public void _Ripple(final View _view) {
		// Looks up the theme's borderless ripple background. The TypedArray must be recycled after
		// reading, and the view is made clickable so that touches trigger the ripple.
		android.content.res.TypedArray typedArray = obtainStyledAttributes(new int[] { android.R.attr.selectableItemBackgroundBorderless });
		_view.setBackgroundResource(typedArray.getResourceId(0, 0));
		typedArray.recycle();
		_view.setClickable(true);
	}
	
	
	/**
	 * Builds a rounded, stroked shape with a ripple over it. Any '#' is stripped from the stroke
	 * color and one is added back, so "FFFFFF" and "#FFFFFF" both parse.
	 */
	public void _rippleRoundStroke(final View _view, final String _focus, final String _pressed, final double _round, final double _stroke, final String _strokeColor) {
		android.graphics.drawable.GradientDrawable GG = new android.graphics.drawable.GradientDrawable();
		GG.setColor(Color.parseColor(_focus));
		GG.setCornerRadius((float)_round);
		GG.setStroke((int)_stroke, Color.parseColor("#"+_strokeColor.replace("#", "")));
		// The empty state array matches every state, so the ripple always uses the _pressed color.
		android.graphics.drawable.RippleDrawable RE = new android.graphics.drawable.RippleDrawable(
		new android.content.res.ColorStateList(new int[][]{new int[]{}},new int[]{Color.parseColor(_pressed)}), GG, null); _view.setBackground(RE);
	}
	
	
	public void _TransitionName(final View _view, final String _string) {
		_view.setTransitionName(_string);
	}
	
	
	@Deprecated
	public void showMessage(String _s) {
		// Uses the application context, so the toast does not hold a reference to this activity.
		Toast.makeText(getApplicationContext(), _s, Toast.LENGTH_SHORT).show();
	}
	
	@Deprecated
	public int getLocationX(View _v) {
		int _location[] = new int[2];
		// The coordinates are relative to the window, not the screen.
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
		// Both bounds are inclusive: min 2 and max 5 give nextInt(4) + 2, which is in 2..5. If max
		// is less than min, the bound is zero or negative and nextInt throws.
		return random.nextInt(_max - _min + 1) + _min;
	}
	
	@Deprecated
	public ArrayList<Double> getCheckedItemPositionsToArray(ListView _list) {
		ArrayList<Double> _result = new ArrayList<Double>();
		SparseBooleanArray _arr = _list.getCheckedItemPositions() ;
		// Only entries whose value is true are added, and the positions are returned as doubles.
		for (int _iIdx = 0; _iIdx < _arr.size(); _iIdx++) {
			if (_arr.valueAt(_iIdx))
			_result.add((double)_arr.keyAt(_iIdx));
		}
		return _result;
	}
	
	@Deprecated
	public float getDip(int _input) {
		// Converts dp to pixels; for example, 16 dp at a display density of 2.0 gives 32 px.
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, _input, getResources().getDisplayMetrics());
	}
	
	@Deprecated
	public int getDisplayWidthPixels() {
		return getResources().getDisplayMetrics().widthPixels;
	}
	
	@Deprecated
	public int getDisplayHeightPixels() {
		return getResources().getDisplayMetrics().heightPixels;
	}
	
	/**
	 * Adapter over a list of title maps. It uses the position as the item id and re-styles each
	 * row on every bind.
	 */
	public class Listview1Adapter extends BaseAdapter {
		
		ArrayList<HashMap<String, Object>> _data;
		
		public Listview1Adapter(ArrayList<HashMap<String, Object>> _arr) {
			_data = _arr;
		}
		
		@Override
		public int getCount() {
			return _data.size();
		}
		
		@Override
		public HashMap<String, Object> getItem(int _index) {
			return _data.get(_index);
		}
		
		@Override
		public long getItemId(int _index) {
			return _index;
		}
		
		@Override
		public View getView(final int _position, View _v, ViewGroup _container) {
			// The row layout is inflated only when there is no recycled view to reuse. Every field
			// set below must therefore be set for each row, or a recycled row would keep the
			// previous row's values.
			LayoutInflater _inflater = (LayoutInflater) getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View _view = _v;
			if (_view == null) {
				_view = _inflater.inflate(R.layout.cuss, null);
			}
			
			final LinearLayout linear1 = _view.findViewById(R.id.linear1);
			final TextView textview2 = _view.findViewById(R.id.textview2);
			final LinearLayout linear2 = _view.findViewById(R.id.linear2);
			final TextView textview1 = _view.findViewById(R.id.textview1);
			final TextView textview3 = _view.findViewById(R.id.textview3);
			
			// The title comes from map1 rather than _data; here the two refer to the same list.
			textview1.setText(map1.get(_position).get("st").toString());
			// Positions 0 to 16 show position + 1. Position 17 shows "※", and positions 18 to 32
			// show the position itself, so numbering resumes at 18 after the heading. Any position
			// above 32 would keep whatever number the recycled view last had.
			if (_position == 0) {
				textview3.setText("1");
			}
			if (_position == 1) {
				textview3.setText("2");
			}
			if (_position == 2) {
				textview3.setText("3");
			}
			if (_position == 3) {
				textview3.setText("4");
			}
			if (_position == 4) {
				textview3.setText("5");
			}
			if (_position == 5) {
				textview3.setText("6");
			}
			if (_position == 6) {
				textview3.setText("7");
			}
			if (_position == 7) {
				textview3.setText("8");
			}
			if (_position == 8) {
				textview3.setText("9");
			}
			if (_position == 9) {
				textview3.setText("10");
			}
			if (_position == 10) {
				textview3.setText("11");
			}
			if (_position == 11) {
				textview3.setText("12");
			}
			if (_position == 12) {
				textview3.setText("13");
			}
			if (_position == 13) {
				textview3.setText("14");
			}
			if (_position == 14) {
				textview3.setText("15");
			}
			if (_position == 15) {
				textview3.setText("16");
			}
			if (_position == 16) {
				textview3.setText("17");
			}
			// This is the "ክፍል 2" heading row, so it gets a mark instead of a number.
			if (_position == 17) {
				textview3.setText("※");
			}
			if (_position == 18) {
				textview3.setText("18");
			}
			if (_position == 19) {
				textview3.setText("19");
			}
			if (_position == 20) {
				textview3.setText("20");
			}
			if (_position == 21) {
				textview3.setText("21");
			}
			if (_position == 22) {
				textview3.setText("22");
			}
			if (_position == 23) {
				textview3.setText("23");
			}
			if (_position == 24) {
				textview3.setText("24");
			}
			if (_position == 25) {
				textview3.setText("25");
			}
			if (_position == 26) {
				textview3.setText("26");
			}
			if (_position == 27) {
				textview3.setText("27");
			}
			if (_position == 28) {
				textview3.setText("28");
			}
			if (_position == 29) {
				textview3.setText("29");
			}
			if (_position == 30) {
				textview3.setText("30");
			}
			if (_position == 31) {
				textview3.setText("31");
			}
			if (_position == 32) {
				textview3.setText("32");
			}
			
			// The listener is attached again on each bind, so it captures this row's final
			// position. Both extras carry that position as a string; for example, row 17 sends
			// "17".
			linear1.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					i.putExtra("st", String.valueOf(_position));
					i.putExtra("storie", String.valueOf(_position));
					i.setClass(getApplicationContext(), MukerActivity.class);
					startActivity(i);
				}
			});
			
			// The typeface is loaded from assets on every bind and replaces the activity font for
			// the title only.
			textview1.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/mohisham2.ttf"), Typeface.NORMAL);
			_advancedCorners(linear1, "#673AB7", 30, 30, 30, 30);
			_setElevation(linear1, 5);
			// Corner radius 90 px, 5 px white stroke and a white ripple on a purple fill.
			_rippleRoundStroke(linear2, "#673AB7", "#FFFFFF", 90, 5, "#FFFFFF");
			// Slides in from 200 px to the right over 400 ms while fading from 0 to 1 over 800 ms.
			// setAnimation starts it the next time the row is drawn.
			TranslateAnimation _opa=new TranslateAnimation(200,0,0,0);
			AlphaAnimation _op =new AlphaAnimation(0f,1f);
			_opa.setDuration(400);
			_op.setDuration(800);
			AnimationSet _ans = new AnimationSet(true);
			_ans.addAnimation(_opa);
			_ans.addAnimation(_op);
			_view.setAnimation(_ans);
			
			return _view;
		}
	}
}

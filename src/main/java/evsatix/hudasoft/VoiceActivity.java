/*
 * Plays eight audio tracks from the app's raw resources on one screen, with previous,
 * play-or-pause and next buttons, a tappable track list and a seek bar. The previous, next and
 * list handlers follow the same steps: they change the shared position field, release the current
 * MediaPlayer once one exists, then create and start the player for the new position. They also
 * set the title and pause icon, size the seek bar to the track length, and replace a repeating
 * timer task that copies playback progress into the seek bar. Each progress change then rewrites
 * the elapsed and total time labels.
 */
package evsatix.hudasoft;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class VoiceActivity extends AppCompatActivity {
	
	/**
	 * One Timer thread runs both the repeating seek bar updater and the one-shot task scheduled by
	 * the back handler. Cancelling it in onDestroy stops every task it holds.
	 */
	private Timer _timer = new Timer();
	
	/**
	 * Index of the current track: 0 to 6 play evsatix1 to evsatix7 and 7 plays wyyt. The wrap
	 * branches in the previous and next handlers keep it within 0 to 7.
	 */
	private double position = 0;
	/**
	 * The four duration and position fields are written only by the seek bar change listener and
	 * are used only to build the two time labels.
	 */
	private double durationMinutes = 0;
	private double durationSeconds = 0;
	private double positionMinutes = 0;
	private double positionSeconds = 0;
	/**
	 * Holds 1 while playing, 2 while paused and 0 before the first press. It is set to 1 whenever
	 * a handler starts a new track, and the play-or-pause handler cycles it.
	 */
	private double playState = 0;
	/**
	 * Stays false until the first track is created, so the first handler call does not release a
	 * player that does not exist yet. It is reset to false in initializeLogic.
	 */
	private boolean playerCreated = false;
	
	/**
	 * Backs the list adapter. Only its size is used, so its eight entries decide how many rows the
	 * list shows.
	 */
	private ArrayList<HashMap<String, Object>> map = new ArrayList<>();
	private ArrayList<HashMap<String, Object>> list = new ArrayList<>();
	private ArrayList<HashMap<String, Object>> position_list = new ArrayList<>();
	
	private Intent i = new Intent();
	private Intent intent = new Intent();
	
	private LinearLayout linear1;
	private LinearLayout tool;
	private LinearLayout linear3;
	private LinearLayout linear8;
	private TextView tooltext;
	private TextView textview1;
	private TextView textview2;
	private LinearLayout linear7;
	private LinearLayout linear4;
	private TextView textview3;
	private SeekBar seekbar1;
	private TextView textview4;
	private ImageView imageview1;
	private ImageView imageview2;
	private ImageView imageview3;
	private ListView listview1;
	
	private SharedPreferences f;
	private AlertDialog.Builder dg;
	/**
	 * Holds the single current player. Each track change releases it and assigns a fresh one from
	 * MediaPlayer.create, which returns a player that is already prepared, so start can follow at
	 * once.
	 */
	private MediaPlayer m;
	/**
	 * Holds the most recently scheduled task. This is either the repeating seek bar updater or the
	 * one-shot finish task from the back handler, and a new assignment replaces the reference.
	 */
	private TimerTask t;
	private TimerTask timer;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		// The layout must be set before initialize, because every findViewById call there looks
		// views up in this content view.
		setContentView(R.layout.voice);
		initialize(_savedInstanceState);
		// Runs after initialize because it configures the views and adapter that initialize has
		// just looked up.
		initializeLogic();
	}
	
	private void initialize(Bundle _savedInstanceState) {
		linear1 = findViewById(R.id.linear1);
		tool = findViewById(R.id.tool);
		linear3 = findViewById(R.id.linear3);
		linear8 = findViewById(R.id.linear8);
		tooltext = findViewById(R.id.tooltext);
		textview1 = findViewById(R.id.textview1);
		textview2 = findViewById(R.id.textview2);
		linear7 = findViewById(R.id.linear7);
		linear4 = findViewById(R.id.linear4);
		textview3 = findViewById(R.id.textview3);
		seekbar1 = findViewById(R.id.seekbar1);
		textview4 = findViewById(R.id.textview4);
		imageview1 = findViewById(R.id.imageview1);
		imageview2 = findViewById(R.id.imageview2);
		imageview3 = findViewById(R.id.imageview3);
		listview1 = findViewById(R.id.listview1);
		f = getSharedPreferences("f", Activity.MODE_PRIVATE);
		dg = new AlertDialog.Builder(this);
		
		// The seek bar's max is the track duration in milliseconds, so its progress is a playback
		// position in milliseconds. The 500 ms updater calls setProgress, which fires
		// onProgressChanged, so the time labels refresh about twice a second during playback as
		// well as on user drags.
		seekbar1.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar _param1, int _param2, boolean _param3) {
				// minutes and seconds of total length and current position
				durationMinutes = m.getDuration() / 1000 / 60;
				// getDuration and getCurrentPosition return int milliseconds, so the division
				// truncates. For 125000 ms, durationMinutes = 2 and durationSeconds = 5, which shows
				// as "2:5" with no zero padding.
				durationSeconds = m.getDuration() / 1000 % 60;
				positionMinutes = m.getCurrentPosition() / 1000 / 60;
				positionSeconds = m.getCurrentPosition() / 1000 % 60;
				// Builds "minutes:seconds" by concatenating the truncated long values. A position
				// of 65 seconds shows as "1:5".
				textview3.setText(String.valueOf((long)(positionMinutes)).concat(":".concat(String.valueOf((long)(positionSeconds)))));
				textview4.setText(String.valueOf((long)(durationMinutes)).concat(":".concat(String.valueOf((long)(durationSeconds)))));
			}
			
			@Override
			public void onStartTrackingTouch(SeekBar _param1) {
				// Seeking here and again in onStopTrackingTouch moves playback to where the thumb
				// was pressed and to where it was released.
				m.seekTo(seekbar1.getProgress());
			}
			
			@Override
			public void onStopTrackingTouch(SeekBar _param1) {
				m.seekTo(seekbar1.getProgress());
			}
		});
		
		// Handles the previous button. Only one branch below matches the decremented position, and
		// because the wrap branch comes last, setting position to 7 inside it cannot trigger
		// another branch. For example, starting at 3, position becomes 2, the evsatix3 branch runs
		// and position stays 2.
		imageview1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				position--;
				// Before any track has played, position is 0, so the first press makes it -1 and
				// falls through to the wrap branch at the end.
				if (position == 0) {
					if (playerCreated) {
						m.release();
					}
					// The old player is released first so its native resources are freed before
					// the replacement takes over field m.
					m = MediaPlayer.create(getApplicationContext(), R.raw.evsatix1);
					m.start();
					textview1.setText("ክፍል አንድ(1)");
					imageview2.setImageResource(R.drawable.ic_pause_circle_fill_white);
					playState = 1;
				}
				if (position == 1) {
					if (playerCreated) {
						m.release();
					}
					m = MediaPlayer.create(getApplicationContext(), R.raw.evsatix2);
					m.start();
					textview1.setText("ክፍል ሁለት(2)");
					imageview2.setImageResource(R.drawable.ic_pause_circle_fill_white);
					playState = 1;
				}
				if (position == 2) {
					if (playerCreated) {
						m.release();
					}
					m = MediaPlayer.create(getApplicationContext(), R.raw.evsatix3);
					m.start();
					textview1.setText("ክፍል ሶሥት(3)");
					imageview2.setImageResource(R.drawable.ic_pause_circle_fill_white);
					playState = 1;
				}
				if (position == 3) {
					if (playerCreated) {
						m.release();
					}
					m = MediaPlayer.create(getApplicationContext(), R.raw.evsatix4);
					m.start();
					textview1.setText("ክፍል አራት(4)");
					imageview2.setImageResource(R.drawable.ic_pause_circle_fill_white);
					playState = 1;
				}
				if (position == 4) {
					if (playerCreated) {
						m.release();
					}
					m = MediaPlayer.create(getApplicationContext(), R.raw.evsatix5);
					m.start();
					textview1.setText("ክፍል አምስት(5)");
					imageview2.setImageResource(R.drawable.ic_pause_circle_fill_white);
					playState = 1;
				}
				if (position == 5) {
					if (playerCreated) {
						m.release();
					}
					m = MediaPlayer.create(getApplicationContext(), R.raw.evsatix6);
					m.start();
					textview1.setText("ክፍል ስድስት(6)");
					imageview2.setImageResource(R.drawable.ic_pause_circle_fill_white);
					playState = 1;
				}
				if (position == 6) {
					if (playerCreated) {
						m.release();
					}
					m = MediaPlayer.create(getApplicationContext(), R.raw.evsatix7);
					m.start();
					textview1.setText("ክፍል ሰባት(7)");
					imageview2.setImageResource(R.drawable.ic_pause_circle_fill_white);
					playState = 1;
				}
				// going back from the first track wraps around to the last one
				if (position == -1) {
					if (playerCreated) {
						m.release();
					}
					m = MediaPlayer.create(getApplicationContext(), R.raw.wyyt);
					m.start();
					textview1.setText("ውይይቱ");
					imageview2.setImageResource(R.drawable.ic_pause_circle_fill_white);
					playState = 1;
					position = 7;
				}
				// Sets the seek bar range to this track's length in milliseconds. A 125000 ms
				// track gives a max of 125000.
				seekbar1.setMax(m.getDuration());
				// The updater is replaced only when playback has actually started. If start did
				// not take effect, the previous task reference stays as it is.
				if (m.isPlaying()) {
					// Every track change cancels the previous repeating task and adds a new one,
					// which moves the seek bar to the current player's position every 500 ms.
					if (t != null) {
						t.cancel();
					}
					t = new TimerTask() {
						@Override
						public void run() {
							// TimerTask.run executes on the Timer's background thread, and views
							// may only be changed on the UI thread, so the progress update is
							// posted with runOnUiThread.
							runOnUiThread(new Runnable() {
								@Override
								public void run() {
									seekbar1.setProgress(m.getCurrentPosition());
								}
							});
						}
					};
					// The first update runs 500 ms after scheduling, then every 500 ms, until the
					// task or the Timer is cancelled.
					_timer.scheduleAtFixedRate(t, (int)(500), (int)(500));
				}
				// Set after the first track is created so that later handlers release the player
				// before replacing it.
				playerCreated = true;
				// Reveals the player panel, which initializeLogic hides until a track is started.
				linear3.setVisibility(View.VISIBLE);
			}
		});
		
		// Cycles the play state: from 1 it pauses and the increment gives 2. From 2 it resumes, is
		// set to 0 and the increment gives 1. From 0 it touches neither the player nor the icon
		// and ends at 1.
		imageview2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// playState: 1 = playing, 2 = paused
				if (playState == 1) {
					imageview2.setImageResource(R.drawable.ic_play_circle_fill_white);
					m.pause();
				}
				else {
					if (playState == 2) {
						imageview2.setImageResource(R.drawable.ic_pause_circle_fill_white);
						m.start();
					}
					playState = 0;
				}
				// This increment runs on every path, which is why the else branch sets 0 first so
				// that the increment leaves 1.
				playState++;
			}
		});
		
		imageview3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// Handles the next button. Positions 0 to 7 each match one branch after the
				// increment, and 8 wraps to the first track with position reset to 0. Because the
				// wrap branch is last, no other branch fires after the reset. Starting from the
				// initial 0, the first press plays evsatix2.
				position++;
				if (position == 0) {
					if (playerCreated) {
						m.release();
					}
					m = MediaPlayer.create(getApplicationContext(), R.raw.evsatix1);
					m.start();
					textview1.setText("ክፍል አንድ(1)");
					imageview2.setImageResource(R.drawable.ic_pause_circle_fill_white);
					playState = 1;
				}
				if (position == 1) {
					if (playerCreated) {
						m.release();
					}
					m = MediaPlayer.create(getApplicationContext(), R.raw.evsatix2);
					m.start();
					textview1.setText("ክፍል ሁለት(2)");
					imageview2.setImageResource(R.drawable.ic_pause_circle_fill_white);
					playState = 1;
				}
				if (position == 2) {
					if (playerCreated) {
						m.release();
					}
					m = MediaPlayer.create(getApplicationContext(), R.raw.evsatix3);
					m.start();
					textview1.setText("ክፍል ሶሥት(3)");
					imageview2.setImageResource(R.drawable.ic_pause_circle_fill_white);
					playState = 1;
				}
				if (position == 3) {
					if (playerCreated) {
						m.release();
					}
					m = MediaPlayer.create(getApplicationContext(), R.raw.evsatix4);
					m.start();
					textview1.setText("ክፍል አራት(4)");
					imageview2.setImageResource(R.drawable.ic_pause_circle_fill_white);
					playState = 1;
				}
				if (position == 4) {
					if (playerCreated) {
						m.release();
					}
					m = MediaPlayer.create(getApplicationContext(), R.raw.evsatix5);
					m.start();
					textview1.setText("ክፍል አምስት(5)");
					imageview2.setImageResource(R.drawable.ic_pause_circle_fill_white);
					playState = 1;
				}
				if (position == 5) {
					if (playerCreated) {
						m.release();
					}
					m = MediaPlayer.create(getApplicationContext(), R.raw.evsatix6);
					m.start();
					textview1.setText("ክፍል ስድስት(6)");
					imageview2.setImageResource(R.drawable.ic_pause_circle_fill_white);
					playState = 1;
				}
				if (position == 6) {
					if (playerCreated) {
						m.release();
					}
					m = MediaPlayer.create(getApplicationContext(), R.raw.evsatix7);
					m.start();
					textview1.setText("ክፍል ሰባት(7)");
					imageview2.setImageResource(R.drawable.ic_pause_circle_fill_white);
					playState = 1;
				}
				if (position == 7) {
					if (playerCreated) {
						m.release();
					}
					m = MediaPlayer.create(getApplicationContext(), R.raw.wyyt);
					m.start();
					textview1.setText("ውይይቱ");
					imageview2.setImageResource(R.drawable.ic_pause_circle_fill_white);
					playState = 1;
				}
				// going forward from the last track wraps around to the first one
				if (position == 8) {
					if (playerCreated) {
						m.release();
					}
					m = MediaPlayer.create(getApplicationContext(), R.raw.evsatix1);
					m.start();
					textview1.setText("ክፍል አንድ(1)");
					imageview2.setImageResource(R.drawable.ic_pause_circle_fill_white);
					playState = 1;
					position = 0;
				}
				// Same seek bar sizing and updater replacement as in the previous handler, with
				// the earlier task cancelled so only one updater runs at a time.
				seekbar1.setMax(m.getDuration());
				if (m.isPlaying()) {
					if (t != null) {
						t.cancel();
					}
					t = new TimerTask() {
						@Override
						public void run() {
							runOnUiThread(new Runnable() {
								@Override
								public void run() {
									seekbar1.setProgress(m.getCurrentPosition());
								}
							});
						}
					};
					_timer.scheduleAtFixedRate(t, (int)(500), (int)(500));
				}
				playerCreated = true;
				linear3.setVisibility(View.VISIBLE);
			}
		});
		
		// Maps the tapped row index 0 to 7 directly onto position, then starts that track. Each
		// branch below reassigns the value it matched, so exactly one branch runs per tap. With
		// eight rows, any tap lands in one of these branches.
		listview1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> _param1, View _param2, int _param3, long _param4) {
				final int _position = _param3;
				if (_position == 0) {
					position = 0;
				}
				if (_position == 1) {
					position = 1;
				}
				if (_position == 2) {
					position = 2;
				}
				if (_position == 3) {
					position = 3;
				}
				if (_position == 4) {
					position = 4;
				}
				if (_position == 5) {
					position = 5;
				}
				if (_position == 6) {
					position = 6;
				}
				if (_position == 7) {
					position = 7;
				}
				// Same release, create and start sequence as in the button handlers, keyed on the
				// position that was just set.
				if (position == 0) {
					if (playerCreated) {
						m.release();
					}
					m = MediaPlayer.create(getApplicationContext(), R.raw.evsatix1);
					m.start();
					textview1.setText("ክፍል አንድ(1)");
					imageview2.setImageResource(R.drawable.ic_pause_circle_fill_white);
					playState = 1;
					position = 0;
				}
				if (position == 1) {
					if (playerCreated) {
						m.release();
					}
					m = MediaPlayer.create(getApplicationContext(), R.raw.evsatix2);
					m.start();
					textview1.setText("ክፍል ሁለት(2)");
					imageview2.setImageResource(R.drawable.ic_pause_circle_fill_white);
					playState = 1;
					position = 1;
				}
				if (position == 2) {
					if (playerCreated) {
						m.release();
					}
					m = MediaPlayer.create(getApplicationContext(), R.raw.evsatix3);
					m.start();
					textview1.setText("ክፍል ሶሥት(3)");
					imageview2.setImageResource(R.drawable.ic_pause_circle_fill_white);
					playState = 1;
					position = 2;
				}
				if (position == 3) {
					if (playerCreated) {
						m.release();
					}
					m = MediaPlayer.create(getApplicationContext(), R.raw.evsatix4);
					m.start();
					textview1.setText("ክፍል አራት(4)");
					imageview2.setImageResource(R.drawable.ic_pause_circle_fill_white);
					playState = 1;
					position = 3;
				}
				if (position == 4) {
					if (playerCreated) {
						m.release();
					}
					m = MediaPlayer.create(getApplicationContext(), R.raw.evsatix5);
					m.start();
					textview1.setText("ክፍል አምስት(5)");
					imageview2.setImageResource(R.drawable.ic_pause_circle_fill_white);
					playState = 1;
					position = 4;
				}
				if (position == 5) {
					if (playerCreated) {
						m.release();
					}
					m = MediaPlayer.create(getApplicationContext(), R.raw.evsatix6);
					m.start();
					textview1.setText("ክፍል ስድስት(6)");
					imageview2.setImageResource(R.drawable.ic_pause_circle_fill_white);
					playState = 1;
					position = 5;
				}
				if (position == 6) {
					if (playerCreated) {
						m.release();
					}
					m = MediaPlayer.create(getApplicationContext(), R.raw.evsatix7);
					m.start();
					textview1.setText("ክፍል ሰባት(7)");
					imageview2.setImageResource(R.drawable.ic_pause_circle_fill_white);
					playState = 1;
					position = 6;
				}
				if (position == 7) {
					if (playerCreated) {
						m.release();
					}
					m = MediaPlayer.create(getApplicationContext(), R.raw.wyyt);
					m.start();
					textview1.setText("ውይይቱ");
					imageview2.setImageResource(R.drawable.ic_pause_circle_fill_white);
					playState = 1;
					position = 7;
				}
				seekbar1.setMax(m.getDuration());
				if (m.isPlaying()) {
					if (t != null) {
						t.cancel();
					}
					t = new TimerTask() {
						@Override
						public void run() {
							runOnUiThread(new Runnable() {
								@Override
								public void run() {
									seekbar1.setProgress(m.getCurrentPosition());
								}
							});
						}
					};
					_timer.scheduleAtFixedRate(t, (int)(500), (int)(500));
				}
				// Unlike the button handlers, this path also animates the player panel over 250 ms
				// and the container over 400 ms.
				playerCreated = true;
				linear3.setVisibility(View.VISIBLE);
				_TransitionManager(linear3, 250);
				_TransitionManager(linear8, 400);
			}
		});
	}
	
	private void initializeLogic() {
		// Starts in the no-player, not-playing state that the handlers and back button check
		// before releasing or toggling.
		playerCreated = false;
		playState = 0;
		{
			// Eight entries are added, one per row. The adapter ignores their values and writes
			// each row's label from its index.
			HashMap<String, Object> _item = new HashMap<>();
			_item.put("", "سورة البقرة");
			map.add(_item);
		}
		
		{
			HashMap<String, Object> _item = new HashMap<>();
			_item.put("", "سورة التين  ");
			map.add(_item);
		}
		
		{
			HashMap<String, Object> _item = new HashMap<>();
			_item.put("", "سورة الفلق");
			map.add(_item);
		}
		
		{
			HashMap<String, Object> _item = new HashMap<>();
			_item.put("", "سورة الكهف ");
			map.add(_item);
		}
		
		{
			HashMap<String, Object> _item = new HashMap<>();
			_item.put("", "سورة الكهف ");
			map.add(_item);
		}
		
		{
			HashMap<String, Object> _item = new HashMap<>();
			_item.put("", "سورة الكهف ");
			map.add(_item);
		}
		
		{
			HashMap<String, Object> _item = new HashMap<>();
			_item.put("", "سورة الكهف ");
			map.add(_item);
		}
		
		{
			HashMap<String, Object> _item = new HashMap<>();
			_item.put("", "سورة الكهف ");
			map.add(_item);
		}
		
		// Loads a bundled font from assets for the toolbar title, drawn in bold.
		tooltext.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/adisu.ttf"), Typeface.BOLD);
		// Installs the adapter over map. It reports eight rows, so list indices 0 to 7 line up
		// with the track positions used by the handlers.
		listview1.setAdapter(new Listview1Adapter(map));
		((BaseAdapter)listview1.getAdapter()).notifyDataSetChanged();
		// The player panel stays hidden until the first handler that starts a track sets it to
		// VISIBLE.
		linear3.setVisibility(View.GONE);
		// SRC_IN replaces the drawables' own colours with the given colour while keeping their
		// shapes, for both the track and the thumb.
		seekbar1.getProgressDrawable().setColorFilter(Color.parseColor("#000000"), PorterDuff.Mode.SRC_IN);
		seekbar1.getThumb().setColorFilter(Color.parseColor("#000000"), PorterDuff.Mode.SRC_IN);
		// Gives the toolbar square top corners and 30 px rounded bottom corners. The player panel
		// gets all four corners rounded by 30 px.
		_advancedCorners(tool, "#673AB7", 0, 0, 30, 30);
		_advancedCorners(linear3, "#FFFFFF", 30, 30, 30, 30);
		_setElevation(tool, 5);
		_gradient(linear4);
		_TransitionName(listview1, "item");
		_NavStatusBarColor("#673AB7", "#673AB7");
	}
	
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancelling the Timer discards every scheduled task, so the seek bar updater stops
		// touching views after the activity is destroyed.
		_timer.cancel();
	}
	
	/**
	 * Restarts the track for the current position, resets position to 0 and then finishes the
	 * activity 1 ms later from the UI thread. Each branch sets position to 0, and the branches are
	 * ordered from 0 upward, so only the first matching branch runs.
	 */
	@Override
	public void onBackPressed() {
		if (position == 0) {
			if (playerCreated) {
				m.release();
			}
			m = MediaPlayer.create(getApplicationContext(), R.raw.evsatix1);
			m.start();
			imageview2.setImageResource(R.drawable.ic_pause_circle_fill_white);
			playState = 1;
			position = 0;
			// This one-shot task replaces the reference in t. After reset, the player is
			// uninitialized, and finish then closes the screen.
			t = new TimerTask() {
				@Override
				public void run() {
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							m.reset();
							finish();
						}
					});
				}
			};
			// A delay of 1 ms lets onBackPressed return before the task posts reset and finish to
			// the UI thread.
			_timer.schedule(t, (int)(1));
		}
		if (position == 1) {
			if (playerCreated) {
				m.release();
			}
			m = MediaPlayer.create(getApplicationContext(), R.raw.evsatix2);
			m.start();
			imageview2.setImageResource(R.drawable.ic_pause_circle_fill_white);
			playState = 1;
			position = 0;
			t = new TimerTask() {
				@Override
				public void run() {
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							m.reset();
							finish();
						}
					});
				}
			};
			_timer.schedule(t, (int)(1));
		}
		if (position == 2) {
			if (playerCreated) {
				m.release();
			}
			m = MediaPlayer.create(getApplicationContext(), R.raw.evsatix3);
			m.start();
			imageview2.setImageResource(R.drawable.ic_pause_circle_fill_white);
			playState = 1;
			position = 0;
			t = new TimerTask() {
				@Override
				public void run() {
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							m.reset();
							finish();
						}
					});
				}
			};
			_timer.schedule(t, (int)(1));
		}
		if (position == 3) {
			if (playerCreated) {
				m.release();
			}
			m = MediaPlayer.create(getApplicationContext(), R.raw.evsatix4);
			m.start();
			imageview2.setImageResource(R.drawable.ic_pause_circle_fill_white);
			playState = 1;
			position = 0;
			t = new TimerTask() {
				@Override
				public void run() {
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							m.reset();
							finish();
						}
					});
				}
			};
			_timer.schedule(t, (int)(1));
		}
		if (position == 4) {
			if (playerCreated) {
				m.release();
			}
			m = MediaPlayer.create(getApplicationContext(), R.raw.evsatix5);
			m.start();
			imageview2.setImageResource(R.drawable.ic_pause_circle_fill_white);
			playState = 1;
			position = 0;
			t = new TimerTask() {
				@Override
				public void run() {
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							m.reset();
							finish();
						}
					});
				}
			};
			_timer.schedule(t, (int)(1));
		}
		if (position == 5) {
			if (playerCreated) {
				m.release();
			}
			m = MediaPlayer.create(getApplicationContext(), R.raw.evsatix6);
			m.start();
			imageview2.setImageResource(R.drawable.ic_pause_circle_fill_white);
			playState = 1;
			position = 0;
			t = new TimerTask() {
				@Override
				public void run() {
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							m.reset();
							finish();
						}
					});
				}
			};
			_timer.schedule(t, (int)(1));
		}
		if (position == 6) {
			if (playerCreated) {
				m.release();
			}
			m = MediaPlayer.create(getApplicationContext(), R.raw.evsatix7);
			m.start();
			imageview2.setImageResource(R.drawable.ic_pause_circle_fill_white);
			playState = 1;
			position = 0;
			t = new TimerTask() {
				@Override
				public void run() {
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							m.reset();
							finish();
						}
					});
				}
			};
			_timer.schedule(t, (int)(1));
		}
		if (position == 7) {
			if (playerCreated) {
				m.release();
			}
			m = MediaPlayer.create(getApplicationContext(), R.raw.wyyt);
			m.start();
			imageview2.setImageResource(R.drawable.ic_pause_circle_fill_white);
			playState = 1;
			position = 0;
			t = new TimerTask() {
				@Override
				public void run() {
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							m.reset();
							finish();
						}
					});
				}
			};
			_timer.schedule(t, (int)(1));
		}
	}
	public void _onComplete() {
		// Registers a listener on the current player that advances position when playback ends. It
		// applies only to the player instance held in m at the moment of the call, so a player
		// created later needs it registered again.
		m.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer _m) {
				position++;
			}
		});
	}
	
	
	/**
	 * Paints the view with a solid colour and a separate radius per corner. Each corner takes an x
	 * and a y radius, so the array holds eight values. The double arguments are truncated to int,
	 * so 30.7 becomes 30.
	 */
	public void _advancedCorners(final View _view, final String _color, final double _topLeft, final double _topRight, final double _bottomLeft, final double _bottomRight) {
		android.graphics.drawable.GradientDrawable g = new android.graphics.drawable.GradientDrawable();
		g.setColor(Color.parseColor(_color));
		// radii go clockwise from the top-left corner
		g.setCornerRadii(new float[]{(int)_topLeft, (int)_topLeft, (int)_topRight, (int)_topRight, (int)_bottomRight, (int)_bottomRight, (int)_bottomLeft, (int)_bottomLeft});
		// The new drawable replaces whatever background the view had.
		_view.setBackground(g);
	}
	
	
	public void _setElevation(final View _view, final double _double) {
		_view.setElevation((float)_double);
	}
	
	
	public void _gradient(final View _view) {
		// RIGHT_LEFT runs the gradient from the right edge, using the first colour, to the left
		// edge, using the second. Both ints are ARGB with full alpha.
		android.graphics.drawable.GradientDrawable gg = new android.graphics.drawable.GradientDrawable(
		android.graphics.drawable.GradientDrawable.Orientation.RIGHT_LEFT,
		new int[]{0xFF673AB7,0xFFB39DDB});
		// Rounds all four corners by 20 px. The elevation of 6 then casts a shadow that follows
		// the view's background outline.
		gg.setCornerRadius(20);
		_view.setElevation(6f);
		_view.setBackgroundDrawable(gg);
	}
	
	
	public void _TransitionName(final View _view, final String _name) {
		_view.setTransitionName(_name);
	}
	
	
	/**
	 * Animates the layout changes that happen inside the view's subtree over the given number of
	 * milliseconds. The view is cast to LinearLayout, so any other view type throws
	 * ClassCastException.
	 */
	public void _TransitionManager(final View _view, final double _value) {
		   android.transition.Transition transition = new android.transition.AutoTransition();
		transition.setDuration((long) _value);
		// beginDelayedTransition records the current state of the scene and animates changes to it
		// that are applied before the next frame.
		android.transition.TransitionManager.beginDelayedTransition((LinearLayout) _view, transition);
	}
	
	
	public void _NavStatusBarColor(final String _statusColor, final String _navColor) {
		// LOLLIPOP is API 21, and the check is strictly greater, so the colours are set only on
		// API 22 and later.
		if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.LOLLIPOP) {
				getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
				getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
				// Stripping any "#" and adding one back means both "#673AB7" and "673AB7" parse to
				// the same colour.
				getWindow().setStatusBarColor(Color.parseColor("#"+_statusColor.replace("#", "")));
				getWindow().setNavigationBarColor(Color.parseColor("#"+_navColor.replace("#", "")));
		}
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
		// Returns a value from min to max inclusive. For min 3 and max 5, nextInt(3) gives 0 to 2,
		// and adding 3 gives 3 to 5. If max is less than min, the bound is not positive and
		// nextInt throws IllegalArgumentException.
		return random.nextInt(_max - _min + 1) + _min;
	}
	
	@Deprecated
	public ArrayList<Double> getCheckedItemPositionsToArray(ListView _list) {
		ArrayList<Double> _result = new ArrayList<Double>();
		// A SparseBooleanArray can keep entries whose value is false, so the loop adds only the
		// keys whose value is true.
		SparseBooleanArray _arr = _list.getCheckedItemPositions();
		for (int _iIdx = 0; _iIdx < _arr.size(); _iIdx++) {
			if (_arr.valueAt(_iIdx))
			_result.add((double)_arr.keyAt(_iIdx));
		}
		return _result;
	}
	
	@Deprecated
	public float getDip(int _input){
		// Converts density-independent pixels to pixels with the display density. For example, 10
		// dp at density 2.0 gives 20.0.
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
	
	public class Listview1Adapter extends BaseAdapter {
		
		/**
		 * Shares the list passed to the constructor rather than a copy, so changes to map show
		 * after notifyDataSetChanged.
		 */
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
			// Row ids are simply the row indices.
			return _index;
		}
		
		@Override
		public View getView(final int _position, View _v, ViewGroup _container) {
			// Each row view shows a label chosen by its row index, and the data map is not read.
			// The linear1 and textview1 locals hide the activity fields with the same names.
			LayoutInflater _inflater = (LayoutInflater)getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// A recycled row from the ListView is reused, and a new one is inflated only when none
			// is offered. Inflating with a null parent means the root's layout parameters from the
			// XML are not applied.
			if (_v == null) {
				_v = _inflater.inflate(R.layout.custom, null);
			}
			LinearLayout linear1 = _v.findViewById(R.id.linear1);
			TextView textview1 = _v.findViewById(R.id.textview1);
			// These labels match the titles the handlers show for positions 0 to 7, so row n plays
			// the track titled in row n.
			if (_position == 0) {
				textview1.setText("ክፍል አንድ(1)");
			}
			if (_position == 1) {
				textview1.setText("ክፍል ሁለት(2)");
			}
			if (_position == 2) {
				textview1.setText("ክፍል ሶሥት(3)");
			}
			if (_position == 3) {
				textview1.setText("ክፍል አራት(4)");
			}
			if (_position == 4) {
				textview1.setText("ክፍል አምስት(5)");
			}
			if (_position == 5) {
				textview1.setText("ክፍል ስድስት(6)");
			}
			if (_position == 6) {
				textview1.setText("ክፍል ሰባት(7)");
			}
			if (_position == 7) {
				textview1.setText("ውይይቱ");
			}
			// The font asset is loaded again for every row bound.
			textview1.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/adisu.ttf"), Typeface.NORMAL);
			// Gives every row the white background with 30 px rounded corners on all four sides.
			_advancedCorners(linear1, "#FFFFFF", 30, 30, 30, 30);
			return _v;
		}
	}
}

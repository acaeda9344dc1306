/*
 * Robolectric tests of the audio player screen. Before each test, the eight raw tracks are
 * registered with ShadowMediaPlayer under their resource URIs, each with a different length, and
 * then the screen is opened through its launcher entry. The tests tap rows and the play, previous
 * and next icons, drag the seek bar and press Back. They tell which track plays by the name in
 * linear3 and by the seek bar's max. A real Timer updates the seek bar, so the helpers sleep in
 * real time and then drain the main looper.
 */
package evsatix.hudasoft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import java.time.Duration;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class VoiceActivityTest {

	/**
	 * TRACKS and NAMES share indexes: the track at index i should show the name at index i.
	 */
	private static final int[] TRACKS = {R.raw.evsatix1, R.raw.evsatix2, R.raw.evsatix3, R.raw.evsatix4,
			R.raw.evsatix5, R.raw.evsatix6, R.raw.evsatix7, R.raw.wyyt};
	private static final String[] NAMES = {"ክፍል አንድ(1)", "ክፍል ሁለት(2)", "ክፍል ሶሥት(3)", "ክፍል አራት(4)",
			"ክፍል አምስት(5)", "ክፍል ስድስት(6)", "ክፍል ሰባት(7)", "ውይይቱ"};

	private VoiceActivity player;
	private ListView rows;
	private SeekBar seekbar;

	/** The host learns each track's length, 61 s for the first to 68 s for the last, so the seek bar's max tells the track. */
	@Before
	public void launch() {
		String packageName = RuntimeEnvironment.getApplication().getPackageName();
		for (int track = 0; track < TRACKS.length; track++) {
			// Track i gets 61000 + 1000·i ms, so index 3 lasts 64000 ms. The key is the
			// android.resource URI built from the package name and the raw id.
			ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + packageName + "/" + TRACKS[track]),
					new ShadowMediaPlayer.MediaInfo(61000 + 1000 * track, 0));
		}
		player = StartTest.launch(VoiceActivity.class);
		rows = player.findViewById(R.id.listview1);
		seekbar = player.findViewById(R.id.seekbar1);
	}

	private void tapRow(int position) {
		// performItemClick goes through the list's item-click listener with the row's position and
		// id, as a touch would.
		rows.performItemClick(rows.getAdapter().getView(position, null, rows), position, position);
	}

	private String text(int id) {
		return ((TextView) player.findViewById(id)).getText().toString();
	}

	private void assertPlaying(int track) {
		// The name is read from the textview inside linear3, not from a list row that uses the
		// same id.
		assertEquals(NAMES[track], ((TextView) player.findViewById(R.id.linear3).findViewById(R.id.textview1)).getText().toString());
		assertEquals(61000 + 1000 * track, seekbar.getMax());
	}

	/** Lets the given time pass on the host's clock, then waits for the 500 ms timer's next update of the seek bar. */
	private int progressAfter(int seconds) throws InterruptedException {
		// Advancing the shadow clock moves the playback position. The real sleep lets the timer
		// fire and post an update, and idle runs that update.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
		Thread.sleep(1000);
		shadowOf(Looper.getMainLooper()).idle();
		return seekbar.getProgress();
	}

	/** Lets the timer run for 700 ms and counts its seek-bar updates: one repeating task makes one or two, five make five or more, none after the screen is destroyed. */
	private int updatesIn700Ms() throws InterruptedException {
		ShadowLooper main = shadowOf(Looper.getMainLooper());
		main.idleFor(Duration.ofSeconds(1));
		Thread.sleep(700);
		int updates = 0;
		// Each posted task runs alone after the bar is reset to its max, and a task that leaves it
		// lower counts as one update.
		while (!main.isIdle()) {
			seekbar.setProgress(seekbar.getMax());
			main.runOneTask();
			updates += seekbar.getProgress() < seekbar.getMax() ? 1 : 0;
		}
		return updates;
	}

	private int icon() {
		return shadowOf(((ImageView) player.findViewById(R.id.imageview2)).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void opensOnEightNamedRowsWithThePanelHidden() {
		assertEquals(8, rows.getAdapter().getCount());
		for (int position = 0; position < 8; position++) {
			assertEquals(NAMES[position], ((TextView) rows.getAdapter().getView(position, null, rows).findViewById(R.id.textview1)).getText().toString());
		}
		assertEquals(View.GONE, player.findViewById(R.id.linear3).getVisibility());
	}

	@Test
	public void aTapPlaysTheRowsTrackAndMovesTheSeekBar() throws InterruptedException {
		tapRow(3);
		assertEquals(View.VISIBLE, player.findViewById(R.id.linear3).getVisibility());
		assertPlaying(3);
		// Two seconds of host time on track 3 leaves the progress at about 2000 ms, within 100.
		assertEquals(2000, progressAfter(2), 100);
	}

	@Test
	public void playButtonPausesAndResumes() throws InterruptedException {
		tapRow(0);
		player.findViewById(R.id.imageview2).performClick();
		assertEquals(R.drawable.ic_play_circle_fill_white, icon());
		// While paused, five seconds pass and the progress stays at 0. After resuming, three
		// seconds give about 3000.
		assertEquals(0, progressAfter(5), 100);
		player.findViewById(R.id.imageview2).performClick();
		assertEquals(R.drawable.ic_pause_circle_fill_white, icon());
		assertEquals(3000, progressAfter(3), 100);
	}

	@Test
	public void previousAndNextStepThroughTheTracksAndWrapAtBothEnds() throws InterruptedException {
		// Next from 0 goes to 1 and previous goes back to 0. Previous again wraps to 7, and next
		// from 7 wraps to 0.
		tapRow(0);
		player.findViewById(R.id.imageview3).performClick();
		assertPlaying(1);
		player.findViewById(R.id.imageview1).performClick();
		assertPlaying(0);
		player.findViewById(R.id.imageview1).performClick();
		assertPlaying(7);
		player.findViewById(R.id.imageview3).performClick();
		assertPlaying(0);
		// After five track starts, a single repeating task must remain, so at most two updates
		// arrive.
		assertTrue(updatesIn700Ms() <= 2);
	}

	@Test
	public void seekBarSeeksAndShowsPositionAndLength() throws InterruptedException {
		tapRow(0);
		SeekBar.OnSeekBarChangeListener drag = shadowOf(seekbar).getOnSeekBarChangeListener();
		drag.onStartTrackingTouch(seekbar);
		// Seeking to 30500 and then playing for one second gives about 31500. The labels then show
		// 0:31, and the 61000 ms length shows as 1:1 with its seconds unpadded.
		seekbar.setProgress(30500);
		drag.onStopTrackingTouch(seekbar);
		assertEquals(31500, progressAfter(1), 100);
		assertEquals("0:31", text(R.id.textview3));
		assertEquals("1:1", text(R.id.textview4));
	}

	@Test
	public void backRestartsTheTrackThenClosesTheScreen() throws InterruptedException {
		tapRow(2);
		player.onBackPressed();
		// A short real wait and a looper drain let the work posted by Back run before the test
		// checks that the screen is finishing.
		Thread.sleep(100);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(player.isFinishing());
		// Once the activity is destroyed, no timer task may still post seek-bar updates.
		InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(player);
		assertEquals(0, updatesIn700Ms());
	}
}

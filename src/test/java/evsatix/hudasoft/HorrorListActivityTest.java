/*
 * Robolectric tests of the chapter list, which each test gets from StartTest.launch, so it starts
 * through its manifest launcher entry. The tests build rows straight from the list's adapter and
 * check the titles and badges against the titles array. They also check that a tap starts
 * MukerActivity with the row index in two extras, and that the header controls finish the screen.
 * The last test checks that the floating button hides while the list scrolls down, shows while it
 * scrolls up, and brings the list back to the top.
 */
package evsatix.hudasoft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HorrorListActivityTest {

	private HorrorListActivity list;
	private ListView rows;

	@Before
	public void launch() {
		list = StartTest.launch(HorrorListActivity.class);
		rows = list.findViewById(R.id.listview1);
	}

	/**
	 * Passing no recycled view makes the adapter build a fresh row, so any position can be
	 * inspected without being laid out on screen.
	 */
	private View row(int position) {
		return rows.getAdapter().getView(position, null, rows);
	}

	/**
	 * Draining a second of main-looper time lets the list's reaction to the new selection run,
	 * including the button's hide or show, before the test reads it.
	 */
	private void scrollTo(int position) {
		rows.setSelection(position);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}

	@Test
	public void listsTheChaptersInOrderWithTheirBadges() {
		String[] titles = list.getResources().getStringArray(R.array.titles);
		// Checks all 33 rows, positions 0 through 32, each against the same index in the titles
		// array.
		for (int position = 0; position < 33; position++) {
			assertEquals(titles[position], ((TextView) row(position).findViewById(R.id.textview1)).getText().toString());
		}
		assertEquals("መግቢያ", titles[0]);
		// Before position 17 the badge is the position plus one (0 shows 1, 16 shows 17). Position
		// 17 shows a symbol, and from 18 on the badge equals the position (18 shows 18, 32 shows
		// 32).
		String[] badges = {"1", "17", "※", "18", "32"};
		int[] positions = {0, 16, 17, 18, 32};
		for (int n = 0; n < positions.length; n++) {
			assertEquals(badges[n], ((TextView) row(positions[n]).findViewById(R.id.textview3)).getText().toString());
		}
		// A font that fails to load shows its error as a toast.
		assertNull(ShadowToast.getLatestToast());
	}

	@Test
	public void aTapOpensTheReaderWithTheRowIndex() {
		// The symbol row and the rows on either side of it all pass their plain index, so the
		// extras carry the position, never the badge.
		for (int position : new int[] {0, 17, 18}) {
			row(position).findViewById(R.id.linear1).performClick();
			Intent started = shadowOf(list).getNextStartedActivity();
			assertEquals(MukerActivity.class.getName(), started.getComponent().getClassName());
			assertEquals(String.valueOf(position), started.getStringExtra("st"));
			assertEquals(String.valueOf(position), started.getStringExtra("storie"));
		}
	}

	@Test
	public void headerBackControlsCloseTheScreen() {
		// The two header controls are tapped on separate activities because the first one is
		// already finishing after a single tap.
		list.findViewById(R.id.linear3).performClick();
		assertTrue(list.isFinishing());
		HorrorListActivity other = StartTest.launch(HorrorListActivity.class);
		other.findViewById(R.id.imageview1).performClick();
		assertTrue(other.isFinishing());
	}

	@Test
	public void floatingButtonHidesGoingDownShowsGoingUpAndReturnsToTop() {
		FloatingActionButton fab = list.findViewById(R.id._fab);
		// Going from 0 to 20 and then to 25 are both downward moves, so the button stays hidden,
		// while going back to 10 is upward and shows it.
		scrollTo(20);
		assertFalse(fab.isShown());
		scrollTo(25);
		assertFalse(fab.isShown());
		scrollTo(10);
		assertTrue(fab.isShown());
		// The looper must run after the tap so the scroll back to the top finishes before the
		// first visible position is read.
		fab.performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(0, rows.getFirstVisiblePosition());
	}
}

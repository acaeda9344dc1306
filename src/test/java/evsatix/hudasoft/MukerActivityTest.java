/*
 * Robolectric tests of the chapter reader. Each test opens chapter 18 by tapping its row in the
 * list and using the Intent that tap starts, so the extras arrive as they do in use. The bottom
 * panel moves in steps posted from a Timer, so the tests that read its position call settle, which
 * sleeps in real time and then drains the main looper. Other tests tap the menu items and check
 * the text-size slider, orientation, share and copy, the theme cycle, search highlighting and
 * scroll-to-top.
 */
package evsatix.hudasoft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.CharacterStyle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MukerActivityTest {

	private MukerActivity reader;
	private TextView text;

	/** Opens chapter 18 as the chapter list does: a tap on its row, then the Intent it starts. */
	@Before
	public void open() {
		HorrorListActivity list = StartTest.launch(HorrorListActivity.class);
		ListView rows = list.findViewById(R.id.listview1);
		rows.getAdapter().getView(18, null, rows).findViewById(R.id.linear1).performClick();
		Intent intent = shadowOf(list).getNextStartedActivity();
		// setup() drives create, start and resume, so the layout is inflated before findViewById
		// runs.
		reader = Robolectric.buildActivity(MukerActivity.class, intent).setup().get();
		text = reader.findViewById(R.id.textview2a);
	}

	/** Lets the panel's steps run: they come from a Timer in real time and post to the main thread. */
	private void settle() {
		// Each round sleeps half a second so the timer's posts arrive, then runs them on the main
		// looper. Three rounds give the panel time for several steps.
		for (int step = 0; step < 3; step++) {
			try {
				Thread.sleep(500);
			} catch (InterruptedException e) {
				// An interrupted sleep fails the test, since the panel might not have finished
				// moving.
				throw new AssertionError(e);
			}
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		}
	}

	private void tap(int id) {
		reader.findViewById(id).performClick();
		// Runs whatever the click posted to the main thread before the test reads state.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}

	/**
	 * The panel's place is its translationY, which the tests expect to be -70 when collapsed and
	 * -310 when open.
	 */
	private float panel() {
		return reader.findViewById(R.id.bottom).getTranslationY();
	}

	private int visibility(int id) {
		return reader.findViewById(id).getVisibility();
	}

	@Test
	public void opensTheChapterCollapsedWithSearchAndSliderHidden() {
		settle();
		assertEquals(reader.getResources().getStringArray(R.array.titles)[18], ((TextView) reader.findViewById(R.id.textview1a)).getText().toString());
		assertEquals(reader.getResources().getStringArray(R.array.stories)[18], text.getText().toString());
		// A half-pixel tolerance absorbs float rounding from the stepped movement.
		assertEquals(-70f, panel(), 0.5f);
		assertEquals(View.GONE, visibility(R.id.linear1a));
		assertEquals(View.GONE, visibility(R.id.seekbarfortextsize));
	}

	@Test
	public void panelOpensAndClosesAndBackClosesItBeforeFinishing() {
		settle();
		tap(R.id.swipe_button);
		settle();
		assertEquals(-310f, panel(), 0.5f);
		tap(R.id.swipe_button);
		settle();
		assertEquals(-70f, panel(), 0.5f);
		tap(R.id.swipe_button);
		settle();
		// With the panel open, Back only collapses it to -70 and does not finish the activity.
		reader.onBackPressed();
		settle();
		assertEquals(-70f, panel(), 0.5f);
		assertFalse(reader.isFinishing());
		// The toolbar arrow goes through Back, which finishes once the panel is closed.
		Toolbar toolbar = reader.findViewById(R.id._toolbar);
		// The navigation arrow has no id, so the test finds it as the toolbar's ImageButton child.
		for (int child = 0; child < toolbar.getChildCount(); child++) {
			if (toolbar.getChildAt(child) instanceof ImageButton) {
				toolbar.getChildAt(child).performClick();
			}
		}
		assertTrue(reader.isFinishing());
	}

	@Test
	public void closeIconFinishes() {
		tap(R.id.imageview7);
		assertTrue(reader.isFinishing());
	}

	@Test
	public void sizeSliderShowsOnFirstTapAndSetsTheTextSize() {
		tap(R.id.item1);
		assertEquals(View.VISIBLE, visibility(R.id.seekbarfortextsize));
		assertEquals(View.GONE, visibility(R.id.item2));
		assertEquals(View.GONE, visibility(R.id.linear12));
		((SeekBar) reader.findViewById(R.id.seekbarfortextsize)).setProgress(14);
		assertEquals(24f, text.getTextSize() / reader.getResources().getDisplayMetrics().scaledDensity, 0.01f);
		tap(R.id.item1);
		assertEquals(View.GONE, visibility(R.id.seekbarfortextsize));
		assertEquals(View.VISIBLE, visibility(R.id.item2));
		assertEquals(View.VISIBLE, visibility(R.id.linear12));
	}

	@Test
	public void orientationTogglesLandscapeThenPortrait() {
		// From the starting state, the first tap asks for landscape and the second for portrait.
		tap(R.id.item2);
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, reader.getRequestedOrientation());
		tap(R.id.item2);
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, reader.getRequestedOrientation());
	}

	@Test
	public void shareAndCopyCarryTheTextAndTheSameFooter() {
		tap(R.id.item3);
		Intent chooser = shadowOf(reader).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		String shared = send.getStringExtra(Intent.EXTRA_TEXT);
		// The shared text is the chapter text, a newline, then a footer, and copying must put
		// exactly that string on the clipboard.
		assertTrue(shared.startsWith(text.getText() + "\n"));
		assertTrue(shared.endsWith("details?id=menzuma.hudasoft"));

		tap(R.id.item6);
		ClipboardManager clipboard = (ClipboardManager) reader.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals(shared, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
		assertEquals("Copied to clipboard", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void themeCyclesDarkLightDarkOriginalWithARevealOverASnapshot() {
		ViewGroup decor = (ViewGroup) reader.getWindow().getDecorView();
		int children = decor.getChildCount();
		// Four taps set the background to dark, white, dark again, then back to the colour it
		// started with.
		int[] backgrounds = {0xFF121212, 0xFFFFFFFF, 0xFF121212, 0xFF673AB7};
		for (int background : backgrounds) {
			reader.findViewById(R.id.item4).performClick();
			// During the reveal, one extra view sits on the decor view over the snapshot, and
			// after a second of looper time it has been removed.
			assertEquals(children + 1, decor.getChildCount());
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
			assertEquals(children, decor.getChildCount());
			assertEquals(background, ((ColorDrawable) reader.findViewById(R.id.vscroll1).getBackground()).getColor());
		}
	}

	/**
	 * Counts the character-style spans on the shown text, with plain unspanned text counting as
	 * zero. Each match adds two spans, so one match counts 2.
	 */
	private int highlights() {
		CharSequence shown = text.getText();
		return shown instanceof Spanned ? ((Spanned) shown).getSpans(0, shown.length(), CharacterStyle.class).length : 0;
	}

	private void search(String query) {
		((EditText) reader.findViewById(R.id.edittext1)).setText(query);
		tap(R.id.imageview1a);
	}

	@Test
	public void searchHighlightsAndCountsMatchesAndClosingClearsThem() {
		// The test relies on the chapter's first word occurring only once in its text.
		String word = text.getText().toString().trim().split(" ")[0];
		tap(R.id.item5);
		assertEquals(View.VISIBLE, visibility(R.id.linear1a));
		search(word);
		assertEquals("1", ((TextView) reader.findViewById(R.id.textview3a)).getText().toString());
		assertEquals("1 results", ShadowToast.getTextOfLatestToast());
		assertEquals(2, highlights());
		tap(R.id.item5);
		assertEquals(View.GONE, visibility(R.id.linear1a));
		assertEquals("", ((EditText) reader.findViewById(R.id.edittext1)).getText().toString());
		assertEquals("0", ((TextView) reader.findViewById(R.id.textview3a)).getText().toString());
		assertEquals(0, highlights());
	}

	@Test
	public void searchCountsOverlappingMatchesAndNothingForAnEmptyOrAbsentQuery() {
		// In "aaa" the query "aa" matches at index 0 and at index 1, so overlapping matches count
		// 2 and give 4 spans.
		text.setText("aaa");
		search("aa");
		assertEquals("2", ((TextView) reader.findViewById(R.id.textview3a)).getText().toString());
		assertEquals(4, highlights());
		// An empty query toasts 0 results and leaves no spans. A word that does not occur leaves
		// the counter at 0.
		search("");
		assertEquals("0 results", ShadowToast.getTextOfLatestToast());
		assertEquals(0, highlights());
		search("b");
		assertEquals("0", ((TextView) reader.findViewById(R.id.textview3a)).getText().toString());
		assertEquals(0, highlights());
	}

	@Test
	public void upIconScrollsTheTextToTheTop() {
		StringBuilder longText = new StringBuilder();
		// 200 lines make the text taller than the scroll view, so a scroll to 1000 actually moves
		// it.
		for (int line = 0; line < 200; line++) {
			longText.append("line ").append(line).append('\n');
		}
		text.setText(longText);
		ScrollView scroll = reader.findViewById(R.id.vscroll1);
		// Runs the pending layout so the scroll view knows its content height before scrollTo.
		shadowOf(Looper.getMainLooper()).idle();
		scroll.scrollTo(0, 1000);
		assertTrue(scroll.getScrollY() > 0);
		tap(R.id.imageview8);
		// The smooth scroll moves on the next frame's draw, which the host doesn't run itself.
		scroll.computeScroll();
		assertEquals(0, scroll.getScrollY());
	}
}

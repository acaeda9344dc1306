/*
 * Starts activities the way a launcher does: it asks the package manager for this package's
 * MAIN/LAUNCHER entries and builds the requested activity from a matching entry's Intent. The two
 * tests check that the chapter list and the audio player each have such an entry and open with 33
 * and 8 rows.
 */
package evsatix.hudasoft;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.ListView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	static List<ResolveInfo> launcherEntries() {
		// setPackage limits the query to this app's own activities, so entries from other packages
		// never match.
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("evsatix.hudasoft");
		return RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
	}

	/** Starts the given activity through its launcher entry in the manifest, as a launcher does. */
	static <T extends Activity> T launch(Class<T> activity) {
		for (ResolveInfo info : launcherEntries()) {
			// The match is on the full class name, so an activity without a launcher entry falls
			// through to the AssertionError.
			if (info.activityInfo.name.equals(activity.getName())) {
				Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
						.setClassName(info.activityInfo.packageName, info.activityInfo.name);
				// Builds the activity with the same MAIN/LAUNCHER Intent a launcher would send,
				// then runs it through create, start and resume.
				return Robolectric.buildActivity(activity, intent).setup().get();
			}
		}
		throw new AssertionError(activity.getName() + " is no launcher entry");
	}

	@Test
	public void chapterListStartsFromItsLauncherEntry() {
		assertEquals(33, ((ListView) launch(HorrorListActivity.class).findViewById(R.id.listview1)).getAdapter().getCount());
	}

	@Test
	public void audioPlayerStartsFromItsLauncherEntry() {
		assertEquals(8, ((ListView) launch(VoiceActivity.class).findViewById(R.id.listview1)).getAdapter().getCount());
	}
}

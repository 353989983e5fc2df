/*
 * Runs Main under Robolectric with the tab and activity-group shadows emptied, so the framework's
 * own TabHost hosts Gongtong, Su1 and Su2 as child activities. Helpers switch to a tab, find that
 * child's ListView, click a row and read back the Intent the child started, checking that it
 * targets Contents. The tests check tab labels against the string arrays, the ad slot's switch
 * from the Daum view to one Google banner, text filtering, and that every listed page resolves to
 * an existing asset.
 */
package com.evtetro.mathematicalformula;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityGroup;
import android.app.TabActivity;
import android.app.sdksandbox.sandboxactivity.SdkSandboxActivityAuthority;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import com.google.ads.AdView;

import net.daum.mobilead.MobileAdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowViewGroup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Launches Main as Android does, with the tab activities really embedded, and drives its jobs. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {AppTest.RealTabActivity.class, AppTest.RealActivityGroup.class,
		AppTest.RealTabHost.class, AppTest.RealTabSpec.class, AppTest.NoSandbox.class})
public class AppTest {
	// Empty shadows in place of Robolectric's fakes, so that the real framework embeds the tabs.
	@Implements(TabActivity.class) public static class RealTabActivity extends ShadowActivity { }
	@Implements(ActivityGroup.class) public static class RealActivityGroup extends ShadowActivity { }
	@Implements(TabHost.class) public static class RealTabHost extends ShadowViewGroup { }
	@Implements(TabHost.TabSpec.class) public static class RealTabSpec { }

	/** Robolectric's ActivityThread has no system context for the real check. */
	@Implements(value = SdkSandboxActivityAuthority.class, isInAndroidSdk = false)
	public static class NoSandbox {
		@Implementation
		protected static boolean isSdkSandboxActivityIntent(Context context, Intent intent) {
			// This always answers false, so no intent started in these tests is routed as an SDK
			// sandbox activity.
			return false;
		}
	}

	// Both arrays are indexed by tab number, and their order must match the order of Main's tabs.
	private static final String[] FOLDERS = {"gongtong", "su1", "su2"};
	private static final int[] LISTS = {R.id.list, R.id.list1, R.id.list2};

	// JUnit makes a new instance for each test, so every test gets a fresh controller. get()
	// returns Main before any lifecycle step, so each test decides how far to drive it.
	private final ActivityController<Main> controller = Robolectric.buildActivity(Main.class);
	private final Main main = controller.get();

	@Test
	public void startShowsThreeTabsWithTheirLists() {
		controller.setup();
		TabWidget tabs = main.getTabHost().getTabWidget();
		String[] labels = {"공통수학", "수학1", "수학2"};
		Class<?>[] classes = {Gongtong.class, Su1.class, Su2.class};
		int[] arrays = {R.array.gongtong, R.array.su1, R.array.su2};
		assertEquals(3, tabs.getTabCount());
		for (int tab = 0; tab < 3; tab++) {
			TextView label = (TextView) tabs.getChildTabViewAt(tab).findViewById(android.R.id.title);
			assertEquals(labels[tab], label.getText().toString());
			// Switching tabs starts that tab's child activity, and getCurrentActivity then returns
			// it.
			main.getTabHost().setCurrentTab(tab);
			assertEquals(classes[tab], main.getCurrentActivity().getClass());
			List<String> titles = titles(list(tab));
			// The rows must equal the string array in order, so an added, dropped or reordered
			// title fails here.
			assertEquals(Arrays.asList(main.getResources().getStringArray(arrays[tab])), titles);
			System.out.println("tab " + label.getText() + ": " + titles);
		}
		System.out.println("ad slot: " + ((LinearLayout) main.findViewById(R.id.adview)).getChildAt(0));
	}

	@Test
	public void failedDaumAdGivesWayToOneGoogleBanner() {
		// Only create has run, so the Daum view sits in the slot but is not yet attached and has
		// not reported a failure.
		LinearLayout slot = (LinearLayout) controller.create().get().findViewById(R.id.adview);
		assertTrue(slot.getChildAt(0) instanceof MobileAdView);
		// Making the activity visible attaches the Daum view, and its posted failure leads Main to
		// replace it with exactly one Google banner.
		controller.start().resume().visible();
		assertEquals(1, slot.getChildCount());
		assertTrue(slot.getChildAt(0) instanceof AdView);
		// A repeated failure report must not add a second banner.
		main.failedDownloadAd_AdListener(0, "again");
		assertEquals(1, slot.getChildCount());
		assertTrue(slot.getChildAt(0) instanceof AdView);
	}

	@Test
	public void gongtongNarrowsToLiteralMatchesAndOpensThePairedPage() throws Exception {
		controller.setup();
		AutoCompleteTextView edit = (AutoCompleteTextView) main.getCurrentActivity().findViewById(R.id.edit);
		// Only the title containing a literal plus sign must remain, so the plus is matched as
		// plain text.
		edit.setText("+");
		assertEquals(Arrays.asList("곱셈공식 (a+b)²"), titles(list(0)));
		// The tapped row of the filtered list must open the page paired with that title, not the
		// page of row 0 in the full list.
		Intent intent = tap(0, 0);
		assertEquals("file:///android_asset/gongtong/", intent.getStringExtra("http"));
		assertEquals("square.html", intent.getStringExtra("addr"));
		edit.setText("");
		assertEquals(3, list(0).getCount());
		// This filters through the ListView itself rather than the search field, so the second
		// filtering path is checked as well.
		assertEquals("distance.html", tapFiltered(0, "두").getStringExtra("addr"));
	}

	@Test
	public void su1AndSu2OpenTheTappedRowsPage() throws Exception {
		controller.setup();
		Intent su1 = tap(1, 2);
		assertEquals("file:///android_asset/su1/", su1.getStringExtra("http"));
		assertEquals("arithmetic.html", su1.getStringExtra("addr"));
		Intent su2 = tap(2, 1);
		assertEquals("file:///android_asset/su2/", su2.getStringExtra("http"));
		assertEquals("product.html", su2.getStringExtra("addr"));
		assertEquals("log.html", tapFiltered(1, "로그").getStringExtra("addr"));
		assertEquals("parts.html", tapFiltered(2, "부분").getStringExtra("addr"));
	}

	@Test
	public void contentsLoadsEveryListedPageFromTheAssets() throws Exception {
		controller.setup();
		for (int tab = 0; tab < 3; tab++) {
			for (int row = 0; row < list(tab).getCount(); row++) {
				Intent intent = tap(tab, row);
				Contents contents = Robolectric.buildActivity(Contents.class, intent).setup().get();
				String url = shadowOf((WebView) contents.findViewById(R.id.wv1)).getLastLoadedUrl();
				assertEquals("file:///android_asset/" + FOLDERS[tab] + "/" + intent.getStringExtra("addr"), url);
				// The asset path is the URL minus its prefix. Opening it throws when no such file
				// exists, so every listed row must name a real page.
				main.getAssets().open(url.substring("file:///android_asset/".length())).close();
			}
		}
	}

	private ListView list(int tab) {
		main.getTabHost().setCurrentTab(tab);
		// The list id is looked up in the current child activity, so the tab switch above has to
		// come first.
		return (ListView) main.getCurrentActivity().findViewById(LISTS[tab]);
	}

	private Intent tap(int tab, int row) {
		// The row is passed as both position and id, and no row view is given.
		list(tab).performItemClick(null, row, row);
		// Each call takes the next started intent off the queue, so every tap reads only its own
		// intent.
		Intent intent = shadowOf(main.getCurrentActivity()).getNextStartedActivity();
		assertEquals(Contents.class.getName(), intent.getComponent().getClassName());
		return intent;
	}

	/** Types into the list itself, as a keyboard does when it has focus, then taps the first row.
	 * Gives the filter thread five seconds, then taps whatever is shown. */
	private Intent tapFiltered(int tab, String text) throws InterruptedException {
		ListView list = list(tab);
		list.setFilterText(text);
		for (int wait = 0; wait < 500 && list.getCount() != 1; wait++) {
			Thread.sleep(10);
			// Idling the main looper lets the filter result posted from the filter thread take
			// effect. The loop ends once exactly one row is left.
			shadowOf(Looper.getMainLooper()).idle();
		}
		return tap(tab, 0);
	}

	private static List<String> titles(ListView list) {
		// The adapter's current rows are read, so after filtering only the matching titles come
		// back.
		ListAdapter adapter = list.getAdapter();
		List<String> titles = new ArrayList<String>();
		for (int i = 0; i < adapter.getCount(); i++) {
			titles.add((String) adapter.getItem(i));
		}
		return titles;
	}
}

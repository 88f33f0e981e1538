/*
 * Robolectric tests that seed the "BoxPref" preferences and a serialized Stats file, open the
 * level menu with "chapter" and "levels" extras, then read its screen and send touches through
 * Start's helpers. Chapter 1 uses "currentLevel" and "stats_data", while chapter 2 adds
 * "_chapter2" to both. The tests cover stars and locks, the Stats left in ParticlyActivity.sStats,
 * taps, drag limits, the way back to the world menu, and recreation after a new intent. Boxes sit
 * five to a row, 110 apart from x 150 and 125 apart from y 170, so level 6 is at 150,295.
 */
package com.game.shootingball;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;

import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LevelMenuScrollerActivityTest {
	/**
	 * Robolectric sets up the application anew for each test, so the preferences and files seeded
	 * in one test do not reach another.
	 */
	private final Context context = RuntimeEnvironment.getApplication();
	private final SharedPreferences prefs = context.getSharedPreferences("BoxPref", 0);

	private static Intent intent(int pChapter, int pLevels) {
		return new Intent(RuntimeEnvironment.getApplication(), LevelMenuScrollerActivity.class).putExtra("chapter", pChapter).putExtra("levels", pLevels);
	}

	/**
	 * setup() runs create, start, post-create, resume and visible, so the scene exists on return;
	 * the controller is kept so a test can deliver a new intent and recreate.
	 */
	private static ActivityController<LevelMenuScrollerActivity> open(Intent pIntent) {
		return Robolectric.buildActivity(LevelMenuScrollerActivity.class, pIntent).setup();
	}

	/** Stores stats for levels 1, 2, ... with the given attempts. */
	private void storeStats(String pFile, int... pAttempts) throws Exception {
		Stats stats = new Stats(context, pFile, "");
		// Level numbers start at 1, so storeStats(f, 1, 2, 3) maps level 1 to 1 attempt, level 2
		// to 2 and level 3 to 3; this reaches the package-private mLevels from the same package.
		for(int i = 0; i < pAttempts.length; i++) stats.mLevels.put(i + 1, new Stats.StatsLevel(pAttempts[i]));
		try(ObjectOutputStream out = new ObjectOutputStream(context.openFileOutput(pFile, 0))) {
			out.writeObject(stats);
		}
	}

	/** Each level box as its number, its position, "lock" when its lock shows, then its stars from right to left. */
	private static List<String> boxes(LevelMenuScrollerActivity pActivity) {
		List<String> boxes = new ArrayList<String>();
		// Sprite lines add to the box begun last and the text line closes it, so this relies on
		// each box's sprites coming before its number.
		String box = "";
		for(String line : Start.screen(pActivity)) {
			// Character 27 is where the coordinates begin after the prefix, and dropping ".0"
			// turns "150.0,170.0" into "150,170".
			if(line.startsWith("scene gfx/level_box.png at ")) box = " " + line.substring(27).replace(".0", "");
			else if(line.startsWith("scene gfx/lock.png")) box += line.endsWith("(hidden)") ? "" : " lock";
			else if(line.startsWith("scene gfx/star_")) box += line.startsWith("scene gfx/star_glow") ? " glow" : " dark";
			else if(line.startsWith("scene text")) boxes.add(line.split("\"")[1] + box);
		}
		return boxes;
	}

	private static void tap(LevelMenuScrollerActivity pActivity, float pX, float pY) {
		Start.touch(pActivity, MotionEvent.ACTION_DOWN, pX, pY, 0);
		Start.touch(pActivity, MotionEvent.ACTION_UP, pX, pY, 50);
	}

	/** Drags up or down at x 300 and returns the camera's top after it. */
	private static float drag(LevelMenuScrollerActivity pActivity, float pY, float pToY) {
		// The up comes 500 ms after the down, past the stub ClickDetector's 200 ms, so a drag is
		// never taken as a click.
		Start.touch(pActivity, MotionEvent.ACTION_DOWN, 300, pY, 0);
		Start.touch(pActivity, MotionEvent.ACTION_MOVE, 300, pToY, 100);
		Start.touch(pActivity, MotionEvent.ACTION_UP, 300, pToY, 500);
		return pActivity.getEngine().getCamera().getMinY();
	}

	@Test
	public void opensTheChapterWithItsLocksAndStars() throws Exception {
		prefs.edit().putInt("currentLevel_chapter2", 3).commit();
		storeStats("stats_data_chapter2", 1, 2, 3);
		LevelMenuScrollerActivity activity = open(intent(2, 7)).get();

		// One attempt gives three glowing stars, two give two and three give one; a locked box
		// shows no stars.
		assertEquals(asList("1 150,170 glow glow glow", "2 260,170 dark glow glow", "3 370,170 dark dark glow", "4 480,170 lock",
				"5 590,170 lock", "6 150,295 lock", "7 260,295 lock"), boxes(activity));
		assertTrue(Start.screen(activity).containsAll(asList("background gfx/levelselect1.png at 0.0,0.0",
				"hud gfx/hud_back.png at 899.0,5.0", "hud gfx/selectboxes.png at 694.0,80.0")));
		assertEquals(3, ParticlyActivity.sStats.getLevel(3).getAttemps());
	}

	@Test
	public void chapterOneReadsFilesAndKeysWithoutSuffix() throws Exception {
		// Level 2 is open but has no stored results, so its box shows neither lock nor stars.
		prefs.edit().putInt("currentLevel", 2).commit();
		storeStats("stats_data", 2);
		assertEquals(asList("1 150,170 dark glow glow", "2 260,170", "3 370,170 lock"), boxes(open(intent(1, 3)).get()));
	}

	@Test
	public void withoutExtrasOrStatsLevelOneAloneShowsWithFreshStats() {
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		assertEquals(asList("1 150,170"), boxes(open(launch).get()));
		assertNull(ParticlyActivity.sStats.getLevel(1));
		// The key is read with a default of 0, so the 1 means the menu stored the current level
		// itself.
		assertEquals(1, prefs.getInt("currentLevel", 0));
	}

	@Test
	public void aTapOnAnUnlockedBoxStartsItsLevelOnceAndOnALockedOneNothing() {
		prefs.edit().putInt("currentLevel_chapter2", 3).commit();
		LevelMenuScrollerActivity activity = open(intent(2, 7)).get();
		// This aims at level 4's box at 480,170, which is locked with a current level of 3, so
		// nothing starts and the menu stays open.
		tap(activity, 520, 220);
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertFalse(activity.isFinishing());
		tap(activity, 300, 220);

		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(ParticlyActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("2 7 2", next.getIntExtra("chapter", 0) + " " + next.getIntExtra("levels", 0) + " " + next.getIntExtra("level", 0));
		assertTrue(activity.isFinishing());
		tap(activity, 190, 220);
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void dragScrollsWithinItsRangeAndATapHitsTheBoxUnderTheFinger() {
		prefs.edit().putInt("currentLevel", 20).commit();
		LevelMenuScrollerActivity activity = open(intent(1, 20)).get();
		// Moving the finger down would show space above the top, so the camera stays at 0.
		assertEquals(0, drag(activity, 300, 400), 0);
		// 100 of the screen's 600 are 69 of the view's 414 pixels; the range ends at 545 - 600 + 200.
		assertEquals(69, drag(activity, 500, 400), 0);
		// This drag is twice as long, and 69 + 138 would pass the range end of 145, yet the camera
		// stays at 69, so this drag scrolls nothing.
		assertEquals(69, drag(activity, 500, 300), 0);
		// A drag touched level 12's box: a tap on the background after it starts nothing.
		tap(activity, 100, 520);
		assertNull(shadowOf(activity).getNextStartedActivity());

		// The engine adds the camera top of 69 to y, so 190,250 lands at scene 190,319, inside
		// level 6's box at 150,295.
		tap(activity, 190, 250);
		assertEquals(6, shadowOf(activity).getNextStartedActivity().getIntExtra("level", 0));
	}

	@Test
	public void backKeyAndTheHudBackButtonGoToTheWorldMenu() {
		LevelMenuScrollerActivity byKey = open(intent(1, 5)).get();
		byKey.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		byKey.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		LevelMenuScrollerActivity byButton = open(intent(1, 5)).get();
		// Only a down reaches the HUD back button at 899,5, and that alone leaves the menu.
		Start.touch(byButton, MotionEvent.ACTION_DOWN, 950, 30, 0);

		for(LevelMenuScrollerActivity activity : asList(byKey, byButton)) {
			assertEquals(WorldMenuScrollerActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
			assertTrue(activity.isFinishing());
		}
	}

	@Test
	public void keepsTheChapterOfANewIntentWhenRecreated() {
		ActivityController<LevelMenuScrollerActivity> controller = open(intent(3, 12));
		// The recreated menu takes chapter 2 and 6 levels from the intent delivered here, not the
		// 3 and 12 it was opened with.
		controller.newIntent(intent(2, 6)).recreate();
		tap(controller.get(), 190, 220);

		Bundle extras = shadowOf(controller.get()).getNextStartedActivity().getExtras();
		assertEquals("2 6", extras.getInt("chapter") + " " + extras.getInt("levels"));
	}
}

/*
 * A Robolectric test that serves as the program's entry point. It resolves the package's launcher
 * intent, adds integer extras from system properties, builds the activity, and prints every entity
 * on screen. It then replays -Dinput as steps separated by ";": "back", "tap x y", "drag x y toX
 * toY", "intent chapter levels" and "recreate". After each recognised step it prints the camera
 * top, every activity started, and whether the menu is finishing. LevelMenuScrollerActivityTest
 * reuses touch and screen, so changes to their coordinates or line format affect both.
 */
package com.game.shootingball;

import static android.view.MotionEvent.ACTION_DOWN;
import static android.view.MotionEvent.ACTION_MOVE;
import static android.view.MotionEvent.ACTION_UP;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.scene.background.ParallaxBackground.ParallaxEntity;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.ui.activity.BaseGameActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The program's start (see README): opens the launcher activity as Android does, from its launcher
 * intent with the extras -Dchapter and -Dlevels, prints the screen, then plays -Dinput.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void start() throws Exception {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.game.shootingball");
		for(String extra : new String[] {"chapter", "levels"}) {
			// A value that is not an integer throws NumberFormatException and ends the run before
			// anything opens.
			if(System.getProperty(extra) != null) launch.putExtra(extra, Integer.parseInt(System.getProperty(extra)));
		}
		Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		ActivityController<? extends Activity> controller = Robolectric.buildActivity(launcher, launch).setup();
		// The cast is needed for getEngine; a launcher that is not a BaseGameActivity throws
		// ClassCastException here.
		BaseGameActivity activity = (BaseGameActivity) controller.get();
		System.out.println("Started " + launcher.getSimpleName() + " with " + launch.getExtras());
		for(String line : screen(activity)) System.out.println(line);
		// An empty input gives a single empty step, which matches no command, so nothing is
		// played.
		for(String step : System.getProperty("input", "").split(";")) {
			String[] words = step.trim().split(" +");
			// Missing numbers stay 0, so "tap 300" taps 300,0; a fifth number overflows the array
			// and throws.
			float[] point = new float[4];
			for(int i = 1; i < words.length; i++) point[i - 1] = Float.parseFloat(words[i]);
			if(words[0].equals("back")) {
				activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
				activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
			} else if(words[0].equals("tap")) {
				touch(activity, ACTION_DOWN, point[0], point[1], 0);
				touch(activity, ACTION_UP, point[0], point[1], 50);
			} else if(words[0].equals("drag")) {
				touch(activity, ACTION_DOWN, point[0], point[1], 0);
				touch(activity, ACTION_MOVE, point[2], point[3], 100);
				touch(activity, ACTION_UP, point[2], point[3], 500);
			} else if(words[0].equals("intent")) {
				// The copy keeps the launch intent's component; the numbers are cut to ints, and
				// the new intent takes effect only through a later "recreate".
				controller.newIntent(new Intent(launch).putExtra("chapter", (int) point[0]).putExtra("levels", (int) point[1]));
			} else if(words[0].equals("recreate")) {
				// The variable must point to the new instance, or later steps would reach the
				// destroyed one.
				activity = (BaseGameActivity) controller.recreate().get();
				for(String line : screen(activity)) System.out.println(line);
			} else continue;
			System.out.println("> " + step.trim() + ": camera top " + activity.getEngine().getCamera().getMinY());
			// The loop drains every start queued by this step, so the next step reports only its
			// own.
			for(Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
				System.out.println("Started " + next.getComponent().getShortClassName() + " with " + next.getExtras());
			}
			if(activity.isFinishing()) System.out.println("The level menu finished.");
		}
	}

	/** A touch at a point of the screen (the camera's 1024 x 600), sent to the content view. */
	static void touch(Activity pActivity, int pAction, float pX, float pY, long pEventTime) {
		Camera camera = ((BaseGameActivity) pActivity).getEngine().getCamera();
		View view = ((ViewGroup) pActivity.findViewById(android.R.id.content)).getChildAt(0);
		// Camera units are scaled to view pixels, so with a 414-pixel-high view, y 100 becomes 69;
		// the down time is 0, so the event time is the time since the down.
		view.dispatchTouchEvent(MotionEvent.obtain(0, pEventTime, pAction, pX * view.getWidth() / camera.getWidth(), pY * view.getHeight() / camera.getHeight(), 0));
		// Running the main looper's queued tasks makes effects such as started activities visible
		// before the caller checks them.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** A line for each entity of the background, the scene and the HUD. */
	static List<String> screen(BaseGameActivity pActivity) {
		List<String> lines = new ArrayList<String>();
		// Lines come in the order background, scene, HUD, each walked depth first; positions are
		// each entity's own x and y, not added to its parent's.
		for(ParallaxEntity entity : pActivity.getEngine().getScene().getBackground().getParallaxEntities()) describe("background", entity.getShape(), lines);
		describe("scene", pActivity.getEngine().getScene(), lines);
		describe("hud", pActivity.getEngine().getCamera().getHUD(), lines);
		return lines;
	}

	private static void describe(String pLayer, Entity pEntity, List<String> pLines) {
		if(pEntity instanceof Sprite || pEntity instanceof Text) {
			String what = pEntity instanceof Text ? "text \"" + ((Text) pEntity).getText() + "\"" : ((Sprite) pEntity).getTextureRegion().getAssetPath();
			pLines.add(pLayer + " " + what + " at " + pEntity.getX() + "," + pEntity.getY() + (pEntity.isVisible() ? "" : " (hidden)"));
		}
		for(int i = 0; i < pEntity.getChildCount(); i++) describe(pLayer, pEntity.getChild(i), pLines);
	}
}

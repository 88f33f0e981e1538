package com.game.shootingball;

import android.app.Activity;

/**
 * The game screen that a level box starts. The level menu leaves the stats of the chapter it
 * shows in sStats.
 */
public class ParticlyActivity extends Activity {
	/**
	 * Static, so it keeps the last chapter's stats across activities until it is replaced.
	 */
	public static Stats sStats;
}

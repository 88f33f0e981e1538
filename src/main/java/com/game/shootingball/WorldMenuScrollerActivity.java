package com.game.shootingball;

import android.app.Activity;

/**
 * The world menu, which the level menu goes back to.
 */
public class WorldMenuScrollerActivity extends Activity {
}

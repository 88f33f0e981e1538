package com.game.shootingball;

import android.content.Context;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.HashMap;

/**
 * The results of one chapter, kept with Java serialization in the app's private file
 * name + suffix.
 */
public class Stats implements Serializable {
	/**
	 * Stored files carry this value; changing it makes them unreadable, so readObject then gives
	 * null.
	 */
	private static final long serialVersionUID = 1L;

	private String mFile;
	/**
	 * A chapter starts with level one as its highest.
	 */
	private int mMaxLevel = 1;
	final HashMap<Integer, StatsLevel> mLevels = new HashMap<Integer, StatsLevel>();

	public Stats(Context pContext, String pName, String pSuffix) {
		setFile(pName, pSuffix);
	}

	public void setFile(String pName, String pSuffix) {
		// For example "stats_data" and "_chapter2" give "stats_data_chapter2".
		mFile = pName + pSuffix;
	}

	/** Returns the stats stored in this object's file, or null when there are none. */
	public Stats readObject(Context pContext) {
		// A missing file throws FileNotFoundException, an IOException, so a chapter never saved
		// gives null. The result is a new object; this one keeps its fields.
		try (ObjectInputStream in = new ObjectInputStream(pContext.openFileInput(mFile))) {
			return (Stats) in.readObject();
		} catch (IOException | ClassNotFoundException e) {
			return null;
		}
	}

	public void setMaxLevel(int pLevel) {
		mMaxLevel = pLevel;
	}

	public int getMaxLevel() {
		return mMaxLevel;
	}

	/** Returns the results of a level, or null when it has none. */
	public StatsLevel getLevel(int pLevel) {
		return mLevels.get(pLevel);
	}

	/** The results of one level. */
	public static class StatsLevel implements Serializable {
		private static final long serialVersionUID = 1L;

		private final int mAttemps;

		StatsLevel(int pAttemps) {
			mAttemps = pAttemps;
		}

		public int getAttemps() {
			return mAttemps;
		}
	}
}

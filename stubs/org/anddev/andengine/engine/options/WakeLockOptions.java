// Stand-in for AndEngine GLES1 (see README).
package org.anddev.andengine.engine.options;

public enum WakeLockOptions { SCREEN_ON }

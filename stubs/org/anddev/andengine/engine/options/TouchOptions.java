// Stand-in for AndEngine GLES1 (see README).
package org.anddev.andengine.engine.options;

public class TouchOptions {
	/** There is no update thread here: touches are handled on the thread they arrive on. */
	public void setRunOnUpdateThread(boolean pRunOnUpdateThread) { }
}

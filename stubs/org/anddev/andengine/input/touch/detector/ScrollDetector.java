// Stand-in for AndEngine GLES1 (see README).
package org.anddev.andengine.input.touch.detector;

import org.anddev.andengine.input.touch.TouchEvent;

/**
 * There is no minimum scroll distance here, unlike AndEngine's detector, which waits for one
 * before scrolling.
 */
public abstract class ScrollDetector {
	protected final IScrollDetectorListener mListener;

	protected ScrollDetector(IScrollDetectorListener pListener) {
		mListener = pListener;
	}

	public interface IScrollDetectorListener {
		void onScroll(ScrollDetector pScollDetector, TouchEvent pTouchEvent, float pDistanceX, float pDistanceY);
	}
}

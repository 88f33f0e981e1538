// Stand-in for AndEngine GLES1 (see README).
package org.anddev.andengine.input.touch.detector;

import android.view.MotionEvent;

import org.anddev.andengine.input.touch.TouchEvent;

/** A down and then an up within 200 ms is a click, wherever the finger went. */
public class ClickDetector {
	private static final long TRIGGER_CLICK_MAXIMUM_MILLISECONDS = 200;
	private final IClickDetectorListener mListener;

	public ClickDetector(IClickDetectorListener pListener) {
		mListener = pListener;
	}

	public boolean onTouchEvent(TouchEvent pTouchEvent) {
		MotionEvent event = pTouchEvent.getMotionEvent();
		if(event.getAction() != MotionEvent.ACTION_UP || event.getEventTime() - event.getDownTime() > TRIGGER_CLICK_MAXIMUM_MILLISECONDS) return false;
		mListener.onClick(this, pTouchEvent);
		return true;
	}

	public interface IClickDetectorListener {
		void onClick(ClickDetector pClickDetector, TouchEvent pTouchEvent);
	}
}

// Stand-in for WiEngine's event dispatcher: hands a touch down to each touch-enabled layer of
// the running scene. No layer here takes the other touches or gestures, so they do nothing.
package com.wiyun.engine.events;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Layer;
import com.wiyun.engine.nodes.Node;

public class EventDispatcher implements GestureDetector.OnGestureListener {
    private static final EventDispatcher sInstance = new EventDispatcher();

    public static EventDispatcher getInstance() {
        return sInstance;
    }

    public void touchesBegan(MotionEvent event) {
        for (Node child : Director.getInstance().getRunningScene().getChildren())
            if (child instanceof Layer && ((Layer) child).isTouchEnabled()) ((Layer) child).wyTouchesBegan(event);
    }

    public void touchesMoved(MotionEvent event) {
    }

    public void touchesEnded(MotionEvent event) {
    }

    public void touchesCancelled(MotionEvent event) {
    }

    public void touchesPointerBegan(MotionEvent event) {
    }

    public void touchesPointerEnded(MotionEvent event) {
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }
}

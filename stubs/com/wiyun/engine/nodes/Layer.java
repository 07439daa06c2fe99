// Stand-in for WiEngine's layer: a node that can take touches.
package com.wiyun.engine.nodes;

import android.view.MotionEvent;

public class Layer extends Node {
    private boolean mTouchEnabled;

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    public boolean isTouchEnabled() {
        return mTouchEnabled;
    }

    public boolean wyTouchesBegan(MotionEvent event) {
        return false;
    }
}

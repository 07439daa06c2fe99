// Stand-in for WiEngine's action that moves a node in a straight line.
package com.wiyun.engine.actions;

public class MoveTo extends IntervalAction {
    private final float mStartX, mStartY, mEndX, mEndY;

    protected MoveTo(float duration, float startX, float startY, float endX, float endY) {
        super(duration);
        mStartX = startX;
        mStartY = startY;
        mEndX = endX;
        mEndY = endY;
    }

    public static MoveTo make(float duration, float startX, float startY, float endX, float endY) {
        return new MoveTo(duration, startX, startY, endX, endY);
    }

    @Override
    protected void update(float t) {
        mTarget.setPosition(mStartX + (mEndX - mStartX) * t, mStartY + (mEndY - mStartY) * t);
    }

    @Override
    public IntervalAction reverse() {
        return make(mDuration, mEndX, mEndY, mStartX, mStartY);
    }
}

// Stand-in for WiEngine's action that turns a node from one angle to another.
package com.wiyun.engine.actions;

public class RotateTo extends IntervalAction {
    private final float mStartAngle, mEndAngle;

    protected RotateTo(float duration, float startAngle, float endAngle) {
        super(duration);
        mStartAngle = startAngle;
        mEndAngle = endAngle;
    }

    public static RotateTo make(float duration, float startAngle, float endAngle) {
        return new RotateTo(duration, startAngle, endAngle);
    }

    @Override
    protected void update(float t) {
        mTarget.setRotation(mStartAngle + (mEndAngle - mStartAngle) * t);
    }

    @Override
    public IntervalAction reverse() {
        return make(mDuration, mEndAngle, mStartAngle);
    }
}

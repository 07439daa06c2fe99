// Stand-in for WiEngine's action that runs for a set duration.
package com.wiyun.engine.actions;

import com.wiyun.engine.nodes.Node;

public abstract class IntervalAction extends Action {
    protected final float mDuration;
    private float mElapsed;

    protected IntervalAction(float duration) {
        mDuration = duration;
    }

    @Override
    public void start(Node target) {
        super.start(target);
        mElapsed = 0;
        update(0);
    }

    @Override
    public void step(float dt) {
        mElapsed += dt;
        update(Math.min(1, mElapsed / mDuration));
    }

    // Time run past the end: not negative once the action is done.
    float overrun() {
        return mElapsed - mDuration;
    }

    // Puts the target where it is at this fraction (0 to 1) of the duration.
    protected abstract void update(float t);

    public abstract IntervalAction reverse();
}

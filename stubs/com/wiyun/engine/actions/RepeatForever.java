// Stand-in for WiEngine's action that starts its action again each time it ends.
package com.wiyun.engine.actions;

import com.wiyun.engine.nodes.Node;

public class RepeatForever extends Action {
    private final IntervalAction mAction;

    protected RepeatForever(IntervalAction action) {
        mAction = action;
    }

    public static RepeatForever make(IntervalAction action) {
        return new RepeatForever(action);
    }

    @Override
    public void start(Node target) {
        super.start(target);
        mAction.start(target);
    }

    @Override
    public void step(float dt) {
        mAction.step(dt);
        for (float over; (over = mAction.overrun()) >= 0; ) {
            mAction.start(mTarget);
            mAction.step(over);
        }
    }
}

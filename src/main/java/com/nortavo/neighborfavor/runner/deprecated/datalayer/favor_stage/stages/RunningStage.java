/*
 * Base for running stages with fixed Stage arguments. getDisabledTime defaults to 3 * 1000 = 3000,
 * which the consumer subclass lowers to 1000 and the fleet subclass keeps.
 */
package com.nortavo.neighborfavor.runner.deprecated.datalayer.favor_stage.stages;

import com.nortavo.neighborfavor.runner.deprecated.datalayer.favor_stage.Stage;

public abstract class RunningStage extends Stage
{
    public RunningStage()
    {
        super(2132017821, 2131231592, 2132017820, 1.0f);
    }

    @Override
    public long getDisabledTime(){
        return 3 * 1000;
    }
}

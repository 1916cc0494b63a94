package com.nortavo.neighborfavor.runner.deprecated.datalayer.favor_stage.stages;

import com.nortavo.neighborfavor.runner.deprecated.datalayer.favor_stage.Stage;

/**
 * Abstract class to the first stage in the favor representation.
 */
public abstract class OrderedStage extends Stage
{
    public OrderedStage()
    {
        // 0.0f is the lowest value of any working stage; only UnknownStage, at -1.0f, is below it.
        super(2131100668, 2132017816, 2131231506, 2132017815, 0.0f);
    }
}

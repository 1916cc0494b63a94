/*
 * First stage of the fleet flow, using OrderedStage's fixed arguments. next() goes to
 * FleetReadyForSubmission, which it looks up by simple class name.
 */
package com.nortavo.neighborfavor.runner.deprecated.datalayer.favor_stage.stages.fleet;

import com.nortavo.neighborfavor.runner.deprecated.datalayer.favor_stage.Stage;
import com.nortavo.neighborfavor.runner.deprecated.datalayer.favor_stage.stages.OrderedStage;

public class FleetOrderedStage extends OrderedStage
{
    /**
     * Returns a new instance from the no-argument constructor.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return new FleetOrderedStage();
    }

    @Override
    public Stage next()
    {
        return fromGraphWithName(FleetReadyForSubmission.class.getSimpleName());
    }
}

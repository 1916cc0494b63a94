/*
 * Fleet running stage: it keeps RunningStage's disabled time of 3000, unlike the consumer's 1000,
 * and advances to FleetAtStoreStage.
 */
package com.nortavo.neighborfavor.runner.deprecated.datalayer.favor_stage.stages.fleet;

import com.nortavo.neighborfavor.runner.deprecated.datalayer.favor_stage.Stage;
import com.nortavo.neighborfavor.runner.deprecated.datalayer.favor_stage.stages.RunningStage;

public class FleetRunningStage extends RunningStage
{

    @Override
    public Object clone() throws CloneNotSupportedException {
        return new FleetRunningStage();
    }

    /**
     * The successor is found by its simple class name.
     */
    @Override
    public Stage next()
    {
        return fromGraphWithName(FleetAtStoreStage.class.getSimpleName());
    }
}

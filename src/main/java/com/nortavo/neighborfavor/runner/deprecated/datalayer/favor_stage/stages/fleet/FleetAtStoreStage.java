/*
 * Fleet at-store stage: unlike the consumer flow, the fleet flow gets the items before reaching
 * the door and enters the price only after that.
 */
package com.nortavo.neighborfavor.runner.deprecated.datalayer.favor_stage.stages.fleet;

import com.nortavo.neighborfavor.runner.deprecated.datalayer.favor_stage.Stage;
import com.nortavo.neighborfavor.runner.deprecated.datalayer.favor_stage.stages.AtStoreStage;

public class FleetAtStoreStage extends AtStoreStage
{
    public FleetAtStoreStage()
    {
        super(2132017819);
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return new FleetAtStoreStage();
    }

    @Override
    public Stage next()
    {
        // FleetHaveItemsStage follows and is found by its simple class name.
        return fromGraphWithName(FleetHaveItemsStage.class.getSimpleName());
    }
}

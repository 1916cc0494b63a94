/*
 * Fleet have-items stage that hands off to FleetAtDoorStage, where the favor's properties decide
 * the rest of the path.
 */
package com.nortavo.neighborfavor.runner.deprecated.datalayer.favor_stage.stages.fleet;

import com.nortavo.neighborfavor.runner.deprecated.datalayer.favor_stage.Stage;
import com.nortavo.neighborfavor.runner.deprecated.datalayer.favor_stage.stages.HaveItemsStage;

public class FleetHaveItemsStage extends HaveItemsStage
{
    /**
     * Builds a new object, so the declared exception is never thrown.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return new FleetHaveItemsStage();
    }

    @Override
    public Stage next()
    {
        return fromGraphWithName(FleetAtDoorStage.class.getSimpleName());
    }
}

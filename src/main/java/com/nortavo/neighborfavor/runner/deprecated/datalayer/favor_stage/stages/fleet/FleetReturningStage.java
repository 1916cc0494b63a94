/*
 * Fleet return stage whose only successor is CompletedStage.
 */
package com.nortavo.neighborfavor.runner.deprecated.datalayer.favor_stage.stages.fleet;

import com.nortavo.neighborfavor.runner.deprecated.datalayer.favor_stage.Stage;
import com.nortavo.neighborfavor.runner.deprecated.datalayer.favor_stage.stages.CompletedStage;
import com.nortavo.neighborfavor.runner.deprecated.datalayer.favor_stage.stages.ReturnStage;

public class FleetReturningStage extends ReturnStage
{
    public FleetReturningStage()
    {
        // Same ids as ConsumerReturnStage, but as separate literals, so editing one leaves the
        // other as it is.
        super(2132017799, 2132017800);
    }

    /**
     * Builds a new object, so the declared exception is never thrown.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return new FleetReturningStage();
    }

    @Override
    public Stage next()
    {
        return fromGraphWithName(CompletedStage.class.getSimpleName());
    }
}

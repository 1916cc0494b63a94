/*
 * Consumer return stage whose only successor is CompletedStage.
 */
package com.nortavo.neighborfavor.runner.deprecated.datalayer.favor_stage.stages.consumer;

import com.nortavo.neighborfavor.runner.deprecated.datalayer.favor_stage.Stage;
import com.nortavo.neighborfavor.runner.deprecated.datalayer.favor_stage.stages.CompletedStage;
import com.nortavo.neighborfavor.runner.deprecated.datalayer.favor_stage.stages.ReturnStage;

public class ConsumerReturnStage extends ReturnStage
{
    public ConsumerReturnStage()
    {
        // Uses the same call-to-action and description ids as FleetReturningStage, but as separate
        // literals, so changing one leaves the other as it is.
        super(2132017799, 2132017800);
    }

    /**
     * Builds a new object with the no-argument constructor, so the declared exception is never
     * thrown.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return new ConsumerReturnStage();
    }

    @Override
    public Stage next()
    {
        return fromGraphWithName(CompletedStage.class.getSimpleName());
    }
}

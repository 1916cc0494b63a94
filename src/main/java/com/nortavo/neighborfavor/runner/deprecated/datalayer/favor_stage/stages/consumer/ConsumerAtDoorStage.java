/*
 * Consumer at-door stage: advancing leads straight to CompletedStage, which ends the consumer
 * delivery path.
 */
package com.nortavo.neighborfavor.runner.deprecated.datalayer.favor_stage.stages.consumer;

import com.nortavo.neighborfavor.runner.deprecated.datalayer.favor_stage.Stage;
import com.nortavo.neighborfavor.runner.deprecated.datalayer.favor_stage.stages.AtDoorStage;
import com.nortavo.neighborfavor.runner.deprecated.datalayer.favor_stage.stages.CompletedStage;

public class ConsumerAtDoorStage extends AtDoorStage
{
    public ConsumerAtDoorStage()
    {
        super(2132017803);
    }

    /**
     * Builds a new object with the no-argument constructor instead of calling super.clone(), so
     * the declared exception is never thrown.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return new ConsumerAtDoorStage();
    }

    @Override
    public Stage next()
    {
        return fromGraphWithName(CompletedStage.class.getSimpleName());
    }
}

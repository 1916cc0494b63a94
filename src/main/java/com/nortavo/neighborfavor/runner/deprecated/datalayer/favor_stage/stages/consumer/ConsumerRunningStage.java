/*
 * Consumer running stage: it shortens the inherited disabled time and hands off to the consumer
 * at-store stage.
 */
package com.nortavo.neighborfavor.runner.deprecated.datalayer.favor_stage.stages.consumer;

import com.nortavo.neighborfavor.runner.deprecated.datalayer.favor_stage.Stage;
import com.nortavo.neighborfavor.runner.deprecated.datalayer.favor_stage.stages.RunningStage;

public class ConsumerRunningStage extends RunningStage
{

    @Override
    public Object clone() throws CloneNotSupportedException {
        return new ConsumerRunningStage();
    }

    /**
     * Overrides the RunningStage default of 3000 with 1000.
     */
    @Override
    public long getDisabledTime()
    {
        return 1000;
    }

    @Override
    public Stage next()
    {
        // The successor is looked up by its simple class name.
        return fromGraphWithName(ConsumerAtStoreStage.class.getSimpleName());
    }
}

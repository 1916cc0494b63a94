/*
 * First stage of the consumer flow, using OrderedStage's fixed arguments. next() hands off to
 * ConsumerReadyForSubmission, which it looks up by simple class name.
 */
package com.nortavo.neighborfavor.runner.deprecated.datalayer.favor_stage.stages.consumer;

import com.nortavo.neighborfavor.runner.deprecated.datalayer.favor_stage.Stage;
import com.nortavo.neighborfavor.runner.deprecated.datalayer.favor_stage.stages.OrderedStage;

public class ConsumerOrderedStage extends OrderedStage
{

    @Override
    public Object clone() throws CloneNotSupportedException {
        return new ConsumerOrderedStage();
    }

    @Override
    public Stage next()
    {
        return fromGraphWithName(ConsumerReadyForSubmission.class.getSimpleName());
    }
}

/*
 * Consumer have-items stage, reached after price entry, which hands off to the consumer at-door
 * stage.
 */
package com.nortavo.neighborfavor.runner.deprecated.datalayer.favor_stage.stages.consumer;

import com.nortavo.neighborfavor.runner.deprecated.datalayer.favor_stage.Stage;
import com.nortavo.neighborfavor.runner.deprecated.datalayer.favor_stage.stages.HaveItemsStage;

public class ConsumerHaveItemsStage extends HaveItemsStage
{

    /**
     * A new object is built rather than cloned, so the declared exception is never thrown.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return new ConsumerHaveItemsStage();
    }

    @Override
    public Stage next()
    {
        return fromGraphWithName(ConsumerAtDoorStage.class.getSimpleName());
    }
}

/*
 * Consumer at-store stage: the consumer flow enters the price right after the store, before having
 * items, unlike the fleet flow.
 */
package com.nortavo.neighborfavor.runner.deprecated.datalayer.favor_stage.stages.consumer;

import com.nortavo.neighborfavor.runner.deprecated.datalayer.favor_stage.Stage;
import com.nortavo.neighborfavor.runner.deprecated.datalayer.favor_stage.stages.AtStoreStage;

public class ConsumerAtStoreStage extends AtStoreStage
{
    public ConsumerAtStoreStage()
    {
        super(2132017805);
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return new ConsumerAtStoreStage();
    }

    @Override
    public Stage next()
    {
        // The successor is looked up by the target's simple class name.
        return fromGraphWithName(ConsumerPriceEnteredStage.class.getSimpleName());
    }
}

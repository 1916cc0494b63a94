/*
 * Consumer price-entered stage, placed between at-store and have-items.
 */
package com.nortavo.neighborfavor.runner.deprecated.datalayer.favor_stage.stages.consumer;

import com.nortavo.neighborfavor.runner.deprecated.datalayer.favor_stage.Stage;
import com.nortavo.neighborfavor.runner.deprecated.datalayer.favor_stage.stages.PriceEnteredStage;

public class ConsumerPriceEnteredStage extends PriceEnteredStage
{

    public ConsumerPriceEnteredStage()
    {
        // Passes its own call-to-action id and 1.75f as cardDeck, while the fleet variant uses
        // 2.75f.
        super(2132017818, 1.75f);
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return new ConsumerPriceEnteredStage();
    }

    @Override
    public Stage next()
    {
        // ConsumerHaveItemsStage comes next and is found by its simple class name.
        return fromGraphWithName(ConsumerHaveItemsStage.class.getSimpleName());
    }
}

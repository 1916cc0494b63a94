/*
 * Fleet price-entered stage, reached from the door unless NO_RECEIPT is set. It always finishes in
 * CompletedStage.
 */
package com.nortavo.neighborfavor.runner.deprecated.datalayer.favor_stage.stages.fleet;

import com.nortavo.neighborfavor.runner.deprecated.datalayer.favor_stage.Stage;
import com.nortavo.neighborfavor.runner.deprecated.datalayer.favor_stage.stages.CompletedStage;
import com.nortavo.neighborfavor.runner.deprecated.datalayer.favor_stage.stages.PriceEnteredStage;

public class FleetPriceEnteredStage extends PriceEnteredStage
{
    public FleetPriceEnteredStage()
    {
        // Uses the same call-to-action id as ConsumerAtDoorStage and 2.75f as cardDeck, against
        // 1.75f for the consumer variant.
        super(2132017803, 2.75f);
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return new FleetPriceEnteredStage();
    }

    @Override
    public Stage next()
    {
        return fromGraphWithName(CompletedStage.class.getSimpleName());
    }
}

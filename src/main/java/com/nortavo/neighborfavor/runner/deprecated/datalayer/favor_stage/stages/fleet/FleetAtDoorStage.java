/*
 * Fleet at-door stage whose call-to-action id and successor both depend on the favor's properties.
 * With NO_RECEIPT set, the price entry is skipped and the favor completes directly.
 */
package com.nortavo.neighborfavor.runner.deprecated.datalayer.favor_stage.stages.fleet;

import com.nortavo.neighborfavor.runner.data.favor.api.model.FavorProperty;
import com.nortavo.neighborfavor.runner.deprecated.datalayer.favor_stage.Stage;
import com.nortavo.neighborfavor.runner.deprecated.datalayer.favor_stage.stages.AtDoorStage;
import com.nortavo.neighborfavor.runner.deprecated.datalayer.favor_stage.stages.CompletedStage;

public class FleetAtDoorStage extends AtDoorStage
{
    public FleetAtDoorStage()
    {
        super(2132017794);
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return new FleetAtDoorStage();
    }

    @Override
    public int getCtaResId()
    {
        // Either CUSTOMER_AGE_VERIFY or NO_RECEIPT swaps in the id that ConsumerAtDoorStage uses.
        // With neither property set, the result matches the id passed to the constructor.
        return (hasProperty(FavorProperty.CUSTOMER_AGE_VERIFY) || hasProperty(FavorProperty.NO_RECEIPT))
                ? 2132017803
                : 2132017794;
    }

    @Override
    public Stage next()
    {
        // NO_RECEIPT goes straight to CompletedStage, while CUSTOMER_AGE_VERIFY alone still leads
        // to FleetPriceEnteredStage.
        if (hasProperty(FavorProperty.NO_RECEIPT))
            return fromGraphWithName(CompletedStage.class.getSimpleName());

        return fromGraphWithName(FleetPriceEnteredStage.class.getSimpleName());
    }
}

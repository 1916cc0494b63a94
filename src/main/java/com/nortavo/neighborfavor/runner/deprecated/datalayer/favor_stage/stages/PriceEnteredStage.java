/*
 * Base for price-entered stages: subclasses pick the call-to-action id and the cardDeck value
 * (1.75f for the consumer, 2.75f for the fleet).
 */
package com.nortavo.neighborfavor.runner.deprecated.datalayer.favor_stage.stages;

import com.nortavo.neighborfavor.runner.deprecated.datalayer.favor_stage.Stage;

public abstract class PriceEnteredStage extends Stage
{
    public PriceEnteredStage(int ctaText, float cardDeck)
    {
        super(ctaText, 2131231588, 2132017817, cardDeck);
    }
}

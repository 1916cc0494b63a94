/*
 * Base for at-door stages: subclasses supply only the call-to-action id, and the other Stage
 * arguments are fixed here.
 */
package com.nortavo.neighborfavor.runner.deprecated.datalayer.favor_stage.stages;

import com.nortavo.neighborfavor.runner.deprecated.datalayer.favor_stage.Stage;

public abstract class AtDoorStage extends Stage
{
    public AtDoorStage(int ctaResId)
    {
        super(ctaResId, 2131230848, 2132017802, 2.5f);
    }
}

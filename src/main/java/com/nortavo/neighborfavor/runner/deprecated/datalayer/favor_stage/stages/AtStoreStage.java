/*
 * Base for at-store stages: only the call-to-action id varies by subclass, and the other Stage
 * arguments stay fixed.
 */
package com.nortavo.neighborfavor.runner.deprecated.datalayer.favor_stage.stages;

import com.nortavo.neighborfavor.runner.deprecated.datalayer.favor_stage.Stage;

public abstract class AtStoreStage extends Stage
{
    public AtStoreStage(int ctaResId)
    {
        super(ctaResId, 2131230849, 2132017804, 1.5f);
    }
}

/*
 * Base for return stages: subclasses supply the call-to-action and description ids, and both
 * current subclasses pass identical values.
 */
package com.nortavo.neighborfavor.runner.deprecated.datalayer.favor_stage.stages;

import com.nortavo.neighborfavor.runner.deprecated.datalayer.favor_stage.Stage;

public abstract class ReturnStage extends Stage
{
    public ReturnStage(int ctaText, int descriptionText)
    {
        super(ctaText, 2131231245, descriptionText, 2.875f);
    }
}

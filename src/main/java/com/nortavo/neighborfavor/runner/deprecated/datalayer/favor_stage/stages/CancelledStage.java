/*
 * Terminal stage for a cancelled favor. It is built through the five-argument Stage constructor,
 * and next() returns null, so no stage follows it.
 */
package com.nortavo.neighborfavor.runner.deprecated.datalayer.favor_stage.stages;

import com.nortavo.neighborfavor.runner.deprecated.datalayer.favor_stage.Stage;

public class CancelledStage extends Stage
{
    public CancelledStage()
    {
        super(2131100668, 2132017814, 2131230900, 2132017807, 4.0f);
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return new CancelledStage();
    }

    @Override
    public Stage next()
    {
        return null;
    }
}

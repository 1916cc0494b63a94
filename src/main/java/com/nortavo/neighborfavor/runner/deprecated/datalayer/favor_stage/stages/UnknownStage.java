/*
 * Fallback stage whose next() returns the same object, so advancing never leaves it. Unlike the
 * cancelled and completed stages, it never yields null.
 */
package com.nortavo.neighborfavor.runner.deprecated.datalayer.favor_stage.stages;

import com.nortavo.neighborfavor.runner.deprecated.datalayer.favor_stage.Stage;

public class UnknownStage extends Stage
{

    public UnknownStage()
    {
        super(2132017814, 2131231125, 2132017822, -1.0f);
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return new UnknownStage();
    }

    @Override
    public Stage next()
    {
        return this;
    }
}

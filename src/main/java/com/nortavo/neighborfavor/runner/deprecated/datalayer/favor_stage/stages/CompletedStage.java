/*
 * Terminal stage that the consumer door stage, the fleet price stage and both return stages lead
 * to. Like the cancelled stage it uses the five-argument constructor, and next() returns null, so
 * callers must handle having no successor.
 */
package com.nortavo.neighborfavor.runner.deprecated.datalayer.favor_stage.stages;

import com.nortavo.neighborfavor.runner.deprecated.datalayer.favor_stage.Stage;

public class CompletedStage extends Stage
{
    public CompletedStage()
    {
        super(2131099949, 2132017809, 2131230968, 2132017808, 3.0f);
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return new CompletedStage();
    }

    @Override
    public Stage next()
    {
        return null;
    }
}

/*
 * Base for have-items stages: every Stage argument is fixed, so subclasses differ only in their
 * successor.
 */
package com.nortavo.neighborfavor.runner.deprecated.datalayer.favor_stage.stages;

import com.nortavo.neighborfavor.runner.deprecated.datalayer.favor_stage.Stage;

public abstract class HaveItemsStage extends Stage
{
    public HaveItemsStage()
    {
        super(2132017812, 2131231001, 2132017810, 2.0f);
    }
}

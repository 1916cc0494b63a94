package com.nortavo.neighborfavor.runner.deprecated.datalayer.favor_stage;

import android.content.Context;

import com.nortavo.neighborfavor.runner.data.favor.api.model.FavorProperty;
import com.nortavo.neighborfavor.runner.deprecated.datalayer.favor_stage.stages.AtStoreStage;
import com.nortavo.neighborfavor.runner.deprecated.datalayer.favor_stage.stages.CompletedStage;
import com.nortavo.neighborfavor.runner.deprecated.datalayer.favor_stage.stages.HaveItemsStage;
import com.nortavo.neighborfavor.runner.deprecated.datalayer.favor_stage.stages.OrderedStage;
import com.nortavo.neighborfavor.runner.deprecated.datalayer.favor_stage.stages.PriceEnteredStage;
import com.nortavo.neighborfavor.runner.deprecated.datalayer.favor_stage.stages.UnknownStage;
import com.nortavo.neighborfavor.runner.utils.commons.utils.Preconditions;

import graph.StageGraph;

import java.lang.ref.WeakReference;

/**
 * Base of every favor stage. A stage belongs to one graph through bindToGraph and cannot be
 * cloned.
 */
public abstract class Stage implements Cloneable {

    /**
     * Weak, so a stage does not keep its graph alive. bindToGraph must run before after, before,
     * fromGraphWithName or hasProperty, since they all read this field.
     */
    private WeakReference<StageGraph> mGraphRef;

    private final int colorResId;
    private final int ctaResId;
    private final int drawableResId;
    private final int titleResId;
    /**
     * apiStageIdString formats this float, e.g. 1.75f gives "1.75" and 0f gives "0.0".
     */
    private final float apiStageId;

    /**
     * Full constructor.
     *
     * For general purpose stages, please use the following
     * constructor: {@link #Stage(int, int, int, float)}
     *
     * @param colorResId color resource of the stage
     * @param ctaResId the resource string used for the call to action
     *                 returned by {@link #getCta(Context)}
     * @param drawableResId the drawable resource of the stage
     * @param titleResId the title used by the stage. (eg. "Ordered")
     * @param apiStageId the id used by API, also returned by {@link #apiStageIdString()}.
     */
    public Stage(int colorResId,
                 int ctaResId,
                 int drawableResId,
                 int titleResId,
                 float apiStageId) {

        this.colorResId = colorResId;
        this.ctaResId = ctaResId;
        this.drawableResId = drawableResId;
        this.titleResId = titleResId;
        this.apiStageId = apiStageId;
    }

    /**
     * Convenience constructor.
     * For general purpose stages; uses the default color resource.
     * @see #Stage(int, int, int, int, float)
     */
    public Stage(int ctaResId, int drawableResId, int titleResId, float apiStageId) {
        // Passes the same fixed color resource for every stage built through this constructor.
        this(2131099772, ctaResId, drawableResId, titleResId, apiStageId);
    }

    public boolean after(Class<? extends Stage> stageClass) {
        Preconditions.checkState(mGraphRef.get() != null, "Stage is detached from graph");
        // A positive compare result means this stage's class is ordered after stageClass in the
        // bound graph.
        return mGraphRef.get().compare(getClass(), stageClass) > 0;
    }

    public String apiStageIdString() {
        return String.valueOf(this.apiStageId);
    }

    public boolean before(Class<? extends Stage> stageClass) {
        Preconditions.checkState(mGraphRef.get() != null, "Stage is detached from graph");
        return mGraphRef.get().compare(getClass(), stageClass) < 0;
    }

    public void bindToGraph(StageGraph graph) {
        mGraphRef = new WeakReference<>(graph);
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Always throws, even though the class declares Cloneable.
        throw new CloneNotSupportedException();
    }

    protected Stage fromGraphWithName(String name) {
        return mGraphRef.get() == null ? null : mGraphRef.get().stageWithName(name);
    }

    public float getApiStageId() {
        return this.apiStageId;
    }

    public String getCta(Context context) { return context.getString(getCtaResId()); }

    public int getCtaResId() {
        return ctaResId;
    }

    /**
     * @return a duration for how long the stage
     * should be disabled.
     */
    public long getDisabledTime() {
        return 1000; //ms
    }

    public String getTitle(Context context) { return context.getString(getTitleResId()); }

    public int getTitleResId() {
        return titleResId;
    }

    protected boolean hasProperty(FavorProperty name) {
        // A collected graph reports every property as absent.
        return mGraphRef.get() != null && mGraphRef.get().hasProperty(name);
    }

    public abstract Stage next();

    public boolean isAtStoreStage() { return this instanceof AtStoreStage; }

    public boolean isCompletedStage() {
        return this instanceof CompletedStage;
    }

    public boolean isHaveItemsStage() {
        return this instanceof HaveItemsStage;
    }

    public boolean isOrderedStage() {
        return this instanceof OrderedStage;
    }

    public boolean isPriceEnteredStage() { return this instanceof PriceEnteredStage; }


    /**
     * Should this stage require a swipe to confirm the CTA click.
     *
     * @return Default is to check if the next stage is completed.
     */
    public boolean isSwipeConfirmationRequired() {
        // A null next stage means no swipe confirmation.
        Stage n = next();
        return n != null && n.isCompletedStage();
    }

    public boolean isUnknownStage() { return this instanceof UnknownStage; }

    public String name() {
        // Renaming a subclass changes this value and the toString output.
        return getClass().getSimpleName();
    }

    @Override
    public String toString() {
        return name();
    }
}

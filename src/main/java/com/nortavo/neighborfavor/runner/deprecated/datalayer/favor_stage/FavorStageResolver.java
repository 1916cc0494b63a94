/*
 * Builds a StageGraph of stage objects for each favor, caches it by favor id, and answers stage
 * queries against it. graphForFavor is the only way into the cache. On a miss it builds the
 * consumer stage list for type code 1 or the fleet list for type code 2, attaches the favor's
 * properties, prunes stages, and stores the result. Any other type code is logged and returns null
 * without being cached. stageForFavor and favorHasStage return UNKNOWN or false when the favor is
 * null or no graph can be built. disposeGraphForFavor drops a cached graph so that the next query
 * rebuilds it from the favor's current data.
 */
package com.nortavo.neighborfavor.runner.deprecated.datalayer.favor_stage;

import com.nortavo.neighborfavor.runner.data.favor.api.model.Favor;
import com.nortavo.neighborfavor.runner.data.favor.api.model.FavorProperty;
import com.nortavo.neighborfavor.runner.deprecated.datalayer.favor_stage.stages.CancelledStage;
import com.nortavo.neighborfavor.runner.deprecated.datalayer.favor_stage.stages.CompletedStage;
import com.nortavo.neighborfavor.runner.deprecated.datalayer.favor_stage.stages.PriceEnteredStage;
import com.nortavo.neighborfavor.runner.deprecated.datalayer.favor_stage.stages.UnknownStage;
import com.nortavo.neighborfavor.runner.deprecated.datalayer.favor_stage.stages.consumer.ConsumerAtDoorStage;
import com.nortavo.neighborfavor.runner.deprecated.datalayer.favor_stage.stages.consumer.ConsumerAtStoreStage;
import com.nortavo.neighborfavor.runner.deprecated.datalayer.favor_stage.stages.consumer.ConsumerHaveItemsStage;
import com.nortavo.neighborfavor.runner.deprecated.datalayer.favor_stage.stages.consumer.ConsumerOrderedStage;
import com.nortavo.neighborfavor.runner.deprecated.datalayer.favor_stage.stages.consumer.ConsumerPriceEnteredStage;
import com.nortavo.neighborfavor.runner.deprecated.datalayer.favor_stage.stages.consumer.ConsumerReadyForAssignment;
import com.nortavo.neighborfavor.runner.deprecated.datalayer.favor_stage.stages.consumer.ConsumerReadyForSubmission;
import com.nortavo.neighborfavor.runner.deprecated.datalayer.favor_stage.stages.consumer.ConsumerReturnStage;
import com.nortavo.neighborfavor.runner.deprecated.datalayer.favor_stage.stages.consumer.ConsumerRunningStage;
import com.nortavo.neighborfavor.runner.deprecated.datalayer.favor_stage.stages.fleet.FleetAtDoorStage;
import com.nortavo.neighborfavor.runner.deprecated.datalayer.favor_stage.stages.fleet.FleetAtStoreStage;
import com.nortavo.neighborfavor.runner.deprecated.datalayer.favor_stage.stages.fleet.FleetHaveItemsStage;
import com.nortavo.neighborfavor.runner.deprecated.datalayer.favor_stage.stages.fleet.FleetOrderedStage;
import com.nortavo.neighborfavor.runner.deprecated.datalayer.favor_stage.stages.fleet.FleetPriceEnteredStage;
import com.nortavo.neighborfavor.runner.deprecated.datalayer.favor_stage.stages.fleet.FleetReadyForAssignment;
import com.nortavo.neighborfavor.runner.deprecated.datalayer.favor_stage.stages.fleet.FleetReadyForSubmission;
import com.nortavo.neighborfavor.runner.deprecated.datalayer.favor_stage.stages.fleet.FleetReturningStage;
import com.nortavo.neighborfavor.runner.deprecated.datalayer.favor_stage.stages.fleet.FleetRunningStage;
import com.nortavo.neighborfavor.runner.utils.LogHelper;
import com.nortavo.neighborfavor.runner.utils.commons.utils.CollectionUtils;

import graph.StageGraph;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Generates a stage graph (Steps) based
 * on constraints passed via the API.
 */
public class FavorStageResolver {

    /**
     * Log tag passed to each LogHelper.log call in this class.
     */
    public static final String TAG = "FavorStageResolver";

    /**
     * Single shared instance, created once. stageForFavor returns it for a null favor or an
     * unresolved stage, and no graph here ever contains it.
     */
    private static final Stage UNKNOWN = new UnknownStage();

    /**
     * Keyed by favor id, so two favors of the same type still get separate graphs. The
     * synchronized wrapper uses itself as its lock, and that is the monitor graphForFavor holds.
     */
    private final Map<String, StageGraph> mFavorGraphs =
            Collections.synchronizedMap(new HashMap<String, StageGraph>(3));

    /**
     * Create a stage graph for this type of favor. Store it for future operations.
     *
     * @param favor
     *            instance
     * @return stage graph for type of favor, or null if it could not be built
     */
    private StageGraph graphForFavor(Favor favor) {
        // Holding the map's own monitor makes the containsKey check, the build and the put one
        // atomic step. Concurrent calls for the same favor build only one graph, and a remove from
        // disposeGraphForFavor cannot fall between the check and the put.
        synchronized (mFavorGraphs) {
            String favorId = favor.getFavorId();
            if (!mFavorGraphs.containsKey(favorId)) {
                int typeId = favor.getTypeCode();
                List<FavorProperty> properties = favor.getProperties();

                try {
                    StageGraph graph;
                    // Only codes 1 and 2 produce a graph; every other code throws, and the catch
                    // below turns that into a null return.
                    switch(typeId) {
                        case 0:
                            LogHelper.log(TAG, "Favor type is unknown.  Default to consumer favor stages");
                            // Thrown on purpose so that type 0 takes the same failure path as
                            // unknown codes: it is logged, null is returned and nothing is cached,
                            // so each later call tries again and logs again.
                            throw new IllegalArgumentException(
                                    String.format("Cannot handle favor of type: '%s'", typeId));
                        case 1: // Consumer favor
                            // Wrapped in an ArrayList so the list can change size, unlike the
                            // fixed-size view from Arrays.asList. The consumer order places price
                            // entry before have-items, while the fleet list places its
                            // price-entered stage after at-door.
                            graph = new StageGraph(new ArrayList<Stage>(Arrays.asList(
                                    new ConsumerOrderedStage(),
                                    new ConsumerRunningStage(),
                                    new ConsumerAtStoreStage(),
                                    new ConsumerPriceEnteredStage(),
                                    new ConsumerHaveItemsStage(),
                                    new ConsumerAtDoorStage(),
                                    new ConsumerReturnStage(),
                                    new CompletedStage(),
                                    new CancelledStage(),
                                    new ConsumerReadyForSubmission(),
                                    new ConsumerReadyForAssignment())), null);

                            // withProperties returns a graph that replaces the local one, and it
                            // runs only when the favor has properties.
                            if (!CollectionUtils.isEmpty(properties)) {
                                graph = graph.withProperties(properties);
                            }

                            // Runs on the graph returned above, so any stages removed here are
                            // missing from the graph that gets cached.
                            massageGraphWithProperties(graph, properties);
                            break;
                        // Built the same way as the consumer case, from the fleet stage classes.
                        case 2: // Fleet favor
                            graph = new StageGraph(new ArrayList<Stage>(Arrays.asList(
                                    new FleetOrderedStage(),
                                    new FleetRunningStage(),
                                    new FleetAtStoreStage(),
                                    new FleetHaveItemsStage(),
                                    new FleetAtDoorStage(),
                                    new FleetPriceEnteredStage(),
                                    new FleetReturningStage(),
                                    new CompletedStage(),
                                    new CancelledStage(),
                                    new FleetReadyForAssignment(),
                                    new FleetReadyForSubmission())), null);

                            if (!CollectionUtils.isEmpty(properties)) {
                                graph = graph.withProperties(properties);
                            }

                            massageGraphWithProperties(graph, properties);
                            break;
                        default:
                            throw new IllegalStateException("Should not be here");
                    }

                    // The graph is stored only after a successful build, so a failed build leaves
                    // no entry behind.
                    mFavorGraphs.put(favorId, graph);
                    return graph;
                } catch (Exception exception) {
                    LogHelper.logException(exception, "Error building favor graph");
                    return null;
                }
            }

            // Cache hit: the stored graph is returned even if the favor's type or properties have
            // changed since it was built, until disposeGraphForFavor removes it.
            return mFavorGraphs.get(favorId);
        }
    }

    /**
     * Returns at once for null or empty properties. For CUSTOMER_AGE_VERIFY or NO_RECEIPT it asks
     * the graph to drop both PriceEnteredStage and FleetPriceEnteredStage whatever the favor's
     * family; for example, a fleet favor with [NO_RECEIPT] loses its FleetPriceEnteredStage. Other
     * properties are ignored, and a repeated property repeats the same removals.
     */
    private void massageGraphWithProperties(StageGraph graph, List<FavorProperty> properties) {
        if (CollectionUtils.isEmpty(properties)) {
            return;
        }

        for (FavorProperty property : properties) {
            switch (property) {
                case CUSTOMER_AGE_VERIFY:
                case NO_RECEIPT:
                    graph.removeStage(PriceEnteredStage.class);
                    graph.removeStage(FleetPriceEnteredStage.class);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Does nothing if the favor has no cached graph; after removal, the next call to favorHasStage
     * or stageForFavor rebuilds the graph.
     */
    public void disposeGraphForFavor(Favor favor) {
        mFavorGraphs.remove(favor.getFavorId());
    }

    /**
     * Check to see if a favor has the provided stage.
     * This is synchronous. Call it accordingly!
     *
     * @param favor the full favor instance
     * @param stageClass the class token of a stage to check against
     * @return whether the stage is present in this favor
     */
    public boolean favorHasStage(Favor favor, Class<? extends Stage> stageClass) {
        // A null favor is answered before the cache is touched, so nothing is built or stored.
        if (favor == null) {
            LogHelper.log(TAG, "Stage for favor invoked with null favor. Returning UNKNOWN");
            return false;
        }

        StageGraph graph = graphForFavor(favor);
        // A failed build gives a null graph and so false; otherwise a negative index from indexOf
        // means the stage class is not in the graph, possibly because massageGraphWithProperties
        // removed it.
        return graph != null && graph.indexOf(stageClass) >= 0;
    }

    public Stage stageForFavor(Favor favor) {
        if (favor == null) {
            LogHelper.log(TAG, "Stage for favor invoked with null favor. Returning UNKNOWN");
            return UNKNOWN;
        }

        StageGraph graph = graphForFavor(favor);
        // A missing graph and a stage id that the graph cannot map both end in the UNKNOWN path
        // below.
        Stage stage = graph == null ? null : graph.stageForFavor(favor);
        if (stage == null) {
            // Logs the stage id with three decimals, so an id such as 1.5 appears as 1.500.
            LogHelper.log(TAG, "Cannot handle favor stage: '%.3f'", favor.getStageId());
            return UNKNOWN;
        }

        LogHelper.log(TAG, "Favor '%s' mapped stageId: '%.3f' to '%s'",
                favor.getFavorId(), favor.getStageId(), stage);

        return stage;
    }
}

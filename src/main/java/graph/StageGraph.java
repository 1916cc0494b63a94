package graph;

import com.nortavo.neighborfavor.runner.data.favor.api.model.Favor;
import com.nortavo.neighborfavor.runner.data.favor.api.model.FavorProperty;
import com.nortavo.neighborfavor.runner.deprecated.datalayer.favor_stage.Stage;

import java.util.ArrayList;
import java.util.List;

/**
 * The ordered stages of one favor type, with the favor's properties. A stage comes after every
 * stage listed before it; each stage is bound to the graph it belongs to.
 */
public class StageGraph {

    private final List<Stage> stages;
    private final List<FavorProperty> properties;

    public StageGraph(List<Stage> stages, List<FavorProperty> properties) {
        this.stages = stages;
        this.properties = properties == null ? new ArrayList<FavorProperty>() : properties;
        for (Stage stage : stages) {
            stage.bindToGraph(this);
        }
    }

    /** The same stages, with these properties. */
    public StageGraph withProperties(List<FavorProperty> properties) {
        return new StageGraph(stages, properties);
    }

    public boolean hasProperty(FavorProperty property) {
        return properties.contains(property);
    }

    public void removeStage(Class<? extends Stage> stageClass) {
        int index = indexOf(stageClass);
        if (index >= 0) {
            stages.remove(index);
        }
    }

    /** The position of the stage of this class (or a subclass), or -1. */
    public int indexOf(Class<? extends Stage> stageClass) {
        for (int i = 0; i < stages.size(); i++) {
            if (stageClass.isInstance(stages.get(i))) {
                return i;
            }
        }
        return -1;
    }

    /** Negative when the first class comes before the second, positive when after. */
    public int compare(Class<? extends Stage> first, Class<? extends Stage> second) {
        return Integer.compare(indexOf(first), indexOf(second));
    }

    public Stage stageWithName(String name) {
        for (Stage stage : stages) {
            if (stage.name().equals(name)) {
                return stage;
            }
        }
        return null;
    }

    /** The stage whose API stage id is the favor's, or null. */
    public Stage stageForFavor(Favor favor) {
        for (Stage stage : stages) {
            if (stage.getApiStageId() == favor.getStageId()) {
                return stage;
            }
        }
        return null;
    }
}

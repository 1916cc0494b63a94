package modal;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Comparator;

/**
 * When an announcement or a favor warning is shown: the "timing" object of an announcement and the
 * "settings" object of a favor warning. A favor warning's settings name the stage at which it is
 * shown.
 */
public class ModalCondition implements Serializable {

    @SerializedName("stage_id")
    private Double stageId;

    public Double getStageId() {
        return stageId;
    }

    /**
     * True when the condition names a stage and the comparator finds the given stage value equal to
     * it. A condition without a stage is never met.
     */
    public boolean isMet(double stageValue, Comparator<Double> comparator) {
        return stageId != null && comparator.compare(stageValue, stageId) == 0;
    }
}

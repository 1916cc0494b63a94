package modal;

import java.io.Serializable;

/**
 * When an announcement or a favor warning is shown: the "timing" object of an announcement and the
 * "settings" object of a favor warning. The app carries it along unread.
 */
public class ModalCondition implements Serializable {
}

/*
 * Holds one announcement entry (id, announcement, banner, blocking flag and metadata) and converts
 * it to and from the FavorSummary record form. fromRecord builds the Announcement from record
 * fields plus fixed defaults, while toRecord reads those fields back and tolerates a missing
 * announcement. Equality and hashing cover all five fields.
 */
package models.json;

import app.returns.model.Banner;
import app.returns.model.FavorSummary;
import app.returns.model.ReturnReasonMetadata;
import com.nortavo.neighborfavor.runner.mvp.model.dynamicSyncModels.Announcement;

import java.util.Objects;

public class AnnouncementState {

    private String id;
    private Announcement announcement;
    private Banner banner;
    private boolean blocking;
    /**
     * Has no getter; equals and hashCode read it directly so it still counts toward identity.
     */
    private ReturnReasonMetadata meta;

    public Announcement getAnnouncement() {
        return announcement;
    }

    public Banner getBanner() {
        return banner;
    }

    public boolean isBlocking() {
        return blocking;
    }

    public String getId() {
        return id;
    }

    /**
     * Leaves every field null or false; toRecord copes with the null announcement, and the other
     * nulls pass through as they are.
     */
    public AnnouncementState() {
    }

    public AnnouncementState(String id, Announcement announcement, Banner banner, boolean blocking, ReturnReasonMetadata meta) {
        this.id = id;
        this.announcement = announcement;
        this.banner = banner;
        this.blocking = blocking;
        this.meta = meta;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof AnnouncementState)) {
            return false;
        }
        AnnouncementState o = (AnnouncementState)obj;
        return isBlocking() == o.isBlocking() && Objects.equals(getId(), o.getId()) && Objects.equals(getAnnouncement(), o.getAnnouncement()) &&
                Objects.equals(getBanner(), o.getBanner()) && Objects.equals(meta, o.meta);
    }

    @Override
    public int hashCode() {
        // Uses the same five fields as equals, so equal states hash alike.
        return Objects.hash(getId(), getAnnouncement(), getBanner(), isBlocking(), meta);
    }

    /**
     * The record's blocking flag is used twice, in the Announcement behaviors and in the state's
     * own flag; the user type is fixed to RUNNER and the remaining slots get null or false.
     */
    public static AnnouncementState fromRecord(FavorSummary record) {
        return new AnnouncementState(record.getId(),
                new Announcement(record.getTitle(), record.getDescriptionText(), record.getIconUrlText(), record.getActionList(),
                        new Announcement.Behaviors(record.isBlocking(), false), record.getSettings(),
                        record.getAnnouncementId(), null, record.getImageUrl(),
                        Announcement.UserType.RUNNER, null, false),
                record.getBanner(), record.isBlocking(), record.getMeta());
    }

    /**
     * When announcement is null every field taken from it becomes null, while id, blocking, banner
     * and meta pass through unchanged.
     */
    public FavorSummary toRecord() {
        return new FavorSummary(this.id, this.announcement != null ? this.announcement.getImageUrl() : null,
                this.announcement != null ? this.announcement.getTitle() : null,
                this.announcement != null ? this.announcement.getDescriptionText() : null,
                this.announcement != null ? this.announcement.getId() : null, this.blocking,
                this.announcement != null ? this.announcement.getIconUrlText() : null, this.banner,
                this.announcement != null ? this.announcement.getActionList() : null,
                this.announcement != null ? this.announcement.getTiming() : null, this.meta);
    }
}

/*
 * Declares the profile screen contract: edit, save, cancel, delete, refresh and logout events,
 * editing and validity queries, and showing a profile with a Warning.
 */
package app.idcapture;

import com.nortavo.neighborfavor.runner.mvp.model.dynamicSyncModels.Warning;


public interface ProfileView {

    void onEditClicked();

    boolean isEditing();

    void onSaveClicked();

    void onCancelEdit();

    boolean isValid();

    void onDeleteClicked();

    void onRefresh();

    void onProfileLoaded();

    void showProfile(Warning warning);

    void onLogout();
}

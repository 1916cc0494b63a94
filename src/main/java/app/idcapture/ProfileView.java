package app.idcapture;

import com.nortavo.neighborfavor.runner.mvp.model.dynamicSyncModels.Warning;


public interface ProfileView {

    /**
     * permissionsHandled and hasLocationPermission are queries. The other methods return nothing.
     */
    void openVerifyNumber();

    boolean permissionsHandled();

    void openLogin();

    void openOnboarding();

    boolean hasLocationPermission();

    void openApplicant();

    void openHome();

    void checkInternet();

    void showUpgradeWarning(Warning warning);

    void onNoInternet();
}

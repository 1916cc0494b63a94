/*
 * Declares a view that toggles its visibility and shows toast messages.
 */
package app.idcapture;


public interface StatusView {
    void setVisible(boolean visible);

    void showToast(String msg);
}

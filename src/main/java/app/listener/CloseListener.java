/*
 * Callback interface with a single no-argument onClose notification method declared.
 */
package app.listener;

public interface CloseListener {

    void onClose();
}

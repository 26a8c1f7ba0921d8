package app.callbacks;

import update.UpdateInfo;

/**
 * Callback that receives an UpdateInfo each time one is delivered.
 */
public interface UpdateListener {
    void onUpdate(UpdateInfo info);
}

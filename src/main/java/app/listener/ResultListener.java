package app.listener;

import androidx.activity.result.ActivityResult;

public interface ResultListener  {
    /**
     * Receives the result object, typed as ActivityResult.
     */
    void onResult(ActivityResult activityResult);
}

package app.listener;

import items.ItemClickListener;

public interface ResultListener  {
    /**
     * Receives the result object, typed as ItemClickListener.
     */
    void onResult(ItemClickListener activityResult);
}

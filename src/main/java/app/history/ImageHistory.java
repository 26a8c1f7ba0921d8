/*
 * Keeps a bounded list of bitmaps with a cursor that push, undo, redo and clear move before they
 * notify listeners. Listener callbacks re-enter the synchronized getters on the same thread, which
 * Java's reentrant monitors allow.
 */
package app.history;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Undo/redo stack of the editor's bitmaps. index points at the bitmap on screen; pushing drops
 * the redo part and the oldest entries beyond the capacity. Listeners hear of every change.
 */
public final class ImageHistory {
    public final LinkedList<Bitmap> bitmaps = new LinkedList<>();
    public final List<HistoryListener> listeners = new ArrayList<>();
    public final int capacity;
    /**
     * -1 means the history is empty; otherwise 0 <= index < bitmaps.size().
     */
    public int index = -1;

    /** A capacity of 0 takes the default of 10 entries; the flag is not used. */
    public ImageHistory(int capacity, boolean unused) {
        this.capacity = capacity > 0 ? capacity : 10;
    }

    public synchronized void push(Bitmap bitmap) {
        // A null bitmap, or the one already at index, is ignored without any notice, so pushing
        // the same result twice adds no step.
        if (bitmap == null || (index >= 0 && bitmaps.get(index) == bitmap)) return;
        while (bitmaps.size() > index + 1) bitmaps.removeLast();
        bitmaps.add(bitmap);
        while (bitmaps.size() > capacity) bitmaps.removeFirst();
        // index is recomputed from the size after trimming. For example, with capacity 3 holding
        // a, b, c at index 2, pushing d gives a, b, c, d; a is dropped and index is 2, on d.
        index = bitmaps.size() - 1;
        notifyListeners();
    }

    public synchronized boolean canUndo() {
        return index > 0;
    }

    public synchronized boolean canRedo() {
        return index >= 0 && index < bitmaps.size() - 1;
    }

    public synchronized Bitmap undo() {
        if (!canUndo()) return null;
        index--;
        notifyListeners();
        return bitmaps.get(index);
    }

    public synchronized Bitmap redo() {
        if (!canRedo()) return null;
        index++;
        notifyListeners();
        return bitmaps.get(index);
    }

    public synchronized void clear() {
        bitmaps.clear();
        index = -1;
        notifyListeners();
    }

    private void notifyListeners() {
        // Iterates over a copy, so a listener may add or remove listeners during the notice.
        for (HistoryListener listener : new ArrayList<>(listeners)) listener.onHistoryChanged();
    }
}

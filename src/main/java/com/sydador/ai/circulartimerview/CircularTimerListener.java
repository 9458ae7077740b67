package com.sydador.ai.circulartimerview;

/**
 * Told by a CircularTimerView on each tick and when its time is up.
 */
public interface CircularTimerListener {

    /** The text to show in the middle of the circle for the time left. */
    String updateDataOnTick(long remainingTimeInMs);

    void onTimerFinished();
}

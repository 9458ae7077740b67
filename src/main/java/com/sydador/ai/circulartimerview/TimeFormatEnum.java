package com.sydador.ai.circulartimerview;

/**
 * The unit of the time given to CircularTimerView.setCircularTimerListener.
 */
public enum TimeFormatEnum {

    SECONDS(1000L);

    private final long millis;

    TimeFormatEnum(long millis) {
        this.millis = millis;
    }

    /** The given amount of this unit in milliseconds. */
    long toMillis(long amount) {
        return amount * millis;
    }
}

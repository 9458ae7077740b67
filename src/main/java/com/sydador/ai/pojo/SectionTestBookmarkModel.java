/*
 * Holds a single bookmark flag, false on creation until setBookmarkStatus changes it.
 */
package com.sydador.ai.pojo;

public class SectionTestBookmarkModel {
    public boolean isBookmarkStatus() {
        return bookmarkStatus;
    }

    public void setBookmarkStatus(boolean bookmarkStatus) {
        this.bookmarkStatus = bookmarkStatus;
    }

    private boolean bookmarkStatus;

}

package com.sydador.ai.pojo;

/**
 * A bookmarked question of a mock, as the bookmark tab's view and presenter pass lists of them.
 */
public class BookmarkQuestionModel {
}

/*
 * Wraps one row's text, fixed once in the constructor.
 */
package com.branerix.powerstones.Model;

/**
 * One row of a stone card's content list.
 */
public class Comment {
    private final String text;

    public Comment(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}

package com.prinerel.lifelong.education.tbsreader;

/**
 * Readiness of the document reader behind WordReadView. The reader here is a plain stand-in that
 * needs no start-up, so it is always ready.
 */
public class WordReadHelper {

    public static boolean initFinish() {
        return true;
    }
}

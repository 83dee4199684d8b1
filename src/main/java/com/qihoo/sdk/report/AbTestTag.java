/*
 * Immutable pair of test id and group; EventBuilder writes it under "ab" as id and group.
 */
package com.qihoo.sdk.report;

/**
 * The A/B test group an event belongs to; EventBuilder writes it into the event.
 */
public class AbTestTag {
    public final String testId;
    public final String group;

    public AbTestTag(String testId, String group) {
        this.testId = testId;
        this.group = group;
    }
}

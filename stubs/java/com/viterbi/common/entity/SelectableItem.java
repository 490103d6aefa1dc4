// Stand-in for the viterbi app framework (com.viterbi.common): key/label pair for SingleSelectPopup.
package com.viterbi.common.entity;

public class SelectableItem {
    private final String key;
    private final String name;

    public SelectableItem(String key, String name) {
        this.key = key;
        this.name = name;
    }

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }
}

// Stand-in for the viterbi ad/core service (com.viterbi.basecore): ad placements.
package com.viterbi.basecore;

public enum AdPosition {
    SECOND_TAB
}

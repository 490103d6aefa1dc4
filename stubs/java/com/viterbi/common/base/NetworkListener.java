// Stand-in for the viterbi app framework (com.viterbi.common): connectivity change listener.
package com.viterbi.common.base;

public interface NetworkListener {
    void networkstateChange(boolean isOk);
}

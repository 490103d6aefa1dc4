// Stand-in for the viterbi app framework (com.viterbi.common): marker type for MVP presenters.
package com.viterbi.common.base;

public interface BasePresenter {
}

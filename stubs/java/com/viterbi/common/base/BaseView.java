// Stand-in for the viterbi app framework (com.viterbi.common): marker type for MVP views.
package com.viterbi.common.base;

public interface BaseView {
}

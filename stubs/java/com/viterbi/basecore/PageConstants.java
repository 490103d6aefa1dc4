// Stand-in for the viterbi ad/core service (com.viterbi.basecore): page names for reporting.
package com.viterbi.basecore;

public class PageConstants {
    public static final String MAIN_PAGE = "main_page";
}

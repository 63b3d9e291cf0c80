// Stand-in for the maker's ad SDK (com.viterbi.basecore): the pages that report to CoreManager.
package com.viterbi.basecore;

public enum PageType {
    ONE_MAIN, TWO_MAIN, MY_MAIN
}

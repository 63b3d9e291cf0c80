package com.viterbi.common.base;

/**
 * Marker for a screen's presenter; each screen's contract adds its own calls.
 */
public interface BasePresenter {
}

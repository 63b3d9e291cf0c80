/*
 * Lets callers tell a view to hide its loading state.
 */
package com.viterbi.common.base;

public interface BaseView {
    void hideLoading();
}

/** Stand-in for the base library's BasePresenter: a marker interface for screen presenters. */
package com.viterbi.common.base;

public interface BasePresenter {
}

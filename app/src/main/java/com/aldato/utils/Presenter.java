/*
 * Generic contract letting a presenter be attached to and detached from a view.
 */
package com.aldato.utils;

public interface Presenter<V extends View> {
    void onAttach(V view);

    void onDetach(V view);
}

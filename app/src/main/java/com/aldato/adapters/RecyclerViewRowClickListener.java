/*
 * A single callback that receives a clicked row's boxed position.
 */
package com.aldato.adapters;

public interface RecyclerViewRowClickListener {
    void onClick(Integer position);
}

/*
 * Callback that receives the position of a clicked list item.
 */
package com.sydador.ai.interfaces;

public interface RecyclerItemClickListener {
    void onRecyclerItemClicked(int position);
}

// Stand-in for DiscreteScrollView's Orientation (com.yarolegovich:discrete-scrollview, not served): the scroll direction of a DiscreteScrollView.
package com.yarolegovich.discretescrollview;

import androidx.recyclerview.widget.RecyclerView;

public enum Orientation {
    /**
     * Only HORIZONTAL here; the library's Orientation also has VERTICAL.
     */
    HORIZONTAL(RecyclerView.HORIZONTAL);

    final int recyclerOrientation;

    Orientation(int recyclerOrientation) {
        this.recyclerOrientation = recyclerOrientation;
    }
}

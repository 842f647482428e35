/** Stand-in for the base library's BaseAdapterOnClick: a click on a list entry. */
package com.viterbi.common.baseUi.baseAdapter;

import android.view.View;

public interface BaseAdapterOnClick {
    void baseOnClick(View view, int position, Object object);
}

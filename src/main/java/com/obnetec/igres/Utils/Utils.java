/*
 * Declares a click callback that carries the tapped view and its list position.
 */
package com.obnetec.igres.Utils;

import android.view.View;

public class Utils {

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }
}

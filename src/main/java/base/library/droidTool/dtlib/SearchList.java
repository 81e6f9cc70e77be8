/*
 * Holds a Context given at construction and nothing else.
 */
package base.library.droidTool.dtlib;

import android.content.Context;

public class SearchList {
    Context c;
    public SearchList(Context c){
        this.c = c;
    }
}

package syvinex.supervisory.savethechildren.bangladesh.models.onboarding;

import base.library.droidTool.DroidTool;

/**
 * One entry of a heading's bottom-sheet sub-menu: icon, title and the number of records stored
 * for its model class. ItemResId keeps the title string id, which ActivityUI.inflateSubMenu hands
 * to the switchboard on a tap. Row views are bound by these field names (ItemIcon, ItemTitle,
 * ItemDataCount).
 */
public class HomeSubItem extends HomeItem {

    /**
     * Counts as HomeItem does: one all-rows count per given class, summed once here.
     */
    public HomeSubItem(DroidTool dt, int icon, int title, Class<?>[] classes) {
        super(dt, icon, title, classes);
    }
}

/*
 * Form and navigation helper bound to one DroidTool and its context, which most methods cast to
 * Activity, so it must be built from an activity. It shows, hides, enables, disables and resets
 * input controls, found either by id through dt.ui or by walking the window's decor view tree.
 * Resetting first collects child ids per container, then resets each by type unless its tag equals
 * "exclude". Activity launches add extras only for non-empty keys, clear the top of the task,
 * usually finish the current screen and play the push-up animation; service launches add extras
 * the same way.
 */
package base.library.droidTool.dtlib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.Spinner;

import base.library.droidTool.DroidTool;

import java.io.Serializable;
import java.util.ArrayList;

import syvinex.supervisory.savethechildren.bangladesh.R;
import syvinex.supervisory.savethechildren.bangladesh.handlers.SwitchBoardHandler;
import syvinex.supervisory.savethechildren.bangladesh.models.onboarding.HomeSubItem;

@SuppressWarnings("ALL")
public class ActivityUI {
    /**
     * Taken from dt.c in the constructor and cast to Activity wherever the window, finish or
     * transition animation is needed.
     */
    Context context;
    DroidTool dt;

    public ActivityUI(DroidTool dt) {
        this.dt = dt;
        context = this.dt.c;
    }

    /**
     * ids and visibilities are parallel arrays: visibilities[i] is applied to the layout ids[i],
     * so visibilities must be at least as long as ids. The title view then gets the string
     * resource, and the drawable is passed in the right-hand slot of
     * setCompoundDrawablesWithIntrinsicBounds, so it shows after the text.
     */
    public void setVisibilityToUi(int mTitle, int ids[], int visibilities[], int

            drawabledId, int stringId) {
        for (int i = 0; i < ids.length; i++) {
            dt.ui.linearLayout.getRes(ids[i]).setVisibility(visibilities[i]);
        }

        dt.ui.textView.getObject(mTitle)
                .setText(dt.gStr(stringId));
        Drawable left = ((Activity) context).getResources().getDrawable(drawabledId);
        dt.ui.textView.getObject(mTitle).setCompoundDrawablesWithIntrinsicBounds(null, null, left, null);
    }

    /**
     * Showing runs before hiding, so an id listed in both arrays ends GONE. Ids that find no view
     * are skipped. Both arrays must be non-null; an empty one does nothing.
     */
    public void showAndHideView(int[] showViewArray, int[] hideViewArray) {

        if (showViewArray.length > 0) {
            for (int id : showViewArray) {
                View mView = dt.ui.find(id);
                if (mView != null) {
                    // Both GONE and INVISIBLE views become VISIBLE; already visible ones are left
                    // alone.
                    if (mView.getVisibility() == View.GONE || mView.getVisibility() == View.INVISIBLE) {
                        mView.setVisibility(View.VISIBLE);
                    }
                }

            }
        }
        if (hideViewArray.length > 0) {
            for (int id1 : hideViewArray) {
                View mView = dt.ui.find(id1);
                if (mView != null) {
                    // Only VISIBLE views are changed to GONE, so a view that is INVISIBLE stays
                    // INVISIBLE rather than giving up its space.
                    if (mView.getVisibility() == View.VISIBLE) {
                        mView.setVisibility(View.GONE);
                    }
                }

            }
        }

    }

    // disables the input controls with the given view ids
    public void disableUI(int... DisableUiArray) {
        // Only EditText, Spinner, CheckBox and RadioButton are switched off. Other view types,
        // views already disabled and ids that find no view are left unchanged.
        if (DisableUiArray.length > 0) {
            for (int id : DisableUiArray) {
                View mView = dt.ui.find(id);
                if (mView != null) {
                    if (mView.isEnabled()) {
                        if (mView instanceof EditText) {
                            ((EditText) mView).setEnabled(false);
                        }
                        if (mView instanceof Spinner) {
                            ((Spinner) mView).setEnabled(false);
                        }
                        if (mView instanceof CheckBox) {
                            ((CheckBox) mView).setEnabled(false);
                        }
                        if (mView instanceof RadioButton) {
                            ((RadioButton) mView).setEnabled(false);
                        }
                    }
                }

            }
        }
    }

    /**
     * Mirror of disableUI(int...): turns the same four control types back on, skipping views that
     * are already enabled or not found.
     */
    public void enableUI(int EnableUIArray[]) {
        if (EnableUIArray.length > 0) {
            for (int id : EnableUIArray) {
                View mView = dt.ui.find(id);
                if (mView != null) {
                    if (!mView.isEnabled()) {
                        if (mView instanceof EditText) {
                            ((EditText) mView).setEnabled(true);
                        }
                        if (mView instanceof Spinner) {
                            ((Spinner) mView).setEnabled(true);
                        }
                        if (mView instanceof CheckBox) {
                            ((CheckBox) mView).setEnabled(true);
                        }
                        if (mView instanceof RadioButton) {
                            ((RadioButton) mView).setEnabled(true);
                        }
                    }
                }

            }
        }
    }

    /**
     * Resets every input control in the whole window with no skip list.
     */
    public void clearUI() {
        ViewGroup viewGroup = (ViewGroup) ((Activity) context).getWindow().getDecorView();
        clearUI(viewGroup, null);
    }

    /**
     * Clears the window while keeping the controls named in skipIds, then gives focus to focusId.
     * A focusId of 0 leaves focus where it is; any other value must name a view that is present in
     * the activity.
     */
    public void clearUI(int focusId, String[] skipIds) {
        ViewGroup viewGroup = (ViewGroup) ((Activity) context).getWindow().getDecorView();
        clearUI(viewGroup, skipIds);
        if (focusId != 0)
            dt.ui.find(focusId).requestFocus();
    }

    /**
     * Walks the tree depth first: a child container is descended into but never collected itself,
     * and leaf children are collected by id and reset once this level's loop ends. For example, a
     * layout holding an EditText and a nested frame with a CheckBox resets the CheckBox inside the
     * nested call, then the EditText.
     */
    public void clearUI(ViewGroup group, String[] skipIds) {
        ArrayList<Integer> clear = new ArrayList<>();
        int count = group.getChildCount();
        for (int i = 0; i < count; i++) {
            View view = group.getChildAt(i);
            if (view instanceof ViewGroup) {
                clearUI((ViewGroup) view, skipIds);
            } else if (view instanceof RadioGroup) {
                addToClear(group, skipIds, i, clear);
            } else {
                addToClear(group, skipIds, i, clear);
            }
        }
        clearUiComponent(clear);
    }

    /**
     * Adds the i-th child's id to clear unless it matches one of the skip names. Each name is
     * resolved to a resource id on every call.
     */
    private void addToClear(ViewGroup group, String[] skipIds, int i, ArrayList<Integer> clear) {
        // A null or empty skip list clears every child.
        if (skipIds != null && skipIds.length > 0) {
            if (skipIds.length > 0) {
                boolean skipped = false;
                for (String excludeId : skipIds) {
                    // resolve the id name to its resource id
                    int id = dt.c.getResources().getIdentifier(
                            excludeId,
                            "id",
                            dt.c.getPackageName());
                    // Only a child whose id equals a resolved name is skipped, and the first match
                    // ends the search.
                    if (id != -1 && id == group.getChildAt(i).getId()) {
                        skipped = true;
                        break;
                    }
                }
                if (!skipped)
                    clear.add(group.getChildAt(i).getId());
            }
        } else {
            clear.add(group.getChildAt(i).getId());
        }
    }


    /**
     * Resets each collected view by type: EditText to empty text, Spinner to position 0, CheckBox
     * and RadioButton unchecked, RadioGroup cleared and SeekBar to progress 0. A view tagged
     * "exclude" is never touched, and an empty list does nothing.
     */
    private void clearUiComponent(ArrayList<Integer> viewId) {
        if (viewId.size() > 0) {
            for (int id : viewId) {
                View mView = dt.ui.find(id);
                if (mView != null) {

                    // The tag is compared with equals, so a tag of any other value or type still
                    // lets the view be cleared, and so does a null tag.
                    if (mView instanceof EditText) {
                        if (mView.getTag() != null) {
                            if (!mView.getTag().equals("exclude"))
                                ((EditText) mView).setText("");
                        } else {
                            ((EditText) mView).setText("");
                        }

                    }
                    // Position 0 is the adapter's first item, so the spinner goes back to its
                    // first entry rather than to no selection.
                    if (mView instanceof Spinner) {
                        if (mView.getTag() != null) {
                            if (!mView.getTag().equals("exclude"))
                                ((Spinner) mView).setSelection(0);
                        } else {
                            ((Spinner) mView).setSelection(0);
                        }
                    }
                    if (mView instanceof CheckBox) {
                        if (mView.getTag() != null) {
                            if (!mView.getTag().equals("exclude"))
                                ((CheckBox) mView).setChecked(false);
                        } else {
                            ((CheckBox) mView).setChecked(false);
                        }
                    }
                    if (mView instanceof RadioButton) {
                        if (mView.getTag() != null) {
                            if (!mView.getTag().equals("exclude"))
                                ((RadioButton) mView).setChecked(false);
                        } else {
                            ((RadioButton) mView).setChecked(false);
                        }
                    }
                    // clearCheck leaves no button in the group selected.
                    if (mView instanceof RadioGroup) {
                        if (mView.getTag() != null) {
                            if (!mView.getTag().equals("exclude"))
                                ((RadioGroup) mView).clearCheck();
                        } else {
                            ((RadioGroup) mView).clearCheck();
                        }
                    }
                    if (mView instanceof SeekBar) {
                        if (mView.getTag() != null) {
                            if (!mView.getTag().equals("exclude"))
                                ((SeekBar) mView).setProgress(0);
                        } else {
                            ((SeekBar) mView).setProgress(0);
                        }
                    }
                }

            }

        }
    }

    /**
     * Public form of the reset for explicit ids, with the same per-type rules and "exclude" tag
     * check. Ids that find no view are skipped.
     */
    public void clearUiComponent(int... clearViewArray) {
        if (clearViewArray.length > 0) {
            for (int id : clearViewArray) {
                View mView = dt.ui.find(id);
                if (mView != null) {
                    if (mView instanceof EditText) {
                        if (mView.getTag() != null) {
                            if (!mView.getTag().equals("exclude"))
                                ((EditText) mView).setText("");
                        } else {
                            ((EditText) mView).setText("");
                        }
                    }
                    if (mView instanceof Spinner) {
                        if (mView.getTag() != null) {
                            if (!mView.getTag().equals("exclude"))
                                ((Spinner) mView).setSelection(0);
                        } else {
                            ((Spinner) mView).setSelection(0);
                        }
                    }
                    if (mView instanceof CheckBox) {
                        if (mView.getTag() != null) {
                            if (!mView.getTag().equals("exclude"))
                                ((CheckBox) mView).setChecked(false);
                        } else {
                            ((CheckBox) mView).setChecked(false);
                        }
                    }
                    if (mView instanceof RadioButton) {
                        if (mView.getTag() != null) {
                            if (!mView.getTag().equals("exclude"))
                                ((RadioButton) mView).setChecked(false);
                        } else {
                            ((RadioButton) mView).setChecked(false);
                        }
                    }
                    if (mView instanceof RadioGroup) {
                        if (mView.getTag() != null) {
                            if (!mView.getTag().equals("exclude"))
                                ((RadioGroup) mView).clearCheck();
                        } else {
                            ((RadioGroup) mView).clearCheck();
                        }
                    }
                    if (mView instanceof SeekBar) {
                        if (mView.getTag() != null) {
                            if (!mView.getTag().equals("exclude"))
                                ((SeekBar) mView).setProgress(0);
                        } else {
                            ((SeekBar) mView).setProgress(0);
                        }
                    }
                }

            }
        }
    }

    // disables every input control of the activity
    public void disableUI() {
        ViewGroup viewGroup = (ViewGroup) ((Activity) context).getWindow().getDecorView();
        disableUIControls(viewGroup);
    }

    /**
     * Disables the four control types at any depth below group. Unlike disableUI(int...), it does
     * not check isEnabled first. Containers are recursed into only when they have children.
     */
    public void disableUIControls(ViewGroup group) {
        int count = group.getChildCount();
        for (int i = 0; i < count; i++) {
            View view = group.getChildAt(i);
            if (view instanceof EditText) {
                EditText editText = (EditText) view;
                editText.setEnabled(false);
            }
            if (view instanceof Spinner) {
                Spinner spinner = (Spinner) view;
                spinner.setEnabled(false);
            }
            if (view instanceof CheckBox) {
                CheckBox checkBox = (CheckBox) view;
                checkBox.setEnabled(false);
            }
            if (view instanceof RadioButton) {
                RadioButton radioButton = (RadioButton) view;
                radioButton.setEnabled(false);
            }
            if (view instanceof ViewGroup && (((ViewGroup) view).getChildCount() > 0))
                disableUIControls((ViewGroup) view);
        }
    }

    //to exclude some specific ui please send the ids in array
    public void disableUI(String[] excludeIds) {
        ViewGroup viewGroup = (ViewGroup) ((Activity) context).getWindow().getDecorView();
        disableUIControls(viewGroup, excludeIds);
    }

    /**
     * First disables every control in the subtree, recursing through the overload that takes no
     * exclusions, then re-enables each named control. Excluded controls therefore end enabled
     * whatever their earlier state. excludeIds must be non-null.
     */
    public void disableUIControls(ViewGroup group, String[] excludeIds) {
        int count = group.getChildCount();
        for (int i = 0; i < count; i++) {
            View view = group.getChildAt(i);
            if (view instanceof EditText) {
                EditText editText = (EditText) view;
                editText.setEnabled(false);
            }
            if (view instanceof Spinner) {
                Spinner spinner = (Spinner) view;
                spinner.setEnabled(false);
            }
            if (view instanceof CheckBox) {
                CheckBox checkBox = (CheckBox) view;
                checkBox.setEnabled(false);
            }
            if (view instanceof RadioButton) {
                RadioButton radioButton = (RadioButton) view;
                radioButton.setEnabled(false);
            }
            if (view instanceof ViewGroup && (((ViewGroup) view).getChildCount() > 0))
                disableUIControls((ViewGroup) view);
        }
        // An empty array leaves the whole subtree disabled.
        if (excludeIds.length > 0) {
            for (String excludeId : excludeIds) {
                // resolve the id name to its resource id
                int id = dt.c.getResources().getIdentifier(
                        excludeId,
                        "id",
                        dt.c.getPackageName());

                // The lookup covers the whole activity, not just group. A name that finds no view
                // gives null, and setEnable ignores null because instanceof is false for it.
                View view = ((Activity) dt.c).findViewById(id);
                setEnable(view);
            }
        }
    }

    /**
     * Enables every input control in the window, then disables the controls named in excludeIds.
     */
    public void enableUI(String[] excludeIds) {
        ViewGroup viewGroup = (ViewGroup) ((Activity) context).getWindow().getDecorView();
        enableUIControls(viewGroup, excludeIds);
    }

    /**
     * Enables the four control types below group, then disables the named ones. The recursion
     * passes excludeIds down, so the named controls are disabled again at each nested container
     * level. The end state is the same: every control is enabled except the named ones.
     */
    public void enableUIControls(ViewGroup group, String[] excludeIds) {
        int count = group.getChildCount();
        for (int i = 0; i < count; i++) {
            View view = group.getChildAt(i);
            if (view instanceof EditText) {
                EditText editText = (EditText) view;
                editText.setEnabled(true);
            }
            if (view instanceof Spinner) {
                Spinner spinner = (Spinner) view;
                spinner.setEnabled(true);
            }
            if (view instanceof CheckBox) {
                CheckBox checkBox = (CheckBox) view;
                checkBox.setEnabled(true);
            }
            if (view instanceof RadioButton) {
                RadioButton radioButton = (RadioButton) view;
                radioButton.setEnabled(true);
            }
            if (view instanceof ViewGroup && (((ViewGroup) view).getChildCount() > 0))
                enableUIControls((ViewGroup) view, excludeIds);
        }
        if (excludeIds.length > 0) {
            for (String excludeId : excludeIds) {
                // resolve the id name to its resource id
                int id = dt.c.getResources().getIdentifier(
                        excludeId,
                        "id",
                        dt.c.getPackageName());
                View view = ((Activity) dt.c).findViewById(id);
                setDisable(view);
            }
        }
    }

    /**
     * Changes only the four known control types; any other view, or null, is ignored.
     */
    private void setDisable(View view) {
        if (view instanceof EditText) {
            EditText editText = (EditText) view;
            editText.setEnabled(false);
        }
        if (view instanceof Spinner) {
            Spinner spinner = (Spinner) view;
            spinner.setEnabled(false);
        }
        if (view instanceof CheckBox) {
            CheckBox checkBox = (CheckBox) view;
            checkBox.setEnabled(false);
        }
        if (view instanceof RadioButton) {
            RadioButton radioButton = (RadioButton) view;
            radioButton.setEnabled(false);
        }
    }

    /**
     * Counterpart of setDisable that turns the same four types back on.
     */
    private void setEnable(View view) {
        if (view instanceof EditText) {
            EditText editText = (EditText) view;
            editText.setEnabled(true);
        }
        if (view instanceof Spinner) {
            Spinner spinner = (Spinner) view;
            spinner.setEnabled(true);
        }
        if (view instanceof CheckBox) {
            CheckBox checkBox = (CheckBox) view;
            checkBox.setEnabled(true);
        }
        if (view instanceof RadioButton) {
            RadioButton radioButton = (RadioButton) view;
            radioButton.setEnabled(true);
        }
    }

    /**
     * @param targetActivity The activity to which we want to go.
     * @param mainData       Extra passed under the "key" name.
     */
    public void call(Class targetActivity, String mainData) {

        // With a null target no activity is started, but the current one still finishes with the
        // animation, which works as a plain close. The "key" extra is added only when mainData is
        // non-empty.
        if (targetActivity == null) {
        } else {
            Intent intent = new Intent(context, targetActivity);
            if (!TextUtils.isEmpty(mainData))
                intent.putExtra("key", mainData);
            // CLEAR_TOP removes any activities above an existing instance of the target in the
            // task, so returning to an earlier screen does not stack a second copy.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
        }
        ((Activity) context).finish();
        ((Activity) context).overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);

    }


    /**
     * Same as call(Class, String), but the current activity finishes only when isFinished is true.
     * With a null target and isFinished false, only the transition animation is applied.
     */
    public void call(boolean isFinished, Class targetActivity, String mainData) {
        if (targetActivity == null) {
        } else {
            Intent intent = new Intent(context, targetActivity);
            if (!TextUtils.isEmpty(mainData))
                intent.putExtra("key", mainData);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
        }
        if (isFinished)
            ((Activity) context).finish();

        ((Activity) context).overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);

    }

    /**
     * Adds up to three extras, the first as a long, each only when its key is non-empty. The
     * current activity then finishes with the push-up animation.
     */
    public void call(Class<?> targetActivity, String mainDataKey, long mainData,
                     String pspNameKey, String pspName, String meetingDateKey, String mMeetingDate) {

        Activity activity = (Activity) context;
        Intent i = new Intent(context, targetActivity);
        if (!TextUtils.isEmpty(mainDataKey))
            i.putExtra(mainDataKey, mainData);
        if (!TextUtils.isEmpty(pspNameKey))
            i.putExtra(pspNameKey, pspName);
        if (!TextUtils.isEmpty(meetingDateKey))
            i.putExtra(meetingDateKey, mMeetingDate);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        context.startActivity(i);
        activity.finish();
        activity.overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);

    }

    /**
     * Same launch as the seven-argument overload, with a fourth optional string extra under McKey.
     */
    public void call(Class<?> targetActivity, String mainDataKey, long mainData,
                     String pspNameKey, String pspName, String meetingDateKey, String mMeetingDate, String McKey, String McVal) {

        Activity activity = (Activity) context;
        Intent i = new Intent(context, targetActivity);
        if (!TextUtils.isEmpty(mainDataKey))
            i.putExtra(mainDataKey, mainData);
        if (!TextUtils.isEmpty(pspNameKey))
            i.putExtra(pspNameKey, pspName);
        if (!TextUtils.isEmpty(meetingDateKey))
            i.putExtra(meetingDateKey, mMeetingDate);
        if (!TextUtils.isEmpty(McKey))
            i.putExtra(McKey, McVal);

        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        context.startActivity(i);
        activity.finish();
        activity.overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);

    }

    /**
     * Starts a service, adding each string extra only when its key is non-empty. Nothing is
     * returned, and no stop or bind is done here.
     */
    public void callService(Class<?> target, String key1, String val1, String key2, String val2) {
        Intent intent = new Intent(context, target);
        if (!TextUtils.isEmpty(key1))
            intent.putExtra(key1, val1);
        if (!TextUtils.isEmpty(key2))
            intent.putExtra(key2, val2);
        context.startService(intent);

    }

    /**
     * val3 is cast to Serializable only when key3 is non-empty. In that case an object that is not
     * Serializable throws ClassCastException, while null passes. The two booleans are skipped when
     * their keys are empty.
     */
    public void callService(Class<?> target, String key1, String val1, String key2,
                            String val2, String key3, Object val3,
                            String key4, boolean val4, String key5, boolean val5) {
        Intent intent = new Intent(context, target);
        if (!TextUtils.isEmpty(key1))
            intent.putExtra(key1, val1);
        if (!TextUtils.isEmpty(key2))
            intent.putExtra(key2, val2);
        if (!TextUtils.isEmpty(key3))
            intent.putExtra(key3, (Serializable) val3);
        if (!TextUtils.isEmpty(key4))
            intent.putExtra(key4, val4);
        if (!TextUtils.isEmpty(key5))
            intent.putExtra(key5, val5);
        context.startService(intent);

    }

    /**
     * Six optional extras: two strings, an int, another string, a Serializable object and two
     * booleans, each gated on its key being non-empty.
     */
    public void callService(Class<?> target, String key1, String val1, String key2,
                            int val2, String key3, String val3, String key4,
                            Object val4, String key5, boolean val5, String key6, boolean val6
    ) {
        Intent intent = new Intent(context, target);
        if (!TextUtils.isEmpty(key1))
            intent.putExtra(key1, val1);
        if (!TextUtils.isEmpty(key2))
            intent.putExtra(key2, val2);
        if (!TextUtils.isEmpty(key3))
            intent.putExtra(key3, val3);
        if (!TextUtils.isEmpty(key4))
            intent.putExtra(key4, (Serializable) val4);
        if (!TextUtils.isEmpty(key5))
            intent.putExtra(key5, val5);
        if (!TextUtils.isEmpty(key6))
            intent.putExtra(key6, val6);
        context.startService(intent);

    }

    /**
     * Four-extra form of the service launch; val4 is cast to Serializable under the same rule as
     * the other overloads.
     */
    public void callService(Class<?> target, String key1, String val1, String key2,
                            int val2, String key3, String val3, String key4, Object val4) {
        Intent intent = new Intent(context, target);
        if (!TextUtils.isEmpty(key1))
            intent.putExtra(key1, val1);
        if (!TextUtils.isEmpty(key2))
            intent.putExtra(key2, val2);
        if (!TextUtils.isEmpty(key3))
            intent.putExtra(key3, val3);
        if (!TextUtils.isEmpty(key4))
            intent.putExtra(key4, (Serializable) val4);
        context.startService(intent);
    }

    /**
     * Builds a Ux.modal bottom sheet through the inner-class constructor and fills it with
     * itemList, using the sheet and row layouts. itemList is final so the click listener can read
     * it.
     */
    public void inflateSubMenu(final ArrayList<HomeSubItem> itemList) {
        Ux.modal bs = new Ux(dt, null, null).new modal(dt);
        bs.inflateSubMenu(R.layout.bottom_sheet_menu_list, R.id.mRecylerView,
                R.layout.adapter_bottom_sheet_menu_list, 1,
                itemList, new Ux.onBottomSheetMenuClick() {
                    @Override
                    public void onClick(int position) {
                        // The clicked position indexes itemList, and that entry's resource id is
                        // passed to SwitchBoardHandler with a fresh DroidTool on the same context.
                        int id = itemList.get(position).getItemResId();
                        new SwitchBoardHandler(new DroidTool(context))
                                .onSubItemClick(id);
                    }
                });
    }

}

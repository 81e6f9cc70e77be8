/*
 * Gives screens a set of helper objects, one per widget kind, that look up views by id and then
 * get, set, show, hide, enable or listen on them. It also provides builders for alert, popup and
 * bottom-sheet dialogs. Every lookup goes through find, which searches modalView when it is set
 * and the host activity otherwise, so filling a dialog means setting the modal view first and
 * clearing it afterwards. Dialog builders inflate a layout, show it and return the inflated view
 * for the caller to fill. Spinner binds record their SpinnerValue arrays in spinnerValueMap under
 * the view's resource name, and value-based selection later reads them back.
 */
package base.library.droidTool.dtlib;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import base.library.droidTool.DroidTool;
import base.library.droidTool.model.ListCheckBox;
import base.library.droidTool.model.SpinnerValue;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import syvinex.supervisory.savethechildren.bangladesh.R;
import syvinex.supervisory.savethechildren.bangladesh.models.onboarding.HomeSubItem;

public class Ux {
    /**
     * Supplies the context c, used for inflation, resources and the activity cast. It also
     * supplies the string lookup and the modal-view registration that the dialogs call.
     */
    DroidTool dt;
    /**
     * Maps a spinner's resource name to the array bound to it. bind(int) and bindBlue key it by
     * resource entry name, bind(String) keys it by the name passed in, and set(int, String) reads
     * it back by entry name. The constructor replaces this default instance with the caller's map,
     * so binds write into the caller's map too.
     */
    public HashMap<String, SpinnerValue[]> spinnerValueMap = new HashMap<String, SpinnerValue[]>();
    /**
     * Search root for find and getResId; null means the activity's own layout. setModalView sets
     * it, and the buttons and dismiss handlers of popupListDialog and the first two no-title
     * popups reset it to null.
     */
    protected View modalView = null;
    /**
     * Each widget helper is an inner instance, so its lookups use this Ux's find and follow
     * whatever modal view is in effect when the helper is called.
     */
    public checkbox checkbox = new checkbox();
    public radioButton radioButton = new radioButton();
    public switchButton switchButton = new switchButton();
    public imageView imageView = new imageView();
    public linearLayout linearLayout = new linearLayout();
    public cardView cardView = new cardView();
    public scrollView scrollView = new scrollView();
    public imageButton imageButton = new imageButton();
    public button button = new button();
    public textView textView = new textView();
    public editText editText = new editText();
    public spinner spinner = new spinner();
    /**
     * Created in the constructor rather than here because it needs dt.
     */
    public modal modal;
    /**
     * Created in the constructor because it needs dt.c, and its ItemList needs dt.
     */
    public ListView listView;
    public recyclerView recyclerView = new recyclerView();
    public fab fab = new fab();
    public seekBar seekBar = new seekBar();


    /**
     * Order matters here: dt is assigned first because ListView's constructor builds an ItemList
     * from dt, and modal keeps its own reference to the same dt.
     */
    public Ux(DroidTool dt, HashMap<String, SpinnerValue[]> spinnerValueMap, ArrayList<ListCheckBox> checkListItems) {
        this.dt = dt;
        this.spinnerValueMap = spinnerValueMap;
        this.listView = new ListView(this.dt.c, checkListItems);
        this.modal = new modal(this.dt);
    }

    /**
     * Points find and getResId at views inside a dialog's layout; pass null to go back to the
     * activity.
     */
    public void setModalView(View modalView) {
        this.modalView = modalView;
    }

    /**
     * Returns null when the id is not in the current root, and every helper below casts and uses
     * the result directly, so the id must exist there. With no modal view set, dt.c must be an
     * Activity or the cast throws ClassCastException.
     */
    public View find(int res) {
        return modalView != null ? modalView.findViewById(res) : ((Activity) dt.c).findViewById(res);
    }

    /**
     * Returns -1 for a null or empty name, and 0 when the name is not an id resource, because
     * getIdentifier reports a miss with 0. Both branches resolve against dt.c's package name; only
     * the Resources object differs.
     */
    public int getResId(String name) {
        int res = -1;
        if (!TextUtils.isEmpty(name)) {
            res = modalView != null ? modalView.getResources().getIdentifier(name, "id", dt.c.getPackageName()) : dt.c.getResources().getIdentifier(name, "id", dt.c.getPackageName());
        }

        return res;
    }


    /**
     * Shows a list in a non-cancelable dialog; the inflated view is set as
     * the modal view until the cancel button is pressed.
     */
    public void listDialog(String title, int rootView, int recyleViewRes, ArrayList<?> items, int viewHolder) {
        // Inflated with no parent, so the layout becomes the dialog body as it stands.
        View modalView = View.inflate(dt.c, rootView, null);
        // Registered with dt, not with this Ux's setModalView; the cancel button clears it through
        // dt the same way.
        dt.setModalView(modalView);

        //adding list view
        ItemList itemList = new ItemList(dt);
        // Binds items into the recycler found by recyleViewRes, using the viewHolder layout; the
        // other arguments are fixed literals for this dialog.
        itemList.set(recyleViewRes, items, viewHolder, 0, 1, false, 0, 1, false, true);


        //modal settings
        AlertDialog.Builder layoutDialog = new AlertDialog.Builder(dt.c);
        layoutDialog.setTitle(title);
        layoutDialog.setView(modalView);
        // With cancelable false, back presses and outside taps do nothing. The builder's show()
        // keeps no reference, so the negative button is the only way to close this dialog and to
        // clear the modal view.
        layoutDialog.setCancelable(false);

        layoutDialog.setNegativeButton(dt.gStr(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dt.setModalView(null);
                dialog.dismiss();
            }
        });

        layoutDialog.show();
    }


    /**
     * Callback for the positive button of popupListDialog and popupDialogWithoutTitle.
     */
    public interface onOkClick {
        void onOk();
    }

    /**
     * Shared by popupListDialog and popupDialogWithoutTitle. The click handlers read the field
     * when clicked, so opening another of those dialogs replaces the listener of one still
     * showing. The cancel and dismiss fields below work the same way.
     */
    private Ux.onOkClick customListenerOkClick = null;

    public interface onCancelClick {
        void onCancel();
    }

    private Ux.onCancelClick customListenerCancelClick = null;

    public interface onDismissClick {
        void onDismiss();
    }

    private Ux.onDismissClick customListenerDismissClick = null;
    /**
     * Last dialog shown by popupListDialog, kept so callers can dismiss or adjust it; each call
     * overwrites it. The three no-title fields play the same role for popupDialogWithoutTitle, 2
     * and 3.
     */
    public AlertDialog mListPopupDialog;
    public Dialog mListPopupDialogNoTitle;
    public Dialog mListPopupDialogNoTitle2;
    public Dialog mListPopupDialogNoTitle3;

    /**
     * Receives the dialog and the which code that DialogInterface.OnClickListener passes for the
     * button.
     */
    public interface onModalPositiveButtonClickListener {
        void onClick(DialogInterface dialog, int which);
    }

    /**
     * Gets the index of the tapped item in buttonLessSingleChoiceModal.
     */
    public interface onModalListItemClickListener {
        void onClick(DialogInterface dialog, int which);
    }

    public interface onModalNegativeButtonClickListener {
        void onClick(DialogInterface dialog, int which);
    }

    /**
     * Called from onProgressChanged by seekBar.init, after the optional label update.
     */
    public interface SeekBarListener {
        void onChanged(SeekBar seekBar, int progress, boolean fromUser);
    }

    /**
     * Reports the position of the tapped item in an inflateSubMenu sheet.
     */
    public interface onBottomSheetMenuClick {
        void onClick(int position);
    }

    /**
     * Shows a titled, cancelable dialog built from rootView and returns its inflated view for the
     * caller to fill. A button is added only when its text is non-empty, so null or "" for both
     * leaves a dialog closed by back or an outside tap. Every listener may be null. The modal view
     * is not set here; callers that want find to search this dialog set it themselves.
     */
    public View popupListDialog(String title, int rootView, String positibeBtntxt, String negativeBtntext, onOkClick customListener_ok, onCancelClick customListener_cancle, onDismissClick customListener_dismis) {
        // Display width in pixels, later forced onto the dialog window so the dialog spans the
        // screen.
        int ScreenWidth = ((Activity) dt.c).getWindowManager().getDefaultDisplay().getWidth();

        customListenerOkClick = customListener_ok;
        customListenerCancelClick = customListener_cancle;
        customListenerDismissClick = customListener_dismis;

        View modalView = View.inflate(dt.c, rootView, null);

        AlertDialog.Builder layoutDialog = new AlertDialog.Builder(dt.c);
        layoutDialog.setTitle(title);
        layoutDialog.setView(modalView);
        layoutDialog.setCancelable(true);

        if (!TextUtils.isEmpty(positibeBtntxt)) {
            layoutDialog.setPositiveButton(positibeBtntxt, new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Clears the modal view before the callback runs, so lookups inside onOk go
                    // back to the activity layout. Dismissing also fires the dismiss listener
                    // below, so one tap runs both onOk and onDismiss.
                    setModalView(null);
                    dialog.dismiss();
                    if (customListenerOkClick != null)
                        customListenerOkClick.onOk();
                }
            });
        }
        if (!TextUtils.isEmpty(negativeBtntext)) {
            layoutDialog.setNegativeButton(negativeBtntext, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    setModalView(null);
                    dialog.dismiss();
                    if (customListenerCancelClick != null)
                        customListenerCancelClick.onCancel();
                }
            });
        }
        // Runs for every way the dialog can close: buttons, back press, outside tap or a
        // programmatic dismiss. The modal view is therefore reset however the dialog ends.
        layoutDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                setModalView(null);
                if (customListenerDismissClick != null)
                    customListenerDismissClick.onDismiss();
            }
        });

        // create() is used instead of the builder's show() so the dialog can be kept and its
        // window resized after showing.
        mListPopupDialog = layoutDialog.create();
        mListPopupDialog.show();

        // Copies the current window attributes and overrides only width and height, so gravity,
        // dim and the other attributes stay as the dialog set them.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(mListPopupDialog.getWindow().getAttributes());
        layoutParams.width = ScreenWidth;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mListPopupDialog.getWindow().setAttributes(layoutParams);

        return modalView;

    }


    /**
     * Like popupListDialog but with an empty title; bool switches on a frameless look with no
     * title area, a transparent window background and full screen width. The soft keyboard stays
     * hidden when the dialog opens, even if the layout holds an EditText. It shares its listener
     * fields with popupListDialog, so the two replace each other's callbacks.
     */
    public View popupDialogWithoutTitle(boolean bool, int rootView, String positibeBtntxt, String negativeBtntext, onOkClick customListener_ok, onCancelClick customListener_cancle, onDismissClick customListener_dismis) {
        int ScreenWidth = ((Activity) dt.c).getWindowManager().getDefaultDisplay().getWidth();

        customListenerOkClick = customListener_ok;
        customListenerCancelClick = customListener_cancle;
        customListenerDismissClick = customListener_dismis;

        View modalView = View.inflate(dt.c, rootView, null);

        AlertDialog.Builder layoutDialog = new AlertDialog.Builder(dt.c);
        layoutDialog.setTitle("");
        layoutDialog.setView(modalView);
        layoutDialog.setCancelable(true);

        if (!TextUtils.isEmpty(positibeBtntxt)) {
            layoutDialog.setPositiveButton(positibeBtntxt, new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    setModalView(null);
                    dialog.dismiss();
                    if (customListenerOkClick != null)
                        customListenerOkClick.onOk();
                }
            });
        }
        if (!TextUtils.isEmpty(negativeBtntext)) {
            layoutDialog.setNegativeButton(negativeBtntext, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    setModalView(null);
                    dialog.dismiss();
                    if (customListenerCancelClick != null)
                        customListenerCancelClick.onCancel();
                }
            });
        }
        layoutDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                setModalView(null);
                if (customListenerDismissClick != null)
                    customListenerDismissClick.onDismiss();
            }
        });

        mListPopupDialogNoTitle = layoutDialog.create();
        if (bool) {
            // requestWindowFeature must run before the dialog's content is installed, which
            // happens on first show, so it sits between create() and show().
            mListPopupDialogNoTitle.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mListPopupDialogNoTitle.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        }
        mListPopupDialogNoTitle.show();
        // SOFT_INPUT_STATE_HIDDEN keeps the keyboard closed when the window gains focus.
        mListPopupDialogNoTitle.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // Width is widened only in frameless mode; otherwise the dialog keeps its default width.
        if (bool) {
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.copyFrom(mListPopupDialogNoTitle.getWindow().getAttributes());
            layoutParams.width = ScreenWidth;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            mListPopupDialogNoTitle.getWindow().setAttributes(layoutParams);
        }

        return modalView;

    }


    public interface onOkClick2 {
        void onOk();
    }

    /**
     * Read only by popupDialogWithoutTitle2's handlers.
     */
    private Ux.onOkClick2 customListenerOkClick2 = null;

    public interface onCancelClick2 {
        void onCancel();
    }

    private Ux.onCancelClick2 customListenerCancelClick2 = null;

    public interface onDismissClick2 {
        void onDismiss();
    }

    private Ux.onDismissClick2 customListenerDismissClick2 = null;

    /**
     * Behaves like popupDialogWithoutTitle but keeps its listeners in the separate 2 fields and
     * its dialog in mListPopupDialogNoTitle2. It can therefore be open alongside a dialog from the
     * first variant without taking over that dialog's callbacks.
     */
    public View popupDialogWithoutTitle2(boolean bool, int rootView, String positibeBtntxt, String negativeBtntext, onOkClick2 customListener_ok, onCancelClick2 customListener_cancle, onDismissClick2 customListener_dismis) {
        int ScreenWidth = ((Activity) dt.c).getWindowManager().getDefaultDisplay().getWidth();

        customListenerOkClick2 = customListener_ok;
        customListenerCancelClick2 = customListener_cancle;
        customListenerDismissClick2 = customListener_dismis;

        View modalView = View.inflate(dt.c, rootView, null);

        AlertDialog.Builder layoutDialog = new AlertDialog.Builder(dt.c);
        layoutDialog.setTitle("");
        layoutDialog.setView(modalView);
        layoutDialog.setCancelable(true);

        if (!TextUtils.isEmpty(positibeBtntxt)) {
            layoutDialog.setPositiveButton(positibeBtntxt, new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    setModalView(null);
                    dialog.dismiss();
                    if (customListenerOkClick2 != null)
                        customListenerOkClick2.onOk();
                }
            });
        }
        if (!TextUtils.isEmpty(negativeBtntext)) {
            layoutDialog.setNegativeButton(negativeBtntext, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    setModalView(null);
                    dialog.dismiss();
                    if (customListenerCancelClick2 != null)
                        customListenerCancelClick2.onCancel();
                }
            });
        }
        layoutDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                setModalView(null);
                if (customListenerDismissClick2 != null)
                    customListenerDismissClick2.onDismiss();
            }
        });

        mListPopupDialogNoTitle2 = layoutDialog.create();
        if (bool) {
            mListPopupDialogNoTitle2.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mListPopupDialogNoTitle2.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        }
        mListPopupDialogNoTitle2.show();
        mListPopupDialogNoTitle2.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        if (bool) {
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.copyFrom(mListPopupDialogNoTitle2.getWindow().getAttributes());
            layoutParams.width = ScreenWidth;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            mListPopupDialogNoTitle2.getWindow().setAttributes(layoutParams);
        }

        return modalView;

    }


    public interface onOkClick3 {
        void onOk();
    }

    /**
     * Read only by popupDialogWithoutTitle3's handlers.
     */
    private Ux.onOkClick3 customListenerOkClick3 = null;

    public interface onCancelClick3 {
        void onCancel();
    }

    private Ux.onCancelClick3 customListenerCancelClick3 = null;

    public interface onDismissClick3 {
        void onDismiss();
    }

    private Ux.onDismissClick3 customListenerDismissClick3 = null;

    /**
     * Same layout and window handling as the other no-title variants, but its handlers neither
     * call dismiss nor reset the modal view. The buttons still close the dialog through
     * AlertDialog's own button handling, and the modal view keeps whatever value it had.
     */
    public View popupDialogWithoutTitle3(boolean bool, int rootView, String positibeBtntxt, String negativeBtntext, onOkClick3 customListener_ok, onCancelClick3 customListener_cancle, onDismissClick3 customListener_dismis) {
        int ScreenWidth = ((Activity) dt.c).getWindowManager().getDefaultDisplay().getWidth();

        customListenerOkClick3 = customListener_ok;
        customListenerCancelClick3 = customListener_cancle;
        customListenerDismissClick3 = customListener_dismis;

        View modalView = View.inflate(dt.c, rootView, null);

        AlertDialog.Builder layoutDialog = new AlertDialog.Builder(dt.c);
        layoutDialog.setTitle("");
        layoutDialog.setView(modalView);
        layoutDialog.setCancelable(true);

        if (!TextUtils.isEmpty(positibeBtntxt)) {
            layoutDialog.setPositiveButton(positibeBtntxt, new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The callback runs first, and AlertDialog then closes the dialog itself.
                    if (customListenerOkClick3 != null)
                        customListenerOkClick3.onOk();
                }
            });
        }
        if (!TextUtils.isEmpty(negativeBtntext)) {
            layoutDialog.setNegativeButton(negativeBtntext, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                    if (customListenerCancelClick3 != null)
                        customListenerCancelClick3.onCancel();
                }
            });
        }
        layoutDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if (customListenerDismissClick3 != null)
                    customListenerDismissClick3.onDismiss();
            }
        });

        mListPopupDialogNoTitle3 = layoutDialog.create();
        if (bool) {
            mListPopupDialogNoTitle3.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mListPopupDialogNoTitle3.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        }
        mListPopupDialogNoTitle3.show();
        mListPopupDialogNoTitle3.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        if (bool) {
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.copyFrom(mListPopupDialogNoTitle3.getWindow().getAttributes());
            layoutParams.width = ScreenWidth;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            mListPopupDialogNoTitle3.getWindow().setAttributes(layoutParams);
        }

        return modalView;

    }


    /**
     * Checkbox helpers; each call looks the view up again, so they follow the modal view in effect
     * at call time.
     */
    public class checkbox {

        public CheckBox getObject(int res) {
            return (CheckBox) find(res);
        }

        public boolean get(int res) {
            return ((CheckBox) find(res)).isChecked();
        }

        public void set(int res, boolean checked) {
            ((CheckBox) find(res)).setChecked(checked);
        }

        /**
         * Replaces any earlier checked-change listener on the box, and a null listener leaves the
         * box silent. setChecked from code also fires the listener when the state actually
         * changes.
         */
        public void onChange(int res, final onChangeListener listener) {
            ((CheckBox) find(res)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (listener != null)
                        listener.onChange(isChecked);
                }
            });
        }
    }

    /**
     * Mirrors the checkbox helpers for single radio buttons, plus a group-level listener.
     */
    public class radioButton {
        public RadioButton getObject(int res) {
            return (RadioButton) find(res);
        }

        public boolean get(int res) {
            return ((RadioButton) find(res)).isChecked();
        }

        public void set(int res, boolean checked) {
            ((RadioButton) find(res)).setChecked(checked);
        }

        public void onChange(int res, final onChangeListener listener) {
            ((RadioButton) find(res)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (listener != null)
                        listener.onChange(isChecked);
                }
            });
        }

        /**
         * res must be a RadioGroup, not a button. checkedId is the id of the newly checked button,
         * or -1 when the group is cleared.
         */
        public void onGroupChange(int res, final onCheckListener listener) {
            ((RadioGroup) find(res)).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    if (listener != null)
                        listener.onChange(checkedId);
                }
            });
        }
    }

    public class switchButton {
        public Switch getRes(int res) {
            return (Switch) find(res);
        }
    }

    public class imageView {
        public ImageView getRes(int res) {
            return (ImageView) find(res);
        }
    }

    /**
     * show uses VISIBLE and hide uses GONE, so a hidden layout also gives up its space; cardView
     * below works the same way.
     */
    public class linearLayout {
        public LinearLayout getRes(int res) {
            return (LinearLayout) find(res);
        }

        public void show(int res) {
            ((LinearLayout) find(res)).setVisibility(View.VISIBLE);
        }

        public void hide(int res) {
            ((LinearLayout) find(res)).setVisibility(View.GONE);
        }
    }

    public class cardView {
        public CardView getRes(int res) {
            return (CardView) find(res);
        }

        public void show(int res) {
            ((CardView) find(res)).setVisibility(View.VISIBLE);
        }

        public void hide(int res) {
            ((CardView) find(res)).setVisibility(View.GONE);
        }
    }

    public class scrollView {
        public NestedScrollView getRes(int res) {
            return (NestedScrollView) find(res);
        }
    }

    public class imageButton {
        public ImageButton getRes(int res) {
            return (ImageButton) find(res);
        }
    }

    public class button {
        public Button getRes(int res) {
            return (Button) find(res);
        }
    }

    public class textView {

        /**
         * Returns the text as a String, so an empty field gives "".
         */
        public String get(int res) {
            return ((TextView) find(res)).getText().toString();
        }

        public void set(int res, String text) {
            ((TextView) find(res)).setText(text);
        }

        public void setFont(int res, Typeface collection) {
            ((TextView) find(res)).setTypeface(collection);
        }

        public TextView getObject(int res) {
            return ((TextView) find(res));
        }

        public void enable(int res, boolean enable) {
            ((TextView) find(res)).setEnabled(enable);
        }

        public void clear(int res) {
            ((TextView) find(res)).setText("");
        }

        /**
         * colorId is a color resource id resolved through dt.c's resources, not a color value.
         * backColor below takes a packed color value directly.
         */
        public void color(int res, int colorId) {
            ((TextView) find(res)).setTextColor(dt.c.getResources().getColor(colorId));
        }

        public void backColor(int res, int color) {
            ((TextView) find(res)).setBackgroundColor(color);
        }

        /**
         * Calls toString on the tag directly, so the tag must be set; editText.getTag returns ""
         * instead when none is set.
         */
        public String getTag(int res) {

            return ((TextView) find(res)).getTag().toString();
        }

        public void setTag(int res, String tag) {

            ((TextView) find(res)).setTag(tag);
        }
    }

    /**
     * EditText helpers; each array overload applies the same call to every id in order.
     */
    public class editText {

        public String get(int res) {
            return ((EditText) find(res)).getText().toString();
        }

        public EditText getRes(int res) {
            return (EditText) find(res);
        }

        public void set(int res, String text) {
            ((EditText) find(res)).setText(text);
        }

        /**
         * Pairs res[i] with text[i], so text must be at least as long as res and extra texts are
         * ignored. Example: ids {a, b} with {"x","y","z"} sets a to "x" and b to "y".
         */
        public void set(int[] res, String[] text) {
            for (int index = 0; index < res.length; index++) {
                ((EditText) find(res[index])).setText(text[index]);
            }
        }

        public void setHint(int res, String text) {
            ((EditText) find(res)).setHint(text);
        }

        public void setHint(int[] res, String[] text) {
            for (int index = 0; index < res.length; index++) {
                ((EditText) find(res[index])).setHint(text[index]);
            }
        }

        /**
         * Passing false also drops current focus; passing true only allows focus and does not
         * request it.
         */
        public void focus(int res, boolean focus) {
            EditText editText = (EditText) find(res);
            editText.setFocusable(focus);
            if (!focus) {
                editText.clearFocus();
            }
        }

        /**
         * Clears enabled, focusable and touch focusability together, so the field neither edits
         * nor takes focus from a tap.
         */
        public void fullyDisable(int res) {
            EditText editText = (EditText) find(res);
            editText.setEnabled(false);
            editText.setFocusable(false);
            editText.setFocusableInTouchMode(false);
            editText.clearFocus();
        }

        public void fullyDisable(int[] res) {
            for (int id : res) {
                EditText editText = (EditText) find(id);
                editText.setEnabled(false);
                editText.setFocusable(false);
                editText.setFocusableInTouchMode(false);
                editText.clearFocus();
            }
        }

        public void fullyEnable(int res) {
            EditText editText = (EditText) find(res);
            editText.setEnabled(true);
            editText.setFocusable(true);
            editText.requestFocus();
            editText.setFocusableInTouchMode(true);
        }

        /**
         * Each field requests focus in turn, so focus ends on the last field in the array that
         * accepted it.
         */
        public void fullyEnable(int[] res) {
            for (int id : res) {
                EditText editText = (EditText) find(id);
                editText.setEnabled(true);
                editText.setFocusable(true);
                editText.requestFocus();
                editText.setFocusableInTouchMode(true);
            }
        }

        public void enable(int res, boolean enable) {
            ((EditText) find(res)).setEnabled(enable);
        }

        /**
         * isEnbale[i] applies to res[i], so the flag array must be at least as long as res.
         */
        public void enable(int[] res, boolean[] isEnbale) {
            for (int index = 0; index < res.length; index++) {
                ((EditText) find(res[index])).setEnabled(isEnbale[index]);
            }
        }

        public void clear(int res) {
            ((EditText) find(res)).setText("");
        }


        public void color(int res, int colorId) {
            ((EditText) find(res)).setTextColor(dt.c.getResources().getColor(colorId));
        }

        /**
         * Falls back to "" when no tag is set, so callers need no null check.
         */
        public String getTag(int res) {
            EditText editText = (EditText) find(res);
            String value = "";
            if (editText.getTag() != null) {
                value = editText.getTag().toString();
            }
            return value;
        }

        public void setTag(int res, String tag) {

            ((EditText) find(res)).setTag(tag);
        }

        /**
         * Adds a watcher rather than replacing one, so calling this twice on a field makes the
         * listener fire twice per edit. Only afterTextChanged forwards, passing the final text.
         * The listener is called without a null check.
         */
        public void onChange(int res, final onEditTextChangeListener customListener) {
            ((EditText) find(res)).addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    customListener.onChange(s);
                }
            });
        }

        public void onClick(int res, final onEditTextClickListener listener) {
            ((EditText) find(res)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClick(v);
                }
            });
        }

        /**
         * res holds id names, not ids; each name is resolved against dt.c's package, and an
         * unknown name resolves to 0. All the fields share one listener, which can tell them apart
         * by v.getId().
         */
        public void onMultiClick(String[] res, final onEditTextMultiClickListener listener) {
            for (String s : res) {
                int id = dt.c.getResources().getIdentifier(s, "id", dt.c.getPackageName());
                ((EditText) find(id)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onClick(v);
                    }
                });
            }
        }
    }

    /**
     * Spinner helpers; selected items are read as SpinnerValue, which the bind methods install,
     * and positions refer to the bound array.
     */
    public class spinner {

        /**
         * Sets the title only when the view is found, and returns null when the id is not in the
         * current root. The cast requires the view to be a SearchableSpinner.
         */
        public SearchableSpinner setTitle(int res, String title) {
            SearchableSpinner spinnerView = ((SearchableSpinner) find(res));
            if(spinnerView != null){
                spinnerView.setTitle(title);
            }
            return spinnerView;
        }

        public Spinner get(int res) {
            return ((Spinner) find(res));
        }

        public void enable(int res, boolean enable) {
            ((Spinner) find(res)).setEnabled(enable);
        }

        public void enable(int[] res, boolean[] isEnbale) {
            for (int index = 0; index < res.length; index++) {
                ((Spinner) find(res[index])).setEnabled(isEnbale[index]);
            }
        }

        public void set(int res, int selectedIndex) {
            ((Spinner) find(res)).setSelection(selectedIndex);
        }

        /**
         * Finds the position by exact, case-sensitive match on valueText; a missing value yields
         * -1, which is passed to setSelection as it is.
         */
        public void set(int res, String value, SpinnerValue[] spinnerValueArray) {

            int index = getSpinnerValueIndex(value, spinnerValueArray);

            ((Spinner) find(res)).setSelection(index);
        }

        /**
         * Reads the array that an earlier bind recorded under the view's resource entry name, so
         * the spinner must be bound first. With no entry, map.get returns null and the index
         * search throws.
         */
        public void set(int res, String value) {


            String resourceName = ((Activity) dt.c).getResources().getResourceEntryName(res);
            int index = getSpinnerValueIndex(value, (SpinnerValue[]) spinnerValueMap.get(resourceName));
            ((Spinner) find(res)).setSelection(index);
        }

        /**
         * res is an id name, and the array is stored under that same name, which matches the entry
         * name that set(int, String) looks up. It uses the platform's simple item layout and sets
         * no drop-down layout, unlike the int overload.
         */
        public Spinner bind(String res, SpinnerValue[] items) {


            int idRes = dt.c.getResources().getIdentifier(res, "id", dt.c.getPackageName());
            Spinner spinner = (Spinner) find(idRes);

            ArrayAdapter spinnerArrayAdapter_st = new ArrayAdapter(dt.c, android.R.layout.simple_spinner_item, items);
            spinner.setAdapter(spinnerArrayAdapter_st);

            spinnerValueMap.put(res, items);
            return spinner;
        }

        public Spinner bind(int res, SpinnerValue[] items) {

            Spinner spinner = (Spinner) find(res);

            // spinner_drop styles the closed spinner and the platform drop-down item layout styles
            // the open list. bindBlue differs only in using spinner_drop_blue.
            ArrayAdapter spinnerAdapter = new ArrayAdapter(dt.c, R.layout.spinner_drop, items);
            spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinner.setAdapter(spinnerAdapter);

            String resourceName = dt.c.getResources().getResourceEntryName(res);
            spinnerValueMap.put(resourceName, items);
            return spinner;
        }

        public Spinner bindBlue(int res, SpinnerValue[] items) {

            Spinner spinner = (Spinner) find(res);

            ArrayAdapter spinnerAdapter = new ArrayAdapter(dt.c, R.layout.spinner_drop_blue, items);
            spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinner.setAdapter(spinnerAdapter);

            String resourceName = dt.c.getResources().getResourceEntryName(res);
            spinnerValueMap.put(resourceName, items);
            return spinner;
        }

        /**
         * Matches valueText case-insensitively, and no match gives "". With duplicates the last
         * match wins because the loop does not stop: values {"a","A"} with "a" returns the display
         * text of "A".
         */
        public String getText(String value, SpinnerValue[] items) {
            String txt = "";
            for (int i = 0; i < items.length; i++) {

                if (items[i].valueText.equalsIgnoreCase(value)) {
                    txt = items[i].displayText;
                }
            }
            return txt;
        }

        /**
         * Returns on the first case-insensitive match of displayText, so with duplicates the first
         * wins; no match gives "".
         */
        public String getValue(String text, SpinnerValue[] items) {

            for (int i = 0; i < items.length; i++) {

                if (items[i].displayText.equalsIgnoreCase(text)) {
                    return items[i].valueText;
                }
            }
            return "";
        }

        /**
         * Gives an empty string when nothing is selected.
         */
        public String getValue(int res) {
            String value = "";
            SpinnerValue selectedItem = (SpinnerValue) get(res).getSelectedItem();
            if (selectedItem != null) {
                value = selectedItem.valueText;
            }
            return value;
        }

        public String getText(int res) {
            String value = "";
            SpinnerValue selectedItem = (SpinnerValue) get(res).getSelectedItem();
            if (selectedItem != null) {
                value = selectedItem.displayText;
            }
            return value;
        }

        /**
         * Same lookup as getValue(String, SpinnerValue[]), display text in and value text out; it
         * changes no view.
         */
        public String setValue(String text, SpinnerValue[] items) {

            for (int i = 0; i < items.length; i++) {

                if (items[i].displayText.equalsIgnoreCase(text)) {
                    return items[i].valueText;
                }
            }
            return "";
        }

        /**
         * The listener is called without a null check. It also fires for selections made in code,
         * such as those from set and cascadeBind.
         */
        public void onChange(int res, final onSpinnerChangeListener customListener) {
            ((Spinner) find(res)).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    customListener.onChange(parent, view, position, id);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }


        /**
         * parentRes is used as an index into map, not as a view id: parentRes 2 binds map[2] to
         * the child. defaultValue must be non-null, and an empty one leaves the selection the
         * adapter starts with.
         */
        public void cascadeBind(int parentRes, int childRes, String defaultValue, SpinnerValue[][] map) {
            bind(childRes, map[parentRes]);
            if (!defaultValue.isEmpty()) {
                ((Spinner) find(childRes)).setSelection(getSpinnerValueIndex(defaultValue, (SpinnerValue[]) map[parentRes]));
            }
        }

        /**
         * Binds first and then selects, because the index from getSpinnerValueIndex refers to the
         * newly bound array.
         */
        public void cascadeBind(int childRes, String defaultValue, SpinnerValue[] map) {
            bind(childRes, map);
            if (!defaultValue.isEmpty()) {
                ((Spinner) find(childRes)).setSelection(getSpinnerValueIndex(defaultValue, map));
            }
        }

        public void cascadeBindBlue(int childRes, String defaultValue, SpinnerValue[] map) {
            bindBlue(childRes, map);
            if (!defaultValue.isEmpty()) {
                ((Spinner) find(childRes)).setSelection(getSpinnerValueIndex(defaultValue, map));
            }
        }

        /**
         * parentRes is not read; this overload behaves like the one without it.
         */
        public void cascadeBind(int parentRes, int childRes, String defaultValue, SpinnerValue[] map) {
            bind(childRes, map);
            if (!defaultValue.isEmpty()) {
                ((Spinner) find(childRes)).setSelection(getSpinnerValueIndex(defaultValue, map));
            }
        }

        /**
         * Same as the matching cascadeBind but bound with the blue layout; parentRes is not read.
         */
        public void cascadeBindBlue(int parentRes, int childRes, String defaultValue, SpinnerValue[] map) {
            bindBlue(childRes, map);
            if (!defaultValue.isEmpty()) {
                ((Spinner) find(childRes)).setSelection(getSpinnerValueIndex(defaultValue, map));
            }
        }

        /**
         * parentRes indexes map, as in the two-dimensional cascadeBind, and the blue layout is
         * used.
         */
        public void cascadeBindBlue(int parentRes, int childRes, String defaultValue, SpinnerValue[][] map) {
            bindBlue(childRes, map[parentRes]);
            if (!defaultValue.isEmpty()) {
                ((Spinner) find(childRes)).setSelection(getSpinnerValueIndex(defaultValue, (SpinnerValue[]) map[parentRes]));
            }
        }

        /**
         * Exact, case-sensitive match on valueText, and the loop does not stop, so the last match
         * wins. Example: values {"1","2","1"} with "1" gives 2, and "3" gives -1.
         */
        public int getSpinnerValueIndex(String vlaue, SpinnerValue[] items) {
            int selectedIndex = -1;
            for (int index = 0; index < items.length; index++) {
                if (items[index].valueText.equals(vlaue)) {
                    selectedIndex = index;
                }
            }
            return selectedIndex;
        }

        // collects the selected items of the spinners named resPrefix1..resPrefixN
        public List<SpinnerValue> getSpinnerArrVlaue(String resPrefix, int length) {
            List<SpinnerValue> list = new ArrayList<>();
            // Names run from 1 to length inclusive: prefix "q" with 3 reads q1, q2 and q3. A
            // length of 0 returns an empty list, and a spinner with nothing selected adds null.
            for(int i=1;i<=length; i++){
                String resName = resPrefix + i;
                int res = dt.c.getResources().getIdentifier(resName, "id", dt.c.getPackageName());
                SpinnerValue spinnerValue = (SpinnerValue) get(res).getSelectedItem();
                list.add(spinnerValue);
            }

            return list;
        }
    }

    public class recyclerView {
        public RecyclerView getRes(int res) {
            return (RecyclerView) find(res);
        }
    }

    public class fab {

        /**
         * Loads the drawable through Resources.getDrawable by id, with no theme applied.
         */
        public void setImage(int res, int imageId) {
            ((FloatingActionButton) find(res)).setImageDrawable(dt.c.getResources().getDrawable(imageId));
        }

        /**
         * Uses FloatingActionButton's own animated show and hide rather than plain visibility
         * changes.
         */
        public void visible(int fabId, boolean isVisible) {
            FloatingActionButton fab = ((FloatingActionButton) find(fabId));
            if (isVisible) {
                fab.show();
            } else {
                fab.hide();
            }
        }

        public FloatingActionButton get(int res) {
            return ((FloatingActionButton) find(res));
        }
    }

    /**
     * Dialog helpers whose lookups still go through the enclosing Ux's find. The Dialog and View
     * fields hold the latest bottom sheet and frameless check list so callers can fill or close
     * them later; each call replaces them.
     */
    public class modal {
        /**
         * The same DroidTool as the outer Ux, passed in by its constructor.
         */
        DroidTool dt;
        public Dialog mBottomSheetDialog;
        public Dialog dialogCustomCheckListWithCancel;
        public View mView;

        public modal(DroidTool dt) {
            this.dt = dt;
        }


        /**
         * Adds fixed cancel and select buttons with labels from dt. customListener must be
         * non-null because the select handler calls it unchecked. The dialog is not kept, so the
         * returned view is the caller's only handle.
         */
        public View showModal(int layoutId, String title, final onModalPositiveButtonClickListener customListener) {
            //modal with select and cancel
            View view = View.inflate(dt.c, layoutId, null);

            AlertDialog.Builder layoutDialog = new AlertDialog.Builder(dt.c);
            layoutDialog.setTitle(title);
            layoutDialog.setView(view);
            layoutDialog.setCancelable(true);

            layoutDialog.setNegativeButton(dt.gStr(R.string.cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });

            layoutDialog.setPositiveButton(dt.gStr(R.string.select), new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    customListener.onClick(dialog, which);
                }
            });

            layoutDialog.show();

            return view;
        }

        /**
         * Both labels are used as given. Each handler dismisses first and then calls its listener
         * if one was supplied.
         */
        public View showModal(int layoutId, String title, String positiveText, String negativeText, final onModalPositiveButtonClickListener positiveListener, final onModalNegativeButtonClickListener negativeListener) {
            //modal with positive and negative button
            View view = View.inflate(dt.c, layoutId, null);

            AlertDialog.Builder layoutDialog = new AlertDialog.Builder(dt.c);
            layoutDialog.setTitle(title);
            layoutDialog.setView(view);
            layoutDialog.setCancelable(true);

            layoutDialog.setPositiveButton(positiveText, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    if (positiveListener != null) {
                        positiveListener.onClick(dialog, which);
                    }
                }
            });

            layoutDialog.setNegativeButton(negativeText, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    if (negativeListener != null) {
                        negativeListener.onClick(dialog, which);
                    }
                }
            });

            layoutDialog.show();
            return view;
        }

        /**
         * Adds a single go-back button; the dialog is dismissed before customListener runs, and
         * the listener must be non-null.
         */
        public View showModalWithGoBack(int layoutId, String title, final onModalPositiveButtonClickListener customListener) {
            //modal with go back button
            View view = View.inflate(dt.c, layoutId, null);

            AlertDialog.Builder layoutDialog = new AlertDialog.Builder(dt.c);
            layoutDialog.setTitle(title);
            layoutDialog.setView(view);
            layoutDialog.setCancelable(true);


            layoutDialog.setPositiveButton(dt.gStr(R.string.goBack), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    customListener.onClick(dialog, which);
                }
            });

            layoutDialog.show();

            return view;
        }


        /**
         * Adds only a cancel button, which simply dismisses; otherwise back or an outside tap
         * closes the dialog.
         */
        public View showCheckListModalWithOnlyCancel(int layoutId, String title, final onModalPositiveButtonClickListener listener) {
            //modal with cancel button

            View view = View.inflate(dt.c, layoutId, null);

            AlertDialog.Builder layoutDialog = new AlertDialog.Builder(dt.c);
            layoutDialog.setTitle(title);
            layoutDialog.setView(view);
            layoutDialog.setCancelable(true);


            layoutDialog.setNegativeButton(dt.gStr(R.string.cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            layoutDialog.show();

            return view;
        }


        /**
         * Frameless dialog with no buttons, closed by back or an outside tap. The inflated view is
         * registered with dt after the dialog is shown, and the dialog is kept in
         * dialogCustomCheckListWithCancel for closing later.
         */
        public View showCustomCheckListWithCancel(int layoutId) {
            //modal without title or buttons, on a transparent background

            View modalView = View.inflate(dt.c, layoutId, null);

            AlertDialog.Builder layoutDialog = new AlertDialog.Builder(dt.c);
            layoutDialog.setTitle("");
            layoutDialog.setView(modalView);
            layoutDialog.setCancelable(true);

            dialogCustomCheckListWithCancel = layoutDialog.create();
            // As in the popup variants, the no-title feature is requested before show() installs
            // the content.
            dialogCustomCheckListWithCancel.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialogCustomCheckListWithCancel.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialogCustomCheckListWithCancel.show();

            dt.setModalView(modalView);
            return modalView;

        }


        /**
         * Passing -1 as the checked item starts with nothing selected. A tap dismisses the dialog
         * and then reports the tapped index, so no buttons are needed; customListener must be
         * non-null.
         */
        public void buttonLessSingleChoiceModal(String title, String[] items, final onModalListItemClickListener customListener) {

            AlertDialog.Builder layoutDialog = new AlertDialog.Builder(dt.c);
            layoutDialog.setTitle(title);

            layoutDialog.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    customListener.onClick(dialog, which);
                }
            });

            layoutDialog.create().show();
        }


        /**
         * With showNow false the sheet is only built, and the caller can fill mView and later call
         * mBottomSheetDialog.show(). The window spans the screen width, wraps its content height
         * and sits at the bottom.
         */
        public View showBottomSheet(int layoutId, boolean showNow) {
            mView = View.inflate(dt.c, layoutId, null);
            mBottomSheetDialog = new Dialog(dt.c, R.style.MaterialDialogSheet);
            mBottomSheetDialog.setContentView(mView);
            mBottomSheetDialog.setCancelable(true);
            mBottomSheetDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            mBottomSheetDialog.getWindow().setGravity(Gravity.BOTTOM);

            if (showNow) {
                mBottomSheetDialog.show();
            }

            return mView;
        }

        /**
         * Shows a bottom-sheet menu. parentId is inflated and registered with dt, then the shared
         * listView.itemList binds buttons into childId using layoutId and spanCount. Tapping a row
         * clears the registration, dismisses the sheet and reports the row index.
         */
        public View inflateSubMenu(int parentId, int childId, int layoutId, int spanCount, ArrayList<HomeSubItem> buttons, final onBottomSheetMenuClick onBottomSheetMenuClick) {
            //show menu list
            View modalView = View.inflate(dt.c, parentId, null);
            dt.setModalView(modalView);
            final Dialog bottomDialog = new Dialog(dt.c, R.style.MaterialDialogSheet);
            listView.itemList.set(childId, buttons, layoutId, 0, 1, false, R.drawable.ic_action_description, spanCount, false, true);
            listView.itemList.setRecyclerViewItemClickListener(new ItemList.onRecyclerViewItemClick() {
                @Override
                public void onItemRowClick(Object data, int index) {
                    dt.setModalView(null);
                    bottomDialog.dismiss();
                    onBottomSheetMenuClick.onClick(index);
                }
            });
            bottomDialog.setContentView(modalView);
            bottomDialog.setCancelable(true);
            bottomDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
            bottomDialog.show();

            return modalView;
        }

    }


    public class seekBar {


        /**
         * value is the id of a TextView that mirrors the progress, not a starting progress, and 0
         * or below skips the mirror; progress 42 shows "42". The listener may be null. This
         * replaces any earlier change listener on the bar.
         */
        public void init(int res, final int value, final SeekBarListener seekBarListener) {

            ((SeekBar) find(res)).setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                    if (value > 0) {
                        TextView tv = (TextView) find(value);
                        // find returns null when the label id is not in the current root, so the
                        // mirror is skipped instead of throwing.
                        if (tv != null) {
                            tv.setText("" + progress);
                        }
                    }
                    if (seekBarListener != null) {
                        seekBarListener.onChanged(seekBar, progress, fromUser);
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });
        }


    }


    /**
     * Receives the id of the checked RadioButton from onGroupChange.
     */
    public interface onCheckListener {
        void onChange(int id);
    }

    public interface onChangeListener {
        void onChange(boolean isChecked);
    }

    public interface onEditTextChangeListener {
        void onChange(Editable s);
    }

    public interface onEditTextClickListener {
        void onClick(View v);
    }

    public interface onEditTextMultiClickListener {
        void onClick(View v);
    }

    public interface onSpinnerChangeListener {
        void onChange(AdapterView<?> parent, View view, int position, long id);
    }


    /**
     * Groups the list helpers; one shared instance lives in Ux.listView, and inflateSubMenu uses
     * its itemList.
     */
    public class ListView {
        public ItemList itemList;
        public SearchList searchList;
        public CheckList checkList;

        /**
         * Leaves checkList null; only the two-argument constructor creates it, and that is the one
         * Ux uses.
         */
        public ListView(Context c) {
            itemList = new ItemList(dt);
            searchList = new SearchList(c);

        }

        /**
         * checkList and searchList are built from the context, while itemList takes the enclosing
         * Ux's dt.
         */
        public ListView(Context c, ArrayList<ListCheckBox> checkListArray) {
            itemList = new ItemList(dt);
            checkList = new CheckList(c);
            searchList = new SearchList(c);
        }
    }


}

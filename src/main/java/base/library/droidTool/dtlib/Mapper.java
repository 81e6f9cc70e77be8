package base.library.droidTool.dtlib;

import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import base.library.droidTool.DroidTool;
import base.library.droidTool.model.SpinnerValue;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;

/**
 * Copies values between a model and the screen. A view belongs to the model's public field whose
 * name equals the view's id entry name, case included; fields without such a view are left
 * alone. Views are found through dt.ui (inside the modal view when one is set) or under a given
 * root view.
 * - EditText / TextView: the text.
 * - Spinner: the valueText of the selected SpinnerValue; to show a value, the SpinnerValue array
 *   that dt.ui.spinner.bind stored under the spinner's id name is searched.
 * - RadioGroup: the android:hint of the checked RadioButton, "" when none is checked.
 * - CheckBox / Switch: "1" or "0" (true or false for a boolean field).
 * - CheckList (multi-select RecyclerView): the joined codes of the list of that name.
 * int, long, double, float and boolean fields are parsed from the text; an empty text leaves
 * them unchanged.
 */
public class Mapper {
    DroidTool dt;
    public SpeedMap speedMap;

    public Mapper(DroidTool dt) {
        this.dt = dt;
        this.speedMap = new SpeedMap(dt, this);
    }

    /**
     * Fills the given model and returns the same instance.
     */
    public <T> T ModelFromUI(T model) {
        return ModelFromUI(model, null, null);
    }

    public <T> T ModelFromUI(T model, CheckList[] lists) {
        return ModelFromUI(model, lists, null);
    }

    public <T> T ModelFromUI(T model, View root) {
        return ModelFromUI(model, null, root);
    }

    private <T> T ModelFromUI(T model, CheckList[] lists, View root) {
        // getFields gives public fields only, inherited ones included.
        for (Field field : model.getClass().getFields()) {
            if (!isMapped(field)) {
                continue;
            }
            View view = findView(field.getName(), root);
            if (view == null) {
                continue;
            }
            String value = getViewValue(view);
            // null means the view holds no value, such as an image, and the field keeps its value.
            if (value != null) {
                setField(model, field, value);
            }
        }
        // Lists are applied after the views, so a field named by both a view and a list ends up
        // with the list's value.
        if (lists != null) {
            for (CheckList list : lists) {
                for (String name : list.getNames()) {
                    Field field = getField(model, name);
                    if (field != null) {
                        setField(model, field, list.getSelectedIndexCode(name));
                    }
                }
            }
        }
        return model;
    }

    public void UIFromModel(Object model) {
        UIFromModel(model, null, null);
    }

    public void UIFromModel(Object model, CheckList[] lists) {
        UIFromModel(model, lists, null);
    }

    public void UIFromModel(Object model, View root) {
        UIFromModel(model, null, root);
    }

    private void UIFromModel(Object model, CheckList[] lists, View root) {
        for (Field field : model.getClass().getFields()) {
            if (!isMapped(field)) {
                continue;
            }
            View view = findView(field.getName(), root);
            if (view == null) {
                continue;
            }
            setViewValue(view, field.getName(), getFieldValue(model, field));
        }
        if (lists != null) {
            for (CheckList list : lists) {
                for (String name : list.getNames()) {
                    Field field = getField(model, name);
                    if (field != null) {
                        list.setSelectedIndexCode(name, getFieldValue(model, field));
                    }
                }
            }
        }
    }

    /**
     * Turns a list of parsed JSON objects (maps) into a list of models.
     */
    public <T> ArrayList<T> JsonToModel(ArrayList<?> json, Class<T> modelClass) {
        Gson gson = new GsonBuilder().create();
        // The round trip through a JSON tree lets maps parsed from JSON bind to the model's fields
        // by name.
        return gson.fromJson(gson.toJsonTree(json), TypeToken.getParameterized(ArrayList.class, modelClass).getType());
    }

    /**
     * Turns one parsed JSON object, or a JSON text, into a model of the given class.
     */
    public Object JsonToModel(Object json, Class<?> modelClass) {
        Gson gson = new GsonBuilder().create();
        if (json instanceof String) {
            // A String is parsed as JSON text, not treated as a JSON string value.
            return gson.fromJson((String) json, modelClass);
        }
        return gson.fromJson(gson.toJsonTree(json), modelClass);
    }

    public String JsonToString(Object object) {
        return new GsonBuilder().create().toJson(object);
    }

    /**
     * Static fields are not per model and final fields cannot be set, so both are skipped.
     */
    boolean isMapped(Field field) {
        int modifiers = field.getModifiers();
        return !Modifier.isStatic(modifiers) && !Modifier.isFinal(modifiers);
    }

    Field getField(Object model, String name) {
        try {
            return model.getClass().getField(name);
        } catch (NoSuchFieldException e) {
            return null;
        }
    }

    /**
     * The view whose id entry name is name, or null when no such view is shown.
     */
    View findView(String name, View root) {
        // 0 means the app has no id of that name, so the field has no view.
        int id = dt.c.getResources().getIdentifier(name, "id", dt.c.getPackageName());
        if (id == 0) {
            return null;
        }
        return root != null ? root.findViewById(id) : dt.ui.find(id);
    }

    /**
     * The value a view holds as text, or null for a view kind that holds no value.
     */
    String getViewValue(View view) {
        // The order matters: CheckBox, Switch and RadioButton are TextViews too, so CompoundButton
        // must be tested before TextView or the label would be read instead of the checked state.
        if (view instanceof Spinner) {
            Object selected = ((Spinner) view).getSelectedItem();
            if (selected instanceof SpinnerValue) {
                return ((SpinnerValue) selected).valueText;
            }
            return selected == null ? null : selected.toString();
        } else if (view instanceof RadioGroup) {
            RadioGroup group = (RadioGroup) view;
            int checkedId = group.getCheckedRadioButtonId();
            // -1 is RadioGroup's value for no button checked.
            if (checkedId == -1) {
                return "";
            }
            RadioButton button = group.findViewById(checkedId);
            // The hint, not the label, carries the stored answer.
            return button == null || button.getHint() == null ? "" : button.getHint().toString();
        } else if (view instanceof CompoundButton) {
            return ((CompoundButton) view).isChecked() ? "1" : "0";
        } else if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        return null;
    }

    /**
     * Shows value (text, may be null) in the view; name is the view's id entry name.
     */
    void setViewValue(View view, String name, String value) {
        if (view instanceof Spinner) {
            // Matched against the values stored at bind time under the id name, not against the
            // spinner's adapter.
            SpinnerValue[] items = dt.ui.spinnerValueMap.get(name);
            if (items != null) {
                int index = dt.ui.spinner.getSpinnerValueIndex(value, items);
                // A value that is not among the items leaves the current selection as it is.
                if (index >= 0) {
                    ((Spinner) view).setSelection(index);
                }
            }
        } else if (view instanceof RadioGroup) {
            RadioGroup group = (RadioGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                if (child instanceof RadioButton && ((RadioButton) child).getHint() != null
                        && ((RadioButton) child).getHint().toString().equals(value)) {
                    group.check(child.getId());
                    return;
                }
            }
            // No button carries this answer: nothing is checked. A group already empty is left
            // alone, so its change listener does not fire.
            if (group.getCheckedRadioButtonId() != -1) {
                group.clearCheck();
            }
        } else if (view instanceof CompoundButton) {
            ((CompoundButton) view).setChecked("1".equals(value) || "true".equalsIgnoreCase(value));
        } else if (view instanceof TextView) {
            ((TextView) view).setText(value == null ? "" : value);
        }
    }

    String getFieldValue(Object model, Field field) {
        try {
            Object value = field.get(model);
            // A null stays null, so setViewValue can empty the view.
            return value == null ? null : String.valueOf(value);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Stores the text in the field, parsed for a number or boolean field. Fields of other types
     * are left alone.
     */
    void setField(Object model, Field field, String value) {
        Class<?> type = field.getType();
        try {
            // String fields take the text as it is, "" included. Other types skip empty text, so,
            // for example, an int field keeps its value when the box is blank.
            if (type == String.class) {
                field.set(model, value);
            } else if (TextUtils.isEmpty(value)) {
                return;
            } else if (type == int.class || type == Integer.class) {
                // " 12 " gives 12; "1.5" throws NumberFormatException, which is caught below and
                // leaves the field unchanged.
                field.set(model, Integer.parseInt(value.trim()));
            } else if (type == long.class || type == Long.class) {
                field.set(model, Long.parseLong(value.trim()));
            } else if (type == double.class || type == Double.class) {
                field.set(model, Double.parseDouble(value.trim()));
            } else if (type == float.class || type == Float.class) {
                field.set(model, Float.parseFloat(value.trim()));
            } else if (type == boolean.class || type == Boolean.class) {
                // Only "1" or "true" in any case gives true; the text is not trimmed, so " true"
                // gives false.
                field.set(model, "1".equals(value) || "true".equalsIgnoreCase(value));
            }
        } catch (IllegalAccessException | NumberFormatException e) {
            e.printStackTrace();
        }
    }
}

package base.library.droidTool.dtlib;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.library.droidTool.model.ListCheckBox;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

/**
 * Multi-select checklists, each kept under a name (the id name of its RecyclerView and the model
 * field that stores its answer). The answer is the codes of the ticked options joined by ",", in
 * list order, e.g. "1,3,99"; nothing ticked gives "".
 */
public class CheckList {
    Context c;
    /**
     * Keyed by name in the order names were first set; putting a name again keeps its place, so
     * getNames keeps that order.
     */
    LinkedHashMap<String, ArrayList<ListCheckBox>> lists = new LinkedHashMap<>();
    LinkedHashMap<String, CheckAdapter> adapters = new LinkedHashMap<>();

    public CheckList(Context c) {
        this.c = c;
    }

    /**
     * Stores the options under name, replacing an earlier list of that name, and returns this
     * CheckList so the caller can keep it for the mapper and the stepper.
     */
    public CheckList set(String name, ArrayList<ListCheckBox> items) {
        lists.put(name, items);
        return this;
    }

    /**
     * Shows the options of name as check boxes in rv, spanCount per row.
     */
    public void setRecyclerView(String name, View rv, int spanCount) {
        RecyclerView recyclerView = (RecyclerView) rv;
        // The adapter holds the stored list itself, so a tick writes straight into the items that
        // getSelectedIndexCode reads. An unknown name gives a null list and an empty grid.
        CheckAdapter adapter = new CheckAdapter(lists.get(name));
        recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), spanCount));
        recyclerView.setAdapter(adapter);
        // A second call for the same name replaces the adapter that setSelectedIndexCode
        // refreshes.
        adapters.put(name, adapter);
    }

    public String getSelectedIndexCode(String name) {
        ArrayList<String> codes = new ArrayList<>();
        ArrayList<ListCheckBox> items = lists.get(name);
        if (items != null) {
            for (ListCheckBox item : items) {
                if (item.checked) {
                    codes.add(item.code);
                }
            }
        }
        // An unknown name gives "". Codes are not escaped, so a code must not contain ",", or it
        // splits apart when read back.
        return TextUtils.join(",", codes);
    }

    /**
     * Ticks exactly the options whose code is among the joined codes, the reverse of
     * getSelectedIndexCode.
     */
    public void setSelectedIndexCode(String name, String joinedCodes) {
        ArrayList<ListCheckBox> items = lists.get(name);
        if (items == null) {
            return;
        }
        // Codes are compared as exact strings, so "1, 3" matches "1" but not "3".
        List<String> codes = TextUtils.isEmpty(joinedCodes) ? new ArrayList<String>()
                : Arrays.asList(joinedCodes.split(","));
        for (ListCheckBox item : items) {
            // Codes with no matching option are ignored; options not named are unticked.
            item.checked = codes.contains(item.code);
        }
        CheckAdapter adapter = adapters.get(name);
        if (adapter != null) {
            // Without the refresh, boxes on screen keep showing their old state.
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Returns name when a list is stored under it, otherwise "".
     */
    public String getName(String name) {
        return lists.containsKey(name) ? name : "";
    }

    public Set<String> getNames() {
        // This is a live view of the stored names; removing from it removes the list.
        return lists.keySet();
    }

    class CheckAdapter extends RecyclerView.Adapter<CheckAdapter.ViewHolder> {
        ArrayList<ListCheckBox> items;

        CheckAdapter(ArrayList<ListCheckBox> items) {
            this.items = items;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The check box is the whole row, which ViewHolder casts back.
            CheckBox checkBox = new CheckBox(parent.getContext());
            checkBox.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            return new ViewHolder(checkBox);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            final ListCheckBox item = items.get(position);
            // The old listener is removed first, so setting the state of a reused box does not
            // write into the option it showed before.
            holder.checkBox.setOnCheckedChangeListener(null);
            holder.checkBox.setText(item.label);
            holder.checkBox.setChecked(item.checked);
            holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    item.checked = isChecked;
                }
            });
        }

        @Override
        public int getItemCount() {
            // items is null when the list was shown under a name that has no stored list.
            return items == null ? 0 : items.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            CheckBox checkBox;

            ViewHolder(@NonNull View itemView) {
                super(itemView);
                checkBox = (CheckBox) itemView;
            }
        }
    }
}

package base.library.droidTool.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import base.library.droidTool.DroidTool;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Shows a list of models with one row layout. Each public field of a model is shown in the row
 * view whose id entry name equals the field name: an int field in an ImageView as an image
 * resource, a boolean field in a CheckBox or Switch, any other value as TextView text. Fields
 * without a matching view are skipped.
 */
public class LinkAdapter<T> extends RecyclerView.Adapter<LinkAdapter.ViewHolder> {
    DroidTool dt;
    ArrayList<T> items;
    int itemLayout;
    int deleteViewId;
    int iconViewId;
    int iconRes;
    // field name -> row view id (0 when the layouts hold no such id)
    HashMap<String, Integer> viewIds = new HashMap<>();
    onItemClickListener itemClickListener = null;
    onItemLongClickListener itemLongClickListener = null;
    onItemDeleteListener itemDeleteListener = null;

    /**
     * deleteViewId is the row view that raises the delete callback; iconRes is shown in the row
     * view iconViewId. A 0 turns each of them off.
     */
    public LinkAdapter(DroidTool dt, ArrayList<T> items, int itemLayout, int deleteViewId, int iconViewId, int iconRes) {
        this.dt = dt;
        this.items = items;
        this.itemLayout = itemLayout;
        this.deleteViewId = deleteViewId;
        this.iconViewId = iconViewId;
        this.iconRes = iconRes;
    }

    /**
     * The adapter keeps the given list object, so later changes to it show after a notify call.
     */
    public void setItems(ArrayList<T> items) {
        this.items = items;
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setOnItemLongClickListener(onItemLongClickListener listener) {
        this.itemLongClickListener = listener;
    }

    public void setOnItemDeleteListener(onItemDeleteListener listener) {
        this.itemDeleteListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(itemLayout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        final T item = items.get(position);

        if (iconViewId > 0 && iconRes != 0) {
            View icon = holder.itemView.findViewById(iconViewId);
            if (icon instanceof ImageView) {
                ((ImageView) icon).setImageResource(iconRes);
            }
        }

        // Fields are bound after the icon, so an icon field of the model wins over iconRes.
        for (Field field : item.getClass().getFields()) {
            if (Modifier.isStatic(field.getModifiers()) || !isSimpleType(field.getType())) {
                continue;
            }
            int id = getViewId(field.getName());
            if (id == 0) {
                continue;
            }
            View view = holder.itemView.findViewById(id);
            if (view == null) {
                continue;
            }
            try {
                bindView(view, field.get(item));
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                if (itemClickListener != null && pos != RecyclerView.NO_POSITION) {
                    itemClickListener.onItemClick(items.get(pos), pos);
                }
            }
        });

        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                int pos = holder.getAdapterPosition();
                if (itemLongClickListener != null && pos != RecyclerView.NO_POSITION) {
                    itemLongClickListener.onItemLongClick(items.get(pos), pos);
                    return true;
                }
                return false;
            }
        });

        if (deleteViewId > 0) {
            View deleteView = holder.itemView.findViewById(deleteViewId);
            if (deleteView != null) {
                deleteView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deleteItem(holder.getAdapterPosition());
                    }
                });
            }
        }
    }

    /**
     * Raises the delete callback for the row at position, as the row's delete view does.
     */
    public void deleteItem(int position) {
        if (itemDeleteListener != null && position != RecyclerView.NO_POSITION) {
            itemDeleteListener.onItemDelete(position);
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    private int getViewId(String name) {
        Integer id = viewIds.get(name);
        if (id == null) {
            id = dt.c.getResources().getIdentifier(name, "id", dt.c.getPackageName());
            viewIds.put(name, id);
        }
        return id;
    }

    private boolean isSimpleType(Class<?> type) {
        return type.isPrimitive() || type == String.class || Number.class.isAssignableFrom(type)
                || type == Boolean.class;
    }

    private void bindView(View view, Object value) {
        if (view instanceof ImageView) {
            if (value instanceof Integer && (Integer) value != 0) {
                ((ImageView) view).setImageResource((Integer) value);
            } else if (view.getId() != iconViewId || iconRes == 0) {
                ((ImageView) view).setImageDrawable(null);
            }
        } else if (view instanceof CompoundButton && value instanceof Boolean) {
            ((CompoundButton) view).setChecked((Boolean) value);
        } else if (view instanceof TextView) {
            ((TextView) view).setText(value == null ? "" : String.valueOf(value));
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public interface onItemClickListener {
        void onItemClick(Object item, int position);
    }

    public interface onItemLongClickListener {
        void onItemLongClick(Object item, int position);
    }

    public interface onItemDeleteListener {
        void onItemDelete(int position);
    }
}

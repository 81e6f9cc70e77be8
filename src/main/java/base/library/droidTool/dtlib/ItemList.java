package base.library.droidTool.dtlib;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.library.droidTool.DroidTool;
import base.library.droidTool.adapters.LinkAdapter;

import java.util.ArrayList;

/**
 * Puts a model list on a RecyclerView through a LinkAdapter. Views are found through dt.ui, so
 * inside the registered modal view when one is set. Each set(..) makes a new adapter, so the
 * listeners are set after it. A delete is asked for by tapping the row's delete view or by
 * swiping the row sideways; the swipe listener removes the item itself and answers whether it did.
 */
public class ItemList {
    DroidTool dt;
    public LinkAdapter adapter;
    public RecyclerView recyclerView;
    ItemTouchHelper touchHelper = null;
    boolean isClickable = true;

    public ItemList(DroidTool dt) {
        this.dt = dt;
    }

    /**
     * orientation is RecyclerView.VERTICAL (1) or HORIZONTAL (0). A deleteViewId of 0 turns the
     * delete view and the swipe off; iconRes is shown in the row view named ItemIcon.
     */
    public void set(int rvId, ArrayList<?> items, int rowLayout, int deleteViewId, int orientation, int iconRes) {
        set((RecyclerView) dt.ui.find(rvId), items, rowLayout, deleteViewId, orientation, 1, iconRes);
    }

    /**
     * A spanCount above 1 gives a grid of that many spans; 1 or less gives a plain list.
     */
    public void set(int rvId, ArrayList<?> items, int rowLayout, int deleteViewId, int orientation, int spanCount, int iconRes) {
        set((RecyclerView) dt.ui.find(rvId), items, rowLayout, deleteViewId, orientation, spanCount, iconRes);
    }

    public void set(RecyclerView rv, ArrayList<?> items, int rowLayout, int deleteViewId, int orientation, int spanCount, int iconRes) {
        // A delete view also turns on the swipe delete; a deleteViewId of 0 turns both off.
        init(rv, items, rowLayout, deleteViewId, orientation, false, iconRes, spanCount, deleteViewId != 0, true);
    }

    /**
     * The full form: reverseLayout reverses the row order, isSwipe turns the swipe delete on and
     * isClickable the row click.
     */
    public void set(int rvId, ArrayList<?> items, int rowLayout, int deleteViewId, int orientation, boolean reverseLayout,
                    int iconRes, int spanCount, boolean isSwipe, boolean isClickable) {
        init((RecyclerView) dt.ui.find(rvId), items, rowLayout, deleteViewId, orientation, reverseLayout, iconRes,
                spanCount, isSwipe, isClickable);
    }

    /**
     * A list with its listeners given at once, for lists in popups. A delete that the swipe
     * listener refuses shows deniedMessage; itemDecoration, when not null, is added to the list.
     */
    public void initList(RecyclerView rv, ArrayList<?> items, int rowLayout, int deleteViewId, int orientation, int spanCount,
                         int iconRes, final onPopupRecyclerViewItemClick clickListener,
                         final onPopupRecyclerViewItemLongClick longClickListener,
                         final onPopupRecyclerViewItemSwipe swipeListener,
                         RecyclerView.ItemDecoration itemDecoration, String deniedMessage) {
        // Same as the set(..) forms: normal row order, clickable, swipe on only with a delete
        // view.
        init(rv, items, rowLayout, deleteViewId, orientation, false, iconRes, spanCount, deleteViewId != 0, true);
        // Each call adds the decoration again, so calling this twice on one RecyclerView draws it
        // twice.
        if (itemDecoration != null) {
            rv.addItemDecoration(itemDecoration);
        }
        if (clickListener != null) {
            setRecyclerViewItemClickListener(new onRecyclerViewItemClick() {
                @Override
                public void onItemRowClick(Object item, int position) {
                    clickListener.onItemRowClick(item, position);
                }
            });
        }
        if (longClickListener != null) {
            // Goes straight to the adapter, so isClickable does not gate long clicks.
            adapter.setOnItemLongClickListener(new LinkAdapter.onItemLongClickListener() {
                @Override
                public void onItemLongClick(Object item, int position) {
                    longClickListener.onItemRowLongClick(item, position);
                }
            });
        }
        if (swipeListener != null) {
            setSwipeListener(new onRecyclerViewItemSwipe() {
                @Override
                public boolean onItemRowClick(int position) {
                    return swipeListener.onItemRowClick(position);
                }
            }, deniedMessage);
        }
    }

    private void init(RecyclerView rv, ArrayList<?> items, int rowLayout, int deleteViewId, int orientation,
                      boolean reverseLayout, int iconRes, int spanCount, boolean isSwipe, boolean isClickable) {
        recyclerView = rv;
        // Read later by setRecyclerViewItemClickListener, so it must be stored before listeners
        // are set.
        this.isClickable = isClickable;
        // spanCount 0 or a negative value also gives a linear list.
        if (spanCount > 1) {
            rv.setLayoutManager(new GridLayoutManager(rv.getContext(), spanCount, orientation, reverseLayout));
        } else {
            rv.setLayoutManager(new LinearLayoutManager(rv.getContext(), orientation, reverseLayout));
        }

        // ItemIcon is also the name the menu item models give their own icon field.
        int iconViewId = iconRes != 0 ? dt.c.getResources().getIdentifier("ItemIcon", "id", dt.c.getPackageName()) : 0;
        final LinkAdapter listAdapter = new LinkAdapter(dt, items, rowLayout, deleteViewId, iconViewId, iconRes);
        adapter = listAdapter;
        rv.setAdapter(listAdapter);

        // A list set again on the same RecyclerView must drop the earlier swipe helper, or one
        // swipe would be reported twice.
        if (touchHelper != null) {
            touchHelper.attachToRecyclerView(null);
            touchHelper = null;
        }
        if (isSwipe) {
            // No drag directions, so rows cannot be moved; either sideways swipe asks for a
            // delete.
            touchHelper = new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT) {
                @Override
                public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                                      @NonNull RecyclerView.ViewHolder target) {
                    // Moving is never accepted.
                    return false;
                }

                @Override
                public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
                    listAdapter.deleteItem(viewHolder.getAdapterPosition());
                    // Redraws the rows, which also brings back a row whose delete was refused.
                    listAdapter.notifyDataSetChanged();
                }
            });
            touchHelper.attachToRecyclerView(rv);
        }
    }

    public void setRecyclerViewItemClickListener(final onRecyclerViewItemClick listener) {
        // A list made with isClickable false drops the click listener without notice.
        if (!isClickable) {
            return;
        }
        // Replaces any click listener set earlier on this adapter.
        adapter.setOnItemClickListener(new LinkAdapter.onItemClickListener() {
            @Override
            public void onItemClick(Object item, int position) {
                listener.onItemRowClick(item, position);
            }
        });
    }

    public void setRecyclerViewItemSwipeListener(onRecyclerViewItemSwipe listener) {
        // With an empty message, a refused delete shows nothing.
        setSwipeListener(listener, "");
    }

    private void setSwipeListener(final onRecyclerViewItemSwipe listener, final String deniedMessage) {
        adapter.setOnItemDeleteListener(new LinkAdapter.onItemDeleteListener() {
            @Override
            public void onItemDelete(int position) {
                // The listener decides and removes the item itself; the message appears only when
                // it refuses and a message was given.
                if (!listener.onItemRowClick(position) && !TextUtils.isEmpty(deniedMessage)) {
                    dt.msg(deniedMessage);
                }
            }
        });
    }

    /**
     * Shows the list when it has items, otherwise the no-record view in its place.
     */
    public void showHideNoRecordMessage(Context c, ArrayList<?> items, int rvId, int noDataViewId) {
        // A null list counts as empty.
        boolean isEmpty = items == null || items.size() == 0;
        dt.ui.find(rvId).setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        dt.ui.find(noDataViewId).setVisibility(isEmpty ? View.VISIBLE : View.GONE);
    }

    public interface onRecyclerViewItemClick {
        void onItemRowClick(Object item, int position);
    }

    /**
     * Returns true when the row was deleted.
     */
    public interface onRecyclerViewItemSwipe {
        boolean onItemRowClick(int position);
    }

    public interface onPopupRecyclerViewItemClick {
        void onItemRowClick(Object item, int position);
    }

    public interface onPopupRecyclerViewItemLongClick {
        void onItemRowLongClick(Object item, int position);
    }

    /**
     * Returns true when the row was deleted.
     */
    public interface onPopupRecyclerViewItemSwipe {
        boolean onItemRowClick(int position);
    }
}

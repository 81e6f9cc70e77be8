/*
 * Builds a modal popup holding a horizontal, endlessly looping carousel of SwipeItem cards, and
 * returns the popup view. showSwipeDialog wraps a LinkAdapter in an InfiniteScrollAdapter. It
 * registers the popup as the DroidTool modal view until dismissal and forwards the popup's two
 * buttons to the caller's listeners. The prev and next image buttons move the carousel one card at
 * a time, and each change of the centred card is mapped back to its index in the source list.
 */
package base.library.droidTool.dtlib;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import base.library.droidTool.DroidTool;
import base.library.droidTool.adapters.LinkAdapter;
import base.library.droidTool.model.SwipeItem;

import com.yarolegovich.discretescrollview.DiscreteScrollView;
import com.yarolegovich.discretescrollview.InfiniteScrollAdapter;
import com.yarolegovich.discretescrollview.Orientation;
import com.yarolegovich.discretescrollview.transform.ScaleTransformer;

import java.util.ArrayList;

import syvinex.supervisory.savethechildren.bangladesh.R;

public class SwipeCard {
    /**
     * Popup view from the latest showSwipeDialog call; item_picker is looked up inside it.
     */
    View Dialog;
    InfiniteScrollAdapter infiniteAdapter;
    DiscreteScrollView itemPicker;
    DroidTool dt;

    public SwipeCard(DroidTool dt) {
        this.dt = dt;
    }

    public View showSwipeDialog(ArrayList<SwipeItem> data, int layout, int actionBar,
                                boolean doExitModal, String positiveButton, String negativeButton,
                                onSaveButtonListener onSaveButtonListener, onBackButtonListener onBackButtonListener) {

        LinkAdapter linkAdapter = new LinkAdapter<>(dt, data, layout, 0, 0, 0);

        // The dismiss callback clears the modal view registered just after this call, so DroidTool
        // holds this popup only while it is open.
        Dialog = dt.ui.popupDialogWithoutTitle(doExitModal, actionBar, positiveButton, negativeButton, new Ux.onOkClick() {
            @Override
            public void onOk() {
                if (onSaveButtonListener != null)
                    onSaveButtonListener.onClick();
            }
        }, new Ux.onCancelClick() {
            @Override
            public void onCancel() {
                if (onBackButtonListener != null)
                    onBackButtonListener.onClick();
            }
        }, new Ux.onDismissClick() {
            @Override
            public void onDismiss() {
                dt.setModalView(null);
            }
        });
        dt.setModalView(Dialog);
        itemPicker = (DiscreteScrollView) Dialog.findViewById(R.id.item_picker);
        itemPicker.setOrientation(Orientation.HORIZONTAL);
        itemPicker.addOnItemChangedListener(new DiscreteScrollView.OnItemChangedListener<RecyclerView.ViewHolder>() {
            @Override
            public void onCurrentItemChanged(RecyclerView.ViewHolder viewHolder, int adapterPosition) {
                // Adapter positions run over a looping range, and getRealPosition maps them back
                // to an index in data. This reads the infiniteAdapter field, which is assigned
                // below before the adapter is attached.
                int positionInDataSet = infiniteAdapter.getRealPosition(adapterPosition);
                SwipeItem model = data.get(positionInDataSet);
                onItemChanged(model);
            }
        });

        infiniteAdapter = InfiniteScrollAdapter.wrap(linkAdapter);
        itemPicker.setAdapter(infiniteAdapter);
        itemPicker.setItemTransitionTimeMillis(100);
        itemPicker.setItemTransformer(new ScaleTransformer.Builder().setMinScale(0.8f).build());
        // Reports the first card up front, so data must hold at least one item or get(0) throws.
        onItemChanged(data.get(0));

        dt.ui.imageButton.getRes(R.id.prev).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Moves one card back from the current adapter position; the next button below
                // uses +1.
                itemPicker.smoothScrollToPosition(itemPicker.getCurrentItem() - 1);
            }
        });
        dt.ui.imageButton.getRes(R.id.next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemPicker.smoothScrollToPosition(itemPicker.getCurrentItem() + 1);
            }
        });

        return Dialog;
    }

    private void onItemChanged(SwipeItem item) {

    }

    public interface onSaveButtonListener {
        void onClick();
    }

    public interface onBackButtonListener {
        void onClick();
    }
}

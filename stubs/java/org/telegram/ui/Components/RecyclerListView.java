// Stand-in for the host app's framework: androidx's RecyclerView with row taps and a coloured glow.
package org.telegram.ui.Components;

import android.content.Context;
import android.view.View;
import android.widget.EdgeEffect;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerListView extends RecyclerView {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public abstract static class SelectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /** Whether the row answers a tap. */
        public abstract boolean isEnabled(RecyclerView.ViewHolder holder);
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public Holder(View itemView) {
            super(itemView);
        }
    }

    private OnItemClickListener onItemClickListener;

    public RecyclerListView(Context context) {
        super(context);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    /** A tap on a row whose adapter says it is enabled goes to the listener. */
    @Override
    public void onChildAttachedToWindow(View child) {
        // Sets each attached row's own click listener, replacing any it had; the host app's list
        // instead detects taps through its own touch handling.
        child.setOnClickListener(view -> {
            ViewHolder holder = getChildViewHolder(view);
            int position = holder.getAdapterPosition();
            if (onItemClickListener != null && position != NO_POSITION && getAdapter() instanceof SelectionAdapter
                    && ((SelectionAdapter) getAdapter()).isEnabled(holder)) {
                onItemClickListener.onItemClick(view, position);
            }
        });
    }

    public void setGlowColor(int color) {
        setEdgeEffectFactory(new EdgeEffectFactory() {
            @Override
            protected EdgeEffect createEdgeEffect(RecyclerView view, int direction) {
                EdgeEffect edgeEffect = new EdgeEffect(view.getContext());
                edgeEffect.setColor(color);
                return edgeEffect;
            }
        });
    }
}

/*
 * Shows one swatch image per colour entry and reports each tap to the listener with the entry, the
 * tapped view and its position. The adapter never changes selectedPosition itself; a caller sets
 * it and must rebind the rows so the opaque swatch moves.
 */
package com.soldanex.gimick.myreminder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.soldanex.gimick.myreminder.interfaces.IOnItemClickListner;

import java.util.ArrayList;

/**
 * The form's colour swatches; the one at selectedPosition is shown fully opaque, the others faded.
 */
public class ColorAdapter extends RecyclerView.Adapter<ColorAdapter.ViewHolder> {

    private final ArrayList<IdLabelPair> colors;
    private final Context context;
    private final IOnItemClickListner<IdLabelPair> listener;
    /**
     * Starts at 0, so the first swatch is opaque until a caller sets another index.
     */
    public int selectedPosition;

    public ColorAdapter(ArrayList<IdLabelPair> colors, Context context, IOnItemClickListner<IdLabelPair> listener) {
        this.colors = colors;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each item is a bare ImageView built in code, with no layout file.
        return new ViewHolder(new ImageView(context));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final ImageView imageView = (ImageView) holder.itemView;
        imageView.setImageResource(colors.get(position).resId);
        // Example: with selectedPosition 2, row 2 draws at alpha 1 and every other row at 0.4.
        imageView.setAlpha(position == selectedPosition ? 1f : 0.4f);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onRecyclerItemClick(colors.get(position), v, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return colors.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(View itemView) {
            super(itemView);
        }
    }
}

/*
 * RecyclerView adapter that shows one TextView row per item. titleOf supplies each row's text and
 * can be overridden by subclasses. The GuShiListListener set through setOnItemClickListener
 * receives the tapped row's position.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.star.net.sx.R;

import java.util.List;

/**
 * Rows of titles; a tap reports the row's position.
 */
public class TitleAdapter<T> extends RecyclerView.Adapter<TitleAdapter.Holder> {
    public final Context context;
    /**
     * The list is not copied and may be null, in which case the adapter shows no rows. After
     * changing it, the caller must notify the adapter.
     */
    public List<T> items;
    /**
     * This is optional. While it is unset, taps are ignored.
     */
    public GuShiListListener listener;

    public TitleAdapter(Context context, List<T> items) {
        this.context = context;
        this.items = items;
    }

    public void setOnItemClickListener(GuShiListListener listener) {
        this.listener = listener;
    }

    /** The text a row shows for its item. */
    public String titleOf(T item) {
        // The default is String.valueOf, so a null item is shown as the text "null".
        return String.valueOf(item);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_title, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final Holder holder, int position) {
        holder.name.setText(titleOf(items.get(position)));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The position is read at tap time instead of being captured at bind time,
                    // because holders are reused and rows can move. During a removal it can be
                    // RecyclerView.NO_POSITION (-1), which is passed on as is.
                    listener.onTitleSelected(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final TextView name;

        public Holder(View itemView) {
            super(itemView);
            // Needs a TextView with id tv_name in R.layout.item_title.
            name = itemView.findViewById(R.id.tv_name);
        }
    }
}

/*
 * RecyclerView adapter for rows with a title and two action buttons. Tapping the row or its first
 * button calls onFirstAction, which by default asks in a confirm dialog and hands the row to a
 * PageSelectTask. The second button goes straight to the listener with file type 1. Subclasses
 * such as ListAdapter replace the labels and override onFirstAction. The default first action
 * needs a BaseActivity as context.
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
import com.star.net.sx.base.BaseActivity;

import java.util.List;

/**
 * Unit rows with two actions: 文档 asks first and then opens the document, 练习 opens the exercise.
 */
public class PageSelector<T> extends RecyclerView.Adapter<PageSelector.Holder> {

    public interface OnItemClickListener {
        /**
         * This class passes 1 for the second action, and ListAdapter passes 0 for its first.
         * position is the row's current adapter position.
         */
        void onItemClick(int fileType, int position);
    }

    public final Context context;
    public List<T> items;
    public OnItemClickListener listener;
    /**
     * Button labels by index, read at each bind. Subclasses replace the array in their
     * constructor, before any row is bound.
     */
    public String[] actions = {"文档", "练习"};

    public PageSelector(Context context, List<T> items) {
        this.context = context;
        this.items = items;
    }

    public static OnItemClickListener getListener(PageSelector owner) {
        return owner.listener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces the list and redraws every row; a null list shows no rows.
     */
    public void setData(List<T> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /** Action 0 of a row, the document. */
    public void onFirstAction(int position) {
        // The context is cast to BaseActivity here, so an adapter built with another context fails
        // on this tap.
        DialogUtil.showConfirm((BaseActivity) context, "打开《" + items.get(position) + "》的文档？", new PageSelectTask(this, position));
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_two_action, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final Holder holder, int position) {
        // String.valueOf shows any item type through its toString, and "null" for a null item.
        holder.name.setText(String.valueOf(items.get(position)));
        holder.first.setText(actions[0]);
        holder.second.setText(actions[1]);
        View.OnClickListener first = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time rather than bind time, so a row moved since
                // binding acts on the item it shows now.
                onFirstAction(holder.getAdapterPosition());
            }
        };
        holder.itemView.setOnClickListener(first);
        holder.first.setOnClickListener(first);
        holder.second.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener, the second action does nothing.
                if (listener != null) {
                    listener.onItemClick(1, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final TextView name, first, second;

        public Holder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_name);
            first = itemView.findViewById(R.id.tv_action1);
            second = itemView.findViewById(R.id.tv_action2);
        }
    }
}

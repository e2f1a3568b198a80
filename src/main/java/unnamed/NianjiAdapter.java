/*
 * Lists the textbook volumes through TitleAdapter. The row whose position equals DataHelper's
 * volume index is blue, and all other rows are gray-black.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.star.net.sx.R;

import java.util.List;

/** The textbook volumes; the one in use is marked. */
public class NianjiAdapter extends TitleAdapter<String> {

    public NianjiAdapter(Context context, List<String> items) {
        super(context, items);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // The colour is set on every bind because a recycled holder keeps the colour of the row it
        // showed before.
        super.onBindViewHolder(holder, position);
        boolean current = position == DataHelper.getInstance().getNianJiPartIndex();
        holder.name.setTextColor(context.getResources().getColor(current ? R.color.blueBackground : R.color.grayBlack));
    }
}

package unnamed;

import android.content.Intent;
import android.view.View;

import com.star.net.sx.officedoc.WpsDocActivity;
import com.star.net.sx.riji.activity.NoteActivity;

/**
 * Scratch paper for a document: a note of its own, kept beside the document's note.
 */
public class CaoGaoClickListener implements View.OnClickListener {

    public final WpsDocActivity activity;

    public CaoGaoClickListener(WpsDocActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, NoteActivity.class);
        intent.putExtra("fileName", "草稿-" + activity.fileName);
        activity.startActivity(intent);
    }
}

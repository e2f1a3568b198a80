/*
 * Edits the note for one document, named by the "fileName" extra. On open it scans DataHelper's
 * note list for entries with that name and loads the text into the field. Save builds a new note
 * with the current time and hands it to DataHelper.addRiJi. Back just closes the screen.
 */
package com.star.net.sx.riji.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.star.net.sx.R;
import com.star.net.sx.base.BaseActivity;
import com.star.net.sx.riji.RiJiBean;

import java.util.List;

import unnamed.DataHelper;

/**
 * The note of one document (extra fileName): shown again when reopened, kept on save.
 */
public class NoteActivity extends BaseActivity {
    public String fileName;
    public EditText noteEdit;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_note);
        setStatusBarBlue();
        fileName = getIntent().getStringExtra("fileName");
        ((TextView) findViewById(R.id.tv_title)).setText(fileName);
        noteEdit = findViewById(R.id.et_note);
        List<RiJiBean> notes = DataHelper.getInstance().getRiJiList();
        // The list may be null when no notes are kept. The loop does not stop at a match, so if
        // several notes share the name, the last one's text is shown.
        for (int i = 0; notes != null && i < notes.size(); i++) {
            if (notes.get(i).getFileName().equals(fileName)) {
                noteEdit.setText(notes.get(i).getContent());
            }
        }
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.btn_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each save sends a fresh note stamped now; what happens to an earlier note for
                // the same file is up to addRiJi.
                DataHelper.getInstance().addRiJi(new RiJiBean(fileName, noteEdit.getText().toString(), System.currentTimeMillis()));
                Toast.makeText(NoteActivity.this, "笔记已保存", Toast.LENGTH_SHORT).show();
            }
        });
    }
}

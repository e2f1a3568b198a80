/*
 * Shows one drawable full screen in a PhotoView, looked up through AppUtil.getDrawableId from the
 * picId extra that ExamActivity's image click sets; the exit area closes it through
 * ExitClickListener.
 */
package com.star.net.sx.zuoti;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.bm.library.PhotoView;
import com.star.net.sx.R;

import unnamed.AppUtil;
import unnamed.ExitClickListener;

public class PhotoViewActivity extends AppCompatActivity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_photoview);

		String picId = getIntent().getStringExtra("picId");
		PhotoView showImg = findViewById(R.id.img_photoview);
		showImg.setImageResource(AppUtil.getDrawableId(this, picId));
		showImg.enable();
		findViewById(R.id.ll_exit).setOnClickListener(new ExitClickListener(this));

	}

}

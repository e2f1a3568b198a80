/*
 * Runs one question set as a quiz screen. onCreate loads the questions for the table name passed
 * in the intent, and showQuestion fills the shared views for the question at currentIndex, picking
 * the radio, blank or no-answer layout by question type. Next and previous first store the
 * on-screen answer into the current Question, through saveAnswer and the radio listener, and then
 * move the index. Past the last question, collectWrongIndices grades the whole list, and the
 * result dialogs can shrink the list to the wrong questions with their answers revealed. Exam mode
 * adds a timer sized from the list length; ad results and the back controls end the screen.
 */
package com.star.net.sx.zuoti;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.star.net.sx.R;
import com.star.net.sx.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.AdEvent;
import unnamed.AppConfig;
import unnamed.AppUtil;
import unnamed.ConfirmListener;
import unnamed.DialogUtil;
import unnamed.Logger;
import unnamed.MainUtil;
import androidx.annotation.NonNull;
import unnamed.Question;
import unnamed.QuestionLoader;
import org.greenrobot.eventbus.Subscribe;

public class ExamActivity extends BaseActivity implements OnClickListener {
	public static final String TAG = "ExamActivity";// 调试用的标签
	/**
	 * A picture ID equal to this string means the question or answer has no image, so showQuestion
	 * hides that ImageView.
	 */
	public static final String ZERO_VALUE = "0";
	/**
	 * Delimiter inside a Question's options text and between blank answers in userAnswer; "a#b#c"
	 * splits into three parts.
	 */
	public static final String SEPARATOR = "#";

	// 当前题号、总题数、科目名、分数
	public TextView currentIndexText, totalCountText, subjectName, scoreText;
	public String title;// 标题
	public FrameLayout bannerContainer;//banner容器
	// 题干、四个选项
	public TextView questionText;
	/**
	 * The button index is also the stored answer: the listener writes it into selectedIndex, and
	 * grading compares it as text with correctAnswer.
	 */
	public RadioButton[] choiceButtons;// A,B,C,D四个选项
	public RadioGroup choiceGroup;//4个选项
	// 填空的六个答案
	public LinearLayout fillBlankLayout;
	/**
	 * A fill question shows only the first optionCount of these; saveAnswer joins the visible ones
	 * with SEPARATOR into userAnswer.
	 */
	public EditText fillBlank1, fillBlank2, fillBlank3, fillBlank4, fillBlank5, fillBlank6;

	// 题目图片，答案图片
	public ImageView questionImage, answerImage;
	/**
	 * The last image IDs that showQuestion displayed, for onClick to open; a question without an
	 * image leaves them unchanged.
	 */
	public String questionPicId, answerPicId;// 题目图片ID，答案图片ID
	public TextView answerText, explanationText;

	public boolean fullSetChecked;// 检查的是否为全集
	public boolean needCover;// 是否需要显示封面

	public TextView timeText;
	/**
	 * Non-null only between startTimer and cancelTimer. startTimer does nothing while one exists,
	 * so cancelTimer must null it before a new exam can be timed.
	 */
	public CountDownTimer examTimer;// 考试时间倒计时

	public TextView modeText;
	public boolean timing;// 是否开始计时
	/**
	 * Set once from the loaded list. toggleExamMode and grading compare it with the current size
	 * to tell the full set from a wrong-question review.
	 */
	public int originalCount;// 题目原始个数

	/**
	 * Sum of the scores of every question marked wrong in the latest grading pass; computeScore
	 * subtracts it from totalScore.
	 */
	public double wrongScore;// 错误的总分
	/**
	 * Parsed in onCreate from the first question's totalScore field, not summed over the
	 * questions.
	 */
	public int totalScore;// 总分
	/**
	 * Taken in onCreate and handed to MainUtil.requestRatingIfDue on leaving.
	 */
	public long startTime;// 开始时间

	public boolean examMode, answerRevealed;// 考试模式，答案已显示

	/**
	 * Shared and mutable: reviewing wrong answers clears this list and refills it with only the
	 * wrong questions, so indexes and questionCount change with it.
	 */
	public List<Question> questions;// 从数据表读取的题集合
	public Question currentQuestion;

	public TextView noAnswerText; //无需做答的说明容器
	/**
	 * currentIndex is zero-based once onCreate resets it to 0, and is shown as currentIndex + 1;
	 * questionCount follows the list's current size.
	 */
	public int questionCount, currentIndex = 1;

	/**
	 * Opens the tapped question or answer image in PhotoViewActivity by its picture ID, and does
	 * nothing when no ID has been shown yet.
	 */
	public void onClick(View v) {

		switch (v.getId()) {
			case R.id.img_daan:
				if (answerPicId == null) {
					return;
				}
				Intent intent = new Intent(ExamActivity.this, PhotoViewActivity.class);
				intent.putExtra("picId", answerPicId);
				startActivity(intent);
				break;
			case R.id.img_ti:
				if (questionPicId == null) {
					return;
				}
				intent = new Intent(ExamActivity.this, PhotoViewActivity.class);
				intent.putExtra("picId", questionPicId);
				startActivity(intent);
				break;
		}

	}

	public boolean pendingFlagB, pendingFlagA, finishWhenPending;
	/**
	 * Allows one and a half minutes per question: 20 questions give 20 * 3 / 2.0 = 30 minutes, and
	 * 30 * 60 * 1000 = 1,800,000 ms. An empty or missing list gives 0.
	 */
	private long examDurationMillis() {
		// 每题1.5分钟，返回毫秒数
		if(questions == null || questions.size() == 0){
			return 0;
		}else {
			return (int)(questions.size() * 3 / 2.0f * 60 * 1000);
		}

	}

	private void cancelTimer() {
		if (examTimer != null) {
			examTimer.cancel();
			examTimer = null;
		}
	}

	// An exam starts with no answers left from practice; wrongScore is reset by each grading pass.
	private void clearState() {
		for (Question question : questions) {
			question.selectedIndex = -1;
			question.userAnswer = null;
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Stops any running countdown so its ticks no longer update the views of a finished
		// screen.
		cancelTimer();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Hides the banner on each resume once AppConfig says banners are hidden, even if it was
		// shown earlier.
		if (bannerContainer != null && AppConfig.getInstance().hideBanner && bannerContainer.getVisibility() == View.VISIBLE) {
			bannerContainer.setVisibility(View.GONE);
		}
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public void onBackPressed() {
		// Back leaves the same way as the on-screen back button, through exitAndRecord.
		exitAndRecord();
	}

	// 广告处理
	@Override
	public void onAdResult(int state) {
		// Codes 3 and -3 always close the screen, and code 2 closes it only when finishWhenPending
		// is set. Other codes are ignored.
		switch (state) {
			case 3:
				exitActivity();
				break;
			case 2:
				if(finishWhenPending){// 待处理的退出
					exitActivity();
				}
				break;
			case -3:
				exitActivity();
				break;
			default:
				break;
		}
	}

	/**
	 * Same handling as onAdResult for codes that arrive through EventBus, run on the main thread
	 * so finish is called there.
	 */
	@Subscribe(threadMode= ThreadMode.MAIN)
	public void showAdFromMain(AdEvent event) {
		if(event==null)return;
		switch (event.getCode()) {
			case 2:
				if(finishWhenPending){// 待处理的退出
					exitActivity();
				}
				break;
			case -3:
				exitActivity();
				break;
			case 3:
				exitActivity();
				break;
		}
	}


	private void showPrevious() {
		// At index 0 this returns, so previous never moves below the first question.
		if (currentIndex <= 0) {
			return;
		}

		// Saves before the decrement so the answer is stored on the question being left.
		saveAnswer(currentIndex);
		Question question = questions.get(--currentIndex);//索引和序号
		currentQuestion = question;
		showQuestion(question);

		// clearCheck reports the old button unchecked, which the listener skips, so the stored
		// choice survives. setChecked then writes the same index back.
		if (choiceGroup.getVisibility() == View.VISIBLE) {//清空所有选中，重新选中
			choiceGroup.clearCheck();
			if (question.selectedIndex != -1)
				choiceButtons[question.selectedIndex].setChecked(true);//重新选中之前的选项
		}
		currentIndexText.setText("" + (currentIndex + 1));
		scoreText.setText("[" + question.score + "分]");

	}

	/**
	 * 保存答案并显示下一题，检测是否到最后一题
	 * 是否本最后一题：currentIndex == questionCount - 1，显示答案时询问退出，否则评分
	 */
	private void showNext() {
		// Three outcomes: move on while not at the last index; at the last index with answers
		// revealed, offer to leave; otherwise grade the whole list.
		if (currentIndex < questionCount - 1) {//非最后一题
			saveAnswer(currentIndex);
			Question question = questions
					.get(++currentIndex);//设置当前编号
			currentQuestion = question;
			showQuestion(question);

			// currentIndex already holds the new index here, so when setChecked below fires the
			// listener, it writes to the new question and repeats that question's stored choice.
			if (choiceGroup.getVisibility() == View.VISIBLE) {//清空所有选中，重新选中
				choiceGroup.clearCheck();//清空所有选中！！！会激发选中事件
				if (question.selectedIndex != -1)
					choiceButtons[question.selectedIndex].setChecked(true);//重新选中之前的选项
			}

			currentIndexText.setText("" + (currentIndex + 1));
			scoreText.setText("[" + question.score + "分]");
		} else if(currentIndex == questionCount - 1 && answerRevealed){//最后一题并显示答案，可退出
			DialogUtil.showConfirm(this, "已经到达最后一题，是否退出？",
					new ConfirmListener() {
						@Override
						public void onConfirm() {
							exitAndRecord();
						}
						@Override
						public void onCancel() {
						}
					});
		}else{//最后一题，评分
			saveAnswer(currentIndex);
			final List<Integer> wrongIndices = collectWrongIndices(questions);
			// A null result means the list was empty, so there is nothing to report.
			if (wrongIndices == null){
				return;
			}else if(wrongIndices.size() == 0){
				// With no wrong answers the score equals totalScore, so exam mode shows it
				// directly.
				DialogUtil.showConfirm(this,
						examMode?"恭喜你全部回答正确！得分："+totalScore:"恭喜你全部回答正确！",
						new ConfirmListener() {
							@Override
							public void onConfirm() {
								// 确定：退出
								exitAndRecord();
							}

							@Override
							public void onCancel(){}
						});
				return;
			}else if (examMode && questions != null && wrongIndices != null
					&& questions.size() == originalCount) {
				// 考试结束，停止计时
				examMode = false;
				modeText.setText("练习模式");
				timeText.setVisibility(View.INVISIBLE);
				cancelTimer();
				// computeScore uses the wrongScore just summed by collectWrongIndices. For
				// example, a total of 100 with wrong questions worth 5 and 2.5 reports 92.5; 20
				// questions with 3 wrong report 17 right and 3 wrong.
				DialogUtil.showConfirm(this,"您这次考试的得分：" + computeScore() + "分，答对了"
								+ (questions.size() - wrongIndices.size()) + "道题目，答错了"
								+ wrongIndices.size() + "道题目。是否查看错题？",
						new ConfirmListener() {
							@Override
							public void onConfirm() {
								// 查看错题：只保留答错的题目，并显示答案
								List<Question> wrongQuestions = new ArrayList<Question>();
								// The indices refer to the list before it is cleared, so the wrong
								// questions are copied out first. Refilling the same list makes
								// questionCount differ from originalCount, which blocks
								// toggleExamMode.
								for (Integer index : wrongIndices) {
									wrongQuestions.add(questions.get(index));
								}
								questions.clear();
								questions.addAll(wrongQuestions);
								questionCount = questions.size();
								currentIndex = 0;
								// With answers revealed, showQuestion prints the correct answer
								// and explanation, and next at the end offers to leave.
								answerRevealed = true;
								currentQuestion = questions.get(0);
								showQuestion(currentQuestion);
							}
							@Override
							public void onCancel() {
							}
						});
			}else{

				// Reached when not in exam mode or when the list is not the full set; it reports
				// counts without a score but offers the same review.
				DialogUtil.showConfirm(this,"您答对了"
								+ (questions.size() - wrongIndices.size()) + "道题目，答错了"
								+ wrongIndices.size() + "道题目。是否查看错题？",
						new ConfirmListener() {
							@Override
							public void onConfirm() {
								// 查看错题：只保留答错的题目，并显示答案
								List<Question> wrongQuestions = new ArrayList<Question>();
								for (Integer index : wrongIndices) {
									wrongQuestions.add(questions.get(index));
								}
								questions.clear();
								questions.addAll(wrongQuestions);
								questionCount = questions.size();
								currentIndex = 0;
								answerRevealed = true;
								currentQuestion = questions.get(0);
								showQuestion(currentQuestion);
							}
							@Override
							public void onCancel() {

							}
						});
			}
		}
	}

	/**
	 * Judge questions reuse the radio group and show only its first two buttons.
	 */
	private void showJudgeLayout(Question question) {
		choiceGroup.setVisibility(View.VISIBLE);
		fillBlankLayout.setVisibility(View.GONE);
		noAnswerText.setVisibility(View.GONE);

		showJudgeOptions(question);
	}

	private void showFillLayout(Question question) {
		choiceGroup.setVisibility(View.GONE);
		if(!answerRevealed){// 未显示答案则显示答题区域
			fillBlankLayout.setVisibility(View.VISIBLE);
		}else {
			fillBlankLayout.setVisibility(View.GONE);
		}
		noAnswerText.setVisibility(View.GONE);
		showFillBlanks(question);//只显示需要可答的空
	}

	private void showNoAnswerLayout(Question question) {
		noAnswerText.setVisibility(View.VISIBLE);
		choiceGroup.setVisibility(View.GONE);
		fillBlankLayout.setVisibility(View.GONE);
	}

	/**
	 * Button 0 reads 错 and button 1 reads 对, matching correctAnswer "0" and "1" as read by
	 * correctAnswerText and collectWrongIndices.
	 */
	private void showJudgeOptions(Question question) {

		choiceButtons[0].setVisibility(View.VISIBLE);
		choiceButtons[1].setVisibility(View.VISIBLE);
		choiceButtons[2].setVisibility(View.GONE);
		choiceButtons[3].setVisibility(View.GONE);
		choiceButtons[0].setText("错");
		choiceButtons[1].setText("对");
	}

	private void showChoiceLayout(Question question) {
		choiceGroup.setVisibility(View.VISIBLE);
		fillBlankLayout.setVisibility(View.GONE);
		noAnswerText.setVisibility(View.GONE);

		showChoiceOptions(question);
	}

	//过滤答案选项，显示 A Bxxxxx
	private String formatOptions(String options) {
		// For "x#y" this returns "\n(A)x\n(B)y". Parts after the fourth are appended without a
		// label.
		StringBuilder sb = new StringBuilder();
		String[] parts = options.split(SEPARATOR);
		for (int i = 0; i < parts.length; i++) {
			switch (i) {
			case 0:
				parts[i] = "\n(A)" + parts[i];
				break;
			case 1:
				parts[i] = "\n(B)" + parts[i];
				break;
			case 2:
				parts[i] = "\n(C)" + parts[i];
				break;
			case 3:
				parts[i] = "\n(D)" + parts[i];
				break;
			default:
				break;
			}

			sb.append(parts[i]);
		}

		return sb.toString();

	}

	// 显示选项
	private void showChoiceOptions(Question question) {
		// Texts are cleared first, so when options has fewer parts than optionCount the shown
		// buttons stay blank instead of keeping the previous question's text.
		choiceButtons[0].setText("");
		choiceButtons[1].setText("");
		choiceButtons[2].setText("");
		choiceButtons[3].setText("");

		String[] parts = question.options.split(SEPARATOR);
		int choiceType = -1;
		// optionCount is a string from the question data. Values other than "2" to "4" leave the
		// button visibility as the previous question set it.
		switch (question.optionCount) {
			case "2":
				choiceType = 0;
				break;
			case "3":
				choiceType = 1;
				break;
			case "4":
				choiceType = 2;
				break;
			default:
				break;
		}
		switch (choiceType) {
			case 0:
				choiceButtons[0].setVisibility(View.VISIBLE);
				choiceButtons[1].setVisibility(View.VISIBLE);
				choiceButtons[2].setVisibility(View.GONE);
				choiceButtons[3].setVisibility(View.GONE);
				if (parts.length >= 2) {
					choiceButtons[0].setText(parts[0]);
					choiceButtons[1].setText(parts[1]);
				}
				break;
			case 1:
				choiceButtons[0].setVisibility(View.VISIBLE);
				choiceButtons[1].setVisibility(View.VISIBLE);
				choiceButtons[2].setVisibility(View.VISIBLE);
				choiceButtons[3].setVisibility(View.GONE);
				if (parts.length >= 3) {
					choiceButtons[0].setText(parts[0]);
					choiceButtons[1].setText(parts[1]);
					choiceButtons[2].setText(parts[2]);
				}

				break;
			case 2:
				choiceButtons[0].setVisibility(View.VISIBLE);
				choiceButtons[1].setVisibility(View.VISIBLE);
				choiceButtons[2].setVisibility(View.VISIBLE);
				choiceButtons[3].setVisibility(View.VISIBLE);
				if (parts.length >= 4) {
					choiceButtons[0].setText(parts[0]);
					choiceButtons[1].setText(parts[1]);
					choiceButtons[2].setText(parts[2]);
					choiceButtons[3].setText(parts[3]);
				}
				break;
			default:
				break;
		}

	}

	/**
	 * Clears all six blanks, restores any saved answer, then shows exactly optionCount of them for
	 * "1" to "6"; any other value keeps the previous visibility.
	 */
	private void showFillBlanks(Question question) {// 清空数值
		// 默认显示第一个，清除所有值
		fillBlank1.setText("");
		fillBlank2.setText("");
		fillBlank3.setText("");
		fillBlank4.setText("");
		fillBlank5.setText("");
		fillBlank6.setText("");
		// Blanks answered before get their saved text back, so next does not store them empty.
		if (question.userAnswer != null) {
			// A limit of -1 keeps trailing empty fields: "x##" gives ["x", "", ""], so an empty
			// last blank still maps to its own box.
			String[] saved = question.userAnswer.split(SEPARATOR, -1);
			EditText[] blanks = {fillBlank1, fillBlank2, fillBlank3, fillBlank4, fillBlank5, fillBlank6};
			for (int i = 0; i < saved.length && i < blanks.length; i++) {
				blanks[i].setText(saved[i]);
			}
		}

		//只需显示可答的编辑框

		int blankType = -1;
		switch (question.optionCount) {

			case "1":
				blankType = 0;
				break;
			case "2":
				blankType = 1;
				break;
			case "3":
				blankType = 2;
				break;
			case "4":
				blankType = 3;
				break;
			case "5":
				blankType = 4;
				break;
			case "6":
				blankType = 5;
				break;
			default:
				break;
		}
		switch (blankType) {
			case 0:
				fillBlank1.setVisibility(View.VISIBLE);
				fillBlank2.setVisibility(View.GONE);
				fillBlank3.setVisibility(View.GONE);
				fillBlank4.setVisibility(View.GONE);
				fillBlank5.setVisibility(View.GONE);
				fillBlank6.setVisibility(View.GONE);
				break;
			case 1:
				fillBlank1.setVisibility(View.VISIBLE);
				fillBlank2.setVisibility(View.VISIBLE);
				fillBlank3.setVisibility(View.GONE);
				fillBlank4.setVisibility(View.GONE);
				fillBlank5.setVisibility(View.GONE);
				fillBlank6.setVisibility(View.GONE);
				break;
			case 2:
				fillBlank1.setVisibility(View.VISIBLE);
				fillBlank2.setVisibility(View.VISIBLE);
				fillBlank3.setVisibility(View.VISIBLE);
				fillBlank4.setVisibility(View.GONE);
				fillBlank5.setVisibility(View.GONE);
				fillBlank6.setVisibility(View.GONE);
				break;
			case 3:
				fillBlank1.setVisibility(View.VISIBLE);
				fillBlank2.setVisibility(View.VISIBLE);
				fillBlank3.setVisibility(View.VISIBLE);
				fillBlank4.setVisibility(View.VISIBLE);
				fillBlank5.setVisibility(View.GONE);
				fillBlank6.setVisibility(View.GONE);
				break;
			case 4:
				fillBlank1.setVisibility(View.VISIBLE);
				fillBlank2.setVisibility(View.VISIBLE);
				fillBlank3.setVisibility(View.VISIBLE);
				fillBlank4.setVisibility(View.VISIBLE);
				fillBlank5.setVisibility(View.VISIBLE);
				fillBlank6.setVisibility(View.GONE);
				break;
			case 5:
				fillBlank1.setVisibility(View.VISIBLE);
				fillBlank2.setVisibility(View.VISIBLE);
				fillBlank3.setVisibility(View.VISIBLE);
				fillBlank4.setVisibility(View.VISIBLE);
				fillBlank5.setVisibility(View.VISIBLE);
				fillBlank6.setVisibility(View.VISIBLE);
				break;
		}

	}

	// 切换考试模式
	private void toggleExamMode() {
		// 题目集合已变化（查看错题时），则不能切换考试模式
		if (originalCount != questionCount)
			return;

		// Reached only for the full set. After a review of 3 wrong out of 20, questionCount is 3
		// and originalCount is 20, so the guard above returns and the mode stays as it is.
		examMode = (!examMode);

		if (examMode) {
			modeText.setText("考试模式");

			// Entering exam mode restarts at the first question with answers cleared and hidden. The
			// timer is sized from the current list length.
			clearState();
			currentIndex = 0;
			answerRevealed = false;
			Question question = questions.get(currentIndex); //显示第一道题
			currentQuestion = question;
			showQuestion(question);
			if (choiceGroup.getVisibility() == View.VISIBLE) {//清空所有选中，重新选中
				choiceGroup.clearCheck();
				if (question.selectedIndex != -1)
					choiceButtons[question.selectedIndex].setChecked(true);
			}

			timeText.setVisibility(View.VISIBLE);
			startTimer(examDurationMillis());
		} else {
			// 非考试模式，初始化。
			modeText.setText("练习模式");
			timeText.setVisibility(View.INVISIBLE);
			// Runs both from the mode label and from the timer's onFinish, so time running out
			// also cancels and nulls the timer.
			cancelTimer();
		}

	}

	/**
	 * 初始化界面并加载题目
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_exam);
		startTime=System.currentTimeMillis();
		// 显示标题
		TextView titleTextView = findViewById(R.id.tv_title);
		title = getIntent().getStringExtra("title");// null?
		if (title != null) {
			titleTextView.setText(title);
		}
		needCover = getIntent().getBooleanExtra("needCover", false);

		// 1返回键：退出
		ImageView backBtn = findViewById(R.id.btn_back);
		backBtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				exitAndRecord();
			}
		});

		// 2考试的时间和得分
		timeText = findViewById(R.id.tv_time);

		// 3 考试模式控件
		modeText = findViewById(R.id.tv_kaoshi);
		modeText.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				toggleExamMode();
			}
		});

		// 4获得题目，初始化控件
		String tableName = getIntent().getStringExtra("tableName");
		// A null list ends onCreate here, before any view is bound or listener is set.
		questions = new QuestionLoader().loadQuestions(tableName);
		if (questions == null) {
			return;
		}
		questionCount = questions.size(); // 题的个数
		originalCount = questionCount;
		currentIndex = 0;// 题的下标
		answerRevealed = false;// 开始不显示答案

		//初始化控件
		//单选
		questionText = findViewById(R.id.question); //题干

		choiceButtons = new RadioButton[4]; //答案，有些隐藏
		choiceButtons[0] = findViewById(R.id.answerA);
		choiceButtons[1] = findViewById(R.id.answerB);
		choiceButtons[2] = findViewById(R.id.answerC);
		choiceButtons[3] = findViewById(R.id.answerD);

		//填空
		fillBlankLayout = findViewById(R.id.ll_tk);
		fillBlank1 = findViewById(R.id.et_1);
		fillBlank2 = findViewById(R.id.et_2);
		fillBlank3 = findViewById(R.id.et_3);
		fillBlank4 = findViewById(R.id.et_4);
		fillBlank5 = findViewById(R.id.et_5);
		fillBlank6 = findViewById(R.id.et_6);

		//图片
		questionImage = findViewById(R.id.img_ti);
		answerImage = findViewById(R.id.img_daan);
		questionImage.setOnClickListener(this);
		answerImage.setOnClickListener(this);

		//下一题 上一题
		Button nextBtn = findViewById(R.id.btn_next);
		Button previousBtn = findViewById(R.id.btn_previous);

		ImageView submitBtn = findViewById(R.id.img_caogao);//交卷

		currentIndexText = findViewById(R.id.scur);// 当前题序号
		totalCountText = findViewById(R.id.stotal);
		subjectName = findViewById(R.id.sname);// 科目名称
		scoreText = findViewById(R.id.sscore);// 题目分数

		answerText = findViewById(R.id.tv_daan); // 答案文本
		explanationText = findViewById(R.id.explaination);// 答案解析
		noAnswerText = findViewById(R.id.tv_nozuoda);// 题目不用作答

		choiceGroup = findViewById(R.id.radioGroup);//单选圆钮集合

		//下一题
		nextBtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				showNext();
			}
		});
		//上一题
		previousBtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				showPrevious();
			}
		});
		//2． 交卷的点击处理：逐题保存到最后一题，再评分
		submitBtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Walks forward through showNext so each question's answer is saved in turn. The
				// final call then grades the list or, in a review, offers to leave.
				while (currentIndex < questionCount - 1) {
					showNext();
				}
				showNext();
			}
		});

		//单选
        choiceGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// 记录所选选项的索引
				for (int btnIndex = 0; btnIndex < choiceButtons.length; btnIndex++) {
					// clearCheck reports checkedId -1, which matches no button, so only a real
					// selection is written, always to the question at currentIndex.
					if (choiceButtons[btnIndex].getId() == checkedId && choiceButtons[btnIndex].isChecked()) {
						questions.get(currentIndex).selectedIndex = btnIndex;
					}
				}
            }
        });
		Question first = questions.get(0);
		currentQuestion = first;
		totalScore = Integer.parseInt(first.totalScore);//总分值
		showQuestion(first);

		// banner广告
		MainUtil.initForScreen(ExamActivity.this,TAG);
		bannerContainer= findViewById(R.id.banner_container);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, @NonNull Intent data) {
		// Only result code 4399 closes this screen; any other result is ignored.
		if (resultCode == 4399) {
			exitActivity();
		}
	}



	/**
	 * 展示题目及选项。如果是查看状态则显示答案
	 */
	private void showQuestion(Question question) {
		//显示顶部文本描述
		subjectName.setText(question.subject);// 题目分类名称
		scoreText.setText("[" + question.score + "分]"); //分值
		currentIndexText.setText(""+(currentIndex + 1)); //题号
		totalCountText.setText("/" + questionCount); //总题目数
		//显示题干 问题解析
		questionText.setText(question.questionText);
		// The answer text and explanation appear only while answers are revealed.
		if(answerRevealed) {
			explanationText.setVisibility(View.VISIBLE);
			explanationText.setText(question.explanation);// 答案解析

			answerText.setVisibility(View.VISIBLE);
			answerText.setText(correctAnswerText(question));// 文本答案
		}else{
			explanationText.setVisibility(View.GONE);
			answerText.setVisibility(View.GONE);
		}

		//显示题目图片
		if (question.questionPicId.equals(ZERO_VALUE)) {
			questionImage.setVisibility(View.GONE);
		} else {
			questionImage.setVisibility(View.VISIBLE);
			Logger.debug("zkf", "题有图片，题号" + question.number);
			questionImage.setImageResource(AppUtil.getDrawableId(this, question.questionPicId));
			questionPicId = question.questionPicId;
		}
		//显示答案图片
		if(answerRevealed) {
			if (question.answerPicId.equals(ZERO_VALUE)) {
				answerImage.setVisibility(View.GONE);
			} else {
				answerImage.setVisibility(View.VISIBLE);
				answerImage.setImageResource(AppUtil.getDrawableId(this, question.answerPicId));
				answerPicId = question.answerPicId;
			}
		}


		// Type 1 has no branch, so the answer area stays as the previous question left it. The
		// same type values decide grading in collectWrongIndices.
		switch (question.type) {
			case 0:// 单选
				showChoiceLayout(question);
				break;
			case 1:// 多选。暂不做此种类型题目
				break;
			case 2:// 填空
				showFillLayout(question);
				break;
			case 3:// 判断
				showJudgeLayout(question);
				break;
			case 4:// 无需做答
				showNoAnswerLayout(question);
				break;
		}
	}

	/**
	 * @param question 题目数据
	 * @return 返回字符串
	 */
	private String correctAnswerText(Question question) {
		// Maps correctAnswer "0" to "3" to A to D for choice questions and "0"/"1" to 错/对 for
		// judge questions; other types or values give an empty string.
		StringBuilder sb = new StringBuilder();
		// 显示答案：判断显示对、错，选择显示A、B,..
		switch (question.type) {
			case 0://选择题
				if (question.correctAnswer.equals("0")) {
					sb.append("正确答案是：" + "A");
				} else if (question.correctAnswer.equals("1")) {
					sb.append("正确答案是：" + "B");
				} else if (question.correctAnswer.equals("2")) {
					sb.append("正确答案是：" + "C");
				} else if (question.correctAnswer.equals("3")) {
					sb.append("正确答案是：" + "D");
				}
				break;
			case 3://判断题
				if (question.correctAnswer.equals("0")) {
					sb.append("正确答案是：" + "错");
				} else if (question.correctAnswer.equals("1")) {
					sb.append("正确答案是：" + "对");
				}
				break;
			case 4://无需回答
				break;
			default:
				break;
		}
		return sb.toString();
	}

	//存储所有编辑框的数值
	private void saveAnswer(int questionIndex) {
		//根据编辑框是否可见收集填空答案
		if (fillBlank1.getVisibility() == View.VISIBLE && fillBlank1.getText() != null) {
			questions.get(questionIndex).userAnswer = fillBlank1.getText().toString();
		}
		if (fillBlank2.getVisibility() == View.VISIBLE && fillBlank2.getText() != null && questions.get(questionIndex).userAnswer != null) {
			questions.get(questionIndex).userAnswer = questions.get(questionIndex).userAnswer + SEPARATOR + fillBlank2.getText().toString();
		}
		if (fillBlank3.getVisibility() == View.VISIBLE && fillBlank3.getText() != null && questions.get(questionIndex).userAnswer != null) {
			questions.get(questionIndex).userAnswer = questions.get(questionIndex).userAnswer + SEPARATOR + fillBlank3.getText().toString();
		}
		if (fillBlank4.getVisibility() == View.VISIBLE && fillBlank4.getText() != null && questions.get(questionIndex).userAnswer != null) {
			questions.get(questionIndex).userAnswer = questions.get(questionIndex).userAnswer + SEPARATOR + fillBlank4.getText().toString();
		}
		if (fillBlank5.getVisibility() == View.VISIBLE && fillBlank5.getText() != null && questions.get(questionIndex).userAnswer != null) {
			questions.get(questionIndex).userAnswer = questions.get(questionIndex).userAnswer + SEPARATOR + fillBlank5.getText().toString();
		}
		if (fillBlank6.getVisibility() == View.VISIBLE && fillBlank6.getText() != null && questions.get(questionIndex).userAnswer != null) {
			questions.get(questionIndex).userAnswer = questions.get(questionIndex).userAnswer + SEPARATOR + fillBlank6.getText().toString();
		}

	}

	// 开启计数器
	private void startTimer(final long durationMillis) {// 每过1秒更新考试时间的显示
		timing = false;

		if (examTimer == null) {
			// Ticks once a second. onTick shows elapsed time, the duration minus what remains, so
			// the display counts up from zero.
			examTimer = new CountDownTimer(durationMillis, 1000) {
				@Override
				public void onTick(long millisUntilFinished) {
					timeText.setText(formatTime(durationMillis - millisUntilFinished));
				}

				@Override
				public void onFinish() {
					// 考试时间到
					timing = false;

					timeText.setText("00:00:00");

					// 切换回练习模式
					toggleExamMode();

				}

				private String formatTime(long millisUntilFinished) {
					// The argument holds elapsed milliseconds here. 3,725,000 ms is 3725 s, giving
					// hour 1, minute 62 % 60 = 2 and second 5, so "01:02:05".
					int second = (int) (millisUntilFinished / 1000 % 60);
					int minute = (int) (millisUntilFinished / 1000 / 60 % 60);
					int hour = (int) (millisUntilFinished / 1000 / 60 / 60);
					StringBuilder sb = new StringBuilder();
					if (hour < 10) {
						sb.append(0).append(hour).append(":");
					} else {
						sb.append(hour).append(":");
					}
					if (minute < 10) {
						sb.append(0).append(minute).append(":");
					} else {
						sb.append(minute).append(":");
					}
					if (second < 10) {
						sb.append(0).append(second);
					} else {
						sb.append(second);
					}
					return sb.toString();
				}
			};

			examTimer.start();
		}
	}

	private double computeScore() {// 得分
		// wrongScore is summed afresh by each grading pass (collectWrongIndices).
		return totalScore - wrongScore;
	}

	private void exitActivity() {
		finish();

	}

	private void exitAndRecord() {
		// Passes the screen's start time to MainUtil.requestRatingIfDue before finishing.
		MainUtil.requestRatingIfDue(startTime);// 记录时间
		exitActivity();
	}

	private List<Integer> collectWrongIndices(List<Question> questions) {
		// An empty list returns null, which showNext treats as nothing to grade.
		if (questions == null | questions.size() == 0) {
			return null;
		}
		fullSetChecked = questions.size() == originalCount;// 是否全集，不是全集，表示错题集
		List<Integer> wrongIndices = new ArrayList<Integer>();
		wrongScore = 0;// each grading pass scores only its own answers
		for (int i = 0; i < questions.size(); i++) {
			Question question = questions.get(i);
			switch (question.type) {
				case 0:
				case 3:
					// Choice and judge answers compare correctAnswer with the chosen index as
					// text. An unanswered question has selectedIndex -1, giving "-1", so it counts
					// as wrong unless correctAnswer is "-1".
					if (!question.correctAnswer.equals("" + question.selectedIndex)) {
						wrongIndices.add(i);
						// Scores are parsed as doubles so half points add up, for example 2.5 + 5
						// = 7.5.
						wrongScore += Double.parseDouble(question.score);
					}
					break;
				case 2:
					// A fill answer must equal correctAnswer exactly, including the # separators
					// and the order of the blanks. Types 1 and 4 are never counted wrong.
					if (!question.correctAnswer.equals(question.userAnswer)) {
						wrongIndices.add(i);
						wrongScore += Double.parseDouble(question.score);
					}
					break;
				default:
					break;
			}
		}
		return wrongIndices;
	}


}

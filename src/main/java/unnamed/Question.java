package unnamed;

/**
 * One exercise question as stored in its table, with the pupil's answer.
 */
public class Question {
    public int number;
    public String subject;
    /** 0 choice, 1 multiple choice, 2 fill-in, 3 true/false, 4 no answer needed. */
    public int type;
    public String questionText;
    /** Choice options joined by #. */
    public String options;
    /** Number of options, or of blanks for a fill-in. */
    public String optionCount;
    /** Index of the right option, 1/0 for true/false, or the blanks' answers joined by #. */
    public String correctAnswer;
    public String explanation;
    public String score;
    public String totalScore;
    /** Drawable names, "0" for none. */
    public String questionPicId;
    public String answerPicId;
    /** The option the pupil picked, -1 for none. */
    public int selectedIndex = -1;
    /** The pupil's fill-in answers joined by #. */
    public String userAnswer;
}

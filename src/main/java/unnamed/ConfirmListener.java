package unnamed;

/** The two answers of a confirm dialog. */
public interface ConfirmListener extends DialogUtil.NavListener {
}

package unnamed;

/** A step that runs when its confirm dialog is answered. */
public abstract class TaskBase implements ConfirmListener {
}

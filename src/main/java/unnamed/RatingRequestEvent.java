package unnamed;

/** The rating prompt is due. */
public class RatingRequestEvent {
}

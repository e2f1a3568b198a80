package unnamed;

/** A game screen asks the main screen to refresh after its ad. */
public class GameAdEvent {
}

package unnamed;

/** Switches MainActivity to the tab at index (0 to 3). */
public class TabChangeEvent {
    public final int index;

    public TabChangeEvent(int index) {
        this.index = index;
    }
}

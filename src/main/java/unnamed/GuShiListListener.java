package unnamed;

/** Row callbacks of the title lists. */
public interface GuShiListListener {
    void onTitleSelected(int position);

    void onTitleReset(int position);
}
